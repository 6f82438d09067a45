/*
 * Holds one stored compliance flow for an original order item: its flow type, the flow entity
 * itself and a creation date, with a readable multi-line toString.
 */
package com.instacart.shopper.data

import com.instacart.shopper.dao.ISCustomSqlDelightAdapter
import com.instacart.shopper.dao.ISEntitySqlDelightAdapter
import com.instacart.shopper.dao.ISEpochToDateSqlDelightAdapter
import com.instacart.shopper.dao.picking.ComplianceFlowEntity
import com.instacart.shopper.dao.picking.ComplianceFlowType
import java.util.Date

data class ComplianceFlowDbo(
    val originalOrderItemId: Long,
    val complianceFlowType: ComplianceFlowType,
    val complianceFlow: ComplianceFlowEntity,
    val created_at: Date
) {
    override fun toString(): String = """
  |ComplianceFlowDbo [
  |  originalOrderItemId: $originalOrderItemId
  |  complianceFlowType: $complianceFlowType
  |  complianceFlow: $complianceFlow
  |  created_at: $created_at
  |]
  """.trimMargin()

    /**
     * Each non-primitive column gets its own adapter: the type and the entity through custom and
     * entity adapters, and created_at through the date adapter.
     */
    class Adapter(
        val complianceFlowTypeAdapter: ISCustomSqlDelightAdapter<ComplianceFlowType>,
        val complianceFlowAdapter: ISEntitySqlDelightAdapter<ComplianceFlowEntity>,
        val created_atAdapter: ISEpochToDateSqlDelightAdapter
    )
}
