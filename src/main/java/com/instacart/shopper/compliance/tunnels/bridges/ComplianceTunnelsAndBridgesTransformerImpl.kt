/*
 * Turns IDSText values and route preference models into design-system row specs. Each method hands
 * the spec a builder lambda that captures this transformer and the inputs, and that lambda nests
 * further lambdas to fill the row's slots.
 */
package com.instacart.shopper.compliance.tunnels.bridges

import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.rows.specs.SelectionRowSpec
import com.instacart.shopper.compliance.common.ui.ComplianceCommonUiTransformerImpl
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import instacart.fulfillment.public_apis.shared.design.v1.IDSText

class ComplianceTunnelsAndBridgesTransformerImpl(
    val idsTransformer: IdsTransformerImpl,
    val complianceCommonUiTransformer: ComplianceCommonUiTransformerImpl,
) {
    /**
     * The lambda keeps this instance so that the label step further down can reach idsTransformer.
     */
    fun toContentRowSpec(text: IDSText): ContentRowSpec = ContentRowSpec(ContentRowSpecLambda(this, text))

    /**
     * This is an extension on the model. The editable flag decides whether the switch gets a
     * change handler at all.
     */
    fun RoutePreferenceServiceModel.toRoutePreferenceSwitcherRow(
        checked: Boolean,
        editable: Boolean,
        onCheckedChanged: (Boolean) -> Unit,
    ): SelectionRowSpec.Switch = SelectionRowSpec.Switch(SwitchRowSpecLambda(this, checked, editable, onCheckedChanged))
}
