/*
 * Unwraps a result's data as a list; null data or a non-list value throws.
 */
package com.instacart.shopper.earnings.transactions

import com.instacart.shopper.network.ISResultData

import io.reactivex.rxjava3.functions.Function

object `TransactionHistoryApiImpl$getTransactionHistory$1` : Function<ISResultData<*>, List<*>> {
  override fun apply(it: ISResultData<*>): List<*> = it.data!! as List<*>
}
