/*
 * Declares a service contract with one suspending call. It sends an empty GetWeatherEventRequest
 * and returns a GetWeatherEventResponse, bound to the path and adapters in its annotation.
 */
package instacart.fulfillment.public_apis.weather_event.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

public interface WeatherEventServiceApi : Service {
  /**
   * Gets the `WeatherEvent` for a store (if any).
   */
  @WireRpc(
    path =
        "/instacart.fulfillment.public_apis.weather_event.v1.WeatherEventService/GetWeatherEvent",
    requestAdapter =
        "instacart.fulfillment.public_apis.weather_event.v1.GetWeatherEventRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.weather_event.v1.GetWeatherEventResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/weather_event/v1/weather_event.proto",
  )
  /**
   * A response left at WEATHER_EVENT_UNKNOWN arrives with no field bytes and decodes back to that
   * default.
   */
  public suspend fun GetWeatherEvent(request: GetWeatherEventRequest): GetWeatherEventResponse
}
