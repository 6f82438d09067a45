/*
 * Holds both converters and exposes a settable current converter, which starts as the metric one.
 */
package com.instacart.shopper.data.unitconversion

class UnitConverterFactory(
    internal val metricConverter: MetricUnitConverter,
    internal val imperialConverter: ImperialUnitConverter
) : UnitConverterProvider {

    override var unitConverter: BaseUnitConverter = metricConverter
}
