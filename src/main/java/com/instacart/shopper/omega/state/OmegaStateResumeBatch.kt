/*
 * Defines the resume-batch state as a JSON-mapped data class whose keys are renamed by @Json, with
 * a meta that holds batch, order-delivery and resume-batch id lists. Both classes carry Parcelable
 * code in which writeToParcel and createFromParcel must stay in step. The outer state writes the
 * id, the type name, a presence flag plus name for screen, each events entry, and then calls the
 * meta's writeToParcel. The reader consumes these in the same order. Enums travel by name and come
 * back through valueOf, which throws on a name the enum lacks.
 */
package com.instacart.shopper.omega.state

import android.os.Parcel
import android.os.Parcelable
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OmegaStateResumeBatch(
    @Json(name = "id") val _id: String,
    @Json(name = "type") val _type: OmegaState.Type,
    @Json(name = "screen") val _screen: OmegaState.Screen?,
    @Json(name = "events") val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,
    @Json(name = "meta") val _meta: MetaResumeBatch
) : OmegaState<OmegaStateResumeBatch.MetaResumeBatch>(_id, _type, _meta, _events, _screen) {

    /**
     * The id lists are exposed through the OmegaMeta and OmegaMetaWithDeliveries overrides;
     * resume_batch_ids exists only on this meta.
     */
    @JsonClass(generateAdapter = true)
    data class MetaResumeBatch(
        @Json(name = "batch_ids") override val batchIds: List<Long>,
        @Json(name = "order_delivery_ids") override val orderDeliveryIds: List<Long>,
        @Json(name = "resume_batch_ids") val resumeBatchIds: List<Long>
    ) : OmegaMeta, OmegaMetaWithDeliveries {

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Each list is written as its size followed by its longs. For example, batchIds [7, 9]
         * becomes int 2, long 7, long 9, and createFromParcel reads the lists back in this order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(batchIds.size)
            for (id in batchIds) {
                parcel.writeLong(id)
            }
            parcel.writeInt(orderDeliveryIds.size)
            for (id in orderDeliveryIds) {
                parcel.writeLong(id)
            }
            parcel.writeInt(resumeBatchIds.size)
            for (id in resumeBatchIds) {
                parcel.writeLong(id)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MetaResumeBatch> {
                override fun newArray(size: Int): Array<MetaResumeBatch?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(parcel: Parcel): MetaResumeBatch {
                    // Each count read here sizes the list and drives the loop, so a count that
                    // differs from what was written misaligns every later read.
                    val batchIdsSize = parcel.readInt()
                    val batchIds = ArrayList<Long>(batchIdsSize)
                    repeat(batchIdsSize) {
                        batchIds.add(parcel.readLong())
                    }
                    val orderDeliveryIdsSize = parcel.readInt()
                    val orderDeliveryIds = ArrayList<Long>(orderDeliveryIdsSize)
                    repeat(orderDeliveryIdsSize) {
                        orderDeliveryIds.add(parcel.readLong())
                    }
                    val resumeBatchIdsSize = parcel.readInt()
                    val resumeBatchIds = ArrayList<Long>(resumeBatchIdsSize)
                    repeat(resumeBatchIdsSize) {
                        resumeBatchIds.add(parcel.readLong())
                    }
                    return MetaResumeBatch(batchIds, orderDeliveryIds, resumeBatchIds)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(_type.name)
        // Screen is nullable, so an int flag comes first: 0 means null and nothing follows, while
        // 1 means its name follows.
        if (_screen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(_screen.name)
        }
        // Each entry is written as the key name, the move count, and then each move through
        // writeParcelable, which also records the move's class so that readParcelable can rebuild
        // it.
        parcel.writeInt(_events.size)
        for ((key, value) in _events) {
            parcel.writeString(key.name)
            parcel.writeInt(value.size)
            for (move in value) {
                parcel.writeParcelable(move, flags)
            }
        }
        // Meta is written last with no header of its own, so it must also be read last, through
        // MetaResumeBatch.CREATOR.
        _meta.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OmegaStateResumeBatch> {
            override fun newArray(size: Int): Array<OmegaStateResumeBatch?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): OmegaStateResumeBatch {
                val id = parcel.readString()!!.toString()
                val type = parcel.readString()!!.let { OmegaState.Type.valueOf(it) }
                val screen = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readString()!!.let { OmegaState.Screen.valueOf(it) }
                }
                val events = kotlin.run {
                        val mapSize = parcel.readInt()
                        // LinkedHashMap keeps the entries in the order they were written, so
                        // iteration order survives the round trip.
                        val mutableMap = LinkedHashMap<OmegaState.MoveType, List<OmegaState.Move>>(mapSize)
                        repeat(mapSize) {
                            val key = parcel.readString()!!.toString().let {
                                OmegaState.MoveType.valueOf(it)
                            }
                            val value = kotlin.run {
                                    val listSize = parcel.readInt()
                                    val mutableList = ArrayList<OmegaState.Move?>(listSize)
                                    repeat(listSize) {
                                        // Moves are loaded with this class's class loader so that
                                        // their Parcelable classes can be resolved.
                                        mutableList.add(parcel.readParcelable<OmegaState.Move>(
                                                OmegaStateResumeBatch::class.java.classLoader))
                                    }
                                    @Suppress("UNCHECKED_CAST")
                                    (mutableList as List<OmegaState.Move>)
                            }
                            mutableMap[key] = value
                        }
                        mutableMap
                }
                return OmegaStateResumeBatch(id, type, screen, events, MetaResumeBatch.CREATOR.createFromParcel(parcel))
            }
        }
    }
}
