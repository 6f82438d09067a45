/*
 * Wraps a point list together with the Google Maps box that encloses it, and returns corners and
 * center as the app's LatLng. Equality and hashing follow the box, while toString and parceling
 * follow the raw points.
 */
package com.instacart.shopper.maps.utilities.models

import android.os.Parcel
import android.os.Parcelable
import com.instacart.shopper.location.LatLng
import java.util.Collections

class LatLngBounds(
    val points: List<LatLng>
) : Parcelable {

    /**
     * Built only for a non-empty list, because the Google builder cannot build from zero points.
     * For example, points (1,2) and (3,0) give southwest (1,0), northeast (3,2) and center (2,1).
     */
    val delegate = if (points.isNotEmpty()) {
        val builder = com.google.android.gms.maps.model.LatLngBounds.builder()
        points.forEach { builder.include(it.toGoogleLatLng()) }
        builder.build()
    } else null

    /**
     * Like southwest and center, this falls back to a default LatLng when there are no points.
     */
    val northeast: LatLng
        get() = delegate?.northeast?.let { LatLng(it.latitude, it.longitude) } ?: LatLng()

    val southwest: LatLng
        get() = delegate?.southwest?.let { LatLng(it.latitude, it.longitude) } ?: LatLng()

    fun center(): LatLng {
        return delegate?.center?.let { LatLng(it.latitude, it.longitude) } ?: LatLng()
    }

    /**
     * Compares boxes, not lists, so different point lists with the same extent are equal. Any two
     * empty bounds are equal too, matching hashCode's 0 for a null delegate.
     */
    override fun equals(obj: Any?): Boolean {
        return if (obj === this) {
            true
        } else if (obj is LatLngBounds) {
            delegate == obj.delegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return delegate?.hashCode() ?: 0
    }

    override fun toString(): String {
        return points.toString()
    }

    /**
     * Writes the count first so createFromParcel knows how many points to read back, in the same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(points.size)
        for (point in points) {
            dest.writeParcelable(point, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Builder {
        val points = ArrayList<LatLng>()

        fun build(): LatLngBounds {
            return LatLngBounds(Collections.unmodifiableList(points))
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LatLngBounds> = object : Parcelable.Creator<LatLngBounds> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): LatLngBounds {
                // Reads exactly the count that writeToParcel wrote, then rebuilds the box from the
                // restored list.
                val size = parcel.readInt()
                val list = ArrayList<LatLng?>(size)
                var index = 0
                while (index != size) {
                    list.add(parcel.readParcelable(LatLngBounds::class.java.classLoader))
                    index++
                }
                return LatLngBounds(list as List<LatLng>)
            }

            override fun newArray(size: Int): Array<LatLngBounds?> {
                return arrayOfNulls(size)
            }
        }
    }

}
