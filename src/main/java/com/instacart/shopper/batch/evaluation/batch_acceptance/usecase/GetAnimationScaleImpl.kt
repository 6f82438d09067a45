package com.instacart.shopper.batch.evaluation.batch_acceptance.usecase

import androidx.appcompat.view.ContextThemeWrapper
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

/**
 * Holds the context whose content resolver AnimatorDurationScaleCallable reads settings through.
 */
class GetAnimationScaleImpl(
    val appContext: ContextThemeWrapper,
    val ioScheduler: Scheduler,
) {

    /**
     * Reads the animator duration scale on the io scheduler: 1 is Default, 0 is None, any other
     * value is Custom.
     */
    fun get(): Single<GetAnimationScale.Result> =
        Single.fromCallable(AnimatorDurationScaleCallable(this))
            .subscribeOn(ioScheduler)
            .map { scale ->
                when (scale) {
                    1f -> GetAnimationScale.Result.Default()
                    0f -> GetAnimationScale.Result.None()
                    else -> GetAnimationScale.Result.Custom(scale)
                }
            }
}
