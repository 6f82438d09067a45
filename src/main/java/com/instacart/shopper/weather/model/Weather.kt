package com.instacart.shopper.weather.model

/**
 * The weather at the shopper's location, as the weather event service reports it.
 */
data class Weather(val weatherType: WeatherType)
