/*
 * Declares the data passed out of product verification. An Output is either a matching item with
 * its forcemark source, or a wrong item with result-screen content. An ImageResponse either failed
 * or holds the picking-photo and image-match request ids.
 */
package com.instacart.shopper.picking.product.verification

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.picking.forcemark.core.ForcemarkSource
import com.instacart.shopper.picking.forcemark.product.verification.result.ForcemarkVerificationResultScreenContent

object ProductVerificationProto {

    sealed class Output {
        data class SameItem(
            val itemInForceMark: ISItem,
            val forcemarkSource: ForcemarkSource
        ) : Output()

        data class WrongItem(
            val itemInForceMark: ISItem,
            val screenContent: ForcemarkVerificationResultScreenContent
        ) : Output()
    }

    sealed class ImageResponse {
        /**
         * Failure is a plain class, not an object, so two instances are never equal; test it with
         * is rather than ==.
         */
        class Failure: ImageResponse()
        data class Success(
            val shopperPickingPhotoId: Long,
            val itemImageMatchRequestId: Long
        ) : ImageResponse()
    }
}
