/*
 * Builds QR payload text for an e-mail (MATMSG), a vCard 3.0 contact and a WIFI entry. Each
 * builder fills a StringBuilder through the append helpers, which leave out empty values and
 * escape each format's reserved characters.
 */
package app.renvonia.util

import java.util.regex.Pattern

object QrContentBuilder {

    /**
     * For example, "a@b" gives "MATMSG:TO:a@b;;". The address is not escaped.
     */
    @JvmStatic
    fun buildEmail(email: String): String {
        return "MATMSG:TO:" + email + ";;"
    }

    fun addTrailingSpace(str: String): String {
        if (str.isEmpty()) {
            return ""
        }
        return if ("".isEmpty()) str else "$str "
    }

    /**
     * A null argument throws NullPointerException, so callers pass "" for missing fields. Each
     * field that is not empty becomes one KEY:value line.
     */
    fun buildContact(name: String?, organization: String?, title: String?, phones: String?,
                     urls: String?, emails: String?, address: String?): String {

        val buffer = StringBuilder(100)
        buffer.append("BEGIN:VCARD\n")
        buffer.append("VERSION:3.0").append('\n')
        appendVCardField(buffer, "N", name)
        appendVCardField(buffer, "ORG", organization)
        appendVCardField(buffer, "TITLE", title)
        appendVCardField(buffer, "TEL", phones)
        appendVCardField(buffer, "URL", urls)
        appendVCardField(buffer, "EMAIL", emails)
        appendVCardField(buffer, "ADR", addTrailingSpace(address!!))
        appendVCardField(buffer, "NOTE", "")
        return buffer.append("END:VCARD").toString()
    }

    /**
     * E.g. ssid "Home", pass "secret", type "WPA" gives "WIFI:S:Home;T:WPA;P:secret;;". An empty
     * type or "nopass" leaves out T:, and a null or empty pass leaves out P:. Name and pass are
     * escaped as appendEscapedField does, so "a;b" is written "a\;b".
     */
    fun buildWifi(ssid: String?, pass: String?, type: String): String {
        val buffer = StringBuilder(100)
        buffer.append("WIFI:")
        appendEscapedField(buffer, "S", ssid)
        if (type.isNotEmpty() && "nopass" != type) {
        appendField(buffer, "T:", type)
        }
        appendEscapedField(buffer, "P", pass)
        buffer.append(';')
        return buffer.toString()
    }

    /**
     * The value is not escaped, and the prefix carries its own colon.
     */
    fun appendField(buffer: StringBuilder, prefix: String, value: String?) {
        if (value != null && !value.isEmpty()) {
        buffer.append(prefix).append(value).append(';')
        }
    }

    /**
     * Backslash, colon and semicolon are escaped and newlines are dropped, so "a:b" newline "c"
     * becomes "a\:bc".
     */
    fun appendEscapedField(buffer: StringBuilder, key: String, value: String?) {
        if (value != null && !value.isEmpty()) {
        val escapePattern = Pattern.compile("([\\\\:;])")
        val escapedValue = escapePattern.matcher(value).replaceAll("\\\\$1")
        val newlinePattern = Pattern.compile("\\n")
        val newlineEscapedValue: String =
            newlinePattern.matcher(escapedValue).replaceAll("")
        buffer.append(key).append(':').append(newlineEscapedValue).append(';')
        }
    }

    /**
     * Escapes backslash, comma and semicolon, and turns each newline into the two characters \n.
     */
    fun appendVCardField(buffer: StringBuilder, key: String, value: String?) {
        if (value!!.isEmpty()) return
        val escapePattern = Pattern.compile("([\\\\,;])")
        val escapedValue = escapePattern.matcher(value).replaceAll("\\\\$1")
        val newlinePattern = Pattern.compile("\\n")
        val newlineEscapedValue: String =
        newlinePattern.matcher(escapedValue).replaceAll("\\\\n")
        buffer.append(key).append(':').append(newlineEscapedValue).append('\n')
    }
}
