package app.generator.listeners;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import holders.ValueHolder;

public final class EndFieldMidnightListener implements View.OnClickListener {
    public final ValueHolder field;

    public EndFieldMidnightListener(ValueHolder field) {
        this.field = field;
    }

    /**
     * Adds a space and "00:00" to the current text. Existing text is kept, so each click appends
     * again.
     */
    @Override
    public final void onClick(View view) {
        ((TextInputEditText) this.field.value).setText(String.valueOf(((TextInputEditText) this.field.value).getText()) + " 00:00");
    }
}
