/*
 * Holds one state of the manual barcode entry step, together with its nested meta, and lets it
 * travel both as JSON and through Android parcels. The outer writeToParcel writes id, type, an
 * optional screen and the events map, then hands the rest of the parcel to the meta's own writer.
 * The outer CREATOR reads the same fields back in exactly that order and finishes by calling the
 * meta CREATOR. Both the outer pair and the meta pair must therefore be changed together, or every
 * later field would be read from the wrong position.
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
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OmegaStateManualBarcodeEntry(
    @Json(name = "id") val _id: String,
    @Json(name = "type") val _type: Type,
    @Json(name = "screen") val _screen: Screen? = null,
    @Json(name = "events") val _events: Map<MoveType, List<Move>> = emptyMap(),
    @Json(name = "meta") val _meta: MetaManualBarcodeEntry,
) : OmegaState<OmegaStateManualBarcodeEntry.MetaManualBarcodeEntry>(_id, _type, _meta, _events, _screen) {
    /**
     * When a JSON payload leaves them out, session ids default to -1, the entry type to "item" and
     * skippable to false.
     */
    @JsonClass(generateAdapter = true)
    data class MetaManualBarcodeEntry(
        @Json(name = "batch_ids") override val batchIds: List<Long> = listOf(),
        @Json(name = "stowage_session_id") val stowageSessionId: Long = -1,
        @Json(name = "cycle_count_session_id") val cycleCountSessionId: Long = -1,
        @Json(name = "manual_barcode_entry_type") val barcodeType: String = "item",
        @Json(name = "skippable") val skippable: Boolean = false,
    ) : OmegaMeta {
        companion object {
            /**
             * Reads fields in the order writeToParcel writes them: list size, each batch id,
             * stowage id, cycle count id, entry type and skippable flag.
             */
            @JvmField
            val CREATOR = object : Parcelable.Creator<MetaManualBarcodeEntry> {
                override fun createFromParcel(parcel: Parcel): MetaManualBarcodeEntry {
                    return MetaManualBarcodeEntry(
                        batchIds = mutableListOf<Long>().apply {
                            // The count written first decides how many longs are read; a size of 2
                            // followed by 10 and 20 gives batchIds [10, 20].
                            repeat(parcel.readInt()) {
                                add(parcel.readLong())
                            }
                        },
                        stowageSessionId = parcel.readLong(),
                        cycleCountSessionId = parcel.readLong(),
                        barcodeType = parcel.readString() ?: "",
                        skippable = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<MetaManualBarcodeEntry?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * The layout must match createFromParcel field for field, because parcels carry no names,
         * only positions.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(batchIds.size)
            batchIds.forEach {
                parcel.writeLong(it)
            }
            parcel.writeLong(stowageSessionId)
            parcel.writeLong(cycleCountSessionId)
            parcel.writeString(barcodeType)
            // Booleans travel as ints, 1 for true and 0 for false; on reading, any nonzero value
            // becomes true.
            parcel.writeInt(if (skippable) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    companion object {
        /**
         * Parcel layout for the whole state is: id, type name, a 0/1 screen flag followed by the
         * screen name only when the flag is 1, the event count, then for each entry the move type
         * name, its move count and each move as a parcelable, and last the meta block.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<OmegaStateManualBarcodeEntry> {
            override fun createFromParcel(parcel: Parcel): OmegaStateManualBarcodeEntry {
                // A missing id, type or screen string throws through !!, and a name that matches
                // no enum constant makes valueOf throw IllegalArgumentException.
                return OmegaStateManualBarcodeEntry(
                    _id = parcel.readString()!!,
                    _type = Type.valueOf(parcel.readString()!!),
                    _screen = if (parcel.readInt() == 0) {
                        null
                    } else {
                        Screen.valueOf(parcel.readString()!!)
                    },
                    _events = parcel.readInt().let { size ->
                        LinkedHashMap<MoveType, List<Move>>(size).also { map ->
                            repeat(size) {
                                // LinkedHashMap keeps entries in the order they were written, and
                                // a repeated move type name would replace the earlier list.
                                val type = MoveType.valueOf(parcel.readString()!!)
                                val moves = mutableListOf<Move>().apply {
                                    repeat(parcel.readInt()) {
                                        // readParcelable is given this class's loader so it can
                                        // find the concrete Move class; a null result throws
                                        // through !!.
                                        val move: Move = parcel.readParcelable(
                                            OmegaStateManualBarcodeEntry::class.java.classLoader
                                        )!!
                                        add(move)
                                    }
                                }
                                map[type] = moves
                            }
                        }
                    },
                    _meta = MetaManualBarcodeEntry.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<OmegaStateManualBarcodeEntry?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(_type.name)
        // The int flag lets the reader know whether a screen name follows, without reading a
        // string that may not be there.
        if (_screen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(_screen.name)
        }
        parcel.writeInt(_events.size)
        _events.forEach { (moveType, moves) ->
            parcel.writeString(moveType.name)
            parcel.writeInt(moves.size)
            moves.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        // Meta goes last because the reader calls the meta CREATOR only after all outer fields
        // have been consumed.
        _meta.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
