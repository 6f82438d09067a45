/*
 * Lists the batch kinds the server sends, each under a JSON name equal to its constant. Each kind
 * maps to a display string resource, an analytics label and yes-or-no traits such as store
 * shopping, runner work, tipping and driving to the customer. Every mapping is an exhaustive when
 * with no else branch, so adding a constant will not compile until each mapping names it.
 */
package com.instacart.shopper.data.batch

import com.instacart.shopper.data.R
import com.instacart.shopper.moshi.adapter.DefaultValue
import com.instacart.shopper.moshi.adapter.DefaultValueReportType
import com.squareup.moshi.Json

enum class ISBatchType {

  /**
   * This is the only constant that carries the DefaultValue annotation, with its NULL report type.
   */
  @DefaultValue(reportType = DefaultValueReportType.NULL)
  @Json(name = "work_unit_tracked") work_unit_tracked,

  @Json(name = "delivery") delivery,
  @Json(name = "delivery_only") delivery_only,
  @Json(name = "picking_only") picking_only,
  @Json(name = "pickup") pickup,
  @Json(name = "runner_customer") runner_customer,
  @Json(name = "runner_driver") runner_driver,
  @Json(name = "drive_and_pick") drive_and_pick,
  @Json(name = "rx_delivery") rx_delivery,
  @Json(name = "pickup_delivery") pickup_delivery,
  @Json(name = "picking_runner_customer") picking_runner_customer;

  fun formattedNameResId(useSimplifiedName: Boolean = false) = when (this) {
    delivery, rx_delivery -> R.string.batch_type_full_service
    picking_only -> R.string.batch_type_picking_only
    pickup -> R.string.batch_type_pickup
    drive_and_pick -> R.string.batch_type_drive_and_pick
    // The simplified flag changes the result only for delivery_only; every other constant ignores
    // it.
    delivery_only -> if (useSimplifiedName) {
      R.string.batch_type_delivery
    } else {
      R.string.batch_type_delivery_no_shopping
    }
    // Runner_customer and picking_runner_customer share one string, just as delivery and
    // rx_delivery share the full-service string.
    runner_customer, picking_runner_customer -> R.string.batch_type_runner_customer
    runner_driver -> R.string.batch_type_runner_driver
    pickup_delivery -> R.string.batch_type_pickup_delivery
    work_unit_tracked -> R.string.batch_type_work_unit_tracked
  }

  val analyticsName: String
    get() = when (this) {
      // These labels become batch_type in analyticsProperties, so delivery and rx_delivery report
      // the same value.
      delivery, rx_delivery -> "Full service"
      picking_only -> "Picking only"
      pickup -> "Pickup"
      drive_and_pick -> "Shop-only"
      delivery_only -> "Delivery only"
      runner_customer -> "Customer handoff"
      runner_driver -> "Driver handoff"
      pickup_delivery -> "Full service & Shop-only"
      work_unit_tracked -> "Work unit tracked"
      picking_runner_customer -> "Picking running customer"
    }

  fun isStoreShopping(): Boolean = when (this) {
    runner_customer, runner_driver, picking_only, pickup, picking_runner_customer -> true
    work_unit_tracked, delivery, rx_delivery, drive_and_pick, delivery_only, pickup_delivery -> false
  }

  /** Property form of [isRunner], as callers read it. */
  val isRunner: Boolean
      /**
       * The JVM name is changed so this getter does not clash with the isRunner() function's JVM
       * signature.
       */
      @JvmName("isRunnerValue") get() = isRunner()

  fun isRunner(): Boolean = when (this) {
    work_unit_tracked, delivery, drive_and_pick, rx_delivery, delivery_only,
    picking_only, pickup, pickup_delivery -> false
    runner_customer, runner_driver, picking_runner_customer -> true
  }

  /**
   * Indicates if this batch type should be tipped.
   */
  fun isTippable(): Boolean = when (this) {
    delivery, rx_delivery, delivery_only,
    runner_driver, pickup_delivery,
    runner_customer, picking_runner_customer,
    pickup, picking_only -> true

    // Only these two kinds return false; all nine others are tippable.
    work_unit_tracked, drive_and_pick -> false
  }

  val includesDrivingToCustomer: Boolean
    get() = when (this) {
      picking_only,
      runner_customer,
      picking_runner_customer,
      pickup,
      drive_and_pick,
      work_unit_tracked -> false

      // Only these five kinds include driving to the customer, and pickup_delivery is counted
      // among them.
      runner_driver,
      pickup_delivery,
      delivery_only,
      rx_delivery,
      delivery -> true
    }
}
