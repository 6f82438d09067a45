/*
 * Turns each BatchListMapEffect it receives as an RxJava Consumer into a side effect on the host
 * fragment: sheet animations and sheet events, store busyness events on the map, camera moves,
 * bottom navigation visibility, toasts, haptics, analytics and navigation. All work runs with the
 * fragment as receiver, so its members resolve unqualified. Most branches dereference _binding
 * with !! and so need the fragment's view to exist; the batch-unavailable toast branch instead
 * tolerates a null binding and logs a warning.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import android.os.Build
import android.view.HapticFeedbackConstants
import com.instacart.shopper.location.toLatLng
import com.google.android.gms.maps.CameraUpdateFactory
import com.instacart.shopper.app.quality.BatchAcceptance
import com.instacart.shopper.app.quality.BatchAcceptanceType
import com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet.BatchListSheetEvent
import com.instacart.shopper.log.Codeowner_sharedshopper_batch_evaluationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.map.layers.LayerSupport
import com.instacart.shopper.map.layers.ZoneMapPresenterTraitImpl
import com.instacart.shopper.maps.utilities.models.LatLngBounds
import com.instacart.shopper.maps.utilities.models.toGoogleLatLng
import com.instacart.shopper.store_busyness.StoreBusynessEvent
import com.instacart.shopper.store_busyness.analytics.Property
import io.reactivex.rxjava3.functions.Consumer

internal class BatchListMapEffectConsumer(private val hostFragment: BatchListMapFragment) : Consumer<BatchListMapEffect> {

    override fun accept(effect: BatchListMapEffect): Unit = with(hostFragment) {
        when (effect) {
            is ShowOrientationEffect -> orientations.show(requireActivity(), effect.orientationId)
            is UpdateStoreBusynessVisibilityEffect -> lfwMap?.storeBusynessSupport?.events?.accept(
                StoreBusynessEvent.UpdateStoreBusynessVisibilityEvent(isStoreBusynessLevelVisible = effect.isVisible)
            )
            is RefreshStoreBusynessEffect -> lfwMap?.storeBusynessSupport?.events?.accept(
                StoreBusynessEvent.RefreshStoreBusynessFromExternalSourceEvent(
                    warehouses = effect.warehouses
                )
            )
            is ShowBatchEffect -> {
                // run makes the batch data the receiver, so batchId reads from it and the `this`
                // passed to the animation listener is that batch data.
                effect.batchData.run {
                    // The list-type acceptance is reported before the fade starts, not after it
                    // ends.
                    appFlowRelay.accept(BatchAcceptance(BatchAcceptanceType.LIST, batchId))
                    // Platform short animation duration, converted to Long as setDuration expects.
                    val animationDuration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
                    // Fades the sheet out; what follows the fade is left to the listener, which
                    // gets both the fragment and the batch data.
                    _binding!!.batchListSheet.animate()
                        .alpha(0f)
                        .setDuration(animationDuration)
                        .setListener(BatchListMapFragmentOpenBatchAnimationListener(hostFragment, this))
                    // Bottom navigation is hidden here; the batch-unavailable toast branch shows
                    // it again.
                    bottomNavVisibilityListener?.updateBottomNavVisibility(false)
                }
            }
            is UpdateBottomNavVisibilityEffect ->
                bottomNavVisibilityListener?.updateBottomNavVisibility(effect.bottomNavigationVisible)
            is FocusOnStoreEffect -> _binding!!.batchListSheet.reduceToTopView { hostFragment.triggerStoreAction(effect) }
            is FocusOnStoresEffect -> {
                // When reduceSheet is true, the sheet shrinks first and the store action runs in
                // its callback; otherwise stores are shown on the map directly and the sheet is
                // left as is.
                if (effect.reduceSheet) {
                    _binding!!.batchListSheet.reduceToTopView { hostFragment.triggerStoresAction(effect) }
                } else {
                    lfwMap?.storeBusynessSupport?.events?.accept(
                        StoreBusynessEvent.ShowStoresEvent(effect.locations)
                    )
                }
            }
            is FocusOnMyLocationEffect -> {
                // Skipped entirely when lfwMap is null, as is the my-location call below.
                lfwMap?.run {
                    effect.location.toLatLng().let { center ->
                        with(storeBusynessMapPresenter) {
                            // Analytics fire only for user-initiated centering and carry the
                            // center's coordinates.
                            if (effect.trackAction) {
                                analytics.track("center_tapped", mapOf(
                                    Property.CenterLat to center.latitude,
                                    Property.CenterLng to center.longitude
                                ))
                            }
                            // Fixed zoom of 13 around the user's location, animated with a
                            // duration of 300 and no completion callback.
                            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(center.toGoogleLatLng(), 13f)
                            map?.animateCamera(
                                cameraUpdate,
                                300,
                                null
                            )
                        }
                    }
                }
                // Enables the my-location layer after the camera move has been requested.
                lfwMap?.storeBusynessMapPresenter?.mapView?.setMyLocationEnabled(true)
            }
            is ToggleBatchListSheetEffect ->
                if (effect.collapseBatchList) {
                    _binding!!.batchListSheet.events.accept(BatchListSheetEvent.CollapseSheetEvent())
                } else {
                    _binding!!.batchListSheet.events.accept(BatchListSheetEvent.ExpandSheetEvent())
                }
            is CloseStoreInfoWindowEffect -> lfwMap?.storeBusynessSupport?.events?.accept(
                StoreBusynessEvent.CloseInfoWindowEvent
            )
            is ShowBatchUnavailableToastEffect -> {
                // Bottom navigation is restored even when the binding is null and no toast can be
                // shown.
                bottomNavVisibilityListener?.updateBottomNavVisibility(true)
                // The binding may be gone here, so it is checked with a safe call instead of !!.
                _binding?.also { binding ->
                    batchTakenToastHelper.showToast(
                        binding.lfwMap,
                        toastSpec = effect.spec
                    )
                    // HapticFeedbackConstants.REJECT exists only from API 30 (R), hence the guard.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        binding.lfwMap.performHapticFeedback(HapticFeedbackConstants.REJECT)
                    }
                    // Asks the sheet to reload its batches once the unavailable batch has been
                    // reported.
                    binding.batchListSheet.events.accept(BatchListSheetEvent.RefreshBatchesEvent())
                } ?: run {
                    val team = Codeowner_sharedshopper_batch_evaluationimpl.CODEOWNER
                    // Uses the owning team's logger when a code owner is set; the map lookup uses
                    // !!, so a team missing from teamTimberLoggers throws.
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.w("Could not show batch unavailable toast, binding or container null")
                }
            }
            is CancelBatchUnavailableToastEffect -> batchTakenToastHelper.onDismissedInternal(true)
            is LfwScreenResumedEffect -> _binding!!.batchListSheet.events.accept(BatchListSheetEvent.OnScreenResumeEvent())
            is ReduceSheetHeightEffect -> _binding!!.batchListSheet.reduceToTopView()
            is RouteEffect -> { startActivity(intentProvider.intentFor(effect.route)) }
            is LaunchSafetyToolkitEffect -> { safetyToolkit.launch(requireContext(), effect.helpCenterScreen) }
            is ShowEntireZoneOnMapEffect -> {
                // A null trait passes the nullable cast; a trait of any other implementation makes
                // the cast throw.
                lfwMap?.run {
                    (zoneMapPresenterTrait as ZoneMapPresenterTraitImpl?)?.let { presenter ->
                        presenter.layerCache.layerCache[effect.id]?.let { layer ->
                            val boundary = LayerSupport.layerBoundary(layer)
                            // Bounds are built from every boundary point of the zone layer; an id
                            // absent from the cache moves nothing.
                            val boundsBuilder = LatLngBounds.Builder()
                            boundsBuilder.points.addAll(boundary)
                            presenter.mapView.moveCamera(boundsBuilder.build(), 0, true)
                        }
                    }
                }
            }
        }
    }
}
