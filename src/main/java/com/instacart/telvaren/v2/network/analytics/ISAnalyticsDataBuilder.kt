/*
 * Collects key/value properties for one analytics event named by action, then produces a finished
 * map in build. Callers chain the with overloads, which copy data from the driver, device context,
 * batch, delivery, order item, location or arbitrary values into one shared properties map. Time
 * intervals are kept apart and are summed only at build time. Driver properties never overwrite
 * existing keys, while the other overloads do, so call order decides which value wins for a shared
 * key. Null inputs to the batch, delivery and item overloads only log a message.
 */
package com.instacart.telvaren.v2.network.analytics

import android.content.Context
import android.media.AudioManager
import androidx.collection.ArrayMap
import com.instacart.telvaren.v2.ApplicationParent
import com.instacart.telvaren.v2.log.sanitize
import com.instacart.telvaren.v2.network.ISDiagnosticsNetwork
import com.instacart.shopper.api.analytics.ISAnalytics
import com.instacart.shopper.api.analytics.ISAnalyticsDataBuilderIFace
import com.instacart.shopper.app.health.DiagnosticsBattery
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.analyticsProperties
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.delivery.analyticsProperties
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.util.TimeInterval
import com.instacart.shopper.location.Location
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.scopes.ComponentHolder
import java.util.Locale

class ISAnalyticsDataBuilder(
  override val action: String
) : ISAnalyticsDataBuilderIFace {

  /**
   * Looked up once per builder when it is constructed.
   */
  private val diagBattery: DiagnosticsBattery = ComponentHolder.requireComponent(ApplicationParent::class.java).diagnosticsBattery()

  internal val properties: ArrayMap<String, Any?> = ArrayMap()
  internal val timeIntervals = arrayListOf<TimeInterval>()
  private val diagnosticNetwork: ISDiagnosticsNetwork = ISDiagnosticsNetwork()

  override fun build(): ArrayMap<String, Any?> {
    if (timeIntervals.isNotEmpty()) {
      // Sums every interval's seconds, so intervals of 1.5 s and 2.0 s give 3.5; the sum is
      // written back into properties, so a later build recomputes it.
      properties["total_time"] = timeIntervals.fold(0.0) { acc, timeInterval -> acc + timeInterval.seconds() }
    }
    // A new map is returned, so callers can change it without touching this builder, and only
    // String values pass through sanitize.
    val map: ArrayMap<String, Any?> = ArrayMap()
    for ((key, value) in properties) {
      map[key] = (value as? String)?.sanitize() ?: value
    }
    return map
  }

  fun logNullValue(propertyName: String) {
    // For example "batch null for checkout!!!"; nothing is added to properties.
    val message = "$propertyName null for $action!!!"
    TimberLogger.i(message)
  }

  override fun with(driver: ISDriver) = apply {
    withDriverProperties(driver)
  }

  override fun with(context: Context) = apply {
    val info = diagBattery.batteryInfo(context.applicationContext)
    properties["battery_status"] = info["STATUS"]
    properties["battery_level"] = info["LEVEL"]
    // No connection gives "none", connected Wi-Fi or a fast mobile subtype such as LTE gives
    // "strong", and a slow subtype such as EDGE gives "weak".
    properties["connection_strength"] = if (ISDiagnosticsNetwork.isConnected(ISDiagnosticsNetwork.getNetworkInfo(context))) {
      if (diagnosticNetwork.isConnectedFast(context)) {
        "strong"
      } else {
        "weak"
      }
    } else {
      "none"
    }
    properties["network_type"] = diagnosticNetwork.getCurrentNetworkType(context)
    properties["network_sub_type"] = diagnosticNetwork.getCurrentNetworkSubType(context)
    properties["network_operator"] = diagnosticNetwork.getNetworkOperatorName(context)
    context.resources.displayMetrics.let {
      properties["dpi"] = it.densityDpi
      // Locale.ROOT keeps the digits ASCII whatever the default locale, for example "1080x2340".
      properties["screen_resolution"] = String.format(Locale.ROOT, "%dx%d", it.widthPixels, it.heightPixels)
    }
    context.resources.configuration.apply {
      properties["font_scale"] = fontScale
    }
    properties["locale_identifier"] = Locale.getDefault().toLanguageTag()
    val ringer = (context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.ringerMode
    // A missing audio service leaves ringer null, which falls through to "unknown".
    properties["ringer_state"] = when (ringer) {
      AudioManager.RINGER_MODE_SILENT -> "silent"
      AudioManager.RINGER_MODE_VIBRATE -> "vibrate"
      AudioManager.RINGER_MODE_NORMAL -> "normal"
      else -> "unknown"
    }
  }

  fun withDriverProperties(driver: ISDriver) {
    val primaryZoneId = driver.primaryZoneId
    // putIfAbsent keeps any value already set under these keys, so driver data only fills gaps.
    properties.putIfAbsent("primary_zone_id", primaryZoneId)
    properties.putIfAbsent("shopper_id", driver.id)
    properties.putIfAbsent("is_admin", driver.hasAdminRole().toString())
    properties.putIfAbsent("app_track", driver.appTrack)
    properties.putIfAbsent("roles", driver.roles)
    properties.putIfAbsent("shopper_roles", driver.roles.joinToString(","))
    properties.putIfAbsent("role_bug_reporter", driver.isBugReporter())
    val currentShift = driver.currentShift
    // set shift type to 'none' if there is no current shift
    val shiftType = currentShift?.shiftType ?: "none"
    properties.putIfAbsent("shift_type", shiftType)
    properties.putIfAbsent("country_id", driver.country.id)
    properties.putIfAbsent("currency", driver.country.currencyCode)
    properties.putIfAbsent("warehouse_location_id", driver.currentOrRecentWarehouseLocationId)
    properties.putIfAbsent("partner_pick_role", driver.partnerPickRole.tag)
  }

  override fun with(batch: ISBatch?): ISAnalyticsDataBuilder {
    if (batch != null) {
      // Overwrites any existing keys with the batch's values.
      properties.putAll(batch.analyticsProperties())
    } else {
      logNullValue("batch")
    }
    return this
  }

  fun with(location: Location?) = apply {
    location?.apply {
      properties["latitude"] = latitude
      properties["longitude"] = longitude
      properties["location_measured_at"] = timeMillis
      // Accuracy is optional and is left out rather than stored as null.
      latLonAccuracy?.let {
        properties["lat_lng_accuracy"] = it
      }
    }
  }

  override fun with(delivery: ISOrderDelivery?) = apply {
    when {
      delivery == null -> logNullValue("delivery")
      else -> {
        properties.putAll(delivery.analyticsProperties())
      }
    }
  }

  override fun with(item: ISOrderItem?) = apply {
    when {
      item == null -> logNullValue("order item")
      else -> {
        properties["shopper_order_item_id"] = item.id
        properties["order_item_id"] = item.orderItemId
        properties["delivery_id"] = item.orderDeliveryId
        // The same delivery id is stored under two keys.
        properties["order_delivery_id"] = item.orderDeliveryId
      }
    }
  }

  override fun with(`object`: Any?, name: String) = apply {
    properties[name] = `object`
  }

  /**
   * Returns nothing, so unlike most overloads it cannot be chained; a null map is ignored.
   */
  fun with(map: Map<String, Any?>?) {
    if (map != null) {
      properties.putAll(map)
    }
  }

  override fun with(interval: TimeInterval) = apply {
    timeIntervals.add(interval)
  }

  fun with(vararg props: Pair<ISAnalytics.Prop, Any?>) = apply {
    // Pairs whose props share a name overwrite each other, so the last one wins.
    for (property in props) {
      // The key is the property's name.
      with(property.second, property.first.name)
    }
  }
}
