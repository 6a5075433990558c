package com.lordevo.barcodescanner.scannerapp.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.lordevo.barcodescanner.scannerapp.R

/**
 * View binding of `res/layout/ad_native_container.xml` (the native ad slot), written by hand with
 * the shape the view-binding generator gives it. It is Kotlin, unlike the other bindings, because
 * HistoryItemDetailActivity builds it with named arguments, which Kotlin allows only for Kotlin
 * constructors. The root has the id ad_native_container, so [adNativeContainer] is the root; where
 * the layout is included under another id, the root takes that id.
 */
class AdNativeContainerBinding(
    root: FrameLayout,
    @JvmField val adNativeContainer: FrameLayout,
) : ViewBinding {
    private val rootView: FrameLayout = root

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AdNativeContainerBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AdNativeContainerBinding {
            val root = inflater.inflate(R.layout.ad_native_container, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        /**
         * The ad views are only required to exist, as in HistoryItemDetailActivity.createBinding;
         * the ad managers look them up themselves.
         */
        @JvmStatic
        fun bind(rootView: View): AdNativeContainerBinding {
            for (id in intArrayOf(
                R.id.ad_advertiser, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_headline, R.id.ad_logo,
                R.id.ad_unit_content, R.id.native_ad_view, R.id.shimmer_view_container
            )) {
                ViewBindings.findChildViewById<View>(rootView, id)
                    ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            }
            val adNativeContainer = rootView as FrameLayout
            return AdNativeContainerBinding(adNativeContainer, adNativeContainer)
        }
    }
}
