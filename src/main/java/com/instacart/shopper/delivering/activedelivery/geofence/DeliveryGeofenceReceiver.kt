/*
 * Handles geofence broadcasts for an active delivery. It reads the delivery, batch and geofence
 * ids from the intent and stops early on a bad intent, missing geofence ids or an event error.
 * Only then does it inject its dependencies. On an enter, dwell or exit transition it records that
 * the delivery was inside the geofence, then removes monitoring of those geofences on the io
 * scheduler. Success is logged and sent to analytics; failures and other transitions are only
 * logged.
 */
package com.instacart.shopper.delivering.activedelivery.geofence

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.geofence.GeofenceApi
import com.instacart.shopper.log.Codeowner_sharedshopper_deliveringimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.scopes.ComponentHolder
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class DeliveryGeofenceReceiver : BroadcastReceiver() {
  /**
   * These fields are set by the inject call in onReceive, so reading them before that call throws.
   */
  @Inject lateinit var geofenceApi: GeofenceApi
  @Inject lateinit var deliveryRepo: OrderDeliveryApi
  @Inject lateinit var analyticsApi: AnalyticsApi

  @SuppressLint("CheckResult", "RxLeakedSubscription")
  override fun onReceive(context: Context, intent: Intent?) {
    // A null intent, or one from which GeofencingEvent builds no event, goes to the final else and
    // is only logged.
    if (intent != null && GeofencingEvent.fromIntent(intent) != null) {
      // Accepts the id as a Long or as a numeric String, and falls back to -1 otherwise. For
      // example "42" gives 42L, while "abc" or a missing extra gives -1.
      val deliveryId = intent.extras?.get("order_delivery_id") as? Long
        ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull() ?: -1L
      val batchId = intent.extras?.get("batch_id") as? Long
        ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L
      // With no geofence ids there is nothing to stop monitoring, so it logs and returns before
      // injecting.
      val geofenceIds = intent.getStringArrayListExtra("geofence_ids") ?: run {
        // Uses the codeowner team's logger when a team is set, or TimberLogger if not; every log
        // call below makes the same choice.
        val team: Team? = Codeowner_sharedshopper_deliveringimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.tag("DeliveryGeofenceReceiver").e("Received null geofence_ids")
        return
      }

      val geofencingEvent = GeofencingEvent.fromIntent(intent)
      // The !! holds because the outer check already got a non-null event from this same intent.
      if (geofencingEvent!!.hasError()) {
        val errorMsg = GeofenceStatusCodes.getStatusCodeString(geofencingEvent.errorCode)
        val team: Team? = Codeowner_sharedshopper_deliveringimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.tag("DeliveryGeofenceReceiver").e("Geofencing event has error [$errorMsg]")
        return
      }

      // This comes after all the checks, so a rejected intent never builds the component, and it
      // comes before any use of the injected fields.
      ComponentHolder.requireComponent(DeliveryGeofenceComponent::class.java).inject(this)
      when (geofencingEvent.geofenceTransition) {
        Geofence.GEOFENCE_TRANSITION_ENTER,
        Geofence.GEOFENCE_TRANSITION_DWELL,
        Geofence.GEOFENCE_TRANSITION_EXIT -> {
          // andThen starts removeMonitoring only after wasInsideDeliveryGeofence completes. If the
          // save fails, the geofences stay monitored and no analytics event is sent.
          deliveryRepo.wasInsideDeliveryGeofence(deliveryId)
            .andThen(geofenceApi.removeMonitoring(geofenceIds.toList()))
            .subscribeOn(Schedulers.io())
            .subscribe(
              {
                val team: Team? = Codeowner_sharedshopper_deliveringimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.tag("DeliveryGeofenceReceiver").i(
                  "Saved inside geofence for deliveryId [$deliveryId] batchId [$batchId]"
                )
                // The ids sent here may be -1 when the extras lacked them.
                analyticsApi.track(
                  AnalyticsEvent(
                    "batch.delivering.delivering_to_customer.geofence_recorded", properties = mapOf(
                      "delivery_id" to deliveryId,
                      "batch_id" to batchId,
                    )
                  )
                )
              },
              {
                val team: Team? = Codeowner_sharedshopper_deliveringimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.tag("DeliveryGeofenceReceiver").e(
                  it,
                  "Error saving was inside geofence for deliveryId [$deliveryId] batchId [$batchId]"
                )
              })
        }
        else -> {
          // Any other transition is logged with both ids, and monitoring is left in place.
          val team: Team? = Codeowner_sharedshopper_deliveringimpl.CODEOWNER
          val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
          logger.tag("DeliveryGeofenceReceiver").e("Unexpected geofence transition [${geofencingEvent.geofenceTransition}] " +
            "for deliveryId [$deliveryId] batchId [$batchId]")
        }
      }
    } else {
      val team: Team? = Codeowner_sharedshopper_deliveringimpl.CODEOWNER
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
      logger.tag("DeliveryGeofenceReceiver").e("Invalid intent")
    }
  }
}
