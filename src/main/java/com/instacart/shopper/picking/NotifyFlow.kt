package com.instacart.shopper.picking

/**
 * Possible customer notify flows
 */
public enum class NotifyFlow {
    /**
     * Each constant maps to the NotifyCustomerRequest status of the same name in
     * NotifyCustomerRepoImpl.
     */
    UNKNOWN,
    REPLACED,
    TO_REFUND,
    SHELF_PHOTO,
}
