package com.instacart.shopper.omega.state.rpc

/**
 * This exception should be emitted when the operation can be retried.
 */
class OmegaStateRpcRetryableException(message: String, cause: Throwable?) : Exception(message, cause)
