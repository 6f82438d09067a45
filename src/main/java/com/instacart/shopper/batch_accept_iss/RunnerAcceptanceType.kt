/*
 * Three ways a runner acceptance can happen; the replacement and interruption cases carry the
 * currently active batch.
 */
package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.data.batch.ISBatch

sealed class RunnerAcceptanceType {
    object Normal : RunnerAcceptanceType()
    data class Replacement(val activeBatch: ISBatch) : RunnerAcceptanceType()
    data class Interruption(val activeBatch: ISBatch) : RunnerAcceptanceType()
}
