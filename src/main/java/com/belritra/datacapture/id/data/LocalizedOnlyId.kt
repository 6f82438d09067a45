/*
 * Exposes only the location quadrilateral of a native localized-only ID result. location is read
 * from the native object on every access, and equality and hashing depend on it alone.
 */
package com.belritra.datacapture.id.data

import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.id.internal.module.data.NativeLocalizedOnlyId

public class LocalizedOnlyId private constructor(private val nativeImpl: NativeLocalizedOnlyId) {

    public val location: Quadrilateral
        get() = nativeImpl.location

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as LocalizedOnlyId

        if (location != other.location) return false

        return true
    }

    /**
     * This agrees with equals because both use only location.
     */
    override fun hashCode(): Int {
        return location.hashCode()
    }

    internal companion object {
        internal fun forNativeImpl(nativeImpl: NativeLocalizedOnlyId): LocalizedOnlyId {
            return LocalizedOnlyId(nativeImpl)
        }
    }
}
