/*
 * Sends a shopper's free-text scan feedback for one delivery to the open feedback service, running
 * the call on the injected dispatcher.
 */
package com.instacart.shopper.delivery.scan.feedback

import com.instacart.shopper.delivering.util.scan.ScanType
import instacart.fulfillment.public_apis.delivery.open_feedback.v1.CreateOpenFeedbackRequest
import instacart.fulfillment.public_apis.delivery.open_feedback.v1.FeedbackType
import instacart.fulfillment.public_apis.delivery.open_feedback.v1.OpenFeedbackServiceApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ScanFeedbackServiceImpl (
    val ioDispatcher:CoroutineDispatcher,
    val serviceApi: OpenFeedbackServiceApi
) {
    suspend fun put(scanType: ScanType, deliveryId: Long, feedback: String){
        withContext<Unit>(ioDispatcher) {
            // Package and bag scans share the bag scan feedback type, and because this when is an
            // expression over the enum, a new ScanType constant will not compile until it is
            // mapped here.
            val feedbackType = when(scanType){
                ScanType.PACKAGE_SCAN,
                ScanType.BAG_SCAN -> FeedbackType.FEEDBACK_TYPE_BAG_SCAN
                ScanType.ITEM_SCAN -> FeedbackType.FEEDBACK_TYPE_ITEM_SCAN
                ScanType.UNKNOWN -> FeedbackType.FEEDBACK_TYPE_UNKNOWN
            }

           val request = CreateOpenFeedbackRequest(deliveryId,feedback,feedbackType)

            // The call runs inside withContext, so put suspends until it returns, and any
            // exception it throws reaches the caller.
            serviceApi.CreateOpenFeedback(request)
        }
    }



}
