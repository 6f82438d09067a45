package com.instacart.shopper.batch_accept_iss

import kotlin.collections.listOf

/**
 * Transforms a single effect into a list of a single one.
 */
internal class BatchAcceptISSVMMapEffect1(
    private val effect: (BatchAcceptISSEvent) -> BatchAcceptISSEffect,
) : (BatchAcceptISSEvent) -> List<BatchAcceptISSEffect> {

    /**
     * Lets a single-effect mapper stand where a list is expected; the list always has exactly one
     * element.
     */
    override fun invoke(event: BatchAcceptISSEvent): List<BatchAcceptISSEffect> {
        return listOf(effect(event))
    }

}
