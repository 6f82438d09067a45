/*
 * Unwraps a result's data as a transaction detail; null data throws a NullPointerException and any
 * other type throws a ClassCastException.
 */
package com.instacart.shopper.earnings.transactions

import com.instacart.shopper.earnings.endpoint.models.TransactionHistoryDetail
import com.instacart.shopper.network.ISResultData

import io.reactivex.rxjava3.functions.Function

object `TransactionHistoryApiImpl$getTransactionHistoryDetail$1` : Function<ISResultData<*>,
    TransactionHistoryDetail> {
  override fun apply(it: ISResultData<*>): TransactionHistoryDetail = it.data!! as TransactionHistoryDetail
}
