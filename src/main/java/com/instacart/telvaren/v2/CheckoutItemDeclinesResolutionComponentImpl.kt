package com.instacart.telvaren.v2

import com.instacart.roulette.RouletteClient
import com.instacart.shopper.checkout.item.declines.resolution.common.data.CheckoutItemDeclinesScreenRpcRequester
import com.instacart.shopper.checkout.item.declines.resolution.common.usecase.GetCheckoutItemDeclinesScreenDetailsImpl
import com.instacart.shopper.checkout.item.declines.resolution.common.usecase.PostDetailsScanStatusScreenRefreshUseCase
import com.instacart.shopper.checkout.item.declines.resolution.ui.CheckoutItemDeclinesResolutionActivity
import com.instacart.shopper.checkout.item.declines.resolution.ui.CheckoutItemDeclinesResolutionVM
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.log.Codeowner_sharedshopper_checkout_item_declines_resolution_apiimpl
import com.instacart.shopper.log.Team
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import instacart.fulfillment.public_apis.omega.screens.checkout.checkout_item_declines.v1.CheckoutItemDeclinesScreenServiceApi
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Scope for one item-declines screen. Both providers read batchId and orderDeliveryId back from
 * this instance, so these fields must be set before the first get().
 */
class CheckoutItemDeclinesResolutionComponentImpl(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    activity: CheckoutItemDeclinesResolutionActivity,
    batchId: Long,
    orderDeliveryId: Long,
) {
    /**
     * Id 1 builds the RPC service client. It is wrapped in DoubleCheck.lazy at the VM site, so it
     * is created only on first use and at most once per VM.
     */
    val provideCheckoutItemDeclinesScreenServiceApiProvider:
            SwitchingProvider<CheckoutItemDeclinesScreenServiceApi> = SwitchingProvider(iSAppComponentImpl, this, 1)

    /**
     * Id 0 is not wrapped, so each get() builds a new CheckoutItemDeclinesResolutionVM with new
     * use cases.
     */
    val checkoutItemDeclinesResolutionVMProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl, this, 0)

    val batchId: Long = batchId

    val orderDeliveryId: Long = orderDeliveryId

    class SwitchingProvider<T : Any>(
        val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
        val checkoutItemDeclinesResolutionComponentImpl: CheckoutItemDeclinesResolutionComponentImpl,
        val id: Int,
    ) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Each provider holds a fixed id. Any id other than 0 or 1 throws AssertionError.
            return when (id) {
                0 -> {
                    val batchId = checkoutItemDeclinesResolutionComponentImpl.batchId
                    val orderDeliveryId = checkoutItemDeclinesResolutionComponentImpl.orderDeliveryId
                    val componentAppImpl = checkoutItemDeclinesResolutionComponentImpl.iSAppComponentImpl
                    // this.iSAppComponentImpl and componentAppImpl are the same app component,
                    // because the outer class passes its own to both providers.
                    // checkoutStatusApiImpl() and the monitoring provider are called once per use
                    // case.
                    CheckoutItemDeclinesResolutionVM(batchId, orderDeliveryId, GetCheckoutItemDeclinesScreenDetailsImpl(CheckoutItemDeclinesScreenRpcRequester(
                        ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DoubleCheck.lazy(checkoutItemDeclinesResolutionComponentImpl.provideCheckoutItemDeclinesScreenServiceApiProvider)), componentAppImpl.checkoutStatusApiImpl(), IdsTransformerImpl(), componentAppImpl.clientMonitoringApiProvider.get()), PostDetailsScanStatusScreenRefreshUseCase(componentAppImpl.checkoutStatusApiImpl(), IdsTransformerImpl(), componentAppImpl.clientMonitoringApiProvider.get()), Preconditions.checkNotNullFromProvides(Schedulers.IO), DaggerISAppComponent.ReportIncidentComponentFactory(this.iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient), this.iSAppComponentImpl.checkoutAnalyticsImpl()) as T
                }

                1 -> {
                    val provider = iSAppComponentImpl.providesShoppersRpcClientProvider.get()
                    // Tags the RPC client with the owning team when one is set
                    val team: Team? = Codeowner_sharedshopper_checkout_item_declines_resolution_apiimpl.CODEOWNER
                    // With no team set, create still receives a map, just an empty one.
                    val map: Map<String, String> = if (team != null) mapOf("codeowner" to team.name) else emptyMap()
                    provider.create(CheckoutItemDeclinesScreenServiceApi::class.java, map) as T
                }

                else -> throw AssertionError(id)
            }
        }
    }

}
