/*
 * Posts an ongoing notification that opens the internal tools screen, only for a cached driver
 * whose visibility role grants that access. It creates the channel on first use, then titles the
 * notification with the environment's short name and shows the shopper API host. The same
 * PendingIntent backs both the tap and the single action button.
 */
package com.instacart.shopper.internaltools

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.internaltools.impl.R
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route

@SuppressLint("WrongConstant")
class InternalToolsQuickAccessImpl(
  private val intentProvider: DefaultIntentProvider,
  private val driverProvider: DriverProvider,
  private val shoppingConfig: ShoppingConfiguration,
) : InternalToolsQuickAccess {

  @SuppressLint("LaunchActivityFromNotification", "MissingPermission")
  override fun showInternalToolsNotification(context: Context) {
    // With no cached driver the call returns silently and nothing is posted.
    val driver = driverProvider.cachedDriver() ?: return
    // Comparing with true treats a null role the same as a role without access.
    if (driver.getVisibilityRole()?.hasInternalToolsAccess() != true) {
      return
    }

    val notificationManager = NotificationManagerCompat.from(context)
    // The channel is created only when absent, so an existing channel is left unchanged.
    if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
      val channel =
        NotificationChannel(
          CHANNEL_ID,
          context.getString(R.string.shopper_tools_channel_name),
          NotificationManager.IMPORTANCE_DEFAULT
        )
      notificationManager.createNotificationChannel(channel)
    }
    val env = shoppingConfig.envType.shortDisplayName
    val uri = shoppingConfig.shopperApiUri
    // Falls back to the full URI text when the URI has no host.
    val host = uri.host ?: uri.toString()
    val intent = intentProvider.intentFor(Route.InternalTools(path = "internal_tools"))
    // Assignment replaces any flags the provider already set on the intent.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    // Request code 0 with an identical intent lets later calls match the existing PendingIntent.
    val pendingIntent = PendingIntent.getActivity(
      context,
      0,
      intent,
      PendingIntent.FLAG_IMMUTABLE
    )

    val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, CHANNEL_ID)
      .setSmallIcon(R.drawable.shopper_tools_notification)
      .setContentTitle(context.getString(R.string.shopper_tools_title, env))
      .setContentText(host)
      .setStyle(NotificationCompat.BigTextStyle().bigText(uri.toString()))
      .setContentIntent(pendingIntent)
      .addAction(
        0,
        context.getString(R.string.internal_tools_notification_title),
        pendingIntent
      )

    // Ongoing keeps the notification from being swiped away, alert-once silences updates after the
    // first, and no auto-cancel keeps it after a tap.
    builder.setOngoing(true)
    builder.setOnlyAlertOnce(true)
    builder.setAutoCancel(false)

    builder.setChannelId(CHANNEL_ID)

    // A fixed id means repeated calls update one notification instead of adding more.
    notificationManager.notify(1337, builder.build())
  }

  companion object {
    private const val CHANNEL_ID = "internal_tools"
  }
}
