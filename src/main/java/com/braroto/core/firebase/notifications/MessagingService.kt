/*
 * Handles Firebase Cloud Messaging callbacks. Each incoming data message is read field by field
 * into a NotificationVO. If the persisted form holds NLICENCIA, the message is shown as a system
 * notification, unless it has expired or is a token push without a stored PIN_TOKEN. Tapping the
 * notification opens NotificationActivity with the serialized NotificationVO as the "notification"
 * extra. On Android O and later the notification channel is created the first time a message is
 * shown and reused afterwards. New Firebase tokens are saved through the core preference provider.
 */
package com.braroto.core.firebase.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.braroto.R
import com.braroto.abancanetwork.utils.http.NotificadorCiego
import com.elroro.CoreIntegrator
import com.elroro.CoreUtils
import com.elroro.tordeto.activamovil.util.PersistenceManager
import com.elroro.tordeto.activamovil.vo.NotificationVO
import com.elroro.screen.activity.NotificationActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.util.Date

class MessagingService : FirebaseMessagingService() {

    val LOG_TAG = "MessagingService"

    /**
     * CREATE PUSH CHANNEL
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createBrarotoChannel(channelId: String): NotificationChannel {
        // Builds the channel without registering it; onMessageReceived registers it only when no
        // channel with this id exists yet.
        val name = resources.getString(R.string.firebase_channel_name)
        val importance = NotificationManager.IMPORTANCE_HIGH

        val channel = NotificationChannel(channelId, name, importance).apply {
            description = "Canal notificaciones Banca Movil"
            enableLights(true)
            lightColor = Color.RED
            enableVibration(true)
            // Durations in milliseconds that alternate between off and on, so the first vibration
            // starts after a 100 ms pause.
            vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            setShowBadge(false)
        }

        return channel
    }

    /**
     * Recibe as notificacións push e, se o teléfono está rexistrado, as mostra.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Every field is optional: a missing key yields null, which NotificationVO receives as is.
        val data = remoteMessage.data

        val title = data["title"]
        val txt = data["txt"]
        val token = data["token"]
        val type = data["type"]
        val url = data["url"]
        val tmstmp = data["tmstmp"]
        val ttl = data["ttl"]
        val txtAccion = data["txt_accion"]
        val urlImpacto1 = data["url_impacto1"]
        val urlImpacto2 = data["url_impacto2"]
        val urlImpacto3 = data["url_impacto3"]
        val tarjeta = data["tarjeta"]
        val clave = data["clave_movimiento"]

        val urlIcono = data["url_icono"]
        val urlLottie = data["url_lottie"]
        val loopLottie = data["loop_lottie"]
        val msgIndexId = data["msg_index_id"]
        val textoPantallaEs = data["texto_pantalla_es"]
        val textoPantallaGl = data["texto_pantalla_gl"]
        val textoPantallaEn = data["texto_pantalla_en"]
        val textoPantallaPt = data["texto_pantalla_pt"]


        // The first impact URL goes to NotificadorCiego before the registration and expiry checks,
        // so this runs for every received message that carries it, even ones that are never shown.
        urlImpacto1?.let {
            NotificadorCiego.lanzarNotificacion(this, urlImpacto1)
        }


        val vo = NotificationVO(
            type,
            title,
            txt,
            url,
            token,
            tmstmp,
            ttl,
            msgIndexId
        ).apply {
            setNumeroTarjeta(tarjeta)
            setClaveMovimiento(clave)
            setUrlImpacto1(urlImpacto1)
            setUrlImpacto2(urlImpacto2)
            setUrlImpacto3(urlImpacto3)
            setTextoBoton(txtAccion)
            setIconUrl(urlIcono)
            setLottieUrl(urlLottie)
            // Case-insensitive match: "TRUE" or "true" gives true, while null or any other text
            // gives false.
            setLoopLottie("true".equals(loopLottie, true))
            setTextoPantallaES(textoPantallaEs)
            setTextoPantallaGL(textoPantallaGl)
            setTextoPantallaEN(textoPantallaEn)
            setTextoPantallaPT(textoPantallaPt)
            setTextoPantallaDefault(textoPantallaPt)
        }


        val persistenceManager: PersistenceManager = CoreUtils.getPersistenceManager()

        // chequea se o teléfono está rexistrado
        val nLicencia: Any? = persistenceManager.getForm("NLICENCIA")

        // Without NLICENCIA nothing is shown and the VO built above is discarded.
        if (nLicencia != null) {
            val mgr = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelId = resources.getString(R.string.firebase_channel_id)

                // The channel is created only once; later messages find it and skip creation.
                if (mgr.getNotificationChannel(channelId) == null) {
                    mgr.createNotificationChannel(createBrarotoChannel(channelId))
                }
            }


            val body = vo.title
            val timeStamp = System.currentTimeMillis()
            var timestampToken: Long
            var expiration: Long
            try{
                // tmstmp is treated as seconds, given the multiplication below; a missing or
                // non-numeric value falls back to the current time from Date.
                timestampToken = vo.timeStamp.toLong()
            }catch (e : Exception){
                timestampToken = Date().time
            }
            try{
                // Example: tmstmp "1000" and ttl "60" give (1000 + 60) * 1000 = 1060000 ms, which
                // is compared with System.currentTimeMillis. A null ttl throws at !! and a
                // non-numeric one throws in toLong, and both end in the catch.
                expiration = (timestampToken.plus(vo.ttl!!.toLong())).times(1000)
            }catch (e : Exception){
                // sen ttl a notificación non caduca
                expiration = Long.MAX_VALUE
            }

            // A message whose expiration is at or before the current time is dropped without any
            // notification.
            if (timeStamp < expiration) {

                // Token pushes (type urn:bm:token) are shown only when PIN_TOKEN is stored; every
                // other type, including null, is shown.
                var skipNotification = true

                // push direitas aos acces token
                if (vo.type == "urn:bm:token") {
                    skipNotification = true

                    val pinToken: Any? = persistenceManager.getForm("PIN_TOKEN")
                    pinToken?.let {
                        // Só se lanza se tes pin de acceso token
                        skipNotification = false
                    }
                } else {
                    skipNotification = false
                }

                if (!skipNotification) {
                    val title = vo.title
                    val txt = vo.txt

                    // The single-argument Builder carries no channel id, so on O and later it is
                    // set just below.
                    val mBuilder: NotificationCompat.Builder =
                        NotificationCompat.Builder(this)
                            .setSmallIcon(R.drawable.icono_notificacion)
                            .setContentTitle(title)
                            .setContentText(txt)
                            .setTicker(body)
                            .setAutoCancel(true)
                            .setDefaults(Notification.DEFAULT_ALL)
                            .setWhen(timeStamp)
                            .setStyle(NotificationCompat.BigTextStyle().bigText(txt))

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mBuilder.setChannelId(resources.getString(R.string.firebase_channel_id))
                    }

                    val bundle = Bundle()
                    bundle.putSerializable("notification", vo)

                    val toNotification = Intent(this, NotificationActivity::class.java)
                    toNotification.putExtras(bundle)
                    // PendingIntent matching ignores extras but compares the action, so a
                    // time-based action stops each notification from reusing an earlier
                    // PendingIntent and its old NotificationVO.
                    toNotification.action = "notification" + System.currentTimeMillis()

                    val id: Long
                    val resultPendingIntent = PendingIntent.getActivity(
                        this,
                        0, toNotification, 0
                    )

                    // Both token types share id 1, so a new token notification replaces the
                    // previous one. Other types use tmstmp or the current time as the id, so they
                    // stack. toInt keeps only the low 32 bits of the Long.
                    if (vo.type == "urn:bm:token" || vo.type == "urn:bm:token:direct") {
                        id = 1
                    } else {
                        id = try {
                            vo.timeStamp.toLong()
                        } catch (e: Exception) {
                            Date().time
                        }
                    }

                    mBuilder.setContentIntent(resultPendingIntent)
                    val notification = mBuilder.build()
                    mgr.notify(id.toInt(), notification)
                }
            }
        }
    }


    /**
     * Garda o novo token de Firebase se non está baleiro.
     */
    override fun onNewToken(token: String) {
        // Empty tokens are not passed to the preference provider.
        if (token.isNotEmpty()) {
            CoreIntegrator.getPreferenceProvider().saveFirebaseToken(token)
        }
    }

}
