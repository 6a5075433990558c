/*
 * Turns each incoming Firebase Cloud Messaging message into a high-importance notification titled
 * with the app name, whose text is the message's notification body. On Android 8 and later it
 * first registers the channel the notification is posted to.
 */
package com.lordevo.barcodescanner.scannerapp.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.lordevo.barcodescanner.scannerapp.R

class AppFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val channelId = getString(R.string.notify_channel_id)
        // Channels exist only from Android 8; creating one whose id is already registered does not
        // reset settings the user has changed, so repeating this for every message keeps the
        // user's choices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                getString(R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.enableLights(true)
            channel.lightColor = Color.RED
            notificationManager.createNotificationChannel(channel)
            val notificationChannel = notificationManager.getNotificationChannel(channelId)
            notificationChannel?.canBypassDnd()
        }
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setColor(ContextCompat.getColor(this, R.color.colorPrimary))
        notificationBuilder.setContentTitle(getString(R.string.app_name))
        // A data-only message has no notification part, so the text is then empty.
        notificationBuilder.setContentText(if (message.notification != null) message.notification!!.body else "")
        notificationBuilder.setDefaults(Notification.DEFAULT_ALL)
        notificationBuilder.setWhen(System.currentTimeMillis())
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
        val notification = notificationBuilder.build()
        // The fixed id 1000 makes each new message replace the previous notification rather than
        // add another one.
        notificationManager.notify(1000, notification)
    }
}
