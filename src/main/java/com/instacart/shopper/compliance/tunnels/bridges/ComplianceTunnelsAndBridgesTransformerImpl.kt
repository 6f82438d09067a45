package com.instacart.shopper.compliance.tunnels.bridges

import com.instacart.shopper.compliance.common.ui.ComplianceCommonUiTransformerImpl
import com.instacart.shopper.ids.proto.IdsTransformerImpl

/**
 * Holds the two transformers that the row-building lambdas in this package reach through.
 */
class ComplianceTunnelsAndBridgesTransformerImpl(
    val idsTransformer: IdsTransformerImpl,
    val complianceCommonUiTransformer: ComplianceCommonUiTransformerImpl,
)
