package com.instacart.shopper.batch.evaluation.batch_acceptance.usecase

import androidx.appcompat.view.ContextThemeWrapper
import io.reactivex.rxjava3.core.Scheduler

/**
 * Holds the context whose content resolver AnimatorDurationScaleCallable reads settings through.
 */
class GetAnimationScaleImpl(
    val appContext: ContextThemeWrapper,
    val ioScheduler: Scheduler,
)
