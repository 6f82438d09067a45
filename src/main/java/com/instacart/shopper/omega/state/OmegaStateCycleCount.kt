/*
 * Models one cycle-count state (an id, a type, an optional screen, moves grouped by move type, and
 * cycle-count meta) and hands these values to the OmegaState constructor. JSON goes through
 * Moshi's generated adapter. Android Parcels are written and read by hand. writeToParcel writes
 * the fields in a fixed order, and CREATOR.createFromParcel must read them back in exactly that
 * order. The meta comes last and is handled by MetaCycleCount's own writeToParcel and CREATOR, so
 * any change to either layout must be made on both the write side and the read side.
 */
package com.instacart.shopper.omega.state

import android.os.Parcel
import android.os.Parcelable
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.CycleCountCancellationDetails
import com.instacart.shopper.omega.state.meta.CycleCountRemovalReason
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithCancellationDetails
import com.instacart.shopper.omega.state.meta.OmegaMetaWithRemovalReasons
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OmegaStateCycleCount(
    @Json(name = "id")
    val _id: String,

    @Json(name = "type")
    val _type: OmegaState.Type,

    @Json(name = "screen")
    val _screen: OmegaState.Screen?,

    @Json(name = "events")
    val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,

    @Json(name = "meta")
    val _meta: MetaCycleCount
) : OmegaState<OmegaStateCycleCount.MetaCycleCount>(_id, _type, _meta, _events, _screen) {
    /**
     * The defaults apply when a JSON key is absent or when the constructor is called without that
     * argument: no batch ids, session id -1, barcode type "item", no removal reasons and no
     * cancellation details.
     */
    @JsonClass(generateAdapter = true)
    data class MetaCycleCount(
        @Json(name = "batch_ids")
        override val batchIds: List<Long> = emptyList(),

        @Json(name = "cycle_count_session_id")
        val cycleCountSessionId: Long = -1,

        @Json(name = "manual_barcode_entry_type")
        val barcodeType: String = "item",

        @Json(name = "reasons_form_options")
        override val removalReasons: List<CycleCountRemovalReason> = emptyList(),

        @Json(name = "cancellation_details")
        override val cancellationDetails: CycleCountCancellationDetails? = null
    ) : OmegaMeta, OmegaMetaWithRemovalReasons, OmegaMetaWithCancellationDetails {
        override fun describeContents(): Int = 0

        /**
         * The layout is the batch-id count followed by each id, then the session id, the barcode
         * type, the reason count followed by each reason, and finally the cancellation details.
         * For example, batchIds [7, 9] writes 2, 7, 9.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(batchIds.size)

            batchIds.forEach {
                parcel.writeLong(it)
            }

            parcel.writeLong(cycleCountSessionId)
            parcel.writeString(barcodeType)
            parcel.writeInt(removalReasons.size)

            removalReasons.forEach {
                parcel.writeParcelable(it, flags)
            }

            // cancellationDetails may be null; writeParcelable records a null marker, so
            // readParcelable returns null on the read side.
            parcel.writeParcelable(cancellationDetails, flags)
        }

        companion object CREATOR : Parcelable.Creator<MetaCycleCount> {
            override fun createFromParcel(parcel: Parcel): MetaCycleCount {
                // The count prefix says how many longs follow; if this read gets out of step with
                // writeToParcel, every later field decodes the wrong bytes.
                val idCount = parcel.readInt()
                val ids = ArrayList<Long>(idCount)

                for (i in 0 until idCount) {
                    ids.add(parcel.readLong())
                }

                val cycleCountSessionId = parcel.readLong()
                // barcodeType is a non-null String when written, so a null here means the parcel
                // layout does not match, and !! throws.
                val barcodeType = parcel.readString()!!
                val reasonCount = parcel.readInt()
                val removalReasons = ArrayList<CycleCountRemovalReason>(reasonCount).apply {
                    for (i in 0 until reasonCount) {
                        // Each reason was written from a non-null list element. The class loader
                        // lets the parcel find the reason's Parcelable creator.
                        add(parcel.readParcelable<CycleCountRemovalReason>(
                            MetaCycleCount::class.java.classLoader
                        )!!)
                    }
                }

                val cancellationDetails = parcel.readParcelable<CycleCountCancellationDetails>(
                    MetaCycleCount::class.java.classLoader
                )

                return MetaCycleCount(
                    batchIds = ids,
                    cycleCountSessionId = cycleCountSessionId,
                    barcodeType = barcodeType,
                    removalReasons = removalReasons,
                    cancellationDetails = cancellationDetails
                )
            }

            override fun newArray(size: Int): Array<MetaCycleCount?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Enums are written by name and restored with valueOf, so renaming a constant makes older
     * parcels fail to read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(_type.name)

        // The 1/0 flag tells the reader whether a screen name string follows; createFromParcel
        // reads this int before it decides to read a string.
        if (_screen != null) {
            parcel.writeInt(1)
            parcel.writeString(_screen.name)
        } else {
            parcel.writeInt(0)
        }

        // Events are written as an entry count, then for each entry its move-type name, its move
        // count and each move. For example, {A: [m1, m2]} writes 1, "A", 2, m1, m2.
        parcel.writeInt(_events.size)

        _events.forEach { (moveType, moves) ->
            parcel.writeString(moveType.name)
            parcel.writeInt(moves.size)

            moves.forEach {
                parcel.writeParcelable(it, flags)
            }
        }

        _meta.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<OmegaStateCycleCount> {
        override fun createFromParcel(parcel: Parcel): OmegaStateCycleCount {
            // Kotlin evaluates named arguments in the order they appear at the call site, and that
            // order matches the order writeToParcel writes in; reordering these arguments would
            // change the read order.
            return OmegaStateCycleCount(
                _id = parcel.readString()!!,
                _type = OmegaState.Type.valueOf(parcel.readString()!!),
                _screen = if (parcel.readInt() == 0) null else OmegaState.Screen.valueOf(parcel.readString()!!),
                _events = LinkedHashMap<OmegaState.MoveType, List<OmegaState.Move>>().apply {
                    val size = parcel.readInt()

                    for (i in 0 until size) {
                        // valueOf throws IllegalArgumentException for a name the enum does not
                        // contain.
                        val moveType = OmegaState.MoveType.valueOf(parcel.readString()!!)
                        val moveCount = parcel.readInt()
                        val moves = ArrayList<OmegaState.Move>(moveCount)

                        for (j in 0 until moveCount) {
                            moves.add(parcel.readParcelable<OmegaState.Move>(
                                OmegaStateCycleCount::class.java.classLoader
                            )!!)
                        }

                        put(moveType, moves)
                    }
                },
                _meta = MetaCycleCount.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OmegaStateCycleCount?> {
            return arrayOfNulls(size)
        }
    }
}
