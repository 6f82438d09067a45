/*
 * Weather playback settings whose defaults allow play, leave playWhenReady off and use the default
 * weather type.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.state

import com.instacart.shopper.weather.model.Weather
import com.instacart.shopper.weather.model.WeatherType

data class WeatherMode(
    val canPlay: Boolean = true,
    val playWhenReady: Boolean = false,
    val weather: Weather = Weather(weatherType = WeatherType.DEFAULT)
)
