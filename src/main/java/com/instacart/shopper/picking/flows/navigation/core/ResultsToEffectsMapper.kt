/*
 * Reduces navigation results to UI effects for use in a flatMap.
 */
package com.instacart.shopper.picking.flows.navigation.core

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Converts vm navigation results into effects accepted by the UI.
 */
object ResultsToEffectsMapper : Function<NavigationResult, Observable<NavigationEffect>> {
    /**
     * Bottom sheet and modal sheet results map to empty streams and yield no effect. There is no
     * else branch, so a new NavigationResult subtype must be added here.
     */
    override fun apply(result: NavigationResult): Observable<NavigationEffect> = when (result) {
        is NavigationResult.Effect -> Observable.just(result.effect)
        is NavigationResult.BottomSheet -> Observable.empty()
        is NavigationResult.ModalSheet -> Observable.empty()
    }
}
