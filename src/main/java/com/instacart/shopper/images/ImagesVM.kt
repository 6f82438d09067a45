/*
 * Turns screen events into the gallery's view state through the MviVM pipeline. Each ScreenLoad
 * event becomes a ScreenLoad result that carries the same title, image list and description. The
 * reducer then replaces the whole state with those values.
 */
package com.instacart.shopper.images

import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import io.reactivex.rxjava3.core.Observable

/**
 * This screen emits no side effects; ImagesEffect has no subclasses.
 */
class ImagesVM: MviVM<ImagesEvent, ImagesResult, ImagesState, ImagesEffect>(ImagesState()) {
    /**
     * Only ScreenLoad events yield results, because ofType filters out any other event type.
     */
    override fun eventToResults(observable: Observable<ImagesEvent>): Observable<ImagesResult> {
        return Observable.mergeArray(
            observable.ofType(ImagesEvent.ScreenLoad::class.java).map {
                ImagesResult.ScreenLoad(
                    title = it.title,
                    imagesList = it.imagesList,
                    contentDescription = it.contentDescription,
                )
            }
        )
    }

    override fun resultsToEffects(count: Observable<ImagesResult>): Observable<ImagesEffect> {
        return Observable.empty()
    }

    override fun updateStateWithResult(state: ImagesState, result: ImagesResult): ImagesState {
        // The previous state is ignored, so a second ScreenLoad overwrites the first rather than
        // merging with it.
        return when(result) {
            is ImagesResult.ScreenLoad -> {
                ImagesState(
                    title = result.title,
                    imagesList = result.imagesList,
                    contentDescription = result.contentDescription,
                )
            }
        }
    }
}
