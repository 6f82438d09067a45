/*
 * Holds one bag-scanning state, which Moshi-generated adapters read from JSON and which an Android
 * Parcel can carry between components. The outer state writes its id, type, optional screen and
 * events map, then hands off to the meta payload, which writes its lists and then delegates to
 * each Bag and to the single BagScanningError. Each CREATOR reads fields back in exactly the order
 * its writeToParcel wrote them, so any field added, removed or reordered in one must change the
 * other the same way.
 */
package com.instacart.shopper.omega.state

import android.os.Parcel
import android.os.Parcelable

import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class OmegaStateScanBagCollection(
    @Json(name = "id") val _id: String,
    @Json(name = "type") val _type: OmegaState.Type,
    @Json(name = "screen") val _screen: OmegaState.Screen?,
    @Json(name = "events") val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,
    @Json(name = "meta") val _meta: MetaScanBagCollection
) : OmegaState<OmegaStateScanBagCollection.MetaScanBagCollection>(
    _id,
    _type,
    _meta,
    _events,
    _screen
), Parcelable {

    @JsonClass(generateAdapter = true)
    data class MetaScanBagCollection(
        @Json(name = "batch_ids") override val batchIds: List<Long>,
        @Json(name = "order_delivery_ids") override val orderDeliveryIds: List<Long>,
        @Json(name = "bag_collection") val bagCollection: List<Bag>,
        @Json(name = "bag_scanning_error_content") val bagScanningError: BagScanningError,
        val success: Boolean
    ) : Parcelable, OmegaMeta, OmegaMetaWithDeliveries {

        @JsonClass(generateAdapter = true)
        data class Bag(
            @Json(name = "location_name") val locationName: String,
            @Json(name = "location_type") val locationType: String,
            @Json(name = "was_stored_by_user") val wasStoredByUser: Boolean
        ) : Parcelable {
            override fun describeContents() = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(locationName)
                parcel.writeString(locationType)
                // The Boolean goes into the parcel as 1 or 0, and createFromParcel treats any
                // non-zero int as true.
                parcel.writeInt(if (wasStoredByUser) 1 else 0)
            }

            companion object CREATOR : Parcelable.Creator<Bag> {
                override fun createFromParcel(parcel: Parcel): Bag {
                    // Kotlin evaluates arguments left to right, so the reads match the write
                    // order; the !! throws if a null string comes back where one was written.
                    return Bag(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<Bag?> = arrayOfNulls(size)
            }
        }

        @JsonClass(generateAdapter = true)
        data class BagScanningError(
            @Json(name = "error_type") val errorType: String,
            @Json(name = "button_text") val buttonText: String,
            val title: String,
            val content: String
        ) : Parcelable {
            override fun describeContents() = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(errorType)
                parcel.writeString(buttonText)
                parcel.writeString(title)
                parcel.writeString(content)
            }

            companion object CREATOR : Parcelable.Creator<BagScanningError> {
                override fun createFromParcel(parcel: Parcel): BagScanningError {
                    return BagScanningError(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<BagScanningError?> = arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0
        /**
         * For batchIds [7, 9] the parcel gets 2, then 7, then 9, and the reader takes the count
         * first and then two longs.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Each list is written as its size followed by its elements.
            parcel.writeInt(batchIds.size)
            for (batchId in batchIds) {
                parcel.writeLong(batchId)
            }
            parcel.writeInt(orderDeliveryIds.size)
            for (orderDeliveryId in orderDeliveryIds) {
                parcel.writeLong(orderDeliveryId)
            }
            parcel.writeInt(bagCollection.size)
            for (bag in bagCollection) {
                bag.writeToParcel(parcel, flags)
            }
            // The error object is written inline with no presence flag, because the property
            // cannot be null.
            bagScanningError.writeToParcel(parcel, flags)
            parcel.writeInt(if (success) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<MetaScanBagCollection> {
            override fun createFromParcel(parcel: Parcel): MetaScanBagCollection {
                val batchIdCount = parcel.readInt()
                val batchIds = ArrayList<Long>(batchIdCount)
                var i = 0
                while (i != batchIdCount) {
                    batchIds.add(parcel.readLong())
                    i++
                }
                val orderDeliveryIdCount = parcel.readInt()
                val orderDeliveryIds = ArrayList<Long>(orderDeliveryIdCount)
                i = 0
                while (i != orderDeliveryIdCount) {
                    orderDeliveryIds.add(parcel.readLong())
                    i++
                }
                val bagCount = parcel.readInt()
                val bagCollection = ArrayList<Bag>(bagCount)
                i = 0
                while (i != bagCount) {
                    // Each bag takes exactly the three fields that Bag.writeToParcel wrote, so the
                    // stream lines up for the next bag.
                    bagCollection.add(Bag.CREATOR.createFromParcel(parcel))
                    i++
                }
                val bagScanningError = BagScanningError.CREATOR.createFromParcel(parcel)
                val success = parcel.readInt() != 0
                return MetaScanBagCollection(batchIds, orderDeliveryIds, bagCollection, bagScanningError, success)
            }

            override fun newArray(size: Int): Array<MetaScanBagCollection?> = arrayOfNulls(size)
        }
    }

    /**
     * Zero means no special contents, such as file descriptors, are flagged for any of these
     * parcelables.
     */
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        // Enums are stored by constant name, so the valueOf calls in createFromParcel throw
        // IllegalArgumentException if a name no longer matches a constant.
        parcel.writeString(_type.name)
        val screen = _screen
        if (screen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(screen.name)
        }
        // The events map is written as its entry count, then for each entry the move type name,
        // the move count and each move.
        parcel.writeInt(_events.size)
        for ((moveType, moves) in _events) {
            parcel.writeString(moveType.name)
            parcel.writeInt(moves.size)
            for (move in moves) {
                move.writeToParcel(parcel, flags)
            }
        }
        _meta.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<OmegaStateScanBagCollection> {
        override fun createFromParcel(parcel: Parcel): OmegaStateScanBagCollection {
            val id = parcel.readString()!!
            val type = OmegaState.Type.valueOf(parcel.readString()!!)
            val screen = if (parcel.readInt() == 0) null else OmegaState.Screen.valueOf(parcel.readString()!!)
            val eventCount = parcel.readInt()
            // LinkedHashMap keeps entries in the order they were written, so iteration order
            // survives a parcel round trip.
            val events = LinkedHashMap<OmegaState.MoveType, List<OmegaState.Move>>(eventCount)
            var i = 0
            while (i != eventCount) {
                val moveType = OmegaState.MoveType.valueOf(parcel.readString()!!)
                val moveCount = parcel.readInt()
                val moves = ArrayList<OmegaState.Move>(moveCount)
                var j = 0
                while (j != moveCount) {
                    // parcelableCreator from kotlinx.parcelize looks up the Parcelable creator for
                    // Move, so each move is read by its own class's reader.
                    moves.add(parcelableCreator<OmegaState.Move>().createFromParcel(parcel))
                    j++
                }
                events[moveType] = moves
                i++
            }
            // Meta is read last because writeToParcel writes it after the events.
            val meta = MetaScanBagCollection.CREATOR.createFromParcel(parcel)
            return OmegaStateScanBagCollection(id, type, screen, events, meta)
        }

        override fun newArray(size: Int): Array<OmegaStateScanBagCollection?> = arrayOfNulls(size)
    }
}
