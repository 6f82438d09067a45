/*
 * Fetches best-times data from the service and converts the wire responses into this package's own
 * model classes, returning each as an RxJava Single. Both fetch methods build a request from the
 * zone id and await the service call inside rxSingle. They then copy the fields into local types,
 * and every chart list goes through toChartValues. Nothing is cached between calls.
 */
package com.instacart.shopper.best.times

import com.instacart.shopper.data.driver.ISZone
import instacart.fulfillment.public_apis.lfw.best_times.v1.BestTimesServiceApi
import instacart.fulfillment.public_apis.lfw.best_times.v1.GetBestTimesToShopRequest
import instacart.fulfillment.public_apis.lfw.best_times.v1.GetBestTimesZonesRequest
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class BestTimesRepoImpl(
  val bestServiceTimesApi: BestTimesServiceApi,
  val ioCoroutineDispatcher: CoroutineDispatcher,
) {

  companion object {

    /**
     * JvmStatic exposes the mapper to Java as a static method. It copies each wire chart value in
     * order and turns chart_value into a Float, so 3 inputs yield an ArrayList of 3.
     */
    @JvmStatic
    fun List<instacart.fulfillment.public_apis.lfw.shared.v1.ChartValue>.toChartValues(): ArrayList<ChartValue> {
      return mapTo(ArrayList<ChartValue>(size)) { chartValue ->
        ChartValue(
          label = chartValue.label,
          value = chartValue.chart_value.toFloat(),
          muted = chartValue.muted,
          bolded = chartValue.bolded,
        )
      }
    }
  }

  fun getBestTimesZones(currentZoneId: Long): Single<BestTimesZonesResponse> {
    // rxSingle is cold, so the call runs on ioCoroutineDispatcher once per subscription, and any
    // exception reaches subscribers as onError.
    return rxSingle(ioCoroutineDispatcher) {
      val bestTimesZonesResponse = bestServiceTimesApi.GetBestTimesZones(
        request = GetBestTimesZonesRequest(zone_id = currentZoneId),
      )

      with(bestTimesZonesResponse) {
        // currentZoneId comes from the response's zone_id, not from the argument, and both zone
        // lists keep only id and name.
        BestTimesZonesResponse(
          title = title,
          currentZoneId = zone_id,
          availableZones = available_zones.map { zone ->
            ISZone(
              id = zone.id,
              name = zone.name,
            )
          },
          unavailableText = unavailable_text,
          unavailableZones = unavailable_zones.map { zone ->
            ISZone(
              id = zone.id,
              name = zone.name,
            )
          }
        )
      }
    }
  }

  fun executeBestTimesRpcCall(currentZoneId: Long): Single<BestTimesResponse> {
    // This follows the same cold pattern, and the empty state and the best-times data are each
    // null when absent.
    return rxSingle(ioCoroutineDispatcher) {
      val bestTimesResponse = bestServiceTimesApi.GetBestTimesToShop(
        request = GetBestTimesToShopRequest(
          zone_id = currentZoneId,
        )
      )
      with(bestTimesResponse) {
        BestTimesResponse(
          currentZoneId = current_zone_id,
          emptyState = empty_state?.run {
            BestTimesEmptyState(
              text = text,
              changeZonesCta = change_zones_cta,
            )
          },
          bestTimesData = best_times_data?.run {
            BestTimesData(
              title = title,
              changeZonesCta = change_zones_cta,
              subtitle = subtitle,
              bestDaysSection = best_days_section!!.run {
                BestDaysSection(
                  title = title,
                  info = info,
                  chart = chart!!.run {
                    Chart(
                      title = title,
                      alertText = alert_text,
                      values = chart_values.toChartValues()
                    )
                  }
                )
              },
              bestTimesSection = best_times_section?.run {
                BestTimesSection(
                  title = title,
                  info = info,
                  charts = charts.mapTo(ArrayList<Chart>(charts.size)) { chart ->
                    Chart(
                      title = chart.title,
                      alertText = chart.alert_text,
                      values = chart.chart_values.toChartValues(),
                    )
                  },
                  emptyState = empty_state?.run {
                    BestTimesEmptyState(
                      text = text,
                      changeZonesCta = change_zones_cta,
                    )
                  },
                )
              },
            )
          }
        )
      }
    }
  }
}
