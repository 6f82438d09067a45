/*
 * Converts each BatchListSheetView callback into exactly one view-model input and passes it to
 * fragment.viewModel.processInput. The `when` is used as an expression, so every branch must yield
 * an event. Data-carrying callbacks copy their fields into the matching event, such as a session
 * id with its locations, or a state or screen. Object callbacks map to object events.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet.BatchListSheetView

internal class BatchListSheetCallbackHandler(
    private val fragment: BatchListMapFragment,
) : (BatchListSheetView.Callback) -> Unit {
    override fun invoke(callback: BatchListSheetView.Callback) {
        fragment.viewModel.processInput(
            when (callback) {
                is BatchListSheetView.Callback.BatchSheetStateChanged -> BatchListSheetStateChangeEvent(callback.state)
                is BatchListSheetView.Callback.BatchClicked -> BatchClickEvent(callback.data.batchData)
                // Object callbacks are matched by equality rather than `is`, and map to singleton
                // events.
                BatchListSheetView.Callback.CtaButtonClicked -> BatchListCtaButtonClickedEvent
                is BatchListSheetView.Callback.StoreFocusRequested -> OnStoreFocusRequestedEvent(
                    callback.warehouseLocationId,
                    callback.warehouseLocation,
                )

                is BatchListSheetView.Callback.EmptyStateStoresFocusRequested -> EmptyStateOnStoresFocusRequestedEvent(
                    callback.sessionId,
                    callback.locations,
                )

                is BatchListSheetView.Callback.EmptyStateStoresLocationUpdated -> EmptyStateStoresLocationsUpdatedEvent(
                    callback.sessionId,
                    callback.locations,
                )

                BatchListSheetView.Callback.EmptyStateSessionEnded -> OnEmptyStateSessionEndsEvent
                is BatchListSheetView.Callback.LfwLiveSignalsStateChanged -> LfwLiveSignalStateChangeEvent(callback.liveSignals)
                is BatchListSheetView.Callback.StoreRefreshRequested -> RefreshStoreBusynessEvent(callback.state)
                is BatchListSheetView.Callback.HelpCenterUpdated -> UpdateBatchListHelpCenterEvent(callback.screen)
            }
        )
    }
}
