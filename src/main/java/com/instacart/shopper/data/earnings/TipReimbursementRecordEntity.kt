package com.instacart.shopper.data.earnings

import java.util.Date

/**
 * Record of a tip reimbursement.
 * - [batchId] id of the batch
 * - [createdAt] date of the record
 */
data class TipReimbursementRecordEntity(
    val batchId: Long,
    val createdAt: Date
)
