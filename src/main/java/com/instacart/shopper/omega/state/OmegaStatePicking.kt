/*
 * Defines a picking-stage state that Moshi-generated adapters read from JSON and that Android
 * passes around as a Parcelable. The outer class hands its id, type, meta, events and screen to
 * the OmegaState base constructor. Its writer emits those values in a fixed sequence and then
 * hands the meta block to MetaPicking, whose own writer and creator follow the same pattern.
 * Nullable values carry a 1/0 presence int, enums travel by name, and lists are a size followed by
 * their elements. Each writer and its creator must keep identical order and types, because a
 * Parcel has no field names.
 */
package com.instacart.shopper.omega.state

import android.os.Parcel
import android.os.Parcelable

import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.OmegaState.Move
import com.instacart.shopper.omega.OmegaState.MoveType
import com.instacart.shopper.omega.OmegaState.Screen
import com.instacart.shopper.omega.OmegaState.Type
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
 * JSON keys map onto underscore-prefixed properties, and those same values are what the base class
 * receives.
 */
@JsonClass(generateAdapter = true)
data class OmegaStatePicking(
    @Json(name = "id") val _id: String,
    @Json(name = "type") val _type: Type,
    @Json(name = "screen") val _screen: Screen?,
    @Json(name = "events") val _events: Map<MoveType, List<Move>>,
    @Json(name = "meta") val _meta: MetaPicking
) : OmegaState<OmegaStatePicking.MetaPicking>(_id, _type, _meta, _events, _screen), Parcelable {

    /**
     * Batch, delivery, warehouse, work unit and wifi fields override properties from the OmegaMeta
     * interfaces it implements; the remaining fields are picking-only flags and settings.
     */
    @JsonClass(generateAdapter = true)
    data class MetaPicking(
        @Json(name = "batch_ids") override val batchIds: List<Long>,
        @Json(name = "order_delivery_ids") override val orderDeliveryIds: List<Long>,
        @Json(name = "warehouse_location_id") override val warehouseLocationId: Long?,
        @Json(name = "warehouse_id") override val warehouseId: Long,
        @Json(name = "ordered_work_unit_ids") override val workUnitIds: List<Long>?,
        @Json(name = "wifi_setting") override val wifiSetting: WifiSetting?,
        @Json(name = "item_restriction_note") val itemRestrictionNote: String?,
        @Json(name = "pick_to_light_enabled") val pickToLightEnabled: Boolean,
        @Json(name = "pick_to_light_automation") val pickToLightAutomation: PickToLightAutomation,
        @Json(name = "pick_to_light_m3_education") val p2lM3Education: PickToLightM3Flow,
        @Json(name = "hide_in_review_tab") val hideInReviewTab: Boolean,
        @Json(name = "hide_order_changes") val hideOrderChanges: Boolean,
        @Json(name = "no_customer_interactions") val noCustomerInteractions: Boolean,
        @Json(name = "on_item_not_found_pick_later") val onItemNotFoundPickLater: Boolean,
        @Json(name = "removed_forcemark_when_wrong_item_scanned") val removedForcemarkWhenWrongItemScanned: Boolean,
        @Json(name = "skip_item_limit_validations") val skipItemLimitValidations: Boolean,
        @Json(name = "show_shop_only_batch_education") val showShopOnlyBatchEducation: Boolean,
        @Json(name = "show_bag_temperature_sorting_information_sheet") val showBagTemperatureSortingInformationSheet: Boolean
    ) : OmegaMeta, OmegaMetaWithDeliveries, OmegaMetaWithWarehouse, OmegaMetaWithWorkUnits, OmegaMetaWithWifiSetting, Parcelable {

        override fun describeContents(): Int = 0

        // Fields go out in declaration order, for example batchIds [7, 9] becomes int 2, long 7,
        // long 9.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeInt(batchIds.size)
                for (element in batchIds) {
                    writeLong(element)
                }
                writeInt(orderDeliveryIds.size)
                for (element in orderDeliveryIds) {
                    writeLong(element)
                }
                // A null location writes only 0, while 42 writes 1 then 42; the creator reads the
                // flag and then reads the long only when the flag is nonzero.
                warehouseLocationId?.let {
                    writeInt(1)
                    writeLong(it)
                } ?: writeInt(0)
                writeLong(warehouseId)
                // The flag keeps null and empty apart: null writes 0, while an empty list writes 1
                // and then 0.
                workUnitIds?.let {
                  writeInt(1)
                  writeInt(it.size)
                  for(workUnitId in it) {
                      writeLong(workUnitId)
                  }
                } ?: writeInt(0)
                // WifiSetting is written inline through its own writeToParcel, not
                // writeParcelable, so no class name precedes it and the creator must call
                // WifiSetting's creator directly.
                wifiSetting?.let {
                    writeInt(1)
                    it.writeToParcel(dest, flags)
                } ?: writeInt(0)
                // writeString accepts null and readString returns it, so this nullable note needs
                // no presence flag.
                writeString(itemRestrictionNote)
                // Booleans go out as 1 or 0; the reader treats any nonzero int as true.
                writeInt(if (pickToLightEnabled) 1 else 0)
                // Enums are stored by name and restored with valueOf, which throws if the name no
                // longer matches a constant.
                writeString(pickToLightAutomation.name)
                writeString(p2lM3Education.name)
                writeInt(if (hideInReviewTab) 1 else 0)
                writeInt(if (hideOrderChanges) 1 else 0)
                writeInt(if (noCustomerInteractions) 1 else 0)
                writeInt(if (onItemNotFoundPickLater) 1 else 0)
                writeInt(if (removedForcemarkWhenWrongItemScanned) 1 else 0)
                writeInt(if (skipItemLimitValidations) 1 else 0)
                writeInt(if (showShopOnlyBatchEducation) 1 else 0)
                writeInt(if (showBagTemperatureSortingInformationSheet) 1 else 0)
            }
        }

        companion object CREATOR : Parcelable.Creator<MetaPicking> {
            /**
             * Named arguments are evaluated in the order they appear here, so this listing is the
             * read order and must match writeToParcel line for line.
             */
            override fun createFromParcel(parcel: Parcel): MetaPicking {
                return parcel.run {
                    MetaPicking(
                        batchIds = List(readInt()) { readLong() },
                        orderDeliveryIds = List(readInt()) { readLong() },
                        warehouseLocationId = if(readInt() != 0) { readLong() } else null,
                        warehouseId = readLong(),
                        workUnitIds = if(readInt() != 0) { List(readInt()) { readLong() }} else null,
                        wifiSetting = if(readInt() != 0) { parcelableCreator<WifiSetting>().createFromParcel(this) } else null,
                        itemRestrictionNote = readString(),
                        pickToLightEnabled = readInt() != 0,
                        pickToLightAutomation = PickToLightAutomation.valueOf(readString()!!),
                        p2lM3Education = PickToLightM3Flow.valueOf(readString()!!),
                        hideInReviewTab = readInt() != 0,
                        hideOrderChanges = readInt() != 0,
                        noCustomerInteractions = readInt() != 0,
                        onItemNotFoundPickLater = readInt() != 0,
                        removedForcemarkWhenWrongItemScanned = readInt() != 0,
                        skipItemLimitValidations = readInt() != 0,
                        showShopOnlyBatchEducation = readInt() != 0,
                        showBagTemperatureSortingInformationSheet = readInt() != 0
                    )
                }
            }

            /**
             * Entries start as null.
             */
            override fun newArray(size: Int): Array<MetaPicking?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int  = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // _id and _type.name are written without presence flags; the creator reads both with
            // readString()!! and throws NullPointerException if either comes back null.
            writeString(_id)
            writeString(_type.name)
            // The screen name is written only when the flag is 1, matching the conditional read in
            // the creator.
            _screen?.let{
                writeInt(1)
                writeString(it.name)
            } ?: writeInt(0)

            // The events map is written as an entry count; each entry is then the MoveType name,
            // the move count, and each Move written inline, so { A: [m1, m2] } becomes 1, "A", 2,
            // m1, m2.
            writeInt(_events.size)
            for((moveType, moves) in _events) {
                writeString(moveType.name)
                writeInt(moves.size)
                for(move in moves){
                    move.writeToParcel(dest, flags)
                }
            }
            // Meta is written last and inline, so the creator must finish reading every event
            // before it calls MetaPicking.createFromParcel.
            _meta.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<OmegaStatePicking> {
        override fun createFromParcel(parcel: Parcel): OmegaStatePicking {
            return parcel.run {
                // Arguments are read in the order written: id, type, optional screen, events, then
                // meta.
                OmegaStatePicking(
                    _id = readString()!!,
                    _type = Type.valueOf(readString()!!),
                    _screen = if (readInt() != 0) Screen.valueOf(readString()!!) else null,
                    _events = mutableMapOf<MoveType, List<OmegaState.Move>>().apply {
                        repeat(readInt()) {
                            put(
                                MoveType.valueOf(readString()!!),
                                List(readInt()) {
                                    // this@run is the parcel; Move's creator is found through
                                    // parcelableCreator and reads the inline form that
                                    // move.writeToParcel produced.
                                    parcelableCreator<Move>().createFromParcel(this@run)
                                }
                            )
                        }
                    },
                    _meta = MetaPicking.createFromParcel(this)
                )
            }
        }

        /**
         * Entries start as null.
         */
        override fun newArray(size: Int): Array<OmegaStatePicking?> {
            return arrayOfNulls(size)
        }

    }
}
