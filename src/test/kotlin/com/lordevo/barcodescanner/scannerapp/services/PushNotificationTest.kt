/*
 * Feeds a notification message straight into AppFirebaseMessagingService through handleIntent,
 * with the extras Firebase Messaging would carry. It then checks the single notification the
 * service posts: its id, its channel and that channel's high importance, a title taken from the
 * app name, and the message body as its text.
 */
package com.lordevo.barcodescanner.scannerapp.services

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.lordevo.barcodescanner.scannerapp.R
import com.lordevo.barcodescanner.scannerapp.RunningApp
import com.lordevo.barcodescanner.scannerapp.TestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A push message that reaches the app's messaging service. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    @After
    fun close() = TestSupport.resetDatabase()

    @Test
    fun aReceivedMessagePostsTheAppsNotificationOnItsChannelWithTheMessageBody() {
        // The Application under test, which supplies the notification manager and the strings.
        val app = RunningApp.app
        // The service is only created, not started, since handleIntent is called directly.
        val service = Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get()

        // a notification message, as Firebase Messaging's receiver hands it to the service
        service.handleIntent(
            Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("google.message_id", "m-1")
                .putExtra("from", "sender")
                .putExtra("gcm.n.e", "1")
                .putExtra("gcm.n.title", "New scan tips")
                .putExtra("gcm.n.body", "Scan codes from pictures")
        )

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // 1000 is the notification id the service posts under, and getNotification gives null for
        // any other id.
        val notification = shadowOf(manager).getNotification(1000)
        assertEquals(1, shadowOf(manager).allNotifications.size)
        assertEquals(app.getString(R.string.notify_channel_id), notification.channelId)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel(notification.channelId).importance)
        // The title is the app name, not the title extra the message carries.
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Scan codes from pictures", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
