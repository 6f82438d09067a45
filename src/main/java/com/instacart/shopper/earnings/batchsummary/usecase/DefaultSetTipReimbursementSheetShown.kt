/*
 * Writes the shown-sheet record for one batch on the IO scheduler. fromAction defers the insert
 * until subscription, and the should-show check reads records for the same batch id.
 */
package com.instacart.shopper.earnings.batchsummary.usecase

import com.instacart.shopper.dao.earnings.TipReimbursementRecordDaoImpl
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Completable

class DefaultSetTipReimbursementSheetShown(
    val tipReimbursementDao: TipReimbursementRecordDaoImpl,
    val ioScheduler: Scheduler,
    val batchId: Long
) {
    /**
     * Records that the batch's tip reimbursement sheet was shown.
     */
    fun execute(): Completable =
        Completable.fromAction { tipReimbursementDao.db.tipReimbursementRecordDboQueries.insertOrReplace(batchId) }
            .subscribeOn(ioScheduler)
}
