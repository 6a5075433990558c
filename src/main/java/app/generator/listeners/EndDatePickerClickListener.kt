/*
 * Shows the MaterialDatePicker held in the shared reference on the form's fragment manager, tagged
 * "endDatePicker". The picker is read at click time, so it may be assigned after this listener is
 * built.
 */
package app.generator.listeners

import android.view.View
import com.google.android.material.datepicker.MaterialDatePicker
import com.lordevo.barcodescanner.scannerapp.ui.generator.QrCodeGeneratorForm
import kotlin.jvm.internal.Ref

class EndDatePickerClickListener(val pickerRef: Ref.ObjectRef<MaterialDatePicker<Long>>, val form: QrCodeGeneratorForm) : (View) -> Unit {
    override operator fun invoke(v: View) {
        pickerRef.element.show(form.supportFragmentManager, "endDatePicker")
    }
}
