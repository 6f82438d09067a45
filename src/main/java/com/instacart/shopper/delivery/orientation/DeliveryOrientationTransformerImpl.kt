package com.instacart.shopper.delivery.orientation

/**
 * Has no body, so instances carry no state and define no behavior.
 */
class DeliveryOrientationTransformerImpl
