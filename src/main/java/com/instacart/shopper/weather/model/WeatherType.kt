/*
 * DEFAULT covers every non-rain, non-snow event and any failed lookup.
 */
package com.instacart.shopper.weather.model

enum class WeatherType {
    RAIN,
    SNOW,
    DEFAULT
}
