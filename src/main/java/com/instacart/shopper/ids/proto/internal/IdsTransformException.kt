package com.instacart.shopper.ids.proto.internal

/**
 * Exception thrown when an error occurs during IDS proto transformations.
 */
class IdsTransformException(message : String) : Exception(message)
