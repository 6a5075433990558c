/*
 * Collects a free-text note and hands it to an email app, along with device details, through a
 * chooser. createBinding inflates the layout and looks up the three views, failing immediately if
 * any is missing. initViews then wires the buttons. Save does nothing while the field is empty.
 * Otherwise it builds the subject and body, tries to start the chooser and closes the dialog. A
 * delayed post moves focus into the text field 1.5 seconds after setup.
 */
package feedback

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Resources
import android.icu.util.TimeZone
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import app.base.BaseBindingDialogFragment
import com.lordevo.barcodescanner.scannerapp.databinding.FeedbackBinding
import app.settings.AppSettings
import app.util.setOnSafeClickListener
import com.lordevo.barcodescanner.scannerapp.R

class FeedbackDialog : BaseBindingDialogFragment<FeedbackBinding>() {

    override fun createBinding(): FeedbackBinding {
        // The layout is inflated with no parent, and the cast at the return throws
        // ClassCastException if the layout's root is not a LinearLayout.
        val rootView = layoutInflater.inflate(R.layout.dialog_feedback, null, false)

        // Each lookup throws NullPointerException naming the missing resource, so a layout without
        // one of these ids fails when the binding is created, not on first use.
        val cancelAction = rootView.findViewById<ImageView>(R.id.cancel_action)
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

        return FeedbackBinding(
            rootView as LinearLayout, cancelAction, noteEditText, saveAction
        )
    }

    override fun initViews() {
        binding.saveAction.setOnSafeClickListener {
            // Null or empty text leaves the tap without effect, and the dialog stays open.
            if (binding.noteEditText.text?.isNotEmpty() == true) {
                // Without an attached context the email step is skipped, but the dialog still
                // closes below.
                context?.let { ctx ->
                    val height = Resources.getSystem().displayMetrics.heightPixels
                    val width = Resources.getSystem().displayMetrics.widthPixels
                    val emailAdmin = ctx.getString(R.string.email_admin)
                    val emailSubject = ctx.getString(R.string.rating_subject_email)
                    // The body is the note, a blank line, then the template with its placeholders
                    // filled in argument order; a template asking for more than these seven values
                    // throws at format time.
                    val emailContent =
                        binding.noteEditText.text.toString() + "\n\n " + getString(R.string.text_feedback_body).format(
                            "1.1.1", Build.MODEL, Build.VERSION.SDK_INT.toString(),
                            width.toString(), height.toString(),
                            AppSettings.getInstance().language,
                            TimeZone.getDefault().getDisplayName(
                                false, TimeZone.SHORT
                            )
                        )
                    // SENDTO with a mailto: URI limits the handlers to apps that accept that
                    // scheme.
                    val email = Intent(Intent.ACTION_SENDTO)
                    email.data = Uri.parse("mailto:$emailAdmin")
                    email.putExtra(Intent.EXTRA_EMAIL, emailAdmin)
                    email.putExtra(Intent.EXTRA_SUBJECT, emailSubject)
                    email.putExtra(Intent.EXTRA_TEXT, emailContent)

                    try {
                        // If starting the chooser throws ActivityNotFoundException, a short toast
                        // replaces it and the tap does nothing else.
                        ctx.startActivity(Intent.createChooser(email, "Send mail..."))
                    } catch (ex: ActivityNotFoundException) {
                        Toast.makeText(
                            ctx,
                            ctx.getString(R.string.no_email_app), Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                // The dialog closes after the send attempt, whether the chooser opened or not.
                dismiss()
            }
        }
        binding.cancelAction.setOnSafeClickListener {
            dismiss()
        }

        // Runs on the main looper after 1500 ms, so the field only takes focus once that delay has
        // passed.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            binding.noteEditText.requestFocus()
        }, 1500)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
