/*
 * Handles confirmation of the start-date picker by storing the picked instant in
 * form.startTimeMillis, writing the date into the shared start field and then moving on to the
 * time step. The field and the time picker sit in Kotlin Ref.ObjectRef holders, so the same
 * instances are shared with the listeners that fill in the time.
 */
package app.generator.listeners;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.lordevo.barcodescanner.scannerapp.ui.generator.QrCodeGeneratorForm;

import kotlin.jvm.internal.Ref;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class StartDateSelectedListener implements MaterialPickerOnPositiveButtonClickListener {
    public final Ref.ObjectRef fieldHolder;
    public final QrCodeGeneratorForm form;
    public final Ref.ObjectRef pickerHolder;

    public StartDateSelectedListener(QrCodeGeneratorForm form, Ref.ObjectRef fieldHolder, Ref.ObjectRef pickerHolder) {
        this.form = form;
        this.fieldHolder = fieldHolder;
        this.pickerHolder = pickerHolder;
    }

    @Override
    public final void onPositiveButtonClick(Object obj) {
        // The selection arrives as a Long of epoch milliseconds, and the longValue unboxing below
        // needs it to be non-null.
        Long selection = (Long) obj;
        form.startTimeMillis = selection;
        Date date = new Date(selection.longValue());
        // Month names come from the default locale, so a selection of 0 ms is written as "Jan 1,
        // 1970" in an English locale.
        DateFormat format = new SimpleDateFormat("MMM d, yyyy");
        // The selection is midnight UTC of the day picked, so that day is the one written.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        ((TextInputEditText) fieldHolder.element).setText(format.format(date));
        // If the holder already has a picker, it is shown under the tag "startTimePicker".
        // Otherwise a 24-hour picker is built and stored in the holder, but it is not shown here.
        Object picker = pickerHolder.element;
        if (picker != null) {
            ((MaterialTimePicker) picker).show(form.getSupportFragmentManager(), "startTimePicker");
        } else {
            MaterialTimePicker.Builder builder = new MaterialTimePicker.Builder();
            builder.setTimeFormat(TimeFormat.CLOCK_24H);
            pickerHolder.element = builder.build();
        }
    }
}
