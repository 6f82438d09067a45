package com.instacart.shopper.earnings.batchsummary.usecase

import com.instacart.shopper.dao.earnings.TipReimbursementRecordDaoImpl
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

/**
 * Determine if this batch is one that a shopper has not seen the interactive
 * tip reimbursement UI before.
 */
class DefaultShouldShowTipReimbursementSheet(
    val tipReimbursementDao: TipReimbursementRecordDaoImpl,
    val ioScheduler: Scheduler,
    val batchId: Long
) {
    /**
     * True while the batch has no record of the sheet being shown.
     */
    fun shouldShowTipReimbursementSheet(): Single<Boolean> =
        tipReimbursementDao.getTipReimbursementRecord(batchId)
            .subscribeOn(ioScheduler)
            .map(DefaultShouldShowTipReimbursementSheetIsEmpty)
}
