/*
 * Lets an activity's parent supply the customer delivery component factory.
 */
package com.instacart.shopper.delivering.customer.mia

interface CustomerMiaComponentParent {
    fun customerMiaComponent(): CustomerMiaComponent.Factory
}
