/*
 * Wraps return-flow server calls from two service clients in RxJava streams, running each request
 * on the injected IO dispatcher when subscribed. Photo uploads first turn local image files into
 * in-memory Image payloads through createImageFromFile, then send them all in one request.
 * Decoding runs when the method is called, on the caller's thread, so the bytes are built once and
 * reused on every resubscription. Each submit call goes through retryExponential(3); the summary
 * query does not.
 */
package com.instacart.shopper.returns

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.log.legacy.Timber
import instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.Image
import instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.ReturnInstructionsScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.SubmitNotAcceptedReasonsRequest
import instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.SubmitReturnReceiptRequest
import instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.SubmitReturnedItemPhotosRequest
import instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.SubmitSignatureRequest
import instacart.fulfillment.public_apis.shopper_order_items.v1.GetShopperOrderItemsSummaryRequest
import instacart.fulfillment.public_apis.shopper_order_items.v1.GetShopperOrderItemsSummaryResponse
import instacart.fulfillment.public_apis.shopper_order_items.v1.ShopperOrderItemsServiceApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle
import okio.Buffer

class ReturnsRepoImpl(
    private val api: ShopperOrderItemsServiceApi,
    private val returnInstructionsScreenDetailsServiceApi: ReturnInstructionsScreenDetailsServiceApi,
    private val ioCoroutineDispatcher: CoroutineDispatcher
) : ReturnsRepo {

    /**
     * The Single is cold, so the request is sent on each subscription, and errors reach the
     * subscriber with no retry.
     */
    override fun getShopperOrderItemsSummary(
        batchId: Long,
        shopperOrderItemIds: List<Long>
    ): Single<GetShopperOrderItemsSummaryResponse> = rxSingle(ioCoroutineDispatcher) {
        api.GetShopperOrderItemsSummary(
            GetShopperOrderItemsSummaryRequest(batchId, shopperOrderItemIds)
        )
    }

    override fun submitNotAcceptedReason(batchId: Long, associateName: String, notAcceptedReason: String): Completable = rxCompletable(ioCoroutineDispatcher) {
        returnInstructionsScreenDetailsServiceApi.SubmitNotAcceptedReasons(
            SubmitNotAcceptedReasonsRequest(batchId, associateName, notAcceptedReason)
        )
    }
        .retryExponential(3)

    override fun uploadReturnReceipts(batchId: Long, receiptPaths: List<String>): Completable {
        // Files that fail to decode are dropped, and the call does not fail. If none decode, the
        // request still goes out with an empty image list.
        val receiptImages = receiptPaths.mapNotNull { path ->
            createImageFromFile(path, Bitmap.CompressFormat.JPEG, "image/jpeg")
        }

        // The block captures the list built above, so retries resend the same bytes without
        // reading the files again.
        return rxCompletable(ioCoroutineDispatcher) {
            returnInstructionsScreenDetailsServiceApi.SubmitReturnReceipt(
                SubmitReturnReceiptRequest(batchId, receiptImages)
            )
        }
            .retryExponential(3)
    }

    override fun uploadReturnedItemPhotos(batchId: Long, itemPaths: List<String>): Completable {
        // Unreadable paths are dropped here the same way as receipts.
        val returnedItemImages = itemPaths.mapNotNull { path ->
            createImageFromFile(path, Bitmap.CompressFormat.JPEG, "image/jpeg")
        }

        return rxCompletable(ioCoroutineDispatcher) {
            returnInstructionsScreenDetailsServiceApi.SubmitReturnedItemPhotos(
                SubmitReturnedItemPhotosRequest(batchId, returnedItemImages)
            )
        }
            .retryExponential(3)
    }

    override fun uploadSignature(batchId: Long, associateName:String, signaturePath: String, returnedItemPath: String): Completable {
        // A failed decode leaves the signature null, and it is passed on as null.
        val signatureImage = createImageFromFile(signaturePath, Bitmap.CompressFormat.PNG, "image/png")

        val itemPhotoImage = createImageFromFile(returnedItemPath, Bitmap.CompressFormat.JPEG, "image/jpeg")

        return rxCompletable(ioCoroutineDispatcher) {
            returnInstructionsScreenDetailsServiceApi.SubmitSignature(
                SubmitSignatureRequest(batchId, associateName, signatureImage, listOfNotNull(itemPhotoImage))
            )
        }
            .retryExponential(3)
    }

    /**
     * Returns null after logging a warning when BitmapFactory cannot decode the path, for example
     * when the file is missing or is not an image.
     */
    private fun createImageFromFile(path: String, format: Bitmap.CompressFormat, mimeType: String): Image? {

        val buffer = Buffer()
        var image: Image? = null
        BitmapFactory.decodeFile(path).also { bitmap ->
            if (bitmap == null) Timber.w("Failed to decode return batch image [$path]")
            if (bitmap != null) {
                val os = buffer.outputStream()
                // The quality of 100 only affects JPEG output, because PNG is lossless and ignores
                // it.
                bitmap.compress(format, 100, os)
                // readByteString drains the buffer into its own ByteString, so recycling the
                // bitmap and clearing the buffer afterwards leaves the Image intact.
                image = Image(buffer.readByteString(), mimeType)
                // Frees the bitmap's pixel memory right away instead of waiting for garbage
                // collection.
                bitmap.recycle()
                buffer.clear()
            }
        }

        return image
    }
}
