/*
 * Holds one batch's earnings data for a day, decoded from JSON by Moshi, with each @Json name
 * tying a snake_case key to a property. It implements EarningsDayBatch, so code typed to that
 * interface sees only the overridden members. Distance, duration, assignedAt, assignmentLocation,
 * pickingStartedAt, distanceToWarehouse, hasPeakBoost and warehouseMapViewData are reachable only
 * through this concrete class. Times, distances and amounts stay as strings, so this class does no
 * parsing or formatting.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.instacart.shopper.data.batch.ISWarehouse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISEarningsDayBatch(
  @Json(name = "notice_message") override val noticeMessage: String?,
  @Json(name = "has_peak_boost") val hasPeakBoost: Boolean,
  @Json(name = "distance") val distance: String,
  @Json(name = "time_zone") override val timeZone: String,
  @Json(name = "duration") val duration: String,
  @Json(name = "assigned_at") val assignedAt: String,
  @Json(name = "assignment_location") val assignmentLocation: ISEarningsAddress?,
  @Json(name = "picking_started_at") val pickingStartedAt: String?,
  @Json(name = "earnings_total") override val earningsTotal: String,
  @Json(name = "distance_to_warehouse") val distanceToWarehouse: String?,
  @Json(name = "earnings") override val earnings: List<ISEarningsBreakdown>,
  @Json(name = "warehouse") override val warehouse: ISWarehouse?,
  @Json(name = "warehouse_location") override val warehouseLocation: ISEarningsAddress?,
  @Json(name = "order_deliveries") override val orderDeliveries: List<ISEarningsOrderDelivery>?,
  @Json(name = "earnings_summary") override val earningsSection: EarningsSection?,
  @Json(name = "details_summary") override val detailsSection: EarningsSection?,
  @Json(name = "tip_card") override val tipCard: TipCard?,
  @Json(name = "warehouse_map_view_data")val warehouseMapViewData: List<WarehouseMapViewData>?,
  @Json(name = "warehouse_timeline_data") override val warehouseTimelineData: List<WarehouseTimelineData>?,
  @Json(name = "map_pins") override val mapPins: List<MapPin>?,
  @Json(name = "combined_timeline") override val timelineSteps: List<TimelineStep>?,
  @Json(name = "batch_earnings_overview") override val batchEarningsOverview: BatchEarningsOverview?,
  @Json(name = "batch_description_overview") override val batchDescriptionOverview: BatchDescriptionOverview?,
  @Json(name = "tip_reimbursement_sheet") override val tipReimbursementSheet: InfoSheet?,
  @Json(name = "heavy_pay_eligibility") override val heavyPayEligibility: NavigationRow?,
  @Json(name = "jurisdiction_receipt") override val savableReceipt: SavableReceipt?,
  @Json(name = "expandable_section") override val expandableSection: ExpandableSection?
) : EarningsDayBatch
