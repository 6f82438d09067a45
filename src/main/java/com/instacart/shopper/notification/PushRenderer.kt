/*
 * Declares how push payloads become visible notifications and how a shown notification is removed
 * by integer id. Callers supply the payload map, and every display option beyond it has a default
 * value.
 */
package com.instacart.shopper.notification

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.instacart.shopper.ext.StringExt
import com.instacart.shopper.log.Codeowner_sharedshopper_notificationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.notification.receivers.NotificationDismissedReceiver
import org.json.JSONException
import org.json.JSONObject

/**
 * Kotlin overrides cannot redeclare default values, so the defaults here apply to every
 * implementation. The default sound URI is looked up again on each call that omits it.
 */
interface PushRenderer {

    /** Shows a push notification built from the push payload. */
    fun showNotification(
        data: Map<String, Any>,
        intent: Intent? = null,
        icon: Int = R.drawable.ic_shopper,
        requestNumber: Int = 0,
        notificationGroupKey: String? = null,
        soundUri: Uri? = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
        actions: List<NotificationCompat.Action>? = null
    )

    fun cancelNotification(notificationId: Int)
}
