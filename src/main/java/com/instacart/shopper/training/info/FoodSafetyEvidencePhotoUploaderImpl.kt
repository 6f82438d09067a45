/*
 * Uploads a cooler evidence photo. It picks the top view or side view endpoint call by photo type
 * and sends the image as an image part with a fixed evidence type label. It returns the id from
 * the response.
 */
package com.instacart.shopper.training.info

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.network.toImagePart
import com.instacart.shopper.network.toRequestBody
import com.instacart.shopper.training.TrainingEndpoint
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import java.io.File

class FoodSafetyEvidencePhotoUploaderImpl(
    private val trainingEndpoint: TrainingEndpoint,
    private val computationScheduler: Scheduler,
    private val ioScheduler: Scheduler,
) {

    fun upload(photo: FoodSafetyEvidencePhotoUploader.Photo): Single<Int> {
        val imagePart = File(photo.imagePath).toImagePart("image")
        val call = when (photo) {
            is FoodSafetyEvidencePhotoUploader.Photo.Top -> trainingEndpoint.postCoolerTopViewEvidence(
                coolerTopViewImage = imagePart,
                evidenceType = "top_view_image".toRequestBody(),
            )

            is FoodSafetyEvidencePhotoUploader.Photo.Side -> trainingEndpoint.postCoolerSideViewEvidence(
                coolerEvidenceId = photo.evidenceId,
                coolerSideViewImage = imagePart,
                evidenceType = "side_view_image".toRequestBody(),
            )
        }

        // The request runs on the IO scheduler and is retried through retryExponential, with
        // Int.MAX_VALUE as its limit, on the computation scheduler. A response with no data yields
        // 0 rather than an error.
        return call.subscribeOn(ioScheduler)
            .retryExponential(Int.MAX_VALUE, scheduler = computationScheduler)
            .map { it.data?.id ?: 0 }
    }
}
