/*
 * Defines the outcomes of handling photo-screen events: loaded text, updated photos, a sheet to
 * show, an error, or a wrapped effect.
 */
package com.instacart.shopper.task.platform.takePhotos

import com.instacart.shopper.mvi.MviResult

sealed class TakePhotosResult : MviResult() {
    data class EffectResult(val effect: TakePhotosEffect) : TakePhotosResult()
    /**
     * The throwable is nullable, so an error result may carry no cause.
     */
    data class Error(val throwable: Throwable?) : TakePhotosResult()
    data class LoadResult(
        val title: String,
        val instruction: String,
        val promptConfig: PromptConfig?
    ) : TakePhotosResult()
    data class PhotosUpdate(val photos: List<TakePhotosVMData.Photo>) : TakePhotosResult()
    data class ShowSheet(val sheetData: SheetData) : TakePhotosResult()
}
