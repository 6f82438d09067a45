package com.instacart.shopper.checkout

/**
 * Declares six input type parameters and a result type R; holds only the view model.
 */
internal class LoadInitialDataCombiner<T1, T2, T3, T4, T5, T6, R>(
    private val vm: CheckoutVM,
)
