/*
 * Describes a checkout-intervention state that Moshi maps from the JSON keys id, type, screen,
 * events and meta. The same state is also a Parcelable written by hand. writeToParcel and each
 * createFromParcel must keep one field order: id, the type name, a screen flag and name, the
 * events map, then the meta lists. Enum values travel by name and are rebuilt with valueOf, so a
 * name the reader does not know makes it throw.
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

/**
 * The constructor hands its values to OmegaState in a different order from its own parameters: id,
 * type, meta, events, screen.
 */
@JsonClass(generateAdapter = true)
data class OmegaStateCheckoutIntervention(
        @Json(name = "id") val _id: String,
        @Json(name = "type") val _type: OmegaState.Type,
        @Json(name = "screen") val _screen: OmegaState.Screen?,
        @Json(name = "events") val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,
        @Json(name = "meta") val _meta: OmegaStateCheckoutIntervention.CheckoutInterventionMeta,
) : OmegaState<OmegaStateCheckoutIntervention.CheckoutInterventionMeta>(
        _id, _type, _meta, _events, _screen
) {

    /**
     * Because of the defaults, a JSON object that leaves out either key gets an empty list instead
     * of failing.
     */
    @JsonClass(generateAdapter = true)
    data class CheckoutInterventionMeta(
            @Json(name = "batch_ids")
            override val batchIds: List<Long> = emptyList(),
            @Json(name = "order_delivery_ids")
            override val orderDeliveryIds: List<Long> = emptyList(),
    ) : OmegaMeta, OmegaMetaWithDeliveries {

        companion object CREATOR : Parcelable.Creator<CheckoutInterventionMeta> {
            /**
             * Each list is read as a count followed by that many longs, matching writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel) = CheckoutInterventionMeta(
                    batchIds = mutableListOf<Long>().apply {
                        repeat(parcel.readInt()) {
                            add(parcel.readLong())
                        }
                    },
                    orderDeliveryIds = mutableListOf<Long>().apply {
                        repeat(parcel.readInt()) {
                            add(parcel.readLong())
                        }
                    },
            )

            override fun newArray(size: Int): Array<CheckoutInterventionMeta?> = arrayOfNulls(size)
        }

        /**
         * For example, batchIds [7, 9] with an empty orderDeliveryIds writes 2, 7, 9, 0, and
         * createFromParcel reads them back in that order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(batchIds.count())
            for (batchId in batchIds) {
                parcel.writeLong(batchId)
            }
            parcel.writeInt(orderDeliveryIds.count())
            for (orderDeliveryId in orderDeliveryIds) {
                parcel.writeLong(orderDeliveryId)
            }
        }

        override fun describeContents(): Int = 0
    }

    companion object CREATOR : Parcelable.Creator<OmegaStateCheckoutIntervention> {
        /**
         * readString()!! throws when the parcel holds a null where id, type or a move type should
         * be, and valueOf throws for an unknown enum name.
         */
        override fun createFromParcel(parcel: Parcel) = OmegaStateCheckoutIntervention(
                _id = parcel.readString()!!,
                _type = OmegaState.Type.valueOf(parcel.readString()!!),
                _screen = if (parcel.readInt() == 0) null else OmegaState.Screen.valueOf(parcel.readString()!!),
                _events = mutableMapOf<OmegaState.MoveType, List<OmegaState.Move>>().apply {
                    // mutableMapOf gives a LinkedHashMap, so the entries keep the order they were
                    // written in. Each move is rebuilt with the Move class's own Parcelable
                    // creator.
                    repeat(parcel.readInt()) {
                        put(
                                OmegaState.MoveType.valueOf(parcel.readString()!!),
                                mutableListOf<OmegaState.Move>().apply {
                                    repeat(parcel.readInt()) {
                                        add(parcelableCreator<OmegaState.Move>().createFromParcel(parcel))
                                    }
                                }
                        )
                    }
                },
                _meta = CheckoutInterventionMeta.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<OmegaStateCheckoutIntervention?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(_type.name)
        // A 1 followed by the name marks a screen, and a lone 0 marks none, which is how
        // createFromParcel tells null apart.
        _screen?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        // Each entry writes its key name, then the move count, then each move through the move's
        // own writeToParcel.
        parcel.writeInt(_events.size)
        for ((key, value) in _events) {
            parcel.writeString(key.name)
            parcel.writeInt(value.count())
            for (move in value) {
                move.writeToParcel(parcel, flags)
            }
        }
        // Meta is written last because createFromParcel reads it after the events.
        _meta.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0
}
