/*
 * Contract for a stream of enabled flags that skips repeated equal values.
 */
package com.instacart.telvaren.v2.ahoy

import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinctUntilChanged

interface AhoyToggle {
    fun isEnabled(): ObservableDistinctUntilChanged<Boolean, Boolean>
}
