package com.instacart.shopper.head.to.store.usecase.warehouselocationcompliance

import com.instacart.shopper.data.location.LegacyLocationApiInterface
import com.instacart.shopper.head.to.store.usecase.HeadToStoreAnalyticsImpl

/**
 * Holds the location API and analytics that WarehouseLocationComplianceMapper reads through its
 * impl reference.
 */
class CheckWarehouseLocationComplianceImpl(
    internal val locationApi: LegacyLocationApiInterface,
    internal val analytics: HeadToStoreAnalyticsImpl,
    factory: RpcWarehouseLocationComplianceFactory
)
