/*
 * Builds the multipart parts for a model verification upload, forwards them to the endpoint and
 * exposes the single response as an Observable.
 */
package com.instacart.shopper.approved.mia

import androidx.work.impl.WorkManagerImpl
import com.instacart.shopper.network.toImagePart
import com.instacart.shopper.network.toRequestBody
import io.reactivex.rxjava3.core.Observable
import java.io.File
import java.util.Locale
import javax.inject.Inject

/**
 * Holds the WorkManager that ApprovedMiaSubmitSupplier uses to enqueue uploads, and sends photos
 * for model verification through [endpoint].
 */
class ISApprovedMiaApiImpl @Inject constructor(
    val workManager: WorkManagerImpl,
    private val endpoint: ISApprovedMiaEndpoint
) : ISApprovedMiaApi {

    /**
     * defer creates the File and every request part once per subscription, not when the method is
     * called, so a resubscribe rebuilds them.
     */
    override fun uploadPhotoForModelVerification(
        image: String,
        referenceId: String?,
        feature: ISApprovedMiaApi.ModelFeature,
        hasLocation: Boolean,
        latitude: Double?,
        longitude: Double?
    ): Observable<ModelVerificationResponse> =
        Observable.defer {
            // The feature is sent lowercased with Locale.US, so the result does not depend on
            // device locale; for example, a constant named FACE is sent as face. hasLocation is
            // sent as true or false.
            endpoint.postModelVerificationPhoto(
                File(image).toImagePart("image"),
                referenceId?.toRequestBody(),
                feature.name.lowercase(Locale.US).toRequestBody(),
                hasLocation.toString().toRequestBody(),
                latitude?.toString()?.toRequestBody(),
                longitude?.toString()?.toRequestBody()
            ).toObservable()
        }
}
