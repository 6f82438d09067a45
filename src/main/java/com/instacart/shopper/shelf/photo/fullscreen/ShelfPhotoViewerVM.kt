/*
 * Turns viewer events into screen state. A ScreenLoad event records an optional analytics event
 * and builds the whole UiState from the supplied shelf photo data. DismissError becomes an Error
 * result with no throwable, and errorResult wraps a throwable as an Error result.
 * updateStateWithResult reduces each result into a new ShelfPhotoViewerState, starting from the
 * default loading state passed to the base class.
 */
package com.instacart.shopper.shelf.photo.fullscreen

import com.instacart.shopper.analytics.structured.StructuredEventCorePickingShelfPhotos
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.data.rpc.toAttributedTextSpec
import com.instacart.shopper.images.BoundingBox
import com.instacart.shopper.images.BoundingBoxNetworkImage
import com.instacart.shopper.images.ImageDimensions
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.shelf.photo.ShelfPhotoAnalyticsImpl
import io.reactivex.rxjava3.core.Observable

class ShelfPhotoViewerVM(
    private val transformer: ShelfPhotoViewerTransformerImpl,
    private val shelfPhotoAnalytics: ShelfPhotoAnalyticsImpl,
) : MviVM<ShelfPhotoViewerEvent, ShelfPhotoViewerResult, ShelfPhotoViewerState, MviEffect>(
    ShelfPhotoViewerState(),
) {

    override fun eventToResults(events: Observable<ShelfPhotoViewerEvent>): Observable<ShelfPhotoViewerResult> = with(events) {
        Observable.mergeArray<ShelfPhotoViewerResult>(
            ofType(ShelfPhotoViewerEvent.ScreenLoad::class.java).switchMap { event ->
                val data = event.shelfPhotoData
                val displayEventName = data.expandedDisplayEventName
                // Tracking only happens for a non-null, non-blank event name, which is why the !!
                // below cannot fail; a blank name skips analytics but not the screen load.
                if (displayEventName.isNullOrBlank().not()) {
                    val identifier = data.itemIdentifier
                    shelfPhotoAnalytics.analyticsApi.trackEvent(
                        StructuredEventCorePickingShelfPhotos(
                            identifier.batchId,
                            identifier.orderDeliveryId,
                            identifier.orderItemId,
                            identifier.shopperOrderItemId,
                            displayEventName!!,
                        )
                    )
                }

                val title = data.title?.toAttributedTextSpec(transformer.idsTransformer)
                val uiState = ShelfPhotoViewerState.UiState(
                    isLoading = false,
                    title = title,
                    imageSlot = BoundingBoxNetworkImage(
                        url = data.imageUrl,
                        imageDimensions = ImageDimensions(
                            width = data.imageWidth,
                            height = data.imageHeight,
                        ),
                        overlayBoundingBoxes = data.boundingBoxes.map {
                            // Each box is copied field by field, so an empty list gives an image
                            // with no overlays.
                            BoundingBox(it.x, it.y, it.width, it.height)
                        }
                    ),
                )
                // Observable.just completes at once, so switchMap acts like map here and gives
                // exactly one result per ScreenLoad.
                Observable.just(ShelfPhotoViewerResult.ScreenLoad(uiState))
            },
            ofType(ShelfPhotoViewerEvent.DismissError::class.java).map {
                // A null throwable makes the reducer set the error spec to null, which dismisses
                // the error content.
                ShelfPhotoViewerResult.Error(throwable = null)
            },
        )
    }

    override fun errorResult(error: Throwable): ShelfPhotoViewerResult {
        return ShelfPhotoViewerResult.Error(throwable = error)
    }

    override fun updateStateWithResult(state: ShelfPhotoViewerState, result: ShelfPhotoViewerResult): ShelfPhotoViewerState = with(state) {
        // ScreenLoad replaces the whole state and drops any current error; Error keeps the loading
        // flag, title and image and only swaps the error spec.
        when (result) {
            is ShelfPhotoViewerResult.ScreenLoad -> ShelfPhotoViewerState(result.uiState)
            is ShelfPhotoViewerResult.Error -> {
                // The spec's primary action feeds DismissError back in, which yields Error(null)
                // and clears the spec again.
                ShelfPhotoViewerState(
                    uiState = uiState.copy(
                        errorContentSpec = result.throwable?.toErrorSpec(
                            onPrimaryAction = {
                                processInput(ShelfPhotoViewerEvent.DismissError)
                            }
                        ),
                    ),
                )
            }
        }
    }
}
