package com.instacart.telvaren.v2.orientation.bottomsheet

import com.instacart.telvaren.v2.orientation.ISOrientationData

/**
 * Holds the orientation steps and the index of the step currently displayed by the view
 */
class ISOrientationBSPresenter(
    val view: ISOrientationBSActivity,
    val orientationData: Array<ISOrientationData>
) {

    var currentStepIndex: Int = 0

    /**
     * Throws if orientationData is empty or currentStepIndex leaves its bounds.
     */
    val currentStep get() = orientationData[currentStepIndex]

}
