/*
 * Library parts that came in QrContentBuilder.kt, moved here verbatim and kept out of the build
 * (pom.xml, "out for good"; README, "Left out of the build"): a Play services flag supplier (a_6) and
 * androidx.transition's ViewUtilsBase reflection (setViewFrame, setViewFlags) with their fields, and the
 * MECARD branch of buildContact, which never ran (type was the constant "vCard"). Nothing calls them; the
 * content builders stay in QrContentBuilder.kt.
 */
package app.renvonia.util

import android.util.Log
import android.view.View

import g6.hb_2

import gc.f_2

import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.regex.Pattern

import p6.i1_2
import p6.k1_2
import p6.l1_2

class QrContentBuilder : i1_2 {

    companion object {

        @JvmField
        val DEFAULT_INSTANCE: QrContentBuilder = QrContentBuilder()

        @JvmField
        val SECONDARY_INSTANCE: QrContentBuilder = QrContentBuilder()

        /** Retrieved dynamically on the first call to [QrContentBuilder.setViewFrame].  */
        @JvmField
        var setFrameMethod: Method? = null
        /**
         * Set after the first lookup whether or not it succeeded, so a missing method is not
         * searched for again. These fields live in the companion and are shared by every instance.
         */
        @JvmField
        var setFrameLookedUp = false

        // Retrieved dynamically on the first call to #setViewFlags.
        @JvmField
        var viewFlagsField: Field? = null
        @JvmField
        var viewFlagsLookedUp = false

    }

    override fun a_6(): Any {
        // Reading the field makes sure its class is initialized.
        val holder: k1_2 = l1_2.b
        return hb_2.t.a().b().toInt()
    }

    fun buildContact(name: String?, organization: String?, addresses: String?, phones: String?,
                     urls: String?, emails: String?, address: String?): String {

        val type = "vCard"
        val buffer: StringBuilder
        return if (type == "vCard") {
            buffer = StringBuilder(100)
            // (the vCard branch is in QrContentBuilder.buildContact)
        } else {
            buffer = StringBuilder(100)
            buffer.append("MECARD:")
            appendEscapedField(buffer, "N", f_2.p(name, ","))
            appendEscapedField(buffer, "ORG", organization)
            val nonDigitPattern = Pattern.compile("[^0-9+]+")
            val contactNo = nonDigitPattern.matcher(phones).replaceAll("")
            appendEscapedField(buffer, "TEL", contactNo)
            appendEscapedField(buffer, "URL", urls)
            appendEscapedField(buffer, "EMAIL", emails)
            appendEscapedField(buffer, "ADR", addTrailingSpace(address!!))
            val notes = StringBuilder()
            notes.append("")
            if (notes.isNotEmpty()) {
                notes.append('\n')
            }
            notes.append(addresses)
            appendEscapedField(buffer, "NOTE", notes.toString())
            buffer.append(';').toString()
        }
    }

    /** Sets the frame of a view.  */
    fun setViewFrame(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        // setFrame is hidden View API; if the method is not found, every later call does nothing.
        if (!setFrameLookedUp) {
            try {
                setFrameMethod = View::class.java.getDeclaredMethod(
                    "setFrame", *arrayOf(
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                )
                setFrameMethod!!.isAccessible = true
            } catch (e: NoSuchMethodException) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e)
            }
            setFrameLookedUp = true
        }
        setFrameMethod?.let {
            try {
                it.invoke(view, left, top, right, bottom)
            } catch (ignored: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
                // Errors thrown inside setFrame are rethrown as a RuntimeException carrying the
                // original cause rather than the reflection wrapper.
                throw RuntimeException(e.cause)
            }
        }
    }

    fun setViewFlags(view: View, visibility: Int) {
        if (!viewFlagsLookedUp) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField!!.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            viewFlagsLookedUp = true
        }
        viewFlagsField?.let {try {
            // E.g. old flags 0x15 with visibility 0x8 (GONE): 0x15 and ~0xc = 0x11, then or 0x8 =
            // 0x19. All other flag bits are kept.
            val prevVisibility = it.getInt(view)
            // 0xc masks the visibility bits of the view flags
            it.setInt(
                view,
                visibility or (prevVisibility and 0xc.inv())
            )
        } catch (ignored: IllegalAccessException) {
        } }
    }
}
