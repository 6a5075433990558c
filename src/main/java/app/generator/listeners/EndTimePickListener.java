package app.generator.listeners;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeModel;
import com.lordevo.barcodescanner.scannerapp.ui.generator.QrCodeGeneratorForm;

import holders.ValueHolder;

import java.util.Arrays;
import java.util.Locale;

public final class EndTimePickListener implements View.OnClickListener {
    public final ValueHolder pickerHolder;
    public final QrCodeGeneratorForm form;
    public final ValueHolder fieldHolder;

    public EndTimePickListener(ValueHolder pickerHolder, QrCodeGeneratorForm form, ValueHolder fieldHolder) {
        this.pickerHolder = pickerHolder;
        this.form = form;
        this.fieldHolder = fieldHolder;
    }

    @Override
    public final void onClick(View view) {
        TimeModel time = ((MaterialTimePicker) this.pickerHolder.value).Y0;
        // "% 24" keeps the hour within 0–23; for example, 24 becomes 0.
        int endHour = time.v % 24;
        int endMinute = time.w;
        // The numeric values are stored on the form before the field text changes.
        this.form.endHour = endHour;
        this.form.endMinute = endMinute;
        Locale locale = Locale.getDefault();
        Object[] args = {Integer.valueOf(endHour), Integer.valueOf(endMinute)};
        // Zero-padded, so hour 9 and minute 5 give "09:05".
        String formatted = String.format(locale, "%02d:%02d", Arrays.copyOf(args, args.length));
        // The time is appended after a space, so the field reads "<previous text> 09:05".
        String valueOf = String.valueOf(((TextInputEditText) this.fieldHolder.value).getText());
        ((TextInputEditText) this.fieldHolder.value).setText(valueOf + " " + formatted);
    }
}
