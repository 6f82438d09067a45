package com.instacart.shopper.compliance.max.delivery.distance

import com.instacart.shopper.compliance.common.ui.ComplianceCommonUiTransformerImpl
import com.instacart.shopper.ids.proto.IdsTransformerImpl

/**
 * Both collaborators are public so the row lambdas in this package can read idsTransformer.
 */
class ComplianceMaxDeliveryDistanceTransformerImpl constructor(
    val idsTransformer: IdsTransformerImpl,
    val complianceCommonUiTransformer: ComplianceCommonUiTransformerImpl
) {
}
