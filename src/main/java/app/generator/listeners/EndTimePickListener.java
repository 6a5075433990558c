/*
 * Reads the hour and minute from the shared time picker when the listened view is clicked. It
 * records them on the form as endHour and endMinute, then appends them as zero-padded HH:mm to the
 * text already in the end field.
 */
package app.generator.listeners;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.lordevo.barcodescanner.scannerapp.ui.generator.QrCodeGeneratorForm;

import kotlin.jvm.internal.Ref;

import java.util.Locale;

public final class EndTimePickListener implements View.OnClickListener {
    public final Ref.ObjectRef pickerHolder;
    public final QrCodeGeneratorForm form;
    public final Ref.ObjectRef fieldHolder;

    public EndTimePickListener(Ref.ObjectRef pickerHolder, QrCodeGeneratorForm form, Ref.ObjectRef fieldHolder) {
        this.pickerHolder = pickerHolder;
        this.form = form;
        this.fieldHolder = fieldHolder;
    }

    @Override
    public final void onClick(View view) {
        // The holder must already contain a picker, because a null element fails on the first
        // getter call.
        MaterialTimePicker picker = (MaterialTimePicker) this.pickerHolder.element;
        // The modulo keeps the stored hour in the range 0 to 23.
        int endHour = picker.getHour() % 24;
        int endMinute = picker.getMinute();
        this.form.endHour = endHour;
        this.form.endMinute = endMinute;
        // Each value is padded to two digits, so hour 9 and minute 5 give "09:05" and "Jan 1,
        // 1970" becomes "Jan 1, 1970 09:05".
        String formatted = String.format(Locale.getDefault(), "%02d:%02d", endHour, endMinute);
        String text = String.valueOf(((TextInputEditText) this.fieldHolder.element).getText());
        ((TextInputEditText) this.fieldHolder.element).setText(text + " " + formatted);
    }
}
