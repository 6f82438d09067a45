package com.instacart.shopper.earnings.batchsummary.usecase

import com.instacart.shopper.dao.earnings.TipReimbursementRecordDaoImpl
import io.reactivex.rxjava3.core.Scheduler

/**
 * Determine if this batch is one that a shopper has not seen the interactive
 * tip reimbursement UI before.
 */
class DefaultShouldShowTipReimbursementSheet(
    val tipReimbursementDao: TipReimbursementRecordDaoImpl,
    val ioScheduler: Scheduler,
    val batchId: Long
)
