package com.instacart.shopper.delivery.feedback

internal class DeliveryFeedbackTransformer
