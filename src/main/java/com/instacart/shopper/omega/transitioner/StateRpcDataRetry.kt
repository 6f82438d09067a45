/*
 * Builds a per-error handler that returns an Observable. For a retryable RPC exception, while the
 * activity is still available, it shows an error through loadingWrapper, subscribed on the main
 * thread, and then emits Unit. Anything else is passed on as an error.
 */
package com.instacart.shopper.omega.transitioner

import com.instacart.shopper.omega.state.rpc.OmegaStateRpcRetryableException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

@Suppress("NOTHING_TO_INLINE")
internal inline fun OmegaStateHelperImpl.stateRpcDataRetry() = { t: Throwable ->
    val activity = activity.get()
    if (activity != null && t is OmegaStateRpcRetryableException) {
        // Shows the wrapped cause when there is one, and falls back to the exception itself if
        // cause is null.
        val cause = t.cause ?: t
        loadingWrapper.showError(activity, cause)
            .subscribeOn(AndroidSchedulers.mainThread())
            .andThen(Observable.just(Unit))
    } else {
        // This branch also runs when activity.get() returns null, so no error is shown without an
        // activity.
        Observable.error<Unit>(t)
    }
}
