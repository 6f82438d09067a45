/*
 * Given whether all dependent orientations are completed, returns the progress tracker "should
 * show" lookup when they are, and false otherwise.
 */
package com.instacart.shopper.progress.tracker

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal class ShowOrientationSwitch(
    private val showProgressTrackerOrientation: Single<Boolean>
) : Function<Boolean, SingleSource<Boolean>> {

    override fun apply(allOrientationsCompleted: Boolean): SingleSource<Boolean> {
        return if (allOrientationsCompleted) {
            showProgressTrackerOrientation
        } else Single.just(false)
    }
}
