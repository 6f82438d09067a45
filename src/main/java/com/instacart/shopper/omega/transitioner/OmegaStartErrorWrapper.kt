/*
 * Replaces any startup failure with a failed Completable carrying a StartWithException built from
 * the original throwable.
 */
package com.instacart.shopper.omega.transitioner

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

object OmegaStartErrorWrapper : Function<Throwable, CompletableSource> {
    override fun apply(cause: Throwable): CompletableSource {
        return Completable.error(OmegaStateHelperImpl.StartWithException(cause))
    }
}
