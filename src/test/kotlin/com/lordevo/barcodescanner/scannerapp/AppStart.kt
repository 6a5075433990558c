package com.lordevo.barcodescanner.scannerapp

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.navigation.NavigationBarView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * The host side of starting the app in Robolectric, the way Android does: the manifest's Application
 * (Robolectric makes it), androidx.startup's provider (Robolectric creates no providers), then the
 * launcher activity; each activity the app starts is started in turn, until the app rests on a screen
 * that is not the splash screen.
 */
object AppStart {
    fun startProviders(app: Application) {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
    }

    /** Starts the launcher activity and follows the screens the app opens; returns the one it rests on. */
    fun launch(maxSeconds: Long = 60): ActivityController<out Activity> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startProviders(app)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var controller = start(launcher)
        var quietSteps = 0
        var step = 0L
        while (step++ < maxSeconds * 10) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val next = shadowOf(controller.get()).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            if (next != null && next.component != null) {
                // as Android does: the screen is paused, the next one comes up, and the covered screen is stopped
                // (and destroyed once it has finished)
                val previous = controller.pause()
                controller = start(next)
                if (previous.get().isFinishing) previous.stop().destroy() else previous.stop()
                quietSteps = 0
            } else if (controller.get().javaClass.simpleName != "SplashActivity" && ++quietSteps > 20) {
                break
            }
        }
        return controller
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): ActivityController<out Activity> {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** The texts the screen shows: visible text views, and the titles of navigation bars. */
    fun shownTexts(root: View): List<String> {
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown || !v.getGlobalVisibleRect(android.graphics.Rect())) return
            if (v is TextView && v.text.isNotBlank()) texts += v.text.toString()
            if (v is NavigationBarView) for (i in 0 until v.menu.size()) texts += v.menu.getItem(i).title.toString()
            if (v is ViewGroup && v !is NavigationBarView) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return texts.distinct()
    }

    fun screenshot(activity: Activity, file: File): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
