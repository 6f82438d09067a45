/*
 * Models a bypass-checkout state that arrives as JSON, is decoded by Moshi's generated adapters
 * and can be passed around as a Parcelable. The wire fields land in underscore-prefixed properties
 * and are forwarded to the OmegaState base. The meta holds the batch, delivery, warehouse and
 * work-unit ids exposed through the shared meta interfaces, plus the screen content: title, image,
 * instructions, button text and per-step statuses. The extension at the end turns a generic
 * OmegaState into this typed meta, or throws OmegaCheckException for any other state kind.
 */
package com.instacart.shopper.omega.state

import android.os.Parcelable
import com.instacart.shopper.omega.OmegaCheckException
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWarehouse
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWorkUnits
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The base constructor receives id, type, meta, events, screen, an order that differs from the
 * declaration order here, so any reordering must keep that call matched.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class OmegaStateBypassCheckout(
    @Json(name = "id")
    val _id: String,
    @Json(name = "type")
    val _type: OmegaState.Type,
    @Json(name = "screen")
    val _screen: OmegaState.Screen?,
    @Json(name = "events")
    val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,
    @Json(name = "meta")
    val _meta: MetaBypassCheckout
) : OmegaState<OmegaStateBypassCheckout.MetaBypassCheckout>(_id, _type, _meta, _events, _screen) {
    /**
     * A missing key takes the Kotlin default, so an empty meta object yields empty id lists, nulls
     * and a false hasBypassHubEnhancements. An explicit JSON null still gives null for that flag
     * and for ordered_work_unit_ids, because both types are nullable.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class MetaBypassCheckout(
        @Json(name = "batch_ids")
        override val batchIds: List<Long> = emptyList(),
        @Json(name = "order_delivery_ids")
        override val orderDeliveryIds: List<Long> = emptyList(),
        @Json(name = "warehouse_location_id")
        override val warehouseLocationId: Long? = null,
        @Json(name = "warehouse_id")
        override val warehouseId: Long? = null,
        @Json(name = "ordered_work_unit_ids")
        override val workUnitIds: List<Long>? = emptyList(),
        @Json(name = "bagging_type")
        val baggingType: String? = null,
        @Json(name = "code_type")
        val codeType: String? = null,
        @Json(name = "image_url")
        val imageUrl: String? = null,
        @Json(name = "title")
        val title: String? = null,
        @Json(name = "bypass_checkout_instructions")
        val instructionList: List<Instruction>? = null,
        @Json(name = "primary_button_text")
        val primaryButtonText: String? = null,
        @Json(name = "find_area_instruction_status")
        val findAreaInstructionStatus: CheckoutInstructionStatus? = null,
        @Json(name = "bagging_instruction_status")
        val baggingInstructionStatus: CheckoutInstructionStatus? = null,
        @Json(name = "scan_instruction_status")
        val scanInstructionStatus: CheckoutInstructionStatus? = null,
        @Json(name = "detrimental_action")
        val detrimentalAction: DetrimentalAction? = null,
        @Json(name = "has_bypass_hub_enhancements")
        val hasBypassHubEnhancements: Boolean? = false
    ) : OmegaMeta, OmegaMetaWithDeliveries, OmegaMetaWithWarehouse, OmegaMetaWithWorkUnits

    /**
     * Title, subtitle, button text and type have no defaults and are non-null, so an instruction
     * missing any of them fails to decode. Image, delivery id and footer delay may be absent or
     * null.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Instruction(
        @Json(name = "title")
        val title: String,
        @Json(name = "subtitle")
        val subTitle: String,
        @Json(name = "image_url")
        val imageUrl: String?,
        @Json(name = "button_text")
        val buttonText: String,
        @Json(name = "type")
        val type: Type,
        @Json(name = "order_delivery_id")
        val orderDeliveryId: Long?,
        @Json(name = "footer_button_delay_in_seconds")
        val footerButtonDelayInSeconds: Int?
    ) : Parcelable

    /**
     * Each constant is matched from the snake_case string in its Json annotation, for example
     * "scan_order" to SCAN_ORDER.
     */
    enum class Type {
        @Json(name = "find_area")
        FIND_AREA,
        @Json(name = "bagging")
        BAGGING,
        @Json(name = "scan")
        SCAN,
        @Json(name = "exit")
        EXIT,
        @Json(name = "informational")
        INFORMATIONAL,
        @Json(name = "scan_order")
        SCAN_ORDER
    }

    /**
     * Progress value sent in the meta's find-area, bagging and scan status fields.
     */
    enum class CheckoutInstructionStatus {
        @Json(name = "completed")
        COMPLETED,
        @Json(name = "in_progress")
        IN_PROGRESS,
        @Json(name = "default")
        DEFAULT
    }
}

@Throws(OmegaCheckException::class)
fun OmegaState<*>.metaBypassCheckout(): OmegaStateBypassCheckout.MetaBypassCheckout {
  // Any other state subclass is rejected here before the meta is read.
  if (this !is OmegaStateBypassCheckout) {
    throw OmegaCheckException("State is not a OmegaStateBypassCheckout")
  }
  // Reached only when the receiver is an OmegaStateBypassCheckout, and the result is returned as
  // its MetaBypassCheckout.
  return checkMeta()
}
