/*
 * Exposes whether Sentry is enabled as a boolean stream that suppresses repeated values.
 */
package com.instacart.shopper.sentry

import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinctUntilChanged

interface SentryToggle {

    fun isEnabled(): ObservableDistinctUntilChanged<Boolean, Boolean>

}
