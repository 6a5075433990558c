/*
 * Appends a fixed " 00:00" to whatever the shared end field already holds when the listened view
 * is clicked, so "Jan 1, 1970" becomes "Jan 1, 1970 00:00".
 */
package app.generator.listeners;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Ref;

public final class EndFieldMidnightListener implements View.OnClickListener {
    public final Ref.ObjectRef field;

    public EndFieldMidnightListener(Ref.ObjectRef field) {
        this.field = field;
    }

    @Override
    public final void onClick(View view) {
        ((TextInputEditText) this.field.element).setText(String.valueOf(((TextInputEditText) this.field.element).getText()) + " 00:00");
    }
}
