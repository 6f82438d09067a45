/*
 * Holds one state record (id, type, optional screen, events keyed by move type, and a meta block
 * of id lists) that is read from JSON through Moshi and copied across Android Parcels by hand.
 * Parcel support is hand-written, so each writeToParcel must emit fields in exactly the order its
 * matching CREATOR or private constructor reads them back. The outer state writes its own fields,
 * then each Move, then hands off to the nested meta, which is always written and read last.
 */
package com.instacart.shopper.omega.state

import android.os.Parcel
import android.os.Parcelable
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.OmegaState.Move
import com.instacart.shopper.omega.OmegaState.MoveType
import com.instacart.shopper.omega.OmegaState.Screen
import com.instacart.shopper.omega.OmegaState.Type
import com.instacart.shopper.omega.state.OmegaStateRunnerDriverWaitInCar.MetaRunnerDriverWaitInCar
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWorkUnits
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * All five values go straight to the OmegaState superclass; the screen and events defaults apply
 * when a caller leaves those arguments out.
 */
@JsonClass(generateAdapter = true)
data class OmegaStateRunnerDriverWaitInCar(
        @Json(name = "id") val _id: String,
        @Json(name = "type") val _type: Type,
        @Json(name = "screen") val _screen: Screen? = null,
        @Json(name = "events") val _events: Map<MoveType, List<Move>> = emptyMap(),
        @Json(name = "meta") val _meta: MetaRunnerDriverWaitInCar
) : OmegaState<OmegaStateRunnerDriverWaitInCar.MetaRunnerDriverWaitInCar>(
        _id, _type, _meta, _events, _screen), Parcelable {

    /**
     * workUnitIds is nullable, so a null list and an empty list are different states, and both
     * survive a Parcel round trip.
     */
    @JsonClass(generateAdapter = true)
    data class MetaRunnerDriverWaitInCar(
            @Json(name = "batch_ids") override val batchIds: List<Long> = emptyList(),
            @Json(name = "order_delivery_ids") override val orderDeliveryIds: List<Long> = emptyList(),
            @Json(name = "ordered_work_unit_ids") override val workUnitIds: List<Long>? = emptyList()
    ) : OmegaMeta, OmegaMetaWithDeliveries, OmegaMetaWithWorkUnits, Parcelable {
        // Each list is written as its size followed by the values; workUnitIds is preceded by a presence flag.
        private constructor(`in`: Parcel) : this(
                (0 until `in`.readInt()).map { `in`.readLong() },
                (0 until `in`.readInt()).map { `in`.readLong() },
                if (`in`.readInt() == 0) null else (0 until `in`.readInt()).map { `in`.readLong() })

        /**
         * Zero means the meta holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * For example, batchIds [5, 6], orderDeliveryIds [] and workUnitIds null are written as
         * int 2, long 5, long 6, int 0, int 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(batchIds.size)
            for (id in batchIds) {
                dest.writeLong(id)
            }
            dest.writeInt(orderDeliveryIds.size)
            for (id in orderDeliveryIds) {
                dest.writeLong(id)
            }
            // An empty workUnitIds list writes 1 then 0 and reads back as an empty list, while
            // null writes only the 0 flag and reads back as null.
            if (workUnitIds == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(workUnitIds.size)
                for (id in workUnitIds) {
                    dest.writeLong(id)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MetaRunnerDriverWaitInCar> = object : Parcelable.Creator<MetaRunnerDriverWaitInCar> {
                override fun createFromParcel(`in`: Parcel): MetaRunnerDriverWaitInCar {
                    return MetaRunnerDriverWaitInCar(`in`)
                }

                override fun newArray(size: Int): Array<MetaRunnerDriverWaitInCar?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Zero means this state holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Enums are written by name, so reading uses valueOf, and a name with no matching constant
     * throws IllegalArgumentException.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_id)
        dest.writeString(_type.name)
        // The int flag lets the reader tell whether a screen name follows.
        if (_screen == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(_screen.name)
        }
        // Each entry is written as its key name, the count of moves, then each move, matching the
        // nested reads in createFromParcel.
        dest.writeInt(_events.size)
        for ((key, value) in _events) {
            dest.writeString(key.name)
            dest.writeInt(value.size)
            for (move in value) {
                move.writeToParcel(dest, flags)
            }
        }
        // Meta comes last because createFromParcel reads it after the events.
        _meta.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OmegaStateRunnerDriverWaitInCar> = object : Parcelable.Creator<OmegaStateRunnerDriverWaitInCar> {
            override fun createFromParcel(`in`: Parcel): OmegaStateRunnerDriverWaitInCar {
                // Arguments are evaluated left to right, so reads follow writeToParcel's order;
                // readString()!! throws if a string slot held null.
                return OmegaStateRunnerDriverWaitInCar(
                        `in`.readString()!!,
                        Type.valueOf(`in`.readString()!!),
                        if (`in`.readInt() == 0) null else Screen.valueOf(`in`.readString()!!),
                        (0 until `in`.readInt()).associate { MoveType.valueOf(`in`.readString()!!) to (0 until `in`.readInt()).map { parcelableCreator<Move>().createFromParcel(`in`) } },
                        MetaRunnerDriverWaitInCar.CREATOR.createFromParcel(`in`))
            }

            override fun newArray(size: Int): Array<OmegaStateRunnerDriverWaitInCar?> {
                return arrayOfNulls(size)
            }
        }
    }
}
