/*
 * Lets a lifecycle owner supply the batch id whose messages it shows.
 */
package com.instacart.shopper.accepted_batch_messages

public interface CanRenderAcceptedBatchMessage {
    public val batchId: Long
}
