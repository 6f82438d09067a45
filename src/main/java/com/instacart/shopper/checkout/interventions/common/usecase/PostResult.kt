/*
 * Result of a post: Success carries the optional outro model, Failure carries the error.
 */
package com.instacart.shopper.checkout.interventions.common.usecase

sealed class PostResult {
    data class Success(
        val data: OutroModel?
    ) : PostResult()

    data class Failure(
        val throwable: Throwable
    ) : PostResult()
}
