/*
 * Derives a preference photo route from an order item's picker flow. The first step that has a
 * photo flow supplies the title, the analytics event name and the camera view texts, while both
 * ids are passed through unchanged.
 */
package com.instacart.shopper.picking.preference.picker

import com.instacart.shopper.camera.CameraRoute
import com.instacart.shopper.data.orderitem.ISOrderItem

import io.reactivex.rxjava3.core.Maybe

internal class PreferencePhotoUseCaseImpl : PreferencePhotoUseCase {
    /**
     * Steps are scanned in order and only the first non-null photo flow is used. A null picker
     * flow, null steps, or no photo step gives Maybe.empty(). For example, steps [noPhoto, photoA,
     * photoB] build the route from photoA.
     */
    override fun preferenceFlowRouteIfEligible(
        itemId: Long,
        orderItemId: Long,
        isOrderItem: ISOrderItem,
    ): Maybe<PreferencePhotoFlowRoute> =
        isOrderItem.preferencePickerFlow?.steps
            ?.firstNotNullOfOrNull { step ->
                step.preferencePickerPhotoFlow
            }?.let { photoFlow ->
                val isCameraView = photoFlow.cameraView
                // cameraInstructions and imageReviewInstructions hold the same value: the label1 text pieces joined
                // with no separator. Both are null when the header row or label1 is missing.
                CameraRoute(
                    title = photoFlow.title,
                    itemId = itemId,
                    orderItemId = orderItemId,
                    cameraInstructions = isCameraView.headerInstructionsRow?.label1?.joinToString("") { it.text },
                    imageReviewInstructions = isCameraView.headerInstructionsRow?.label1?.joinToString("") { it.text },
                    captureInstructions = isCameraView.captureInstructions,
                    submit = isCameraView.submitButtonTitle,
                ).let { cameraRoute ->
                    PreferencePhotoFlowRoute(
                        cameraRoute = cameraRoute,
                        analyticsEventName = photoFlow.analyticsEventName,
                    )
                }
            }
            ?.let { Maybe.just(it) } ?: Maybe.empty()
}
