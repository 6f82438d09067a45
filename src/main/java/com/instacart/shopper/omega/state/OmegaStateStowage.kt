/*
 * Holds the stowage variant of the Omega state and carries it across Android Parcels by hand, and
 * across JSON through Moshi adapters. The outer class passes its five fields up to OmegaState.
 * When parcelled, it writes id, type, an optional screen and the move map, then hands off to
 * MetaStowage, which writes its nested ItemReportingOption and StowageSession values inline. Each
 * CREATOR reads fields in exactly the order its writeToParcel wrote them, so the two methods of
 * every class must change together. Enum values cross the parcel as name strings and are restored
 * with valueOf.
 */
package com.instacart.shopper.omega.state

import android.os.Parcel
import android.os.Parcelable
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.parcelize.parcelableCreator

/**
 * Constructor values go straight to the OmegaState superclass; the parcel and JSON code read the
 * underscored properties back.
 */
@JsonClass(generateAdapter = true)
data class OmegaStateStowage(
    @Json(name = "id") val _id: String,
    @Json(name = "type") val _type: OmegaState.Type,
    @Json(name = "screen") val _screen: OmegaState.Screen?,
    @Json(name = "events") val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,
    @Json(name = "meta") val _meta: MetaStowage
) : OmegaState<OmegaStateStowage.MetaStowage>(_id, _type, _meta, _events, _screen) {

    /**
     * Every property has a default, so a generated adapter can fill absent JSON keys; the parcel
     * path still writes and reads all six.
     */
    @JsonClass(generateAdapter = true)
    data class MetaStowage(
        @Json(name = "batch_ids") override val batchIds: List<Long> = emptyList(),
        @Json(name = "stowage_session_id") val stowageSessionId: Long = -1L,
        @Json(name = "manual_barcode_entry_type") val barcodeType: String = "item",
        @Json(name = "item_reporting_options") val itemReportingOptions: List<ItemReportingOption> = emptyList(),
        @Json(name = "stow_type_header") val stowTypeHeader: String? = null,
        @Json(name = "stowage_session") val stowageSession: StowageSession = StowageSession()
    ) : OmegaMeta {

        /**
         * Parcels as a single string. MetaStowage writes that same string itself and reads it back
         * through this CREATOR, so both sides must stay exactly one writeString long.
         */
        @JsonClass(generateAdapter = true)
        data class StowageSession(
            @Json(name = "stow_type") val stowType: String = ""
        ) : Parcelable {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeString(stowType)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<StowageSession> {
                override fun createFromParcel(parcel: Parcel): StowageSession {
                    return with(parcel) {
                        // Throws if the string read is null; stowType is non-null, so
                        // writeToParcel never writes null here.
                        StowageSession(readString()!!)
                    }
                }

                override fun newArray(size: Int): Array<StowageSession?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Has no defaults, so title and key must both be present in JSON; in a parcel they are two
         * strings, title first.
         */
        @JsonClass(generateAdapter = true)
        data class ItemReportingOption(
            val title: String, val key: String
        ) : Parcelable {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeString(title)
                    writeString(key)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<ItemReportingOption> {
                override fun createFromParcel(parcel: Parcel): ItemReportingOption {
                    return with(parcel) {
                        // Arguments evaluate left to right, so the first string read becomes title
                        // and the second becomes key, matching writeToParcel.
                        ItemReportingOption(readString()!!, readString()!!)
                    }
                }

                override fun newArray(size: Int): Array<ItemReportingOption?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                // Lists are length-prefixed with an Int count followed by each element, so the
                // reader can size its list first; for example, batchIds [7, 9] writes 2, 7L, 9L,
                // and an empty list writes just 0.
                writeInt(this@MetaStowage.batchIds.size)
                for (batchId in this@MetaStowage.batchIds) {
                    writeLong(batchId)
                }
                writeLong(stowageSessionId)
                writeString(barcodeType)
                writeInt(itemReportingOptions.size)
                for (option in itemReportingOptions) {
                    // Each option writes its two strings inline with no marker of its own, so
                    // reading depends on the count written just before.
                    option.writeToParcel(this, flags)
                }
                // stowTypeHeader may be null; writeString accepts null, and readString on the
                // reading side returns null again.
                writeString(stowTypeHeader)
                // Only the inner stowType is written, which is exactly what
                // StowageSession.writeToParcel would write, so the delegated createFromParcel call
                // stays aligned.
                writeString(stowageSession.stowType)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MetaStowage> {
            override fun createFromParcel(parcel: Parcel): MetaStowage {
                return with(parcel) {
                    MetaStowage(
                        batchIds = run {
                            val size = readInt()
                            val ids = ArrayList<Long>(size)
                            repeat(size) { ids.add(readLong()) }
                            ids
                        },
                        stowageSessionId = readLong(),
                        barcodeType = requireNotNull(readString()),
                        itemReportingOptions = run {
                            val size = readInt()
                            val options = ArrayList<ItemReportingOption>(size)
                            // Reads each option through the nested creator, consuming two strings
                            // per option in written order.
                            repeat(size) { options.add(ItemReportingOption.CREATOR.createFromParcel(this)) }
                            options
                        },
                        stowTypeHeader = readString(),
                        stowageSession = requireNotNull(StowageSession.CREATOR.createFromParcel(this))
                    )
                }
            }

            override fun newArray(size: Int): Array<MetaStowage?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(_id)
            // Enums are stored by name; a name that matches no constant makes valueOf throw
            // IllegalArgumentException when read.
            writeString(_type.name)
            // A 0/1 Int flag precedes the screen so the reader knows whether a name string
            // follows; null writes only the 0.
            when (_screen) {
                null -> {
                    writeInt(0)
                }
                else -> {
                    writeInt(1)
                    writeString(_screen.name)
                }
            }
            // Written as an entry count, then for each entry the key name, the move count and each
            // move; for example, one key with two moves writes 1, name, 2, move, move.
            writeInt(_events.size)
            for ((key, moves) in _events) {
                writeString(key.name)
                writeInt(moves.size)
                for (move in moves) {
                    move.writeToParcel(this, flags)
                }
            }
            // Meta comes last and has no length prefix, so the reader must have consumed every
            // earlier field exactly.
            _meta.writeToParcel(this, flags)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OmegaStateStowage> {
        override fun createFromParcel(parcel: Parcel): OmegaStateStowage {
            return with(parcel) {
                OmegaStateStowage(
                    _id = readString()!!,
                    _type = OmegaState.Type.valueOf(readString()!!),
                    _screen = when (readInt()) {
                        // Any nonzero flag counts as present, though writeToParcel only writes 1.
                        0 -> null
                        else -> OmegaState.Screen.valueOf(readString()!!)
                    },
                    _events = run {
                        val size = readInt()
                        // LinkedHashMap keeps entries in the order they were read, which is the
                        // order the written map iterated.
                        val events = LinkedHashMap<OmegaState.MoveType, List<OmegaState.Move>>(size)
                        repeat(size) {
                            val key = OmegaState.MoveType.valueOf(readString()!!)
                            val count = readInt()
                            val moves = ArrayList<OmegaState.Move>(count)
                            // parcelableCreator finds Move's CREATOR from the reified type, so
                            // each move is read with the layout its own writeToParcel produced.
                            repeat(count) { moves.add(parcelableCreator<OmegaState.Move>().createFromParcel(this)) }
                            events[key] = moves
                        }
                        events
                    },
                    _meta = MetaStowage.CREATOR.createFromParcel(this)!!
                )
            }
        }

        override fun newArray(size: Int): Array<OmegaStateStowage?> {
            return arrayOfNulls(size)
        }
    }
}
