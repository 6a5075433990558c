/*
 * Edits one note's text in a dialog. create() places an existing note in the arguments, and
 * initViews copies it into the field. Save hands the current text to onNoteSaved and closes, but
 * only when its length is in range. Cancel closes without calling back. The caller must set
 * onNoteSaved after creating the dialog, because it is a plain field rather than part of the
 * arguments.
 */
package notes

import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import app.base.BaseBindingDialogFragment
import com.lordevo.barcodescanner.scannerapp.databinding.CreateNoteBinding
import app.util.setOnSafeClickListener
import com.lordevo.barcodescanner.scannerapp.R

class CreateNoteDialog : BaseBindingDialogFragment<CreateNoteBinding>() {

    override fun createBinding(): CreateNoteBinding {
        val rootView = layoutInflater.inflate(R.layout.dialog_create_note, null, false)

        val cancelAction = rootView.findViewById<AppCompatButton>(R.id.cancel_action)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.cancel_action)
            )
        val noteEditText = rootView.findViewById<AppCompatEditText>(R.id.note_edit_text)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.note_edit_text)
            )
        val saveAction = rootView.findViewById<AppCompatButton>(R.id.save_action)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.save_action)
            )

        // Throws ClassCastException if the layout's root is not a LinearLayout.
        return CreateNoteBinding(rootView as LinearLayout, cancelAction, noteEditText, saveAction)
    }

    override fun initViews() {
        arguments?.let {
            // The value is null when the key is absent, so the field keeps the layout's own text.
            val note = arguments?.getString(ARG_EXIST_NOTE)
            note?.let {
                binding.noteEditText.setText(note)
            }

        }

        binding.cancelAction.setOnSafeClickListener { dismiss() }
        binding.saveAction.setOnSafeClickListener {
            // A null text counts as length 0, which is outside the accepted range.
            val count = binding.noteEditText.text?.length ?: 0
            // A note is saved only when it holds 1 to 160 characters
            if (count in 1..160) {
                // With no callback set, nothing is delivered, but the dialog still closes. Outside
                // the range, for example at 161 characters, the tap does nothing and the dialog
                // stays open.
                onNoteSaved?.invoke(binding.noteEditText.text.toString())
                dismiss()
            }
        }
    }

    /**
     * Not stored in the arguments, so a dialog rebuilt from them has no callback until the caller
     * sets it again.
     */
    var onNoteSaved: ((String) -> Unit)? = null

    companion object {
        const val ARG_EXIST_NOTE = "ARG_EXIST_NOTE"

        /** The dialog with [note], the entry's current note, in its text field. */
        fun create(note: String) = CreateNoteDialog().apply {
            // Stored under ARG_EXIST_NOTE, which initViews reads back to prefill the field.
            arguments = bundleOf(ARG_EXIST_NOTE to note)
        }
    }

}
