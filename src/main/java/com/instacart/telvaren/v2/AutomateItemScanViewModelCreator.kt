package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.automate.item.scan.AutomateItemScanViewModel
import com.instacart.shopper.automate.item.scan.analytics.AutomateItemScanAnalyticsImpl
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OrderItemId
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi

/**
 * The caller supplies the batch and item ids. Repos, analytics and the scanner are read from the
 * provider's component on every create call.
 */
class AutomateItemScanViewModelCreator(
    val provider: DaggerISAppComponent.ISAppComponentImpl.SwitchingProvider<*>
) : AutomateItemScanViewModel.Factory {
                    /**
                     * Each call builds a new view model and a new analytics wrapper. The casts
                     * narrow provider results to the constructor's interface types, and a provider
                     * of another type makes create throw ClassCastException.
                     */
                    override fun create(batchId: BatchId, orderItemId: OrderItemId): AutomateItemScanViewModel {
                        val iSAppComponentImpl = provider.iSAppComponentImpl
                        return AutomateItemScanViewModel(
                            batchId,
                            orderItemId,
                            iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
                            iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
                            AutomateItemScanAnalyticsImpl(
                        iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
                    ),
                            iSAppComponentImpl.zebraScanApiProvider.get()
                        )
                    }
                }
