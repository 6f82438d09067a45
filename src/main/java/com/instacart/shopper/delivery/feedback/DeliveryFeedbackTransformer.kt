/*
 * Declares an empty transformer class with no members or behaviour.
 */
package com.instacart.shopper.delivery.feedback

class DeliveryFeedbackTransformer
