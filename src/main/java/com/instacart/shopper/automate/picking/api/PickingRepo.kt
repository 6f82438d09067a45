/*
 * Declares a repository call that finishes picking and reports the outcome as a Completable.
 */
package com.instacart.shopper.automate.picking.api

import io.reactivex.rxjava3.core.Completable

interface PickingRepo {
    fun onCompletePicking(
        itemCount: Int? = null,
        weightInputs: List<Double>? = null,
        ignoreLastBarcode: Boolean = false
    ): Completable
}
