/*
 * Carries an Omega state's id, meta, type, optional screen and optional OmegaException as a
 * Parcelable value that can cross Android parcels and be compared by content. writeToParcel and
 * the private Parcel constructor must keep the same field order: id, meta, type name, a screen
 * presence flag followed by the screen name, then the error as Serializable. equals and hashCode
 * cover all five fields.
 */
package com.instacart.shopper.omega

import android.os.Parcel
import android.os.Parcelable
import com.instacart.shopper.omega.state.meta.OmegaMeta

class OmegaTarget(
    val stateId: String,
    val meta: OmegaMeta,
    val type: OmegaState.Type,
    val screen: OmegaState.Screen?,
    val error: OmegaException?
) : Parcelable {

    /**
     * Requires state.meta to be non-null; a state without meta throws NullPointerException here.
     */
    constructor(state: OmegaState<*>, e: OmegaException?) : this(
        state.id, state.meta!!, state.type, state.screen, e
    )

    companion object CREATOR : Parcelable.Creator<OmegaTarget> {
        override fun createFromParcel(parcel: Parcel): OmegaTarget {
            return OmegaTarget(parcel)
        }

        override fun newArray(size: Int): Array<OmegaTarget?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        parcel.readParcelable<OmegaMeta>(OmegaTarget::class.java.classLoader)!!,
        OmegaState.Type.valueOf(parcel.readString() as String),
        if (parcel.readInt() == 0) null else OmegaState.Screen.valueOf(parcel.readString() as String),
        parcel.readSerializable() as OmegaException?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stateId)
        parcel.writeParcelable(meta, flags)
        // The type is stored by enum name and rebuilt with valueOf in the Parcel constructor.
        parcel.writeString(type.name)
        // A 0 int means no screen and no name follows; 1 means the screen's enum name comes next.
        if (screen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(screen.name)
        }
        parcel.writeSerializable(error)
    }

    override fun describeContents(): Int {
        return 0
    }


    override fun toString(): String {
        return "OmegaTarget(stateId=$stateId, meta=$meta, type=$type, screen=$screen, error=$error)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OmegaTarget) return false

        if (stateId != other.stateId) return false
        if (meta != other.meta) return false
        if (type != other.type) return false
        if (screen != other.screen) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        var result = stateId.hashCode()
        result = 31 * result + meta.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (screen?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }


}
