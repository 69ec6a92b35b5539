package com.elroro.coreutils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.elroro.R

/**
 * A local notification that tells the result of an operation finished in the background.
 */
object NotificationUtils {

    private const val CHANNEL_ID = "NotificationUtils.LOCAL"
    private var nextId = 1

    @JvmStatic
    @JvmOverloads
    fun launchSimpleLocalNotfications(context: Context, title: String, message: String, pendingIntent: PendingIntent? = null) {
        val manager = NotificationManagerCompat.from(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_operacion_ok)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .apply { pendingIntent?.let { setContentIntent(it) } }
            .build()
        manager.notify(nextId++, notification)
    }

    @JvmStatic
    fun launchSimpleLocalNotfications(@StringRes title: Int, @StringRes message: Int) {
        val context = CoreUtils.configuration().applicationContext
        launchSimpleLocalNotfications(context, context.getString(title), context.getString(message))
    }
}
