package app.generator.listeners;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.lordevo.barcodescanner.scannerapp.ui.generator.QrCodeGeneratorForm;

import holders.ValueHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class EndDateSelectedListener implements MaterialPickerOnPositiveButtonClickListener {
    public final ValueHolder dateField;
    public final QrCodeGeneratorForm form;
    public final ValueHolder timeHolder;

    public EndDateSelectedListener(QrCodeGeneratorForm form, ValueHolder dateField, ValueHolder timeHolder) {
        this.form = form;
        this.dateField = dateField;
        this.timeHolder = timeHolder;
    }

    @Override
    public final void onPositiveButtonClick(Object obj) {
        QrCodeGeneratorForm qrCodeGeneratorForm = this.form;
        ValueHolder fieldHolder = this.dateField;
        ValueHolder pickerHolder = this.timeHolder;
        // The selection is a Long of milliseconds since the epoch. It is stored unformatted on the
        // form.
        Long selection = (Long) obj;
        qrCodeGeneratorForm.endTimeMillis = selection;
        Date date = new Date(selection.longValue());
        // Abbreviated month, unpadded day, four-digit year. The field text is replaced, not
        // appended to.
        DateFormat format = new SimpleDateFormat("MMM d, yyyy");
        ((TextInputEditText) fieldHolder.value).setText(format.format(date));
        Object picker = pickerHolder.value;
        // An existing picker is used with the form's fragment manager under the tag
        // "endTimePicker". Otherwise one is built and stored for the next selection.
        if (picker != null) {
            ((MaterialTimePicker) picker).n0(qrCodeGeneratorForm.getPickerFragmentManager(), "endTimePicker");
        } else {
            MaterialTimePicker.Builder builder = new MaterialTimePicker.Builder();
            builder.b();
            pickerHolder.value = builder.a();
        }
    }
}
