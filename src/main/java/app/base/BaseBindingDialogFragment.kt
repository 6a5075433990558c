/*
 * Base dialog fragment. onCreateDialog builds the view binding, runs initViews on it and wraps the
 * root in an AlertDialog. onStart then makes the window background transparent, so only the bound
 * layout shows. Most other lifecycle overrides are final and only call super, so subclasses
 * customize through createBinding and initViews.
 */
package app.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseBindingDialogFragment<VBinding : ViewBinding> : DialogFragment() {

    lateinit var binding: VBinding

    abstract fun createBinding(): VBinding
    open fun initViews() {}

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    final override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * The binding is first set here, not in onCreate, so it is unset until the dialog is built.
     * Setting isCancelable to false keeps back presses and outside taps from dismissing it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = createBinding()
        initViews()
        isCancelable = false
        return AlertDialog.Builder(requireContext()).setView(binding.root).create()
    }

    final override fun onDestroyView() {
        super.onDestroyView()
    }

    final override fun onResume() {
        super.onResume()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {}

}
