/*
 * Shows one QR code generator form, chosen by the "type" intent extra, by inflating the matching
 * ViewStub from the binding. It sets the action bar title, focuses the first input and asks for
 * the soft keyboard. For the event form it wires date and time pickers to listener classes that
 * get this activity, the field views and the pickers. The inflated form root is kept so the
 * generate button can pass it to GenerateClickListener. onGenerateClick turns a text field into a
 * "text" ScanResult, saves it through the view model and opens GeneratorResult with it.
 */
package com.lordevo.barcodescanner.scannerapp.ui.generator

import app.renvonia.util.AppUtils
import app.ads2.HomeNativeAdManager
import android.content.Context
import android.content.Intent
import android.util.Pair
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.base.BaseBindingActivity
import com.google.android.material.chip.Chip
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.lordevo.barcodescanner.scannerapp.R
import com.lordevo.barcodescanner.scannerapp.databinding.ActivityQrCodeGeneratorFormBinding
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig
import app.util.setOnSafeClickListener
import kotlin.jvm.internal.Ref
import app.generator.listeners.ComSuffixAction
import app.generator.listeners.EndDatePickerClickListener
import app.generator.listeners.EndDateSelectedListener
import app.generator.listeners.EndFieldMidnightListener
import app.generator.listeners.EndTimePickListener
import app.generator.listeners.GenerateClickListener
import app.generator.listeners.HttpPrefixClickListener
import app.generator.listeners.HttpsPrefixClickListener
import app.generator.listeners.StartDatePickerClickListener
import app.generator.listeners.StartDateSelectedListener
import app.generator.listeners.StartFieldMidnightListener
import app.generator.listeners.StartTimePickListener
import app.generator.listeners.UrlChipWatcher
import app.generator.listeners.UrlPrefixAction
import model.ScanResult
import app.renvonia.viewmodel.QrCodeViewModel

/**
 * The layout holds one ViewStub per form type plus a shared generate button; only the stub picked
 * in initViews is ever inflated.
 */
class QrCodeGeneratorForm : BaseBindingActivity<ActivityQrCodeGeneratorFormBinding>() {
    /**
     * Assigned at the start of initViews; onGenerateClick reads it, so calling that before
     * initViews throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: QrCodeViewModel

    // Times shown by the event date and time pickers.
    @JvmField var startHour = DEFAULT_VALUE
    @JvmField var startMinute = DEFAULT_VALUE
    @JvmField var endHour = DEFAULT_VALUE
    @JvmField var endMinute = DEFAULT_VALUE
    /**
     * todayInUtcMilliseconds gives today's date at UTC midnight; both values seed the initial
     * selection of the start and end date pickers.
     */
    @JvmField var startTimeMillis = MaterialDatePicker.todayInUtcMilliseconds()
    @JvmField var endTimeMillis = MaterialDatePicker.todayInUtcMilliseconds()

    /**
     * Inflates the generated view binding with the activity's layoutInflater; initViews reads its
     * stubs and generate button through binding.
     */
    override fun createBinding(): ActivityQrCodeGeneratorFormBinding {
        return ActivityQrCodeGeneratorFormBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // A provider scoped to this activity returns the same QrCodeViewModel instance across
        // configuration changes.
        viewModel = ViewModelProvider(this).get(QrCodeViewModel::class.java)

        // Show the Up button in the action bar.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        var supportActionBarTitle = supportActionBar?.title
        var formView: View? = null
        // A missing extra skips the whole when block, while any unrecognised value falls to the
        // else branch and gets the text form.
        intent?.getStringExtra("type")?.let {
            // Logs the chosen form type as a single "type" parameter before any view is inflated.
            AppUtils.logEvent("user_create_type", arrayOf(Pair("type", it)).asList())
            when (it) {
                "sms" -> {
                    val viewStub = binding.smsGenerator
                    // A ViewStub can be inflated only once, so each branch inflates exactly one
                    // stub and keeps the inflated root as formView for the generate button.
                    formView = viewStub.inflate()
                    supportActionBarTitle = "Qr Code SMS generator"
                    val inputField = formView.findViewById<TextInputEditText>(R.id.phone_field)
                    inputField.requestFocus()
                    val imm =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT)
                }

                "text" -> {
                    val viewStub = binding.textGenerator
                    formView = viewStub.inflate()
                    supportActionBarTitle = "Qr Code text generator"
                    focusInputField(formView)
                }

                "wifi" -> {
                    val viewStub = binding.wifiGenerator
                    formView = viewStub.inflate()
                    supportActionBarTitle = "Qr Code wifi generator"
                    val ssid = formView.findViewById<TextInputEditText>(R.id.ssid_field)
                    ssid?.requestFocus()
                    val imm =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(ssid, InputMethodManager.SHOW_IMPLICIT)

                    // The first entry is written into the field as the preselected choice, so the
                    // encryption field is not empty when the form opens.
                    val encryption = arrayOf("WPA/WPA2", "WEP", "OPEN")
                    val adapter = ArrayAdapter(
                        this,
                        R.layout.dropdown_item,
                        encryption
                    )

                    val encryptionTextView: AutoCompleteTextView =
                        formView.findViewById(R.id.encryption_field)
                    encryptionTextView.setText(encryption[0])
                    encryptionTextView.setAdapter(adapter)
                }

                "email" -> {
                    val viewStub = binding.emailGenerator
                    formView = viewStub.inflate()
                    supportActionBarTitle = "Qr Code email generator"
                    val inputField = formView.findViewById<TextInputEditText>(R.id.email_field)
                    inputField.requestFocus()
                    val imm =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT)
                }

                "event" -> {
                    val viewStub = binding.eventGenerator
                    formView = viewStub.inflate()
                    supportActionBarTitle = "Qr Code event generator"

                    // Date picker for the event start
                    val startDatePicker = Ref.ObjectRef<MaterialDatePicker<Long>>()
                    startDatePicker.element = MaterialDatePicker.Builder.datePicker()
                        .setTitleText(R.string.generator_event_picker_start)
                        .setSelection(startTimeMillis)
                        .build()

                    // Date picker for the event end
                    val endDatePicker = Ref.ObjectRef<MaterialDatePicker<Long>>()
                    endDatePicker.element = MaterialDatePicker.Builder.datePicker()
                        .setTitleText(R.string.generator_event_picker_end)
                        .setSelection(endTimeMillis)
                        .build()

                    // The time picker boxes are typed nullable, which is why the listener wiring
                    // below goes through ?.apply.
                    val startTimePicker = Ref.ObjectRef<MaterialTimePicker?>()
                    startTimePicker.element =
                        MaterialTimePicker.Builder()
                            .setTimeFormat(TimeFormat.CLOCK_24H)
                            .setHour(startHour)
                            .setMinute(startMinute)
                            .build()

                    val endTimePicker = Ref.ObjectRef<MaterialTimePicker?>()
                    endTimePicker.element =
                        MaterialTimePicker.Builder()
                            .setTimeFormat(TimeFormat.CLOCK_24H)
                            .setHour(endHour)
                            .setMinute(endMinute)
                            .build()

                    val startField = Ref.ObjectRef<View>()
                    startField.element = formView.findViewById(R.id.start_field)
                    val endField = Ref.ObjectRef<View>()
                    endField.element = formView.findViewById(R.id.end_field)

                    // Tapping the start field runs StartDatePickerClickListener, which is given
                    // the start date picker box and this activity.
                    startField.element.setOnSafeClickListener(
                        StartDatePickerClickListener(
                            startDatePicker,
                            form = this
                        )
                    )

                    endField.element.setOnSafeClickListener(
                        EndDatePickerClickListener(
                            endDatePicker,
                            form = this
                        )
                    )

                    // Confirming a start date runs StartDateSelectedListener with the activity,
                    // the start field box and the start time picker box.
                    startDatePicker.element.addOnPositiveButtonClickListener(
                        StartDateSelectedListener(
                            this,
                            startField,
                            startTimePicker
                        )
                    )
                    // Inside apply, this is the time picker, so the activity has to be passed
                    // explicitly as this@QrCodeGeneratorForm.
                    startTimePicker.element?.apply {
                        addOnPositiveButtonClickListener(
                            StartTimePickListener(
                                startTimePicker,
                                this@QrCodeGeneratorForm,
                                startField
                            )
                        )

                        // The negative button listener is given only the start field box, with no
                        // picker or activity.
                        addOnNegativeButtonClickListener(
                            StartFieldMidnightListener(
                                startField
                            )
                        )
                    }

                    // The end date and end time wiring mirrors the start wiring, using the end
                    // field, end pickers and end listener classes.
                    endDatePicker.element.addOnPositiveButtonClickListener(
                        EndDateSelectedListener(
                            this,
                            endField,
                            endTimePicker
                        )
                    )
                    endTimePicker.element?.apply {
                        addOnPositiveButtonClickListener(
                            EndTimePickListener(
                                endTimePicker,
                                this@QrCodeGeneratorForm,
                                endField
                            )
                        )

                        addOnNegativeButtonClickListener(
                            EndFieldMidnightListener(
                                endField
                            )
                        )
                    }
                }

                "phone" -> {
                    val viewStub = binding.phoneGenerator
                    formView = viewStub.inflate()
                    supportActionBarTitle = "Qr Code phone generator"
                    val inputField = formView.findViewById<TextInputEditText>(R.id.phone_field)
                    inputField.requestFocus()
                    val imm =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT)
                }

                "contact" -> {
                    val viewStub =
                        binding.contactGenerator
                    formView = viewStub.inflate()
                    supportActionBarTitle = "Qr Code contact generator"
                    val inputField =
                        formView.findViewById<TextInputEditText>(R.id.fullname_field)
                    inputField.requestFocus()
                    val imm =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT)
                }

                "website" -> {
                    val viewStub = binding.websiteGenerator
                    formView = viewStub.inflate()
                    supportActionBarTitle = "Qr Code link generator"

                    // All four chips and the input come from the inflated website form, so these
                    // ids must exist in that layout.
                    val httpChip = formView.findViewById<Chip>(R.id.http_chip)
                    val httpsChip = formView.findViewById<Chip>(R.id.https_chip)
                    val wwwChip = formView.findViewById<Chip>(R.id.www_chip)
                    val comChip = formView.findViewById<Chip>(R.id.com_chip)
                    val inputField = formView.findViewById<TextInputEditText>(R.id.website_field)
                    inputField.requestFocus()
                    val imm =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT)

                    // Initialize onClickListener for the chips
                    httpChip.setOnSafeClickListener(HttpPrefixClickListener(inputField))
                    httpsChip.setOnSafeClickListener(HttpsPrefixClickListener(inputField))
                    comChip.setOnSafeClickListener(ComSuffixAction(inputField))
                    wwwChip.setOnSafeClickListener(UrlPrefixAction(inputField))

                    // The watcher is given all four chips and runs on every edit of the website
                    // field, including edits made by the chip click listeners.
                    inputField.addTextChangedListener(UrlChipWatcher(httpChip, httpsChip, comChip, wwwChip))
                }
                else -> {
                    // Fallback for unknown types; it uses the same stub, title and focus handling
                    // as the "text" branch.
                    val viewStub = binding.textGenerator
                    formView = viewStub.inflate()
                    supportActionBarTitle = "Qr Code text generator"
                    focusInputField(formView)
                }
            }
        }

        // Firebase Remote Config returns false for a key with no value, so the native ad is
        // requested only when the flag is set to true.
        if(RemoteConfig.getInstance().getBoolean("ads_native_generate_result")) HomeNativeAdManager.requestAd(this, null)
        // Applied after the when block so that the title chosen by the inflated branch is shown.
        supportActionBar?.title = supportActionBarTitle
        // The activity must be started with a "type" extra; otherwise no stub was inflated,
        // formView is still null and this assertion throws. Copying into a val also gives the
        // click lambda a non-null value, since the var captured by the lambda cannot be
        // smart-cast.
        val inflatedForm = formView!!
        // A new GenerateClickListener is built on each click, given this activity and the inflated
        // form root, and invoked with the clicked view.
        binding.generateBtn.setOnSafeClickListener {
            GenerateClickListener(this, inflatedForm).invoke(it)
        }


    }

    /**
     * Used by the "text" branch and the fallback branch; the view must contain R.id.text_field, or
     * findViewById returns null and requestFocus throws a NullPointerException.
     */
    fun focusInputField(view: View) {
        val inputField = view.findViewById<TextInputEditText>(R.id.text_field)
        inputField.requestFocus()
        val imm =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Reads R.id.text_field under the given view. For "hello" it builds a ScanResult with source
     * "create", type "text" and raw and data both "hello". It saves that result as a one-element
     * list, then starts GeneratorResult with it under the "data" extra.
     */
    fun onGenerateClick(view: View) {
        val textField = view.findViewById<TextInputEditText>(R.id.text_field)
        val details = textField?.text?.toString().orEmpty()
        // The text is not trimmed, so input made only of spaces passes this check and is saved as
        // is.
        if (details.isEmpty()) {
            // On empty input the error is shown on the field, and nothing is saved or started.
            textField.error = getString(R.string.generator_text_not_empty)
        } else {
            val result = ScanResult(source = "create", raw = details, type = "text", data = details)
            viewModel.onSave(arrayOf(result).asList())
            val intent = Intent(this, GeneratorResult::class.java)
            // putExtra compiles here only because ScanResult is Parcelable or Serializable;
            // GeneratorResult reads it back under the key "data".
            intent.putExtra("data", result)
            startActivity(intent)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up button enabled in initViews arrives as android.R.id.home and simply finishes this
        // activity.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        // Other items return false without calling super, so this method handles no other menu
        // item.
        return false
    }

    companion object {
        /**
         * Initial hour and minute for both time pickers, so a picker shows midnight until the
         * fields are changed.
         */
        const val DEFAULT_VALUE = 0
    }
}
