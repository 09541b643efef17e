/*
 * Turns incoming Firebase push messages into high-priority system notifications and reports
 * refreshed push tokens to the server. onMessageReceived reads the channel and content id from the
 * data map. Only when a notification payload is present does it pass the title, body and click
 * action to sendNotification. sendNotification picks the target activity through
 * getIntentByClickAction, creates the channel on Android O and later, and posts the notification.
 * onNewToken forwards the token to AzitApi together with the stored UUID.
 */
package com.renreno.kpopazit.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.renreno.kpopazit.R
import com.renreno.kpopazit.model.api.AzitApi
import com.renreno.kpopazit.view.activity.EventActivity
import com.renreno.kpopazit.view.activity.LoginActivity
import com.renreno.kpopazit.view.activity.NoticeActivity
import com.renreno.kpopazit.view.activity.ReplyActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FCMService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // When data keys are missing, the channel falls back to id "etc" named "Etc", and the
        // content id falls back to empty.
        val channelId = remoteMessage.data["channelId"] ?: "etc"
        val channelName = remoteMessage.data["channelName"] ?: "Etc"

        val contentId = remoteMessage.data["contentId"] ?: ""

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Util.Log.d("Message Notification Title: ${it.title}")
            Util.Log.d("Message Notification Body: ${it.body}")
            Util.Log.d("channelId: $channelId")
            Util.Log.d("channelName: $channelName")

            val clickAction = it.clickAction ?: ""

            // Data-only messages, which have no notification payload, produce no notification
            // here.
            sendNotification(it.title ?: "", it.body ?: "", channelId, channelName, clickAction, contentId)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Util.Log.d("New Token received")
        sendRegistrationToServer(token)
    }

    private fun sendNotification(
        messageTitle: String,
        messageBody: String,
        channelId: String,
        channelName: String,
        clickAction: String,
        contentId: String
    ) {

        // The random id also serves as the PendingIntent request code, so separate notifications
        // usually get separate intents instead of replacing one another.
        val notificationId = (0..99999).random()

        val intent = getIntentByClickAction(clickAction, contentId)

        // FLAG_ONE_SHOT lets this pending intent be sent only once.
        val pendingIntent = PendingIntent.getActivity(
            baseContext, notificationId /* Request code */, intent,
            PendingIntent.FLAG_ONE_SHOT
        )

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.icon)
            .setContentTitle(messageTitle)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setFullScreenIntent(pendingIntent, true)
            .setPriority(NotificationCompat.PRIORITY_MAX)

        val notificationManager = NotificationManagerCompat.from(this)

        // Notification channels exist only from Android O. On older versions the builder ignores
        // the channel id, and setPriority sets the importance instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(channel)
        }

        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    /**
     * Only ReplyActivity receives contentId. Any unknown or empty action opens LoginActivity.
     */
    private fun getIntentByClickAction(clickAction: String, contentId: String = ""): Intent {
        return when(clickAction) {
            "NoticeActivity" -> NoticeActivity.getStartIntent(this)
            "EventActivity" -> EventActivity.getStartIntent(this)
            "ReplyActivity" -> ReplyActivity.getStartIntent(this, contentId)
            else -> Intent(this, LoginActivity::class.java)
        }
    }

    private fun sendRegistrationToServer(token: String) {

        // Without a stored UUID the token is dropped here.
        if(Util.hasNotUUID(this)) return

        val uuid = Util.getUUID(this)
        // The request runs on the io scheduler, and its result is only logged on the main thread.
        // Failures are not retried.
        AzitApi.setFcmToken(uuid, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            Util.Log.d("SendRegistrationToServer Succeed")
        }, {
            Util.Log.d("SendRegistrationToServer Failed")
        })
    }

}
