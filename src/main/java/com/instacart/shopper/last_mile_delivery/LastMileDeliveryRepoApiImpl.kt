/*
 * Wraps one untyped endpoint object, exposed as a Java field.
 */
package com.instacart.shopper.last_mile_delivery

class LastMileDeliveryRepoApiImpl(
    @JvmField val endpoint: Any
)
