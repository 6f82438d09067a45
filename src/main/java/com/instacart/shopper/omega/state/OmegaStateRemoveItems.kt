/*
 * Holds one remove-items step of the omega flow and converts it to and from JSON and Android
 * Parcels. Moshi maps the JSON form through the names in the @Json annotations. Parcels are
 * written by writeToParcel on the state, its meta and each item, and read back by the matching
 * CREATOR objects. The outer writer calls the meta writer, which calls each item writer, so every
 * createFromParcel must read fields in exactly the order its writeToParcel wrote them. Id, type,
 * meta and events are also handed to the OmegaState base class.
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
import kotlinx.parcelize.parcelableCreator

/**
 * The base class is always given Screen.RemoveItems as its screen. The nullable _screen is stored
 * separately, and it is the value that both the parcel and JSON forms write.
 */
@JsonClass(generateAdapter = true)
data class OmegaStateRemoveItems(
    @Json(name = "id") val _id: String,
    @Json(name = "type") val _type: Type,
    @Json(name = "screen") val _screen: Screen?,
    @Json(name = "events") val _events: Map<MoveType, List<Move>>,
    @Json(name = "meta") val _meta: MetaRemoveItems
) : OmegaState<OmegaStateRemoveItems.MetaRemoveItems>(
    id = _id,
    type = _type,
    meta = _meta,
    movesMap = _events,
    screen = Screen.RemoveItems
) {
    /**
     * Layout is the id, the type name, the screen flag and name, and the event count. Each entry
     * then adds its move-type name, its move count and each move, and the meta block comes last.
     * createFromParcel below reads in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        // Enums are stored by name, so reading back uses valueOf, which throws
        // IllegalArgumentException on a name the enum does not have.
        parcel.writeString(_type.name)
        // Presence flag followed by the enum name
        if (_screen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(_screen.name)
        }
        // The count comes first so the reader knows how many entries to consume; an empty map
        // writes just 0.
        parcel.writeInt(_events.size)
        _events.forEach { (moveType, moves) ->
            parcel.writeString(moveType.name)
            parcel.writeInt(moves.size)
            // Moves are written with no type marker, so the reader rebuilds each one through
            // Move's own creator.
            moves.forEach { move -> move.writeToParcel(parcel, flags) }
        }
        _meta.writeToParcel(parcel, flags)
    }

    /**
     * 0 means the contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OmegaStateRemoveItems> = object : Parcelable.Creator<OmegaStateRemoveItems> {

            // A null string where a value is expected fails at !! with a NullPointerException.
            override fun createFromParcel(parcel: Parcel): OmegaStateRemoveItems {
                return OmegaStateRemoveItems(
                    _id = parcel.readString()!!,
                    _type = Type.valueOf(parcel.readString()!!),
                    _screen = if (parcel.readInt() == 0) null else Screen.valueOf(parcel.readString()!!),
                    _events = (0 until parcel.readInt()).associate { _ ->
                        val moveType = MoveType.valueOf(parcel.readString()!!)
                        // The move-type name is read before the inner count, matching the write
                        // order. associate keeps entry order, and a repeated move type would keep
                        // only its last list.
                        moveType to (0 until parcel.readInt()).map { _ ->
                            parcelableCreator<Move>().createFromParcel(parcel)
                        }
                    },
                    _meta = MetaRemoveItems.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<OmegaStateRemoveItems?> = arrayOfNulls(size)
        }
    }

    /**
     * Constructor defaults give empty lists and empty strings for any argument that is left out.
     */
    @JsonClass(generateAdapter = true)
    data class MetaRemoveItems(
        @Json(name = "batch_ids")
        override val batchIds: List<Long> = listOf(),
        @Json(name = "screen_title")
        val screenTitle: String = "",
        @Json(name = "screen_subtitle")
        val screenSubtitle: String = "",
        @Json(name = "items")
        val items: List<Item> = emptyList(),
        @Json(name = "primary_button_text")
        val primaryButtonText: String = ""
    ) : OmegaMeta {
        /**
         * Lists are written as a count followed by the elements. The strings are non-null, so the
         * reader's !! holds for data written here.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(batchIds.size)
            batchIds.forEach { parcel.writeLong(it) }
            parcel.writeString(screenTitle)
            parcel.writeString(screenSubtitle)
            parcel.writeInt(items.size)
            items.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
            parcel.writeString(primaryButtonText)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MetaRemoveItems> =
                object : Parcelable.Creator<MetaRemoveItems> {
                    override fun createFromParcel(parcel: Parcel): MetaRemoveItems {
                        // The range runs one readLong per index, so the count read here decides
                        // how many longs are consumed; a count of 0 gives an empty list.
                        val batchIds = (0 until parcel.readInt()).map { parcel.readLong() }
                        val title = parcel.readString()!!
                        val subtitle = parcel.readString()!!
                        val items = (0 until parcel.readInt()).map {
                            // Items have no length prefix of their own, so this relies on each
                            // Item reading exactly its three strings.
                            Item.CREATOR.createFromParcel(parcel)
                        }
                        val primaryButtonText = parcel.readString()!!

                        return MetaRemoveItems(
                            batchIds = batchIds,
                            screenTitle = title,
                            screenSubtitle = subtitle,
                            items = items,
                            primaryButtonText = primaryButtonText
                        )
                    }

                    override fun newArray(size: Int): Array<MetaRemoveItems?> = arrayOfNulls(size)
                }
        }

        @JsonClass(generateAdapter = true)
        data class Item(
            @Json(name = "image_url")
            val imageUrl: String = "",
            @Json(name = "name")
            val name: String = "",
            @Json(name = "subtitle")
            val subtitle: String = ""
        ) : Parcelable {
            /**
             * Three strings are written in a fixed order with no count or flag, and the creator
             * reads them back the same way.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(imageUrl)
                parcel.writeString(name)
                parcel.writeString(subtitle)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Item> =
                    object : Parcelable.Creator<Item> {
                        override fun createFromParcel(parcel: Parcel): Item {
                            val imageUrl = parcel.readString()!!
                            val name = parcel.readString()!!
                            val subtitle = parcel.readString()!!

                            return Item(
                                imageUrl = imageUrl,
                                name = name,
                                subtitle = subtitle
                            )
                        }

                        override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
                    }
            }
        }
    }
}
