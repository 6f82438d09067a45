package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.dao.picking.ComplianceFlowDaoImpl
import com.instacart.shopper.dao.picking.ComplianceFlowType
import com.instacart.shopper.dao.picking.FindComplianceFlowMapper
import com.squareup.sqldelight.runtime.rx3.RxQuery

class ComplianceFlowRepoImpl(
    val complianceFlowDao: ComplianceFlowDaoImpl,
    val errorLogger: PickingFlowErrorLoggerImpl
) {
    /**
     * Takes only the first query result on the DAO's io scheduler, so later table changes are not
     * observed.
     */
    fun getComplianceFlow(orderItemId: Long, type: ComplianceFlowType) =
        RxQuery.toObservable(
            complianceFlowDao.db.complianceFlowDboQueries.selectByTypeAndOrderItemId(orderItemId, type),
            complianceFlowDao.ioScheduler
        )
            .firstElement()
            .flatMap(FindComplianceFlowMapper)
}
