/*
 * Converts nullable protobuf address, route and chart messages into the empty-state repository
 * models. A missing or unusable message becomes null or an empty list, so callers never see a
 * half-built model.
 */
package com.instacart.shopper.empty_state_recommendations.impl.repository

import com.google.type.PostalAddress
import instacart.fulfillment.public_apis.lfw.shared.v1.Chart
import instacart.fulfillment.public_apis.lfw.shared.v1.StoreRoute

internal fun PostalAddress?.toEmptyStateStoreAddress(): EmptyStateStoreAddress? =
  this?.let {
    EmptyStateStoreAddress(
      street = it.address_lines.firstOrNull() ?: "",
      city = it.locality,
      state = it.administrative_area,
      postalCode = it.postal_code,
      country = it.region_code,
    )
  }

internal fun StoreRoute?.toEmptyStateStoreRoute(): EmptyStateStoreRoute? {
  // A null route lands in the null branch, and an UNKNOWN mode is treated the same way as a
  // missing one.
  val mode = when (this?.mode) {
    StoreRoute.Mode.MODE_WALKING -> EmptyStateStoreRoute.Mode.WALKING
    StoreRoute.Mode.MODE_DRIVING -> EmptyStateStoreRoute.Mode.DRIVING
    StoreRoute.Mode.MODE_UNKNOWN -> null
    null -> null
  }
  val unit = when (this?.unit) {
    StoreRoute.DistanceUnit.DISTANCE_UNIT_KILOMETERS -> EmptyStateStoreRoute.Unit.KILOMETERS
    StoreRoute.DistanceUnit.DISTANCE_UNIT_MILES -> EmptyStateStoreRoute.Unit.MILES
    StoreRoute.DistanceUnit.DISTANCE_UNIT_UNKNOWN -> null
    null -> null
  }
  // The route is kept only when both enums mapped: MODE_WALKING with DISTANCE_UNIT_UNKNOWN gives a
  // null unit, so the whole route becomes null.
  return if (this != null && mode != null && unit != null) {
    EmptyStateStoreRoute(
      unit = unit,
      distance = this.distance,
      travelTime = this.travel_time.toDouble(),
      mode = mode,
    )
  } else {
    null
  }
}

/**
 * A null chart or null chart_values gives an empty list; otherwise each value is converted to
 * Float and keeps its label and muted flag.
 */
internal fun Chart?.toListOfEmptyStateBestTimeToShopValue(): List<EmptyStateBestTimeToShopValue> {
  return this?.let {
    chart_values?.map { chartValue ->
      EmptyStateBestTimeToShopValue(
        value = chartValue.chart_value.toFloat(),
        label = chartValue.label,
        muted = chartValue.muted,
      )
    }
  } ?: emptyList()
}
