package com.instacart.shopper.checkout.item.declines.resolution.common.usecase

import com.instacart.shopper.checkout.state.rpc.CheckoutStatusApiImpl
import com.instacart.shopper.client.monitoring.ClientMonitoringApi
import com.instacart.shopper.ids.proto.IdsTransformerImpl

/**
 * Holds the collaborators shared by the refresh steps, which read clientMonitoring through this
 * instance.
 */
class PostDetailsScanStatusScreenRefreshUseCase(
    val checkoutStatusApi: CheckoutStatusApiImpl,
    val idsTransformer: IdsTransformerImpl,
    val clientMonitoring: ClientMonitoringApi
)
