/*
 * Handles the camera activity's result for the preference picker photo step. It first reports the
 * photo screen as gone from view. On success it sends a preference chat message with the first
 * captured image, then tells the view the item was found, and a cancelled or failed capture yields
 * nothing.
 */
package com.instacart.shopper.picking.item.details

import android.app.Activity
import android.os.Parcelable
import com.instacart.shopper.unfound.flow.analytics.AnalyticsItemIdentifier
import io.reactivex.rxjava3.core.Observable

internal class CameraOnFinishResultHandler(
    private val outer: ItemDetailsVM
): (ItemDetailsEvent.CameraOnFinishResult, ItemDetailsData) -> Observable<ItemDetailsResult> {

    override fun invoke(
        event: ItemDetailsEvent.CameraOnFinishResult,
        data: ItemDetailsData
    ): Observable<ItemDetailsResult> {
        with(outer) {

            // Only the first step with a photo flow config is used; if there is no picker flow or
            // no such step, no screen-disappear event is tracked.
            data.orderItem.preferencePickerFlow
                ?.steps
                ?.firstOrNull { it.preferencePickerPhotoFlow != null }
                ?.preferencePickerPhotoFlow
                ?.let { stepConfig ->
                    unfoundFlowCoreAnalytics.trackScreenDisappear(
                        itemId = AnalyticsItemIdentifier(
                            batchId.value,
                            deliveryId,
                            orderItemId
                        ),
                        location = stepConfig.analyticsEventName
                    )
                }

            return if (event.resultCode == Activity.RESULT_OK) {
                // The path is read from the "image_paths" entry; a missing entry, a value that is
                // not an ArrayList, or an empty list leaves imageUrl null, which is still passed
                // on.
                @Suppress("UNCHECKED_CAST")
                val imageUrl = event.data
                    ?.get("image_paths")
                    ?.let { it as? ArrayList<Parcelable> }
                    ?.firstOrNull()
                    ?.toString()
                // ItemFound is emitted only after the message Completable finishes; if sending
                // fails, the error goes downstream instead of the effect.
                preferenceChatMessageUseCase.sendPreferenceChatMessage(
                    deliveryId,
                    data.orderItem,
                    imageUrl
                ).andThen(
                    Observable.just(
                        ItemDetailsResult.Effect(
                            ItemDetailsEffect.ItemFound(
                                data
                            )
                        )
                    )
                )
            } else {
                Observable.empty()
            }
        }
    }

}
