package com.instacart.shopper.data.unitconversion

class UnitConverterFactory(
    private val metricConverter: MetricUnitConverter,
    private val imperialConverter: ImperialUnitConverter
) : UnitConverterProvider {

    /**
     * Starts as the metric converter until reassigned.
     */
    override var unitConverter: BaseUnitConverter = metricConverter
}
