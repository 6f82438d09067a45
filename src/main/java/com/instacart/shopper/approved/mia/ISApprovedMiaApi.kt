package com.instacart.shopper.approved.mia

import io.reactivex.rxjava3.core.Observable

/**
 * Sends a drop-off photo to the server's model check for one feature and tells whether it passed.
 */
interface ISApprovedMiaApi {

    /**
     * The model the photo is checked against; sent as the lower-case name.
     */
    enum class ModelFeature {
        UNATTENDED_DELIVERY
    }

    /**
     * [image] is the photo's file path. A null [referenceId], [latitude] or [longitude] is left out
     * of the request; [hasLocation] tells whether the coordinates come from a current location.
     */
    fun uploadPhotoForModelVerification(
        image: String,
        referenceId: String?,
        feature: ModelFeature,
        hasLocation: Boolean,
        latitude: Double?,
        longitude: Double?
    ): Observable<ModelVerificationResponse>
}
