package com.instacart.shopper.omega.state.rpc

/**
 * Exception denoting that the operation should not be retried.
 */
class OmegaStateRpcException(message: String, cause: Throwable? = null) : Exception(message, cause)
