/*
 * Identifies which batch acceptance flow a batch came from, and carries the input each flow needs,
 * always including batchId.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers

sealed class BatchAcceptanceData {
    abstract val batchId: Long

    data class AssignmentAcceptanceData(
        override val batchId: Long
    ) : BatchAcceptanceData()

    /**
     * The batch list variant also carries a uuid, metadata and the autoEvaluate flag.
     */
    data class BatchListBatchAcceptanceData(
        override val batchId: Long,
        val uuid: String,
        val metadata: String,
        val autoEvaluate: Boolean
    ) : BatchAcceptanceData()

    /**
     * The addon and queued variants are internal to this module. The queued one keeps a separate
     * queuedBatchId next to batchId.
     */
    internal data class AddonBatchAcceptanceData(
        override val batchId: Long
    ) : BatchAcceptanceData()

    internal data class QueuedBatchAcceptanceData(
        override val batchId: Long,
        val queuedBatchId: Long
    ) : BatchAcceptanceData()
}
