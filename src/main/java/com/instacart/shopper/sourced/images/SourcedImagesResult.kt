/*
 * Models every outcome the sourced-images screen's MVI flow can report back to its state reducer,
 * from a full screen load down to single updates. Images are grouped by angle id, and effects are
 * wrapped so they travel through the same result stream as state changes.
 */
package com.instacart.shopper.sourced.images

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.mvi.MviResult

internal sealed class SourcedImagesResult : MviResult() {
    /**
     * Carries the cached images keyed by angle id. Content can be null when there is no ready UI
     * to show yet.
     */
    data class ScreenLoaded(
        val orderItem: ISOrderItem,
        val cachedImages: Map<Int, List<ShopperSourcedImage>>,
        val content: UiState.Content?
    ) : SourcedImagesResult() {
        override fun toString(): String {
            return "ScreenLoaded(orderItem=$orderItem, cachedImages=$cachedImages, content=$content)"
        }
    }

    /**
     * Holds the new image list for one angle id only.
     */
    data class ImageSaved(
        val angleId: Int,
        val updatedImages: List<ShopperSourcedImage>
    ) : SourcedImagesResult() {
        override fun toString(): String {
            return "ImageSaved(angleId=$angleId, updatedImages=$updatedImages)"
        }
    }

    data class Effect(
        val effect: SourcedImagesEffect
    ) : SourcedImagesResult()

    data class UpdateCurrentAngleAndIndex(val angle: PhotoAngle, val index: Int) : SourcedImagesResult() {
        override fun toString(): String {
            return "UpdateCurrentAngleAndIndex(angle=$angle, index=$index)"
        }
    }

    /**
     * The throwable is nullable, so an error may be reported without a cause.
     */
    data class Error(val throwable: Throwable?) : SourcedImagesResult() {
        override fun toString(): String {
            return "Error(throwable=$throwable)"
        }
    }
}
