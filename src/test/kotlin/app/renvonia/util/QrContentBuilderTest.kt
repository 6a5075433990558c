/*
 * Passes the generator's content strings through ZXing's ResultParser, the parser a scanner
 * applies to decoded QR text. Each test checks that the string parses back into the typed result
 * with the original fields. A pass therefore means the field layout and escaping that
 * QrContentBuilder writes are what a reader expects.
 */
package app.renvonia.util

import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.client.result.AddressBookParsedResult
import com.google.zxing.client.result.EmailAddressParsedResult
import com.google.zxing.client.result.ParsedResult
import com.google.zxing.client.result.ResultParser
import com.google.zxing.client.result.WifiParsedResult
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** What a scanner (ZXing's parser) reads from the content the generator puts into a QR code. */
class QrContentBuilderTest {

    /**
     * No raw bytes or result points are needed; the format tells the parser the text came from a
     * QR code.
     */
    private fun read(content: String): ParsedResult =
        ResultParser.parseResult(Result(content, null, null, BarcodeFormat.QR_CODE))

    @Test
    fun wifiContentReadsBackAsTheNetwork() {
        val wifi = read(QrContentBuilder.buildWifi("Home", "secret", "WPA/WPA2")) as WifiParsedResult
        assertEquals("Home", wifi.ssid)
        assertEquals("secret", wifi.password)
        assertEquals("WPA/WPA2", wifi.networkEncryption)
        // The SSID and password contain ; : \ and , which are separators or escapes in the wifi
        // format, so reading them back intact shows the builder escapes them.
        val marked = read(QrContentBuilder.buildWifi("Cafe;1", "a;b:c\\d,e", "WPA")) as WifiParsedResult
        assertEquals("Cafe;1", marked.ssid)
        assertEquals("a;b:c\\d,e", marked.password)
    }

    @Test
    fun contactContentReadsBackAsAnAddressBookEntry() {
        val contact = read(
            QrContentBuilder.buildContact(
                "Ada Lovelace", "ACME", "CTO", "+44 20 7946 0000", "https://example.com",
                "ada@example.com", "1 Main Street"
            )
        ) as AddressBookParsedResult
        // The address book result holds arrays, since an entry may have several names, numbers,
        // URLs, emails and addresses; one of each is expected.
        assertArrayEquals(arrayOf("Ada Lovelace"), contact.names)
        assertEquals("ACME", contact.org)
        assertEquals("CTO", contact.title)
        assertArrayEquals(arrayOf("+44 20 7946 0000"), contact.phoneNumbers)
        assertArrayEquals(arrayOf("https://example.com"), contact.urLs)
        assertArrayEquals(arrayOf("ada@example.com"), contact.emails)
        assertArrayEquals(arrayOf("1 Main Street"), contact.addresses)
    }

    @Test
    fun emailContentReadsBackAsAnEmailAddress() {
        val email = read(QrContentBuilder.buildEmail("ada@example.com")) as EmailAddressParsedResult
        // tos is the list of recipients, with the one address expected.
        assertArrayEquals(arrayOf("ada@example.com"), email.tos)
    }
}
