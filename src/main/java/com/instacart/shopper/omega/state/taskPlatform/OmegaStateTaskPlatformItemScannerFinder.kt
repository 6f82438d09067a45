/*
 * Models one workflow state for an item-scanner-finder screen, parsed from JSON by Moshi-generated
 * adapters and passed between Android components through a hand-written Parcelable implementation
 * at every level. The outer state writes its id, type, optional screen and event map, then hands
 * off to the meta, which in turn delegates to ScanType and the two BarcodeModal instances. Each
 * CREATOR reads values back in exactly the order its writeToParcel wrote them. A field added on
 * one side must be added at the same position on the other, or every later read shifts.
 */
package com.instacart.shopper.omega.state.taskPlatform

import android.os.Parcel
import android.os.Parcelable
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * The base class always receives the fixed TaskPlatformItemScannerFinder screen, whatever JSON
 * sent. The parsed _screen is kept separately and is only round-tripped through the parcel.
 */
@JsonClass(generateAdapter = true)
data class OmegaStateTaskPlatformItemScannerFinder(
    @Json(name = "id") val _id: String,
    @Json(name = "type") val _type: OmegaState.Type,
    @Json(name = "screen") val _screen: OmegaState.Screen?,
    @Json(name = "events") val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,
    @Json(name = "meta") val _meta: MetaItemScannerFinder
) : OmegaState<OmegaStateTaskPlatformItemScannerFinder.MetaItemScannerFinder>(
    id = _id,
    type = _type,
    meta = _meta,
    movesMap = _events,
    screen = OmegaState.Screen.TaskPlatformItemScannerFinder
), Parcelable {

    /**
     * Meta payload for this screen. batchIds and orderDeliveryIds satisfy OmegaMetaWithDeliveries,
     * and the nullable fields may be absent in JSON.
     */
    @JsonClass(generateAdapter = true)
    data class MetaItemScannerFinder(
        @Json(name = "batch_ids") override val batchIds: List<Long>,
        @Json(name = "order_delivery_ids") override val orderDeliveryIds: List<Long>,
        @Json(name = "partner_task_id") val partnerTaskId: Long,
        @Json(name = "partner_task_action_id") val partnerTaskActionId: Long,
        @Json(name = "business_entity_id") val businessEntityId: Long,
        @Json(name = "title") val title: String?,
        @Json(name = "subtitle") val subtitle: String?,
        @Json(name = "product_scan_type") val productScanType: ScanType?,
        @Json(name = "image_url") val imageUrl: String?,
        @Json(name = "intent") val intent: String,
        @Json(name = "locale") val locale: String,

        @Json(name = "not_contains_barcode_modal")
        val notContainsBarcodeModal: BarcodeModal,

        @Json(name = "contains_barcode_modal")
        val containsBarcodeModal: BarcodeModal

    ) : OmegaMeta, OmegaMetaWithDeliveries, Parcelable {

        /**
         * Pairs a DESIRED or EXISTING marker with the barcode list it applies to.
         */
        @JsonClass(generateAdapter = true)
        data class ScanType(
            @Json(name = "type") val type: Type,
            @Json(name = "value") val value: Barcodes
        ) : Parcelable {

            /**
             * Barcodes defaults to an empty list when the JSON object has no "barcodes" key.
             */
            @JsonClass(generateAdapter = true)
            data class Barcodes(
                @Json(name = "barcodes") val barcodes: List<String> = emptyList()
            ) : Parcelable {

                override fun describeContents(): Int = 0

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    // writeStringList stores a length prefix and then each string. ScanType writes
                    // the same layout inline, so this CREATOR can read either form.
                    dest.writeStringList(barcodes)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Barcodes> =
                        object : Parcelable.Creator<Barcodes> {
                            // createStringArrayList returns null if a null list was written, and
                            // the !! turns that case into an exception rather than a null field.
                            override fun createFromParcel(parcel: Parcel) = Barcodes(parcel.createStringArrayList()!!)
                            override fun newArray(size: Int): Array<Barcodes?> = arrayOfNulls(size)
                        }
                }
            }

            enum class Type {
                @Json(name = "desired") DESIRED,
                @Json(name = "existing") EXISTING
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // The enum is stored by name and restored with valueOf, so a name the current enum
                // does not have makes reading throw.
                dest.writeString(type.name)
                // The list is written directly instead of calling value.writeToParcel, but the
                // bytes match, which lets createFromParcel below delegate to Barcodes.CREATOR.
                dest.writeStringList(value.barcodes)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ScanType> =
                    object : Parcelable.Creator<ScanType> {
                        override fun createFromParcel(parcel: Parcel) = ScanType(
                            type = Type.valueOf(parcel.readString()!!),
                            value = Barcodes.CREATOR.createFromParcel(parcel)
                        )

                        override fun newArray(size: Int): Array<ScanType?> = arrayOfNulls(size)
                    }
            }
        }

        @JsonClass(generateAdapter = true)
        data class BarcodeModal(
            @Json(name = "title") val title: String,
            @Json(name = "subtitle") val subtitle: String?,
            @Json(name = "primary_button_title") val primaryButtonTitle: String?,
            @Json(name = "secondary_button_title") val secondaryButtonTitle: String?
        ) : Parcelable {

            override fun describeContents(): Int = 0

            /**
             * Writes four strings in a fixed order. writeString accepts null, so the optional
             * fields round-trip as null.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(title)
                dest.writeString(subtitle)
                dest.writeString(primaryButtonTitle)
                dest.writeString(secondaryButtonTitle)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<BarcodeModal> =
                    object : Parcelable.Creator<BarcodeModal> {
                        // Reads the four strings in the order they were written. The !! on title
                        // throws if a null title was parcelled.
                        override fun createFromParcel(parcel: Parcel) = BarcodeModal(
                            title = parcel.readString()!!,
                            subtitle = parcel.readString(),
                            primaryButtonTitle = parcel.readString(),
                            secondaryButtonTitle = parcel.readString()
                        )

                        override fun newArray(size: Int): Array<BarcodeModal?> = arrayOfNulls(size)
                    }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Each ID list is written as an int count followed by one long per element, so [7, 9]
            // becomes 2, 7, 9. The reader uses the count to size its ArrayList and to bound its
            // loop.
            dest.writeInt(batchIds.size)
            batchIds.forEach { dest.writeLong(it) }

            dest.writeInt(orderDeliveryIds.size)
            orderDeliveryIds.forEach { dest.writeLong(it) }

            dest.writeLong(partnerTaskId)
            dest.writeLong(partnerTaskActionId)
            dest.writeLong(businessEntityId)
            dest.writeString(title)
            dest.writeString(subtitle)
            // An int flag (0 for null, 1 for present) precedes the optional ScanType. The reader
            // tests the same int before deciding whether to parse one.
            if (productScanType == null) dest.writeInt(0) else {
                dest.writeInt(1)
                productScanType.writeToParcel(dest, flags)
            }
            dest.writeString(imageUrl)
            dest.writeString(intent)
            dest.writeString(locale)
            // The not-contains modal is written before the contains modal. Both have the same
            // layout, so swapping the order on only one side would silently exchange them rather
            // than fail.
            notContainsBarcodeModal.writeToParcel(dest, flags)
            containsBarcodeModal.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MetaItemScannerFinder> =
                object : Parcelable.Creator<MetaItemScannerFinder> {
                    // Mirrors writeToParcel field for field. intent and locale are non-null here,
                    // so a null read for either throws.
                    override fun createFromParcel(parcel: Parcel) = MetaItemScannerFinder(
                        batchIds = parcel.readInt().let { size ->
                            ArrayList<Long>(size).apply {
                                // repeat runs zero times for an empty list, giving an empty
                                // ArrayList.
                                repeat(size) { add(parcel.readLong()) }
                            }
                        },
                        orderDeliveryIds = parcel.readInt().let { size ->
                            ArrayList<Long>(size).apply {
                                repeat(size) { add(parcel.readLong()) }
                            }
                        },
                        partnerTaskId = parcel.readLong(),
                        partnerTaskActionId = parcel.readLong(),
                        businessEntityId = parcel.readLong(),
                        title = parcel.readString(),
                        subtitle = parcel.readString(),
                        productScanType = if (parcel.readInt() == 0) null else ScanType.CREATOR.createFromParcel(parcel),
                        imageUrl = parcel.readString(),
                        intent = parcel.readString()!!,
                        locale = parcel.readString()!!,
                        notContainsBarcodeModal = BarcodeModal.CREATOR.createFromParcel(parcel),
                        containsBarcodeModal = BarcodeModal.CREATOR.createFromParcel(parcel),
                    )

                    // Creates an array of nulls of the given size, as the Parcelable.Creator
                    // contract requires.
                    override fun newArray(size: Int): Array<MetaItemScannerFinder?> = arrayOfNulls(size)
                }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Layout is id, type name, screen flag with optional name, event map, then meta last, so the
     * meta's own layout can change without moving any outer field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_id)
        dest.writeString(_type.name)

        // Same 0/1 presence-flag convention as productScanType, since writeString cannot tell a
        // null enum apart from a missing one.
        if (_screen == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeString(_screen.name)
        }

        // The map is written as an entry count, then for each entry the key's enum name, the list
        // size and each Move through its own writeToParcel. For example, {A: [m1, m2]} becomes 1,
        // "A", 2, m1, m2.
        dest.writeInt(_events.size)
        _events.entries.forEach {
            dest.writeString(it.key.name)
            dest.writeInt(it.value.size)
            it.value.forEach { move -> move.writeToParcel(dest, flags) }
        }

        _meta.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OmegaStateTaskPlatformItemScannerFinder> =
            object : Parcelable.Creator<OmegaStateTaskPlatformItemScannerFinder> {
                // Rebuilds the state in write order. The two valueOf calls throw on an unknown
                // enum name.
                override fun createFromParcel(parcel: Parcel) = OmegaStateTaskPlatformItemScannerFinder(
                    _id = parcel.readString()!!,
                    _type = OmegaState.Type.valueOf(parcel.readString()!!),
                    _screen = if (parcel.readInt() == 0) null else OmegaState.Screen.valueOf(parcel.readString()!!),
                    _events = mutableMapOf<OmegaState.MoveType, List<OmegaState.Move>>().apply {
                        repeat(parcel.readInt()) {
                            val key = OmegaState.MoveType.valueOf(parcel.readString()!!)
                            val size = parcel.readInt()
                            // parcelableCreator looks up Move's CREATOR at runtime, and each Move
                            // consumes its own bytes before the next one is read.
                            val value = ArrayList<OmegaState.Move>(size)
                                .apply { repeat(size) { add(parcelableCreator<OmegaState.Move>().createFromParcel(parcel)) } }
                            put(key, value)
                        }
                    },
                    _meta = MetaItemScannerFinder.CREATOR.createFromParcel(parcel)
                )

                // Returns an array of nulls of the requested size, per the Parcelable.Creator
                // contract.
                override fun newArray(size: Int): Array<OmegaStateTaskPlatformItemScannerFinder?> = arrayOfNulls(size)
            }
    }
}
