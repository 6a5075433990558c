/*
 * Rating dialog in which the star bar drives the title, its icon, the description and the action
 * button, and the button then routes by the chosen rating. createBinding inflates the layout and
 * fails immediately on any missing view. initViews wires the button, applies updateRatingUi once
 * for the starting rating, then reapplies it on every change. Because the dialog is cancelable,
 * back press and outside touches close it too. Any dismissal that reaches onDismiss runs the
 * optional callback first.
 */
package feedback

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatRatingBar
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import app.base.BaseBindingDialogFragment
import com.lordevo.barcodescanner.scannerapp.databinding.RatingBinding
import app.renvonia.util.openStoreListing
import app.util.setOnSafeClickListener
import androidx.core.content.res.ResourcesCompat
import com.lordevo.barcodescanner.scannerapp.R

/**
 * All parameters have defaults, so a no-argument constructor exists. An instance built through it
 * has a null callback unless the var is set afterwards.
 */
class RatingDialog(
    var onDismissCallback: (() -> Unit)? = null
) : BaseBindingDialogFragment<RatingBinding>() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // Set on the dialog created by the base class, so back press and outside touches can
            // close it.
            isCancelable = true
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The callback runs before the base class handles the dismissal, and a null callback is
        // skipped.
        onDismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    override fun createBinding(): RatingBinding {
        val rootView = layoutInflater.inflate(R.layout.dialog_rating_us, null, false)
        // Same fail-fast lookup as the other views, and each message names the missing resource.
        val arrow = rootView.findViewById<ImageView>(R.id.arrow)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.arrow)
            )
        val desc = rootView.findViewById<TextView>(R.id.desc)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.desc)
            )
        val ratingBar = rootView.findViewById<AppCompatRatingBar>(R.id.rating_bar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.rating_bar)
            )
        val ratingButton = rootView.findViewById<AppCompatButton>(R.id.rating_button)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.rating_button)
            )
        val star = rootView.findViewById<ImageView>(R.id.star)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.star)
            )
        val textRatingSuggestion = rootView.findViewById<TextView>(R.id.text_rating_suggestion)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.text_rating_suggestion)
            )
        val title = rootView.findViewById<TextView>(R.id.title)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.title)
            )
        return RatingBinding(
            rootView as LinearLayout,
            arrow,
            desc,
            ratingBar,
            ratingButton,
            star,
            textRatingSuggestion,
            title
        )
    }


    override fun initViews() {
        // Below 4 opens feedback on the parent manager, 4 and above opens the store listing; with
        // no context neither runs, but the dialog still closes. dismiss() reaches onDismiss, which
        // runs the callback.
        binding.ratingButton.setOnSafeClickListener {
            context?.let {
                // The rating is a float, so a half-star 3.5 is also below 4, while 4.0, 4.5 and
                // 5.0 are not.
                if (binding.ratingBar.rating < 4) {
                    // Shown on the parent fragment manager, so the new dialog does not belong to
                    // this one, which dismisses right after.
                    FeedbackDialog().show(
                        parentFragmentManager, "FeedbackDialog"
                    )
                } else {
                    it.openStoreListing()
                }
            }
            dismiss()
        }
        // Applies the state for whatever rating the bar starts with, before any change event
        // arrives.
        updateRatingUi()

        // The listener ignores its arguments and rereads the bar, so the same mapping serves both
        // initial setup and changes.
        binding.ratingBar.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _, _, _ ->
                updateRatingUi()
            }
    }

    /**
     * Maps the bar's float rating to one of three looks: unrated, low and high.
     */
    fun updateRatingUi() {
        val rating = binding.ratingBar.rating
        when {
            // Only an exact 0 lands here. The button is disabled and dimmed to half opacity, so
            // neither route can run before a rating is chosen.
            rating == 0f -> {
                binding.title.text = getString(R.string.text_rate_title_default)
                binding.desc.text = getString(R.string.text_rate_desc_default)
                binding.ratingButton.isEnabled = false
                binding.ratingButton.alpha = 0.5f
                binding.ratingButton.text = getString(R.string.text_rate)
                binding.title.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_normal, null),
                    null,
                    null
                )
            }

            // The closed range takes 1, 2 and 3 and fractions between them such as 2.5.
            rating in 1f..3f -> {
                binding.title.text = getString(R.string.text_rate_title_cry)
                binding.desc.text = getString(R.string.text_rate_desc_cry)
                binding.ratingButton.isEnabled = true
                binding.ratingButton.alpha = 1f
                binding.ratingButton.text = getString(R.string.text_rate)
                binding.title.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_cry, null),
                    null,
                    null
                )
            }

            else -> {
                // Everything else lands here: above 3, such as 3.5, 4 or 5, and also values
                // strictly between 0 and 1, such as 0.5.
                binding.title.text = getString(R.string.text_rate_title_smile)
                binding.desc.text = getString(R.string.text_rate_desc_smile)
                binding.ratingButton.isEnabled = true
                binding.ratingButton.alpha = 1f
                // Only this branch switches the button text, while both lower states keep the
                // default rate label.
                binding.ratingButton.text = getString(R.string.text_rate_on_gg)
                binding.title.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_smile_2, null),
                    null,
                    null
                )
            }
        }
    }


    companion object {
        const val DEFAULT_FLAG = 0
    }

}
