/*
 * Holds what the instruction screen's view model needs: the ids transformer for rich text and
 * icons, plus the batch and delivery ids for its navigation route.
 */
package com.instacart.shopper.returns.initiation.instruction

import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.shopper.image.ResourceImage
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.returns.initiation.impl.R
import javax.inject.Named

class ReturnsInitiationInstructionTransformerImpl(
    val idsTransformer: IdsTransformerImpl,
    val batchId: BatchId,
    @Named("order_delivery_id") val deliveryId: Long
){

    /**
     * Shared header images, one per instruction type; the view model picks one from the intro's
     * instruction type.
     */
    companion object {
        val returnImage = ResourceImage(R.drawable.warning_return)
        val disposeImage = ResourceImage(R.drawable.warning_dispose)
        val returnAndDisposeImage = ResourceImage(R.drawable.warning_return_and_dispose)
    }
}
