package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.picking.bagscan.BagScanFlowType
import com.instacart.shopper.picking.bagscan.force_mark_bags.ForceMarkBagsActivity
import com.instacart.shopper.picking.bagscan.force_mark_bags.ForceMarkBagsVM
import com.instacart.shopper.picking.bagscan.scan_bags.ScanBagsHandler
import com.instacart.shopper.picking.bagscan.utils.BagScanAnalyticsImpl
import dagger.internal.Provider

/**
 * deliveryId and omegaScreen are nullable. A null deliveryId fails only when the view model is
 * requested. The activity is not stored.
 */
class `DaggerISAppComponent$ForceMarkBagsComponentImpl`(
            @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
            @JvmField val batchId: BatchId,
            @JvmField val deliveryId: Long?,
            @JvmField val flowType: BagScanFlowType,
            @JvmField val omegaScreen: OmegaState.Screen?,
            @Suppress("UNUSED_PARAMETER") activity: ForceMarkBagsActivity
          ) {
            @JvmField val forceMarkBagsVMProvider: SwitchingProvider<Any?> =
                SwitchingProvider(iSAppComponentImpl, this)

            /**
             * Returns a new instance on every call, so ScanBagsHandler and ForceMarkBagsVM each
             * receive their own BagScanAnalyticsImpl.
             */
            fun bagScanAnalyticsImpl(): BagScanAnalyticsImpl = BagScanAnalyticsImpl(
                (iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as
                        AnalyticsApi),
                iSAppComponentImpl.clientMonitoringApiProvider.get()
            )

              class SwitchingProvider<T>(
                @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
                @JvmField val forceMarkBagsComponentImpl: `DaggerISAppComponent$ForceMarkBagsComponentImpl`
              ) : Provider<T> {
                // Builds a new ForceMarkBagsVM on every call.
                @Suppress("UNCHECKED_CAST")
                override fun get(): T {
                  // The !! on deliveryId throws NullPointerException before any dependency is
                  // fetched. omegaScreen is passed on as nullable rather than wrapped in
                  // ISOptional. The same batchId goes to both the view model and the handler.
                  return ForceMarkBagsVM(
                    forceMarkBagsComponentImpl.batchId,
                    forceMarkBagsComponentImpl.deliveryId!!,
                    forceMarkBagsComponentImpl.flowType,
                    (iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as
                    ISBatchRepoApi),
                    iSAppComponentImpl.resources(),
                    ScanBagsHandler(
                        forceMarkBagsComponentImpl.batchId,
                        forceMarkBagsComponentImpl.iSAppComponentImpl.iSTrueTimeImpl(),
                        (forceMarkBagsComponentImpl.iSAppComponentImpl.orderDeliveryApiImplProvider.get() as
                        OrderDeliveryApi),
                        forceMarkBagsComponentImpl.bagScanAnalyticsImpl()
                    ),
                    forceMarkBagsComponentImpl.bagScanAnalyticsImpl(),
                    forceMarkBagsComponentImpl.omegaScreen,
                    `DaggerISAppComponent$ISAppComponentImpl`.`_$$Nest$mtotePickingRouletteImpl`(iSAppComponentImpl)
                  ) as T
                }
              }
            }
