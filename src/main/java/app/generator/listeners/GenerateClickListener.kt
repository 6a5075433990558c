/*
 * Turns the generator form's fields into a saved ScanResult for the type named by the launching
 * intent's "type" extra. On each click the listener looks up that type's fields by id in the
 * supplied view and checks them. It then builds the encoded content, either inline or through
 * QrContentBuilder, saves one entry through the form's viewModel and opens GeneratorResult. The
 * "text" type and any unlisted type are handed to form.onGenerateClick instead. The clicked view v
 * is never read.
 */
package app.generator.listeners

import android.content.Intent
import android.text.TextUtils
import android.util.Patterns
import android.view.Gravity
import android.view.View
import android.webkit.URLUtil
import android.widget.AutoCompleteTextView
import android.widget.Toast
import model.ScanResult
import app.renvonia.util.QrContentBuilder
import com.google.android.material.textfield.TextInputEditText
import com.lordevo.barcodescanner.scannerapp.R
import com.lordevo.barcodescanner.scannerapp.ui.generator.GeneratorResult
import com.lordevo.barcodescanner.scannerapp.ui.generator.QrCodeGeneratorForm
import java.net.URL
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Holds the form activity for strings, saving and navigation, and holds the inflated layout that
 * supplies the input fields.
 */
class GenerateClickListener(
    val form: QrCodeGeneratorForm,
    val view: View,
) : (View) -> Unit {
    // Validates the form for the requested type, stores the generated entry and opens the result screen.
    override operator fun invoke(v: View) {
        // With no launching intent or no "type" extra, the click is ignored and no error is shown.
        val intent = form.intent ?: return
        val type = intent.getStringExtra("type") ?: return
        // Each branch stops at the first failed check, shows an error and saves nothing. On
        // success it saves through viewModel.onSave and opens GeneratorResult with the entry
        // under "data".
        when (type) {
            "wifi" -> {
                // These ids are looked up on every click, so the layout shown for this type must
                // contain all three.
                val ssidField = view.findViewById<TextInputEditText>(R.id.ssid_field)
                val passwordField = view.findViewById<TextInputEditText>(R.id.password_field)
                val encryptionField = view.findViewById<AutoCompleteTextView>(R.id.encryption_field)
                // Only emptiness is checked, so an SSID made of spaces passes.
                val ssid = ssidField.text.toString()
                if (ssid.isEmpty()) {
                    ssidField.error = form.getString(R.string.generator_wifi_ssid_not_empty)
                    return
                } else {
                    val password = passwordField.text.toString()
                    val encryption = encryptionField.text.toString()
                    // Only the exact dropdown text "OPEN" lets the password be empty; any other
                    // value, including an empty selection, needs one. For example, "WEP" with no
                    // password is rejected. The error goes on the encryption field, not the
                    // password field.
                    if (encryption != "OPEN" && password.isEmpty()) {
                        encryptionField.error =
                            form.getString(R.string.generator_wifi_password_not_empty)
                        return
                    } else {
                        // The entry keeps ssid, password and encryption as separate fields
                        // alongside the built content.
                        // The dropdown's names become the security types scanners read.
                        val securityType = when (encryption) {
                            "WPA/WPA2" -> "WPA"
                            "OPEN" -> "nopass"
                            else -> encryption
                        }
                        // The mapped securityType goes into the content, while wifiEncrypt keeps
                        // the dropdown text: "WPA/WPA2" is stored as is but encoded as WPA.
                        val content = QrContentBuilder.buildWifi(ssid, password, securityType)
                        val scanResult = ScanResult(
                            source = "create",
                            raw = content,
                            type = "wifi",
                            data = ssid,
                            wifiSsid = ssid,
                            wifiPass = password,
                            wifiEncrypt = encryption
                        )
                        val viewModel = form.viewModel
                        // onSave takes a list, and every branch passes a list holding just this
                        // one entry.
                        viewModel.onSave(arrayListOf(scanResult))
                        val resultIntent = Intent(form, GeneratorResult::class.java)
                        // This putExtra overload only accepts a Parcelable or Serializable value,
                        // so ScanResult must remain one of those for the result screen to receive
                        // it.
                        resultIntent.putExtra("data", scanResult)
                        form.startActivity(resultIntent)
                    }
                }
            }

            "sms" -> {
                val phoneField = view.findViewById<TextInputEditText>(R.id.phone_field)
                val smsField = view.findViewById<TextInputEditText>(R.id.sms_field)
                val phone = phoneField.text.toString()
                val sms = smsField.text.toString()
                // The phone number is only checked for emptiness and is used exactly as typed.
                if (phone.isEmpty()) {
                    phoneField.error = form.getString(R.string.generator_sms_phone_not_empty)
                    return
                } else {
                    // The message follows a second colon only when present: phone "555" and sms
                    // "hi" give "smsto:555:hi", and an empty sms gives "smsto:555".
                    val content = "smsto:" + (if (sms.isEmpty()) phone else "$phone:$sms")
                    val scanResult = ScanResult(
                        source = "create",
                        raw = content,
                        type = "sms",
                        data = phone,
                        message = sms,
                        contactPhone = phone
                    )
                    val viewModel = form.viewModel
                    viewModel.onSave(arrayListOf(scanResult))
                    val resultIntent = Intent(form, GeneratorResult::class.java)
                    resultIntent.putExtra("data", scanResult)
                    form.startActivity(resultIntent)
                }
            }

            "text" -> form.onGenerateClick(view)
            "phone" -> {
                val phoneField = view.findViewById<TextInputEditText>(R.id.phone_field)
                val phone = phoneField.text.toString()
                if (phone.isEmpty()) {
                    phoneField.error = form.getString(R.string.generator_phone_not_empty)
                    return
                } else {
                    // For example, "123" becomes "tel:123", with no normalising of the number.
                    val content = "tel:$phone"
                    val scanResult = ScanResult(
                        source = "create",
                        raw = content,
                        type = "phone",
                        data = phone,
                        contactPhone = phone
                    )
                    val viewModel = form.viewModel
                    viewModel.onSave(arrayListOf(scanResult))
                    val resultIntent = Intent(form, GeneratorResult::class.java)
                    resultIntent.putExtra("data", scanResult)
                    form.startActivity(resultIntent)
                }
            }

            "website" -> {
                val websiteField = view.findViewById<TextInputEditText>(R.id.website_field)
                val website = websiteField.text.toString()
                // Checks run in order: empty text, then the "http" prefix, then the URL shape. The
                // first failure sets its own error message.
                if (website == "") {
                    websiteField.error = form.getString(R.string.generator_url_notempty)
                    return
                } else if (!websiteField.text.toString().startsWith("http")) {
                    websiteField.error = form.getString(R.string.url_missing_protocol)
                    return
                } else {
                    if (TextUtils.isEmpty(website)) {
                        websiteField.error = form.getString(R.string.generator_url_notvalid)
                        return
                    } else {
                        // The text passes if Patterns.WEB_URL matches all of it. Failing that, it
                        // still passes when URLUtil.isNetworkUrl accepts it and java.net.URL can
                        // parse it.
                        val matcher = Patterns.WEB_URL.matcher(website)
                        var isValidWeb = matcher.matches()
                        if (!isValidWeb) {
                            if (URLUtil.isNetworkUrl(website)) {
                                try {
                                    // The URL object is built only to see whether parsing throws
                                    // and is then discarded; any exception leaves isValidWeb
                                    // false.
                                    URL(website)
                                    isValidWeb = true
                                } catch (e: Exception) {
                                }
                            }
                        }
                        if (!isValidWeb) {
                            websiteField.error = form.getString(R.string.generator_url_notvalid)
                            return
                        } else {
                            // The website is saved exactly as typed as the raw content, under type
                            // "url" rather than "website".
                            val scanResult = ScanResult(
                                source = "create",
                                raw = website,
                                type = "url",
                                data = website
                            )
                            val viewModel = form.viewModel
                            viewModel.onSave(arrayListOf(scanResult))
                            val resultIntent = Intent(form, GeneratorResult::class.java)
                            resultIntent.putExtra("data", scanResult)
                            form.startActivity(resultIntent)
                        }
                    }
                }
            }

            "contact" -> {
                // Only the full name is required. The website and email are validated only when
                // filled, and the other fields are taken as typed.
                val nameField = view.findViewById<TextInputEditText>(R.id.fullname_field)
                val websiteField = view.findViewById<TextInputEditText>(R.id.website_field)
                val emailField = view.findViewById<TextInputEditText>(R.id.email_field)
                val companyField = view.findViewById<TextInputEditText>(R.id.company_field)
                val titleField = view.findViewById<TextInputEditText>(R.id.title_field)
                val phoneField = view.findViewById<TextInputEditText>(R.id.phone_field)
                val addressField = view.findViewById<TextInputEditText>(R.id.address_field)
                val name = nameField.text.toString()
                if (name == "") {
                    nameField.error = form.getString(R.string.generator_contact_name_not_null)
                    return
                } else if (websiteField.text.toString() != "" && !websiteField.text.toString()
                        .startsWith("http")
                ) {
                    // The toast sits at the top centre, offset by 20 and 30 px.
                    Toast.makeText(form, form.getString(R.string.url_missing_protocol), Toast.LENGTH_SHORT).apply {
                        setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 20, 30)
                        show()
                    }
                    // Unlike the website type, a filled website without the "http" prefix is
                    // reported by a toast rather than a field error. Nothing is saved.
                    return
                } else {
                    val website = websiteField.text.toString()
                    // When filled, the website goes through the same WEB_URL-then-URL check as the
                    // website type and sets its error on the field.
                    if (website != "") {
                        if (TextUtils.isEmpty(website)) {
                            websiteField.error = form.getString(R.string.generator_url_notvalid)
                            return
                        } else {
                            val matcher = Patterns.WEB_URL.matcher(website)
                            var isValidWeb = matcher.matches()
                            if (!isValidWeb) {
                                if (URLUtil.isNetworkUrl(website)) {
                                    try {
                                        URL(website)
                                        isValidWeb = true
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                            if (!isValidWeb) {
                                websiteField.error = form.getString(R.string.generator_url_notvalid)
                                return
                            }
                        }
                    }
                    // The email must match Patterns.EMAIL_ADDRESS in full. The empty first branch
                    // means a match just falls through to building the content.
                    if (emailField.text.toString() != "") {
                        val email = emailField.text.toString()
                        if (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(
                                email
                            ).matches()
                        ) {
                        } else {
                            emailField.error = form.getString(R.string.email_not_valid)
                            return
                        }
                    }
                    // All seven values are passed in this order, and empty strings are included.
                    // The company reaches the content only; it is not passed to ScanResult.
                    val content = QrContentBuilder.buildContact(
                        name,
                        companyField.text.toString(),
                        titleField.text.toString(),
                        phoneField.text.toString(),
                        websiteField.text.toString(),
                        emailField.text.toString(),
                        addressField.text.toString()
                    )
                    // The whole name is stored as both data and contactFirstName.
                    val scanResult = ScanResult(
                        source = "create",
                        raw = content,
                        type = "contact",
                        data = name,
                        contactFirstName = name,
                        contactPhone = phoneField.text.toString(),
                        contactAddress = addressField.text.toString(),
                        contactEmail = emailField.text.toString(),
                        contactWebsite = websiteField.text.toString(),
                        contactTitle = titleField.text.toString()
                    )
                    val viewModel = form.viewModel
                    viewModel.onSave(arrayListOf(scanResult))
                    val resultIntent = Intent(form, GeneratorResult::class.java)
                    resultIntent.putExtra("data", scanResult)
                    form.startActivity(resultIntent)
                }
            }

            "event" -> {
                val titleField = view.findViewById<TextInputEditText>(R.id.title_field)
                val title = titleField.text.toString()
                if (title.isEmpty()) {
                    titleField.error = form.getString(R.string.generator_event_title_not_empty)
                    return
                } else {
                    val startField = view.findViewById<TextInputEditText>(R.id.start_field)
                    val endField = view.findViewById<TextInputEditText>(R.id.end_field)
                    val descField = view.findViewById<TextInputEditText>(R.id.desc_field)
                    val locationField = view.findViewById<TextInputEditText>(R.id.location_field)
                    val startInput = startField.text.toString()
                    // The start is checked before the end, and each error appears on its own
                    // field, so only one is shown per click.
                    if (startInput == "") {
                        startField.error = form.getString(R.string.generator_event_start_not_empty)
                        return
                    } else {
                        val endInput = endField.text.toString()
                        if (endInput == "") {
                            endField.error = form.getString(R.string.generator_event_end_not_empty)
                            return
                        } else {
                            // Each line ends in CRLF, as iCalendar requires. The description and
                            // location lines are left out entirely when their fields are empty.
                            val summaryLine = "SUMMARY:$title\r\n"
                            val desc = descField.text.toString()
                            val descriptionLine =
                                if (!desc.isEmpty()) "DESCRIPTION:$desc\r\n" else ""
                            val location = locationField.text.toString()
                            val locationLine = if (!location.isEmpty()) {
                                "LOCATION:$location\r\n"
                            } else {
                                ""
                            }
                            // These placeholders are always replaced on success, because a parse
                            // failure returns before they are used.
                            var startDate = Date()
                            var endDate = Date()
                            // 'T' and 'Z' are literal characters, and values are formatted in the
                            // UTC time zone that 'Z' names.
                            val dateFormat = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'")
                            // The parser below reads input in the device's default time zone, so a
                            // typed local time is shifted here. In a zone two hours ahead of UTC,
                            // 14:30 is written as T123000Z.
                            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                            try {
                                // Both inputs must match "MMM d, yyyy HH:mm" in the default
                                // locale. If either fails to parse, a toast is shown and nothing
                                // is saved.
                                val sdf = SimpleDateFormat("MMM d, yyyy HH:mm")
                                startDate = sdf.parse(startInput)
                                // If the start parses but the end does not, the whole click is
                                // abandoned with the toast below.
                                endDate = sdf.parse(endInput)
                            } catch (e: ParseException) {
                                Toast.makeText(form, form.getString(R.string.generator_event_date_invalid), Toast.LENGTH_SHORT).apply {
                                    setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 20, 30)
                                    show()
                                }
                                return
                            }
                            // An end equal to the start passes; only an end strictly before the
                            // start is rejected.
                            if (startDate.after(endDate)) {
                                endField.error =
                                    form.getString(R.string.generator_event_end_greater_than_start)
                                return
                            } else {
                                val dateTimeLines = "DTSTART:" + dateFormat.format(startDate) +
                                        "\r\nDTEND:" + dateFormat.format(endDate) + "\r\n"
                                // The lines go in this order: summary, start, end, location,
                                // description. The event is not wrapped in a VCALENDAR block.
                                val content = (("BEGIN:VEVENT\r\n" + summaryLine) +
                                        dateTimeLines) + locationLine + descriptionLine + "END:VEVENT\r\n"
                                // data, eventSummary, eventDesc and eventLocation hold whole lines
                                // with their "SUMMARY:"-style prefix and trailing CRLF, not the
                                // bare text. An empty description or location is stored as an
                                // empty string.
                                val scanResult = ScanResult(
                                    source = "create",
                                    raw = content,
                                    type = "event",
                                    data = summaryLine,
                                    eventSummary = summaryLine,
                                    eventDesc = descriptionLine,
                                    eventLocation = locationLine,
                                    eventStart = startDate,
                                    eventEnd = endDate
                                )
                                val viewModel = form.viewModel
                                viewModel.onSave(arrayListOf(scanResult))
                                val resultIntent = Intent(form, GeneratorResult::class.java)
                                resultIntent.putExtra("data", scanResult)
                                form.startActivity(resultIntent)
                            }
                        }
                    }
                }
            }

            "email" -> {
                val emailField = view.findViewById<TextInputEditText>(R.id.email_field)
                val email = emailField.text.toString()
                // An empty address gets its own message before the format check runs.
                if (email.isEmpty()) {
                    emailField.error = form.getString(R.string.generator_email_not_empty)
                    return
                } else if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(
                        email
                    ).matches()
                ) {
                    emailField.error = form.getString(R.string.email_not_valid)
                    return
                } else {
                    val subjectField = view.findViewById<TextInputEditText>(R.id.subject_field)
                    val subject = subjectField.text.toString()
                    val contentField = view.findViewById<TextInputEditText>(R.id.content_field)
                    val body = contentField.text.toString()
                    // Only the address goes into the content. The subject and body are kept on the
                    // entry as emailSubj and message but are not passed to buildEmail.
                    val content = QrContentBuilder.buildEmail(email)
                    val scanResult = ScanResult(
                        source = "create",
                        raw = content,
                        type = "email",
                        data = email,
                        message = body,
                        emailSubj = subject,
                        contactEmail = email
                    )
                    val viewModel = form.viewModel
                    viewModel.onSave(arrayListOf(scanResult))
                    val resultIntent = Intent(form, GeneratorResult::class.java)
                    resultIntent.putExtra("data", scanResult)
                    form.startActivity(resultIntent)
                }
            }

            else -> form.onGenerateClick(view)
        }
    }
}
