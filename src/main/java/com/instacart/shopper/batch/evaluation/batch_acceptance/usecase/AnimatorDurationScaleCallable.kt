/*
 * Callable that reads the global animator duration scale through the content resolver of the held
 * object's app context.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.usecase

import android.provider.Settings
import java.util.concurrent.Callable

class AnimatorDurationScaleCallable(
    private val impl: GetAnimationScaleImpl
) : Callable<Float> {

    /**
     * Returns 1f when the setting is absent.
     */
    override fun call(): Float = Settings.Global.getFloat(
        impl.appContext.contentResolver,
        Settings.Global.ANIMATOR_DURATION_SCALE,
        1f
    )
}
