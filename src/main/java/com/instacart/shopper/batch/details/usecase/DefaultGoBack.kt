package com.instacart.shopper.batch.details.usecase

/**
 * Declares no members, so instances hold no state or behaviour.
 */
class DefaultGoBack
