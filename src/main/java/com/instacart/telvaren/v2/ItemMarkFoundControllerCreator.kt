package com.instacart.telvaren.v2

import com.instacart.roulette.RouletteClient
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.ShopperPickingUtilsRouletteImpl
import com.instacart.shopper.picking.UnavailableItemNotifierApiImpl
import com.instacart.shopper.picking.item.ISOrderItemChangeActivity
import com.instacart.shopper.picking.item.ItemMarkFoundControllerUseCaseImpl
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.utils.DigitalScaleApiImpl
import com.instacart.shopper.picking.utils.ItemMarkFoundController
import com.instacart.shopper.picking.utils.ItemMarkFoundControllerImpl

import io.reactivex.rxjava3.disposables.CompositeDisposable

class ItemMarkFoundControllerCreator(
    val provider: DaggerISAppComponent.ISAppComponentImpl.SwitchingProvider<*>
) : ItemMarkFoundController.Factory {
                    /**
                     * orderId and omegaStateTransitioner may be null and are passed through
                     * unchanged. batchId and orderDeliveryId get no range check here.
                     */
                    override fun create(
                        activity: ISOrderItemChangeActivity,
                        disposable: CompositeDisposable,
                        batchId: Long,
                        orderDeliveryId: Long,
                        orderId: Long?,
                        omegaStateTransitioner: OmegaStateTransitioner?
                    ): ItemMarkFoundControllerImpl {
                        val iSAppComponentImpl = provider.iSAppComponentImpl
                        // pickingUtilRouterImpl() is called twice, once inside
                        // ItemMarkFoundControllerUseCaseImpl and once directly. Whether both
                        // receive the same router depends on that method. The CompositeDisposable
                        // is the caller's, not created here.
                        return ItemMarkFoundControllerImpl(
                            activity,
                            disposable,
                            batchId,
                            orderDeliveryId,
                            orderId,
                            omegaStateTransitioner,
                            iSAppComponentImpl.intentProvider(),
                            iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
                            iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
                            iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
                            iSAppComponentImpl.systemMessageNotifier(),
                            ItemMarkFoundControllerUseCaseImpl(
                        iSAppComponentImpl.pickingUtilRouterImpl()
                    ),
                            iSAppComponentImpl.pickingUtilRouterImpl(),
                            DigitalScaleApiImpl(),
                            UnavailableItemNotifierApiImpl(
                        iSAppComponentImpl.jobQueueDelegateProvider.get()
                    ),
                            iSAppComponentImpl.searchItemRepoImpl(),
                            ShopperPickingUtilsRouletteImpl(
                        iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient
                    ),
                            iSAppComponentImpl.orderItemPickAnalyticsImplProvider.get()
                        )
                    }
                }
