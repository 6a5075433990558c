/*
 * Carries one history entry: its fields are public mutable properties with defaults, so a new scan
 * starts as unsaved text with a null id and the current time. Passing it between screens uses
 * Parcelable: writeToParcel writes every field in declaration order, and CREATOR reads them back
 * in exactly that order. Nullable boxed fields and dates go through writeValue, so null survives
 * the round trip; the non-null strings and the creation time are written directly.
 */
package model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * One row of the `qrcode` table: a scanned or created code. The fields carry the column names;
 * the DAO and its adapters read and write them directly, in this order. It travels between
 * screens as the "data" extra.
 */
class ScanResult(
    @JvmField var id: Int? = null,
    @JvmField var source: String = "scan",
    @JvmField var raw: String = "",
    @JvmField var type: String = "text",
    @JvmField var data: String = "",
    @JvmField var wifiSsid: String? = null,
    @JvmField var wifiPass: String? = null,
    @JvmField var wifiEncrypt: String? = null,
    @JvmField var message: String? = null,
    @JvmField var emailSubj: String? = null,
    @JvmField var longitude: Double? = null,
    @JvmField var latitude: Double? = null,
    @JvmField var eventSummary: String? = null,
    @JvmField var eventDesc: String? = null,
    @JvmField var eventLocation: String? = null,
    @JvmField var eventStart: Date? = null,
    @JvmField var eventEnd: Date? = null,
    @JvmField var contactNamePrefix: String? = null,
    @JvmField var contactFirstName: String? = null,
    @JvmField var contactLastName: String? = null,
    @JvmField var contactPhone: String? = null,
    @JvmField var contactAddress: String? = null,
    @JvmField var contactEmail: String? = null,
    @JvmField var contactWebsite: String? = null,
    @JvmField var contactTitle: String? = null,
    @JvmField var contactOrganization: String? = null,
    @JvmField var favorite: Boolean = false,
    @JvmField var note: String = "",
    @JvmField var createdAt: Date = Date()
) : Parcelable {

    /**
     * No field holds a file descriptor, so there are no special contents to report.
     */
    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel field for field; swapping two
     * lines shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue writes a type tag before the value, so a null id reads back as null instead
        // of 0.
        dest.writeValue(id)
        dest.writeString(source)
        dest.writeString(raw)
        dest.writeString(type)
        dest.writeString(data)
        dest.writeString(wifiSsid)
        dest.writeString(wifiPass)
        dest.writeString(wifiEncrypt)
        dest.writeString(message)
        dest.writeString(emailSubj)
        dest.writeValue(longitude)
        dest.writeValue(latitude)
        dest.writeString(eventSummary)
        dest.writeString(eventDesc)
        dest.writeString(eventLocation)
        // Dates travel as epoch milliseconds, boxed so that a missing start or end stays null.
        dest.writeValue(eventStart?.time)
        dest.writeValue(eventEnd?.time)
        dest.writeString(contactNamePrefix)
        dest.writeString(contactFirstName)
        dest.writeString(contactLastName)
        dest.writeString(contactPhone)
        dest.writeString(contactAddress)
        dest.writeString(contactEmail)
        dest.writeString(contactWebsite)
        dest.writeString(contactTitle)
        dest.writeString(contactOrganization)
        // Parcel has no boolean writer at this level, so the flag is written as 1 or 0 and read
        // back as non-zero.
        dest.writeInt(if (favorite) 1 else 0)
        dest.writeString(note)
        // createdAt is never null, so a bare long is enough, read back with readLong.
        dest.writeLong(createdAt.time)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field on ScanResult, which is where the Android
         * unparceling code looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScanResult> {
            override fun createFromParcel(p: Parcel): ScanResult {
                // readValue needs a class loader to resolve the boxed types named by the tags.
                val loader = ScanResult::class.java.classLoader
                // Arguments follow the constructor's parameter order; the !! reads are source,
                // raw, type, data and note, which are written non-null, so a parcel written
                // another way fails here.
                return ScanResult(
                    p.readValue(loader) as Int?, p.readString()!!, p.readString()!!, p.readString()!!,
                    p.readString()!!, p.readString(), p.readString(), p.readString(), p.readString(),
                    p.readString(), p.readValue(loader) as Double?, p.readValue(loader) as Double?,
                    p.readString(), p.readString(), p.readString(),
                    (p.readValue(loader) as Long?)?.let { Date(it) }, (p.readValue(loader) as Long?)?.let { Date(it) },
                    p.readString(), p.readString(), p.readString(), p.readString(), p.readString(),
                    p.readString(), p.readString(), p.readString(), p.readString(),
                    p.readInt() != 0, p.readString()!!, Date(p.readLong())
                )
            }

            // Gives the typed array that Parcel uses when reading a list of these.
            override fun newArray(size: Int) = arrayOfNulls<ScanResult>(size)
        }
    }
}
