/*
 * Contract for recording one selection per selector and observing the selector-to-selection map.
 */
package com.instacart.shopper.metrics.common.screen

import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinctUntilChanged

interface SelectorsSelections {
    fun select(selectorId: Any, selectionId: Any)
    fun selections(): ObservableDistinctUntilChanged<Map<Any, Any>, Map<Any, Any>>
}
