package com.lordevo.barcodescanner.scannerapp.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.lordevo.barcodescanner.scannerapp.R

/**
 * View binding of `res/layout/activity_history_item_detail.xml` (the scan result screen), written
 * by hand with the shape the view-binding generator gives it. It is Kotlin, unlike the other
 * bindings, because HistoryItemDetailActivity builds it with named arguments, which Kotlin allows
 * only for Kotlin constructors. The HistoryItemActionButton fragment in the layout has no field,
 * as the generator gives none to a `<fragment>` tag.
 */
class HistoryDetailBinding(
    root: ScrollView,
    @JvmField val adsContainer: LinearLayout,
    @JvmField val adsNativeContainer: AdNativeContainerBinding,
    @JvmField val contactContainer: ViewStub,
    @JvmField val divider: View,
    @JvmField val emailContainer: ViewStub,
    @JvmField val eventContainer: ViewStub,
    @JvmField val geoContainer: ViewStub,
    @JvmField val noteContainer: LinearLayout,
    @JvmField val noteView: TextView,
    @JvmField val phoneContainer: ViewStub,
    @JvmField val productContainer: ViewStub,
    @JvmField val qrThumbnail: ImageView,
    @JvmField val qrTypeImg: ImageView,
    @JvmField val smsContainer: ViewStub,
    @JvmField val sperate: View,
    @JvmField val textContainer: ViewStub,
    @JvmField val urlContainer: ViewStub,
    @JvmField val wifiContainer: ViewStub,
) : ViewBinding {
    private val rootView: ScrollView = root

    override fun getRoot(): ScrollView = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): HistoryDetailBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): HistoryDetailBinding {
            val root = inflater.inflate(R.layout.activity_history_item_detail, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        /** Every required view is looked up; the id of the first missing one is reported. */
        @JvmStatic
        fun bind(rootView: View): HistoryDetailBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return HistoryDetailBinding(
                rootView as ScrollView,
                find(R.id.adsContainer),
                AdNativeContainerBinding.bind(find(R.id.ads_native_container)),
                find<ViewStub>(R.id.contact_container).also { find<View>(R.id.content_container) },
                find(R.id.divider),
                find(R.id.email_container),
                find(R.id.event_container),
                find(R.id.geo_container),
                find(R.id.note_container),
                find(R.id.note_view),
                find(R.id.phone_container),
                find(R.id.product_container),
                find(R.id.qrThumbnail),
                find(R.id.qr_type_img),
                find(R.id.sms_container),
                find(R.id.sperate),
                find(R.id.text_container),
                find(R.id.url_container),
                find(R.id.wifi_container),
            )
        }
    }
}
