/*
 * Uploads one delivery photo as a background work request. inject takes the analytics, offline and
 * retrofit pieces from the parent component and builds the upload endpoint. workSingle reads the
 * photo path, delivery id and coordinates from inputData and posts them through that endpoint.
 * Because endpoint is set only in inject, inject has to run before workSingle. Any error in the
 * upload is logged and turned into a failed Result, so the returned Single never errors.
 */
package com.instacart.shopper.approved.mia

import android.content.Context
import android.os.Bundle
import androidx.work.WorkerParameters
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.log.Codeowner_sharedshopper_approved_miaimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.network.toImagePart
import com.instacart.shopper.network.toRequestBody
import com.instacart.shopper.workers.ISRxWorker
import io.reactivex.rxjava3.core.Single
import java.io.File

/**
 * Uploads the photo that ApprovedMiaSubmitSupplier enqueued, with the delivery id and the drop-off
 * location the input holds (absent coordinates are sent as null).
 */
class ApprovedMiaWorker(context: Context, params: WorkerParameters) :
    ISRxWorker<ApprovedMiaComponent.Parent>(context, params) {

    /**
     * Reading this before inject has assigned it throws UninitializedPropertyAccessException.
     */
    lateinit var endpoint: ISApprovedMiaEndpoint

    override fun inject(savedInstanceState: Bundle?, parent: ApprovedMiaComponent.Parent) {
        val appComponent = parent.approvedMiaModuleComponent().iSAppComponentImpl
        analyticsApi = appComponent.iSAnalyticsApiImplProvider.get() as AnalyticsApi
        offlineApi = appComponent.offlineModeImpl()
        endpoint = appComponent.provideRetrofitProvider.get().create(ISApprovedMiaEndpoint::class.java)
    }

    override fun workSingle(): Single<Result> {
        val image = inputData.getString("image")
        // A missing id reads as -1, which is then sent as the text "-1".
        val orderDeliveryId = inputData.getLong("order_delivery_id", -1L)
        // keyValueMap gives null for an absent key, so missing coordinates stay null instead of
        // taking a default as getDouble would.
        val dropOffLocation = DropOffLocation(
            inputData.keyValueMap["latitude"] as Double?,
            inputData.keyValueMap["longitude"] as Double?,
            inputData.keyValueMap["accuracy"] as Double?
        )
        // defer moves the File(image!!) step inside the Single, so a null image path throws there
        // and reaches onErrorReturn instead of escaping workSingle.
        return Single.defer {
            endpoint.postOrderDeliveryPhoto(
                orderDeliveryId.toString().toRequestBody(),
                File(image!!).toImagePart("image"),
                dropOffLocation
            ).toSingleDefault(Result.success())
        }.onErrorReturn { error ->
            logger().w(error, "MIA image [$image] upload failed for OD [$orderDeliveryId]")
            // Result.failure tells WorkManager not to retry, so a failed upload is not attempted
            // again by this request.
            Result.failure()
        }
    }

    /**
     * Uses the owning team's logger when a code owner is set, and the shared TimberLogger
     * otherwise.
     */
    private fun logger(): Logger {
        val team = Codeowner_sharedshopper_approved_miaimpl.CODEOWNER
        return if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }
}
