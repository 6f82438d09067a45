package com.instacart.shopper.returns

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromPublisher
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import java.io.EOFException

interface ReturnsRepo {

    /**
     * Java callers must catch EOFException for the three upload methods. The reason and summary
     * methods do not declare it.
     */
    @Throws(EOFException::class)
    fun uploadReturnedItemPhotos(id: Long, paths: List<String>): Completable
    @Throws(EOFException::class)
    fun uploadReturnReceipts(id: Long, paths: List<String>): Completable
    @Throws(EOFException::class)
    fun uploadSignature(id: Long, name: String, type: String, path: String): Completable
    fun submitNotAcceptedReason(id: Long, reason: String, notes: String?): Completable
    fun getShopperOrderItemsSummary(batchId: Long, items: List<*>): SingleCreate<*>

}
