/*
 * Lists what the tip-thanks code pulls from its component: the receiver uses the work manager, and
 * the worker's inject uses the other three.
 */
package com.instacart.shopper.earnings.positive.reinforcement.tips

import androidx.work.impl.WorkManagerImpl
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.earnings.endpoint.EarningDayBatchApiImpl
import com.instacart.shopper.network.OfflineModeImpl

interface TipThanksParent {
    fun workManager(): WorkManagerImpl
    fun earningDayBatchApi(): EarningDayBatchApiImpl
    fun offlineMode(): OfflineModeImpl
    fun analyticsApi(): AnalyticsApi
}
