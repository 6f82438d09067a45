/*
 * Represents an Omega state of the stow type and hands its five fields to the OmegaState base
 * constructor. It can be built from JSON through Moshi or from an Android Parcel. The meta payload
 * holds batch IDs, a stowage session ID, a title, submit button text and selectable options, each
 * parcelled by Parcelize. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order: id, type, optional screen, events, then meta.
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

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

@Suppress("EqualsOrHashCode")
@JsonClass(generateAdapter = true)
data class OmegaStateStowType(
    @Json(name = "id") val _id: String,
    @Json(name = "type") val _type: Type,
    @Json(name = "screen") val _screen: Screen?,
    @Json(name = "events") val _events: Map<MoveType, List<Move>>,
    @Json(name = "meta") val _meta: MetaStowType
) : OmegaState<OmegaStateStowType.MetaStowType>(_id, _type, _meta, _events, _screen) {

    /**
     * Every field has a default, so a meta object with missing JSON keys still builds;
     * stowageSessionId falls back to -1 and the strings to empty.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class MetaStowType(
        @Json(name = "batch_ids") override val batchIds: List<Long> = emptyList(),
        @Json(name = "stowage_session_id") val stowageSessionId: Long = -1,
        @Json(name = "title") val title: String = "",
        @Json(name = "submit_button_text") val submitButtonText: String = "",
        @Json(name = "options") val options: List<Option> = emptyList(),
    ) : OmegaMeta {
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Option(
            @Json(name = "title") val title: String,
            @Json(name = "description") val description: String?,
            @Json(name = "key") val key: String,
        ) : Parcelable
    }

    /**
     * Two states are equal only when id, type, screen, events and meta all match; an object of
     * another type is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OmegaStateStowType) return false
        if (_id != other._id) return false
        if (_type != other._type) return false
        if (_screen != other._screen) return false
        if (_events != other._events) return false
        if (_meta != other._meta) return false
        return true
    }

    /**
     * Mixes the same five fields as equals with the multiply-by-31 scheme, so equal states hash
     * alike; a null screen adds 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int {
        var result = _id.hashCode()
        result = 31 * result + _type.hashCode()
        result = 31 * result + _screen.hashCode()
        result = 31 * result + _events.hashCode()
        result = 31 * result + _meta.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Enums are written by name, and the screen is preceded by a 0 or 1 flag so that null can be
     * restored; for example, one event key holding two moves writes 1, the key's name, 2, then
     * both moves.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(_type.name)
        if (_screen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(_screen.name)
        }
        parcel.writeInt(_events.size)
        _events.forEach { entry ->
            parcel.writeString(entry.key.name)
            parcel.writeInt(entry.value.size)
            entry.value.forEach { move ->
                move.writeToParcel(parcel, flags)
            }
        }
        // Meta goes last, after every event, because createFromParcel reads it only once the
        // events are restored.
        _meta.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<OmegaStateStowType> {
        override fun createFromParcel(parcel: Parcel): OmegaStateStowType {
            // A null id string comes back as empty, while a missing or unknown enum name makes the
            // !! or valueOf throw.
            val id = parcel.readString() ?: ""
            val type = Type.valueOf(parcel.readString()!!)
            val screen = if (parcel.readInt() == 0) null else Screen.valueOf(parcel.readString()!!)
            val size = parcel.readInt()
            val events = mapOf<MoveType, MutableList<Move>>().toMutableMap()
            repeat(size) {
                val type = MoveType.valueOf(parcel.readString()!!)
                val sizeM = parcel.readInt()
                val list = mutableListOf<Move>()
                repeat(sizeM) {
                    list.add(parcelableCreator<Move>().createFromParcel(parcel))
                }
                events[type] = list
            }
            return OmegaStateStowType(
                _id = id,
                _type = type,
                _screen = screen,
                _events = events,
                _meta = parcelableCreator<MetaStowType>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OmegaStateStowType?> {
            return arrayOfNulls(size)
        }
    }

}
