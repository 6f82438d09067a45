/*
 * Holds a span of days, months and years and converts it to and from the native duration type.
 */
package com.belritra.datacapture.id.data

import com.belritra.datacapture.id.internal.module.data.NativeDuration

data class Duration(val days: Int = 0, val months: Int = 0, val years: Int = 0) {

    /**
     * A new native object is built from the current fields on every access.
     */
    internal val nativeImpl: NativeDuration get() {
        return NativeDuration.create(days, months, years)
    }

    companion object {

        @JvmSynthetic
        internal fun forNativeImpl(nativeImpl: NativeDuration): Duration {
            return Duration(
                nativeImpl.days,
                nativeImpl.months,
                nativeImpl.years
            )
        }
    }
}
