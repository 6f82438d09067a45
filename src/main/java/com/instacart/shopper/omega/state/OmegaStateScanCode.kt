/*
 * Holds a scan-code state that can be parcelled and read from JSON. Its properties map JSON keys
 * to values and are also passed up to the OmegaState constructor. Its meta type carries ids for
 * batches, deliveries, the warehouse and work units, plus optional screen text and flags. Meta
 * keys that are missing from the JSON take the defaults declared in MetaScanCode.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWarehouse
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWorkUnits
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The screen is nullable, but id, type, events and meta have no defaults, so each one must come
 * from the JSON or the parcel.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class OmegaStateScanCode(
  @Json(name = "id")
  val _id: String,

  @Json(name = "type")
  val _type: OmegaState.Type,

  @Json(name = "screen")
  val _screen: OmegaState.Screen?,

  @Json(name = "events")
  val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,

  @Json(name = "meta")
  val _meta: MetaScanCode
) : OmegaState<OmegaStateScanCode.MetaScanCode>(_id, _type, _meta, _events, _screen) {

  /**
   * The id lists default to empty and the text and flag fields default to null. workUnitIds is
   * nullable but defaults to an empty list, so a missing key gives an empty list while the type
   * still allows null.
   */
  @Parcelize
  @JsonClass(generateAdapter = true)
  data class MetaScanCode(
    @Json(name = "batch_ids")
    override val batchIds: List<Long> = emptyList(),

    @Json(name = "order_delivery_ids")
    override val orderDeliveryIds: List<Long> = emptyList(),

    @Json(name = "warehouse_location_id")
    override val warehouseLocationId: Long? = null,

    @Json(name = "warehouse_id")
    override val warehouseId: Long? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "scan_code_detail_text")
    val subtitle: String? = null,

    @Json(name = "enable_auto_dismiss_scan_code_screen")
    val autoDismissScanCode: Boolean? = null,

    @Json(name = "detrimental_action")
    val detrimentalAction: DetrimentalAction? = null,

    @Json(name = "item_audit_required")
    val itemAuditRequired: Boolean? = null,

    @Json(name = "ordered_work_unit_ids")
    override val workUnitIds: List<Long>? = emptyList(),

  ) : OmegaMeta,
    OmegaMetaWithDeliveries,
    OmegaMetaWithWarehouse,
    OmegaMetaWithWorkUnits
}
