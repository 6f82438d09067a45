/*
 * Exposes analytics opt-in as an observable that drops consecutive duplicate values.
 */
package com.instacart.telvaren.v2.network.analytics

import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinctUntilChanged

interface ISAnalyticsOptIn {

  fun isOptedIn(): ObservableDistinctUntilChanged<Boolean, Boolean>

}
