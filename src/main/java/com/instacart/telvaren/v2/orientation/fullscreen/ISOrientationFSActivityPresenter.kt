package com.instacart.telvaren.v2.orientation.fullscreen

import com.instacart.telvaren.v2.orientation.ISOrientationData

/**
 * Holds the orientation steps and the index of the step currently displayed by the view
 */
class ISOrientationFSActivityPresenter(
    val orientationData: Array<ISOrientationData>,
    val view: ISOrientationFSActivity,
) {

    var currentStepIndex: Int = 0

    /**
     * Throws if orientationData is empty; callers must keep currentStepIndex within its bounds.
     */
    val currentStep get() = orientationData[currentStepIndex]
}
