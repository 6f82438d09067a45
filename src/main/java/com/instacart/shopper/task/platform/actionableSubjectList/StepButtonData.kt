package com.instacart.shopper.task.platform.actionableSubjectList

/**
 * @property style How [text] should look like
 * @property text Text that will be shown on CTA button
 * @property omegaTransition What event will be sent on regular push to screen transition.
 * @property confirmationSheetData Optional confirmation sheet data.
 */
data class StepButtonData(
    val style: StepButtonStyle,
    val text: String,
    val omegaTransition: StepButtonOmegaEventData?,
    val supportEventData: StepButtonSupportEventData = StepButtonSupportEventData,
    val confirmationSheetData: ConfirmationSheetData?,
) {
    /**
     * Reports supportEventData through the shared StepButtonSupportEventData object, which is the
     * only value its type allows.
     */
    override fun toString(): String {
        return "StepButtonData(style=$style, text=$text, omegaTransition=$omegaTransition, supportEventData=$StepButtonSupportEventData, confirmationSheetData=$confirmationSheetData)"
    }
}
