/*
 * Receives the outcome of an OmegaJob; Success carries the job id and an updated machine that may
 * be null.
 */
package com.instacart.shopper.omega

interface OmegaJobCallback {

    sealed interface OmegaJobResult {
        val jobId: String

        data class Success(
            override val jobId: String,
            val updatedMachine: OmegaMachine?
        ) : OmegaJobResult
    }

    fun jobResult(success: OmegaJobResult.Success)
}
