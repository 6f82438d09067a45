/*
 * Defines the checkout step of the Omega state flow, read from JSON through Moshi-generated
 * adapters and moved between Android components as a Parcelable. The outer state holds an id,
 * type, optional screen and a map of moves by move type, plus a nested MetaCheckout with
 * warehouse, delivery, work-unit, Wi-Fi and payment settings. Each class has a hand-written
 * writeToParcel paired with a Creator that reads the same values back in the same order. The outer
 * writer writes its own fields and then hands the parcel to the meta writer, and the outer reader
 * does the same with the meta creator.
 */
package com.instacart.shopper.omega.state

import android.os.Parcel
import android.os.Parcelable
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWarehouse
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWifiSetting
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWorkUnits
import com.instacart.shopper.omega.state.meta.WifiSetting
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * JSON keys map to underscore-prefixed properties, which go to the OmegaState constructor in the
 * order id, type, meta, events, screen, not in declaration order.
 */
@JsonClass(generateAdapter = true)
data class OmegaStateCheckout(
    @Json(name = "id") val _id: String,
    @Json(name = "type") val _type: OmegaState.Type,
    @Json(name = "screen") val _screen: OmegaState.Screen?,
    @Json(name = "events") val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,
    @Json(name = "meta") val _meta: MetaCheckout
) : OmegaState<OmegaStateCheckout.MetaCheckout>(_id, _type, _meta, _events, _screen) {

    /**
     * Overridden properties come from the implemented meta interfaces. The remaining fields are
     * specific to checkout and payment.
     */
    @JsonClass(generateAdapter = true)
    data class MetaCheckout(
        @Json(name = "batch_ids") override val batchIds: List<Long>,
        @Json(name = "order_delivery_ids") override val orderDeliveryIds: List<Long>,
        @Json(name = "warehouse_location_id") override val warehouseLocationId: Long?,
        @Json(name = "warehouse_id") override val warehouseId: Long,
        @Json(name = "ordered_work_unit_ids") override val workUnitIds: List<Long>?,
        @Json(name = "wifi_setting") override val wifiSetting: WifiSetting?,
        @Json(name = "self_checkout_enabled") val selfCheckoutEnabled: Boolean,
        @Json(name = "barcode_scan_timing") val codeScanTiming: CodeScanTiming?,
        @Json(name = "payment_method") val paymentMethod: PaymentMethod?,
        @Json(name = "payment_timeout") val paymentTimeoutSeconds: Long?,
        @Json(name = "skip_payment_status_timeout") val skipPaymentVisibilityTimeout: Long?,
        @Json(name = "is_bypass_fallback") val isBypassFallback: Boolean,
        @Json(name = "debit_pin") val debitPin: String?,
        @Json(name = "display_tax_exempt_label") val displayTaxExemptLabel: Boolean,
        @Json(name = "card_brand_enum") val cardBrand: Int,
        @Json(name = "payment_warning") val paymentWarning: String?
    ) : OmegaMeta, OmegaMetaWithDeliveries, OmegaMetaWithWarehouse, OmegaMetaWithWorkUnits, OmegaMetaWithWifiSetting {
        /**
         * Zero means the parcel carries no special objects such as file descriptors.
         */
        override fun describeContents(): Int = 0

        // Optional values are preceded by a 0/1 presence flag, lists by their size.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // This write order is the parcel layout, and Creator.createFromParcel reads in exactly
            // this order. A new field must go in at the same position in both. For example,
            // batchIds [7, 9] becomes int 2, long 7, long 9.
            parcel.writeInt(batchIds.size)
            for (id in batchIds) {
                parcel.writeLong(id)
            }
            parcel.writeInt(orderDeliveryIds.size)
            for (id in orderDeliveryIds) {
                parcel.writeLong(id)
            }
            // The local copy lets the nullable property smart-cast to Long inside the else branch.
            val warehouseLocationId = warehouseLocationId
            if (warehouseLocationId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(warehouseLocationId)
            }
            parcel.writeLong(warehouseId)
            val workUnitIds = workUnitIds
            if (workUnitIds == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // Flag and size are separate ints, so an empty list (1, 0) stays distinct from
                // null (0).
                parcel.writeInt(workUnitIds.size)
                for (id in workUnitIds) {
                    parcel.writeLong(id)
                }
            }
            val wifiSetting = wifiSetting
            if (wifiSetting == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // WifiSetting writes itself, and the reader uses parcelableCreator<WifiSetting>(),
                // so its layout is governed by its own writer and creator.
                wifiSetting.writeToParcel(parcel, flags)
            }
            parcel.writeInt(if (selfCheckoutEnabled) 1 else 0)
            val codeScanTiming = codeScanTiming
            if (codeScanTiming == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // Enums travel by constant name. The reader's valueOf throws
                // IllegalArgumentException if the name matches no constant.
                parcel.writeString(codeScanTiming.name)
            }
            val paymentMethod = paymentMethod
            if (paymentMethod == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(paymentMethod.name)
            }
            val paymentTimeoutSeconds = paymentTimeoutSeconds
            if (paymentTimeoutSeconds == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(paymentTimeoutSeconds)
            }
            val skipPaymentVisibilityTimeout = skipPaymentVisibilityTimeout
            if (skipPaymentVisibilityTimeout == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(skipPaymentVisibilityTimeout)
            }
            parcel.writeInt(if (isBypassFallback) 1 else 0)
            // Parcel.writeString accepts null and readString returns it, so debitPin and
            // paymentWarning need no presence flag.
            parcel.writeString(debitPin)
            parcel.writeInt(if (displayTaxExemptLabel) 1 else 0)
            // cardBrand is copied as a raw int with no mapping either way.
            parcel.writeInt(cardBrand)
            parcel.writeString(paymentWarning)
        }

        class Creator : Parcelable.Creator<MetaCheckout> {
            /**
             * Kotlin evaluates arguments in the order written, even when they are named. This
             * listing order is therefore the read order, and reordering these lines would misread
             * the parcel.
             */
            override fun createFromParcel(parcel: Parcel): MetaCheckout =
                MetaCheckout(
                    batchIds = List(parcel.readInt()) { parcel.readLong() },
                    orderDeliveryIds = List(parcel.readInt()) { parcel.readLong() },
                    warehouseLocationId = if (parcel.readInt() == 0) null else parcel.readLong(),
                    warehouseId = parcel.readLong(),
                    workUnitIds = if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readLong() },
                    wifiSetting = if (parcel.readInt() == 0) null else parcelableCreator<WifiSetting>().createFromParcel(parcel),
                    selfCheckoutEnabled = parcel.readInt() != 0,
                    codeScanTiming = if (parcel.readInt() == 0) null else CodeScanTiming.valueOf(parcel.readString()!!),
                    paymentMethod = if (parcel.readInt() == 0) null else PaymentMethod.valueOf(parcel.readString()!!),
                    paymentTimeoutSeconds = if (parcel.readInt() == 0) null else parcel.readLong(),
                    skipPaymentVisibilityTimeout = if (parcel.readInt() == 0) null else parcel.readLong(),
                    isBypassFallback = parcel.readInt() != 0,
                    debitPin = parcel.readString(),
                    displayTaxExemptLabel = parcel.readInt() != 0,
                    cardBrand = parcel.readInt(),
                    paymentWarning = parcel.readString()
                )

            /**
             * Returns an array with the requested size and every slot null.
             */
            override fun newArray(size: Int): Array<MetaCheckout?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MetaCheckout> = Creator()
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The layout is id, type name, screen flag and name, event count, then per entry the move-type
     * name, move count and each move, with meta last.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(_type.name)
        val screen = _screen
        if (screen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(screen.name)
        }
        parcel.writeInt(_events.size)
        // Entries go out in map iteration order, and the reader's LinkedHashMap rebuilds them in
        // that same order.
        for ((moveType, moves) in _events) {
            parcel.writeString(moveType.name)
            parcel.writeInt(moves.size)
            for (move in moves) {
                move.writeToParcel(parcel, flags)
            }
        }
        // Meta is written last because the reader consumes all events before handing the parcel to
        // MetaCheckout.CREATOR.
        _meta.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<OmegaStateCheckout> {
        override fun createFromParcel(parcel: Parcel): OmegaStateCheckout {
            // id and type are written without a flag, so the reader expects non-null strings. The
            // `!!` throws if the stream is out of step.
            val id = parcel.readString()!!
            val type = OmegaState.Type.valueOf(parcel.readString()!!)
            val screen = if (parcel.readInt() == 0) null else OmegaState.Screen.valueOf(parcel.readString()!!)
            val eventCount = parcel.readInt()
            // eventCount is only an initial capacity, and the loop below is what fills the map.
            val events = LinkedHashMap<OmegaState.MoveType, List<OmegaState.Move>>(eventCount)
            repeat(eventCount) {
                val moveType = OmegaState.MoveType.valueOf(parcel.readString()!!)
                // Each move is rebuilt by Move's own creator, mirroring move.writeToParcel on the
                // write side.
                events[moveType] = List(parcel.readInt()) { parcelableCreator<OmegaState.Move>().createFromParcel(parcel) }
            }
            return OmegaStateCheckout(
                _id = id,
                _type = type,
                _screen = screen,
                _events = events,
                _meta = MetaCheckout.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns an array with the requested size and every slot null.
         */
        override fun newArray(size: Int): Array<OmegaStateCheckout?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Static CREATOR field, which Android's Parcelable machinery requires to unparcel
         * OmegaStateCheckout.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OmegaStateCheckout> = Creator()
    }
}
