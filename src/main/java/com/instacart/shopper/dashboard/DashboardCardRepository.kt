/*
 * Contract for loading the active batch cards as an RxJava Single of view data.
 */
package com.instacart.shopper.dashboard

import com.instacart.shopper.data.dashboard.BatchCardViewData
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError

interface DashboardCardRepository {
    fun fetchActiveBatchCards(): SingleDoOnError<List<BatchCardViewData>>
}
