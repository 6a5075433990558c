package app.renvonia

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.lordevo.barcodescanner.scannerapp.ui.generator.GeneratorResult
import com.lordevo.barcodescanner.scannerapp.ui.generator.QrCodeGeneratorForm
import com.lordevo.barcodescanner.scannerapp.ui.main.MainActivity
import app.base.BaseBindingFragment
import com.lordevo.barcodescanner.scannerapp.R
import app.renvonia.util.QrContentBuilder
import app.renvonia.util.getClipboardText
import app.renvonia.util.isEmailAddress
import app.renvonia.util.isWebUrl
import app.renvonia.viewmodel.QrCodeViewModel
import app.util.setOnClick
import model.ScanResult
import com.lordevo.barcodescanner.scannerapp.databinding.FragmentQrCreatorBinding

/**
 * QR Creator: quickly create a QR from clipboard content, or enter more data via a QR template.
 */
class RenvoNiaFragment : BaseBindingFragment<FragmentQrCreatorBinding, QrCodeViewModel>() {

    /**
     * OnResume of fragment.
     */
    override fun onResume() {
        super.onResume()

        // Runs on every return to this screen, so the field always shows the current clipboard
        // text and replaces whatever was typed or set before.
        val clipboardText = getClipboardText(requireActivity().application)
        binding.clipboardContent.setText(clipboardText)
    }

    override fun createBinding(): FragmentQrCreatorBinding {
        return FragmentQrCreatorBinding.inflate(layoutInflater)
    }

    override fun setupObservers() {
        val viewModel = ViewModelProvider(this)[QrCodeViewModel::class.java]
        this.viewModel = viewModel
        // The host must be MainActivity; any other activity makes this cast throw
        // ClassCastException.
        val mainActivity: MainActivity = requireActivity() as MainActivity
        var id = mainActivity.deviceId

        // With no device id, the field falls back to the clipboard text.
        if (id.isEmpty()) {
            id = getClipboardText(mainActivity.application)
        }

        binding.clipboardContent.setText(id)

        val context = requireContext()
        // One Intent is shared by all template buttons; each click overwrites its "type" extra
        // before starting, so only the last value set is sent.
        val intent = Intent(context, QrCodeGeneratorForm::class.java)

        setOnClick(binding.clipboardBtn) {
            val str = binding.clipboardContent.text.toString()

            // An empty field is refused. Email is tested before URL, and anything matching neither
            // is saved as plain text.
            if (str.isEmpty()) {
                binding.clipboardContent.error = getString(R.string.generator_text_not_empty)
                return@setOnClick
            }
            when {
                isEmailAddress(str) -> {
                    // Only the QR content is built from the address; resultValue and email keep
                    // the raw address.
                    val content = QrContentBuilder.buildEmail(str)

                    // Each branch saves the result to history before opening the result screen,
                    // and passes the same object in the "data" extra.
                    val scanResult = ScanResult(
                        source = "create",
                        raw = content,
                        type = "email",
                        data = str,
                        emailSubj = "",
                        message = "",
                        contactEmail = str
                    )

                    viewModel.onSave(arrayListOf(scanResult))

                    val openGeneratedResult = Intent(context, GeneratorResult::class.java)
                    openGeneratedResult.putExtra("data", scanResult)
                    startActivity(openGeneratedResult)
                }

                isWebUrl(str) -> {
                    val scanResult = ScanResult(
                        source = "create",
                        raw = str,
                        type = "url",
                        data = str
                    )
                    viewModel.onSave(arrayListOf(scanResult))

                    // start activity
                    val openGeneratedResult = Intent(context, GeneratorResult::class.java)
                    openGeneratedResult.putExtra("data", scanResult)
                    startActivity(openGeneratedResult)
                }

                else -> {
                    val scanResult = ScanResult(
                        source = "create",
                        raw = str,
                        type = "text",
                        data = str
                    )
                    viewModel.onSave(arrayListOf(scanResult))

                    val openGeneratedResult = Intent(context, GeneratorResult::class.java)
                    openGeneratedResult.putExtra("data", scanResult)
                    startActivity(openGeneratedResult)
                }
            }
        }

        // init click listener for website type
        setOnClick(binding.webBtn) {
            intent.putExtra("type", "website")
            startActivity(intent)
        }

        // init click listener for text type
        setOnClick(binding.textBtn) {
            // open template for text type
            intent.putExtra("type", "text")
            startActivity(intent)
        }

        // init click listener for wifi type
        setOnClick(binding.wifiBtn) {
            // open template for wifi type
            intent.putExtra("type", "wifi")
            startActivity(intent)
        }

        // init click listener for event type
        setOnClick(binding.eventBtn) {
            // open template for event type
            intent.putExtra("type", "event")
            startActivity(intent)
        }

        // init click listener for contact type
        setOnClick(binding.contactBtn) {
            // open template for contact type
            intent.putExtra("type", "contact")
            startActivity(intent)
        }

        // init click listener for email type
        setOnClick(binding.emailBtn) {
            // open template for email type
            intent.putExtra("type", "email")
            startActivity(intent)
        }

        // init click listener for phone type
        setOnClick(binding.phoneBtn) {
            // open template for phone type
            intent.putExtra("type", "phone")
            startActivity(intent)
        }

        // init click listener for sms type
        setOnClick(binding.smsBtn) {
            // open template for sms type
            intent.putExtra("type", "sms")
            startActivity(intent)
        }
    }

    companion object {

        const val INITIAL_STATE = 0
    }
}
