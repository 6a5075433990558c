/*
 * Shares the bitmap in the shared reference through BitmapUtils.shareBitmap. The reference is read
 * at click time and must hold a bitmap by then, or the !! throws.
 */
package app.generator.listeners

import android.graphics.Bitmap
import android.view.View
import app.renvonia.util.BitmapUtils
import com.lordevo.barcodescanner.scannerapp.ui.generator.GenerateFromShareActivity
import kotlin.jvm.internal.Ref

class ShareBitmapClickListener(val activity: GenerateFromShareActivity, val bitmapRef: Ref.ObjectRef<Bitmap>) : (View) -> Unit {
    override operator fun invoke(v: View) {
        BitmapUtils.shareBitmap(activity, bitmapRef.element!!)
    }
}
