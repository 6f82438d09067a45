/*
 * Holds one state of the Omega flow: Moshi builds it from JSON, and Android parcels carry it
 * between components as Parcelable data. The outer state passes its id, type, meta, events and
 * screen to the OmegaState base. Its meta holds batch ids, order delivery ids, handoff
 * verifications and optional work unit ids. Each class writes its fields to a parcel in a fixed
 * order, and its parcel constructor reads them back in that same order. The meta is nested after
 * the events map, and each verification is nested inside the meta. A nullable value is preceded by
 * an int marker.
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
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWorkUnits
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * Each property goes straight to the OmegaState constructor in the order id, type, meta, events,
 * screen, which is not the order declared here.
 */
@JsonClass(generateAdapter = true)
data class OmegaStateFindCustomerCurbside(
        @Json(name = "id") val _id: String,
        @Json(name = "type") val _type: Type,
        @Json(name = "screen") val _screen: Screen?,
        @Json(name = "events") val _events: Map<MoveType, List<Move>>,
        @Json(name = "meta") val _meta: MetaFindCustomerCurbside
) : OmegaState<OmegaStateFindCustomerCurbside.MetaFindCustomerCurbside>(_id, _type, _meta, _events, _screen) {

    /**
     * Every list defaults to empty when its JSON key is absent. Only workUnitIds may also be null,
     * so the parcel form keeps null apart from an empty list.
     */
    @JsonClass(generateAdapter = true)
    data class MetaFindCustomerCurbside(
            @Json(name = "batch_ids") override val batchIds: List<Long> = emptyList(),
            @Json(name = "order_delivery_ids") override val orderDeliveryIds: List<Long> = emptyList(),
            @Json(name = "handoff_verifications") val handoffVerifications: List<Verification> = emptyList(),
            @Json(name = "ordered_work_unit_ids") override val workUnitIds: List<Long>? = emptyList()
    ) : OmegaMeta, OmegaMetaWithDeliveries, OmegaMetaWithWorkUnits {

        // Each list is read as a count followed by its items; the work unit ids carry a leading presence flag.
        constructor(parcel: Parcel) : this(
                List(parcel.readInt()) { parcel.readLong() },
                List(parcel.readInt()) { parcel.readLong() },
                List(parcel.readInt()) { Verification.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readLong() }
        )

        /**
         * The layout must match the parcel constructor exactly. For example, batchIds [5, 7] with
         * no deliveries, no verifications and null workUnitIds writes int 2, longs 5 and 7, then
         * ints 0, 0, 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(batchIds.size)
            batchIds.forEach { parcel.writeLong(it) }
            parcel.writeInt(orderDeliveryIds.size)
            orderDeliveryIds.forEach { parcel.writeLong(it) }
            parcel.writeInt(handoffVerifications.size)
            handoffVerifications.forEach { it.writeToParcel(parcel, flags) }
            // The local copy lets the compiler smart-cast the overridden property to non-null
            // inside the branches.
            val workUnitIds = this.workUnitIds
            if (workUnitIds == null) {
                // Marker 0 means null, and the parcel constructor then reads no size.
                parcel.writeInt(0)
            } else {
                // Marker 1 comes before the size, so an empty list writes 1, 0 and still reads
                // back as empty rather than null.
                parcel.writeInt(1)
                parcel.writeInt(workUnitIds.size)
                workUnitIds.forEach { parcel.writeLong(it) }
            }
        }

        override fun describeContents(): Int = 0

        @JsonClass(generateAdapter = true)
        data class Verification(
                @Json(name = "type") val type: Identity,
                @Json(name = "is_complete") val isComplete: Boolean
        ) : Parcelable {

            /**
             * Reads the constant name and then the int flag, in writeToParcel's order. valueOf
             * throws if the name matches no Identity constant, and the !! throws if the string is
             * null.
             */
            constructor(parcel: Parcel) : this(
                    Identity.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0
            )

            /**
             * JSON uses the snake_case names given here, while the parcel stores the Kotlin
             * constant names.
             */
            enum class Identity {
                @Json(name = "alcohol_id")
                ALCOHOL_ID,
                @Json(name = "costco_business")
                COSTCO_BUSINESS
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The name is written, not the ordinal, so parcels depend on constant names and
                // not on their order.
                parcel.writeString(type.name)
                parcel.writeInt(if (isComplete) 1 else 0)
            }

            companion object {
                /**
                 * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
                 * mechanism looks for it.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<Verification> = object : Parcelable.Creator<Verification> {
                    override fun createFromParcel(parcel: Parcel) = Verification(parcel)
                    override fun newArray(size: Int): Array<Verification?> = arrayOfNulls(size)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MetaFindCustomerCurbside> = object : Parcelable.Creator<MetaFindCustomerCurbside> {
                override fun createFromParcel(parcel: Parcel) = MetaFindCustomerCurbside(parcel)
                override fun newArray(size: Int): Array<MetaFindCustomerCurbside?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads the id, the type, the screen marker and name, then the event count. For each event it
     * reads the key name, the move count and the moves. The meta comes last.
     */
    private constructor(parcel: Parcel) : this(
            _id = parcel.readString()!!,
            _type = Type.valueOf(parcel.readString()!!),
            _screen = when(parcel.readInt()) {
                // 0 marks an absent screen. Any other value means a name string follows.
                0 -> null
                else -> Screen.valueOf(parcel.readString()!!)
            },
            _events = mutableMapOf<MoveType, List<Move>>().apply {
                repeat(parcel.readInt()) {
                    // Each Move is read by its own creator and must consume exactly what its
                    // writeToParcel wrote, because the next key name follows immediately.
                    put(MoveType.valueOf(parcel.readString()!!), List(parcel.readInt()) { parcelableCreator<Move>().createFromParcel(parcel) })
                }
            },
            _meta = MetaFindCustomerCurbside.CREATOR.createFromParcel(parcel)
    )

    /**
     * The write order must mirror the private parcel constructor field for field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(_type.name)
        when(_screen) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeString(_screen.name)
            }
        }
        parcel.writeInt(_events.size)
        // Each entry writes its key name, the size of its list, and then every move in turn.
        _events.forEach { (key, value) ->
            parcel.writeString(key.name)
            parcel.writeInt(value.size)
            value.forEach { it.writeToParcel(parcel, flags) }
        }
        // The meta goes last, so reading it consumes the rest of this object's data.
        _meta.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OmegaStateFindCustomerCurbside> = object : Parcelable.Creator<OmegaStateFindCustomerCurbside> {
            override fun createFromParcel(parcel: Parcel) = OmegaStateFindCustomerCurbside(parcel)
            override fun newArray(size: Int): Array<OmegaStateFindCustomerCurbside?> = arrayOfNulls(size)
        }
    }

}
