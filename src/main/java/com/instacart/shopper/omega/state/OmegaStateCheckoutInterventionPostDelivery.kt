/*
 * Holds the post-delivery variant of a checkout-intervention state and passes its fields, with its
 * nested meta type, to the OmegaState base. Moshi maps the JSON names id, type, screen, events and
 * meta onto the underscore-prefixed properties. A Parcel carries no field names, so each
 * writeToParcel and the CREATOR in the matching companion must handle fields in exactly the same
 * order. The outer class writes its meta last and leaves that part to the meta's own CREATOR.
 * equals and hashCode cover the same five properties, so states that compare equal also hash
 * equally.
 */
package com.instacart.shopper.omega.state

import android.os.Parcel
import android.os.Parcelable

import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.DeliveryProgress
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class OmegaStateCheckoutInterventionPostDelivery(
    @Json(name = "id") val _id: String,
    @Json(name = "type") val _type: OmegaState.Type,
    @Json(name = "screen") val _screen: OmegaState.Screen?,
    @Json(name = "events") val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,
    @Json(name = "meta") val _meta: CheckoutInterventionPostDeliveryMeta
) : OmegaState<OmegaStateCheckoutInterventionPostDelivery.CheckoutInterventionPostDeliveryMeta>(_id, _type, _meta, _events, _screen) {

    /**
     * Equality is by value over all five properties. events compares with Map equality, so entry
     * order does not matter, but the order of moves inside each list does.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OmegaStateCheckoutInterventionPostDelivery) return false
        if (_id != other._id) return false
        if (_type != other._type) return false
        if (_screen != other._screen) return false
        if (_events != other._events) return false
        if (_meta != other._meta) return false
        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout: id, the type's enum name, then a 0/1 int flag for screen followed by its name when
     * 1. Next comes the number of events entries, and for each entry the move-type name, the list
     * size and each Move in its own format. meta comes last. For events {A: [m1, m2]} this writes
     * 1, "A", 2, m1, m2.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this._id)
        parcel.writeString(this._type.name)
        if (_screen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(_screen.name)
        }
        parcel.writeInt(_events.size)
        for ((key, value) in _events) {
            parcel.writeString(key.name)
            parcel.writeInt(value.size)
            for (item in value) {
                item.writeToParcel(parcel, flags)
            }
        }
        this._meta.writeToParcel(parcel, flags)
    }

    /**
     * Folds the same five properties as equals with multiplier 31, counting a null screen as 0, so
     * equal states always produce the same hash.
     */
    override fun hashCode(): Int {
        var result = _id.hashCode()
        result = 31 * result + _type.hashCode()
        result = 31 * result + (_screen?.hashCode() ?: 0)
        result = 31 * result + _events.hashCode()
        result = 31 * result + _meta.hashCode()
        return result
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OmegaStateCheckoutInterventionPostDelivery> = object :
            Parcelable.Creator<OmegaStateCheckoutInterventionPostDelivery> {
            override fun createFromParcel(source: Parcel): OmegaStateCheckoutInterventionPostDelivery {
                // Reads fields back in exactly the order writeToParcel wrote them. Enums are
                // restored with valueOf, which throws IllegalArgumentException if a stored name
                // matches no constant.
                val _id: String? = source.readString()
                val _type: String? = source.readString()
                val _screen: OmegaState.Screen? = if (source.readInt() == 0) {
                    null
                } else {
                    OmegaState.Screen.valueOf(source.readString()!!)
                }
                val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>
                val _events_size: Int = source.readInt()
                val _events_tmp: MutableMap<OmegaState.MoveType, List<OmegaState.Move>> =
                    LinkedHashMap<OmegaState.MoveType, List<OmegaState.Move>>(_events_size)
                for (_events_i in 0 until _events_size) {
                    val _events_key: OmegaState.MoveType = OmegaState.MoveType.valueOf(
                        source.readString()!!
                    )
                    val _events_value_size: Int = source.readInt()
                    val _events_value_tmp: MutableList<OmegaState.Move>? =
                        ArrayList<OmegaState.Move>(_events_value_size)
                    for (_events_value_i in 0 until _events_value_size) {
                        // parcelableCreator finds the CREATOR for Move, and each Move reads
                        // exactly what its own writeToParcel produced.
                        val _events_value_item: OmegaState.Move? = parcelableCreator<OmegaState.Move>().createFromParcel(source)
                        _events_value_tmp!!.add(_events_value_item!!)
                    }
                    _events_tmp[_events_key] = _events_value_tmp!!
                }
                _events = _events_tmp
                // meta was written last, so it is read last, through its own CREATOR.
                val _meta: CheckoutInterventionPostDeliveryMeta? = CheckoutInterventionPostDeliveryMeta.CREATOR.createFromParcel(source)
                return OmegaStateCheckoutInterventionPostDelivery(
                    _id = _id!!,
                    _type = _type!!.let { OmegaState.Type.valueOf(it) },
                    _screen = _screen,
                    _events = _events,
                    _meta = _meta!!
                )
            }

            override fun newArray(size: Int): Array<OmegaStateCheckoutInterventionPostDelivery?> =
                arrayOfNulls(size)
        }
    }

    /**
     * Every property has a default, so JSON lacking any of these names still parses: the missing
     * lists become empty and a missing deliveryProgress becomes null.
     */
    @JsonClass(generateAdapter = true)
    data class CheckoutInterventionPostDeliveryMeta(
        @Json(name = "batch_ids") override val batchIds: List<Long> = emptyList(),
        @Json(name = "order_delivery_progress") val deliveryProgress: DeliveryProgress? = null,
        @Json(name = "order_delivery_ids") override val orderDeliveryIds: List<Long> = emptyList()
    ) : OmegaMeta,
        OmegaMetaWithDeliveries {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Layout: the batchIds count and then each id as a long, then a 0/1 flag for
         * deliveryProgress followed by its own data when 1, then the orderDeliveryIds count and
         * its longs. For example, batchIds [7, 9] writes 2, 7, 9.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(this.batchIds.size)
            for (item in this.batchIds) {
                parcel.writeLong(item)
            }
            if (deliveryProgress == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                deliveryProgress.writeToParcel(parcel, flags)
            }
            parcel.writeInt(this.orderDeliveryIds.size)
            for (item in this.orderDeliveryIds) {
                parcel.writeLong(item)
            }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<CheckoutInterventionPostDeliveryMeta> = object :
                Parcelable.Creator<CheckoutInterventionPostDeliveryMeta> {
                // Mirrors writeToParcel step for step. A count of 0 gives an empty list, and a
                // flag of 0 gives a null deliveryProgress without reading anything more for it.
                override fun createFromParcel(source: Parcel): CheckoutInterventionPostDeliveryMeta {
                    val batchIdsSize: Int = source.readInt()
                    val batchIds: MutableList<Long> = ArrayList<Long>(batchIdsSize)
                    for (i in 0 until batchIdsSize) {
                        batchIds.add(source.readLong())
                    }
                    val deliveryProgress: DeliveryProgress? = if (source.readInt() == 0) {
                        null
                    } else {
                        parcelableCreator<DeliveryProgress>().createFromParcel(source)
                    }
                    val orderDeliveryIdsSize: Int = source.readInt()
                    val orderDeliveryIds: MutableList<Long> = ArrayList<Long>(orderDeliveryIdsSize)
                    for (i in 0 until orderDeliveryIdsSize) {
                        orderDeliveryIds.add(source.readLong())
                    }
                    return CheckoutInterventionPostDeliveryMeta(
                        batchIds =batchIds,
                        deliveryProgress =deliveryProgress,
                        orderDeliveryIds = orderDeliveryIds,
                    )
                }

                // Allocates an array of the requested size with every slot null, as
                // Parcelable.Creator requires for typed arrays.
                override fun newArray(size: Int): Array<CheckoutInterventionPostDeliveryMeta?> =
                    arrayOfNulls(size)
            }
        }
    }
}
