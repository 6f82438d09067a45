/*
 * Exposes the ids of shopper order item returns tied to this metadata.
 */
package com.instacart.shopper.omega.state.meta

interface OmegaMetaWithReturn {
    val shopperOrderItemReturnIds: List<Long>
}
