package com.instacart.shopper.training

/**
 * This is a closed set of results, so a when over them needs no else branch.
 */
sealed class TrainingResult {
    data class EffectResult(val effect: TrainingEffect) : TrainingResult()

    data class ContentLoadedResult(val sections: List<TrainingSection>) : TrainingResult()

    /**
     * @param toggled - Real toggle status.
     * @param step - Step id where toggle data was set originally.
     */
    data class ToggleDataReloadedResult(val toggled: Boolean, val step: Int) : TrainingResult()
}
