/*
 * Declares storage for the cancelled-batch notice: deferred insert and delete by id, a stream of
 * the stored notice, and purging by date.
 */
package com.instacart.shopper.dao.batch_cancelled

import com.instacart.shopper.dao.utils.DbPurgeable
import com.instacart.shopper.data.batch_cancelled.BatchCancelledInfo

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSupplier

interface BatchCancelledInfoDao : DbPurgeable {
    fun insert(info: BatchCancelledInfo): CompletableFromSupplier
    fun delete(id: Long): CompletableFromSupplier
    fun observe(): Observable<BatchCancelledInfo>
}
