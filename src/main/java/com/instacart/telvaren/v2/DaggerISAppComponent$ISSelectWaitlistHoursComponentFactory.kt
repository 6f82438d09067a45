package com.instacart.telvaren.v2

import com.instacart.shopper.picking.training.PickingTrainingViewModel
import com.instacart.shopper.picking.training.`PickingTrainingViewModel$firstOrientationNotComplete$1$1`
import io.reactivex.rxjava3.functions.Function

class `DaggerISAppComponent$ISSelectWaitlistHoursComponentFactory`(
    @JvmField val iSAppComponentImpl: Any
) : Function<Any, Any> {
    // Looks up the completed orientation for the given type on the held view model.
    override fun apply(t: Any): Any {
        // Throws ClassCastException unless the input is a String. The same string is passed to
        // both the lookup and the mapper.
        val orientationType = t as String
        return (iSAppComponentImpl as PickingTrainingViewModel).orientationCompletedApi
            .getCompletedOrientation(orientationType)
            .map(
            `PickingTrainingViewModel$firstOrientationNotComplete$1$1`(orientationType)
        )
    }
}
