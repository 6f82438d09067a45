package com.belritra.datacapture.label.capture

/**
 * A builder action that leaves the [TotalPriceText.TotalPriceTextBuilder] unchanged.
 */
object NoOpTotalPriceTextBuilderAction : Function1<TotalPriceText.TotalPriceTextBuilder, Unit> {
    /**
     * Use where a builder action is required but nothing should change.
     */
    override fun invoke(totalPriceTextBuilder: TotalPriceText.TotalPriceTextBuilder) {}
}
