/*
 * Turns any error into an empty license list, so the stream still completes.
 */
package com.instacart.shopper.legal.licenses

import io.reactivex.rxjava3.functions.Function

internal class EmptyLicensesFallback : Function<Throwable, List<License>> {
    override fun apply(t: Throwable): List<License> {
        return emptyList()
    }
}
