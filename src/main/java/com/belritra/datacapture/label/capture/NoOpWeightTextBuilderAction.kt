package com.belritra.datacapture.label.capture

/**
 * A builder action that leaves the [WeightText.WeightTextBuilder] unchanged.
 */
object NoOpWeightTextBuilderAction : Function1<WeightText.WeightTextBuilder, Unit> {
    /**
     * Use where a builder action is required but nothing should change.
     */
    override fun invoke(weightTextBuilder: WeightText.WeightTextBuilder) {}
}
