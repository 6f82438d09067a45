/*
 * Applies each emitted BatchListMapState to BatchListMapFragment's views and map. In BatchMode the
 * fragment's sheet drives map padding. In LfwMode the batch list sheet is shown once per display
 * token, and it takes over padding from the acceptance UI, which is closed. When lfwMap exists,
 * weather changes are logged once per type, and a rain Lottie view is inflated lazily from a
 * ViewStub and then shown or hidden. The consumer keeps state between calls in fragment fields
 * (prevWeatherTypeLogged, weatherBinding) and in a view tag, so it relies on being fed states in
 * sequence on the view's thread.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import android.view.View
import android.view.ViewStub
import com.instacart.shopper.app.quality.BatchList
import com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet.BatchListSheetEvent
import com.instacart.shopper.batch.evaluation.impl.R
import com.instacart.shopper.batch.evaluation.impl.databinding.WeatherAnimationLottieviewBinding
import com.instacart.shopper.batch.evaluation.map.MapMode
import com.instacart.shopper.log.Codeowner_librariesids_fulfillment
import com.instacart.shopper.log.Codeowner_sharedshopper_batch_evaluationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.weather.model.WeatherType
import io.reactivex.rxjava3.functions.Consumer

internal class BatchListMapStateConsumer(
    private val fragment: BatchListMapFragment
) : Consumer<BatchListMapState> {
    override fun accept(state: BatchListMapState) {
        val mapMode = state.currentMode
        if (mapMode is MapMode.BatchMode) {
            // Only one sheet may drive map padding at a time, so the batch list sheet's listener
            // is cleared here; otherwise both sheets would overwrite each other's padding.
            fragment.sheet?.onVisibleHeightChangedListener = { height -> fragment.setMapPadding(height) }
            fragment.binding.batchListSheet.onVisibleHeightChangedListener = null

            // A null batchTopBarData leaves the previously set top bar content in place.
            state.batchTopBarData?.let { topBarData ->
                fragment.binding.mapTopBar.setContent { fragment.showTopBarContent(topBarData) }
            }
        } else if (mapMode is MapMode.LfwMode) {
            // This runs on every LfwMode state, not only when the sheet token changes.
            fragment.appFlowRelay.accept(BatchList())
            val sheetData = mapMode.sheetData
            val sheetDisplayData = sheetData.sheetDisplayData
            // The last shown token is kept as a view tag, so display and the listener swap run
            // only when the token changes: tokens A, A, B display twice, for the first A and for
            // B.
            if (sheetDisplayData.sheetDisplayToken != fragment.binding.batchListSheet.getTag(R.id.batch_list_sheet)) {
                fragment.binding.batchListSheet.setTag(
                    R.id.batch_list_sheet,
                    sheetDisplayData.sheetDisplayToken
                )
                fragment.binding.batchListSheet.display(
                    sheetDisplayData.sheetDisplayAnimationData,
                )
                val batchAcceptanceSupport = fragment.batchAcceptanceSupport
                // Any open acceptance container is closed and its subscriptions are dropped before
                // the batch list sheet takes over the padding listener.
                batchAcceptanceSupport.containerView?.close(null)
                batchAcceptanceSupport.disposables.clear()
                fragment.binding.batchListSheet.onVisibleHeightChangedListener = { height -> fragment.setMapPadding(height) }
                fragment.sheet?.onVisibleHeightChangedListener = null
            }
            // The button visibility is pushed on every LfwMode state, even when the token is
            // unchanged.
            fragment.binding.batchListSheet.events.accept(
                BatchListSheetEvent.UpdateViewOnMapButtonVisibilityEvent(sheetData.viewRecommendedStoreOnMapButtonVisible)
            )

            state.batchListTopBarData?.let { topBarData ->
                fragment.binding.mapTopBar.setContent { fragment.showTopBarContent(topBarData) }
            }
        }

        // All weather handling is skipped while lfwMap is null.
        if (fragment.lfwMap != null) {
            val weatherMode = state.weather
            val weatherInfo = weatherMode.weather
            val weatherType = weatherInfo.weatherType
            // Logging is de-duplicated against the last logged type, so a stream of RAIN, RAIN,
            // SNOW logs twice.
            if (weatherType != fragment.prevWeatherTypeLogged) {
                val team: Team? = Codeowner_sharedshopper_batch_evaluationimpl.CODEOWNER
                val logger: Logger = if (team != null) {
                    // The !! throws if teamTimberLoggers has no entry for this team.
                    teamTimberLoggers[team]!!
                } else {
                    TimberLogger
                }
                logger.v("Weather type: $weatherInfo, show: ${weatherMode.playWhenReady}")
                fragment.prevWeatherTypeLogged = weatherType
            }

            // When canPlay is false the animation view is left exactly as it was.
            if (weatherMode.canPlay) {
                // When playWhenReady is false the view is hidden and stopped, whatever the weather
                // type.
                if (!weatherMode.playWhenReady) {
                    fragment.weatherBinding?.rootView?.let {
                        it.visibility = View.GONE
                        it.cancelAnimation()
                    }
                } else {
                    when (weatherType) {
                        WeatherType.RAIN -> {
                            // The binding is created on the first rain state; if the stub was
                            // already inflated but no binding exists, it stays null and nothing is
                            // shown.
                            if (fragment.weatherBinding == null) {
                                val viewStub: ViewStub = fragment.binding.dynamicTipWeatherAnimationViewstub
                                // A ViewStub without a parent has already been inflated
                                val inflatedView: View? = if (viewStub.parent == null) {
                                    val team: Team? = Codeowner_librariesids_fulfillment.CODEOWNER
                                    val logger: Logger = if (team != null) {
                                        teamTimberLoggers[team]!!
                                    } else {
                                        TimberLogger
                                    }
                                    logger.i("You have attempted to inflate a view more than once!")
                                    null
                                } else {
                                    viewStub.inflate()
                                }
                                if (inflatedView != null) {
                                    fragment.weatherBinding = WeatherAnimationLottieviewBinding.bind(inflatedView)
                                }
                            }
                            fragment.weatherBinding?.rootView?.let {
                                it.visibility = View.VISIBLE
                                // Playback starts, and the view model is notified, only when the
                                // view is not already animating, so repeated rain states neither
                                // restart it nor resend the event.
                                if (!it.isAnimating) {
                                    it.playAnimation()
                                    fragment.viewModel.processInput(OnWeatherStartedPlayingEvent())
                                }
                            }
                        }

                        // Types not listed here leave the animation in its current state.
                        WeatherType.SNOW,
                        WeatherType.DEFAULT -> {
                            fragment.weatherBinding?.rootView?.let {
                                it.visibility = View.GONE
                                it.cancelAnimation()
                            }
                        }

                        else -> {
                        }
                    }
                }
            }
        }

        // This runs for every state, whatever the mode; both calls do nothing while lfwMap is
        // null.
        fragment.lfwMap?.showMode(state.currentMode)
        fragment.lfwMap?.setMapZoneState(state.mapZoneState)
    }
}
