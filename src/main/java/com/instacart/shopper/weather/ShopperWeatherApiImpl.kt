/*
 * Fetches the current weather event from the weather service and turns it into a Weather value
 * exposed as an RxJava Single. The suspend call runs on the injected dispatcher and its response
 * is mapped to a WeatherType. Failures pass through a retry step, are logged, and finally become a
 * DEFAULT weather, so subscribers never receive an error.
 */
package com.instacart.shopper.weather

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.log.Codeowner_sharedshopper_weatherimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.weather.model.Weather
import com.instacart.shopper.weather.model.WeatherType
import instacart.fulfillment.public_apis.weather_event.v1.GetWeatherEventRequest
import instacart.fulfillment.public_apis.weather_event.v1.WeatherEvent
import instacart.fulfillment.public_apis.weather_event.v1.WeatherEventServiceApi
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

internal class ShopperWeatherApiImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val weatherApi: WeatherEventServiceApi
) {

    fun getWeather(): Single<Weather> {
        // rxSingle starts the suspend request on ioDispatcher for each subscription, sending a
        // GetWeatherEventRequest built with no arguments.
        return rxSingle(ioDispatcher) { weatherApi.GetWeatherEvent(GetWeatherEventRequest()) }
            .map { response ->
                val weatherType = when (response.weather_event) {
                    // Only rain and snow are mapped; any other event value, including unrecognised
                    // ones, becomes DEFAULT.
                    WeatherEvent.WEATHER_EVENT_RAIN -> WeatherType.RAIN
                    WeatherEvent.WEATHER_EVENT_SNOW -> WeatherType.SNOW
                    else -> WeatherType.DEFAULT
                }

                Weather(weatherType = weatherType)
            }
            .retryExponential(3)
            .doOnError {
                // Use the code owner's logger when one is registered, else the default logger
                val team = Codeowner_sharedshopper_weatherimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.w("Weather event get failed")
            }
            .onErrorReturnItem(Weather(weatherType = WeatherType.DEFAULT))
    }
}
