/*
 * Wraps a WeatherMode value as a BatchListMapResult with value equality.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.batch.evaluation.batch_list_map.state.WeatherMode

data class LoadWeatherResult(val weatherMode: WeatherMode) : BatchListMapResult()
