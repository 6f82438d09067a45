/*
 * Turns a ToolRow model into a DsRowSpec for the internal tools list. Each builder creates a
 * RowBuilder, fills in the leading labels and click handler, optionally adds a trailing icon, then
 * builds the spec. Taps are not handled here; they are forwarded as the supplied
 * InternalToolsEvent to the caller's eventConsumer. Both builders assemble the row the same way.
 */
package com.instacart.shopper.internaltools

import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.common.ShoppingConfiguration

class InternalToolsTransformer(@JvmField val configuration: ShoppingConfiguration) {

    companion object {
        @JvmStatic
        fun createNavigationRow(
            uiModel: ToolRow,
            event: InternalToolsEvent,
            eventConsumer: (InternalToolsEvent) -> Unit
        ): DsRowSpec {
            return RowBuilder(
                    TextStyleSpec.BodyEmphasized,
                    TextStyleSpec.BodyRegular,
                    TextStyleSpec.BodyRegular
            ).apply {

                // The title always uses the model's textColor. When subtitleResId is null, null is
                // passed as the second label. The whole leading area sends the same event on every
                // tap.
                leading(
                        label(
                                text = ResourceText(uiModel.titleResId),
                                color = uiModel.textColor
                        ),
                        uiModel.subtitleResId?.let {
                            label(
                                    text = ResourceText(it),
                            )
                        }, DsRowSpec.LeadingOption.Clickable { eventConsumer.invoke(event) })

                // A trailing icon is added only when rightIcon is set. Otherwise the row has no
                // trailing content.
                uiModel.rightIcon?.let {
                    trailing(
                            trailingOption = DsRowSpec.TrailingOption.Icon(
                                    it,
                                    null
                            )
                    )
                }

            }.build("")
        }

        @JvmStatic
        fun createSimpleClickableRow(
            uiModel: ToolRow,
            event: InternalToolsEvent,
            eventConsumer: (InternalToolsEvent) -> Unit
        ): DsRowSpec {
            return RowBuilder(
                    TextStyleSpec.BodyEmphasized,
                    TextStyleSpec.BodyRegular,
                    TextStyleSpec.BodyRegular
            ).apply {

                // The subtitle label is optional, as above. A click passes the fixed event
                // instance to eventConsumer.
                leading(
                        label(
                                text = ResourceText(uiModel.titleResId),
                                color = uiModel.textColor
                        ),
                        uiModel.subtitleResId?.let {
                            label(
                                    text = ResourceText(it),
                            )
                        }, DsRowSpec.LeadingOption.Clickable { eventConsumer.invoke(event) })

                // A null rightIcon skips the trailing call entirely.
                uiModel.rightIcon?.let {
                    trailing(
                            trailingOption = DsRowSpec.TrailingOption.Icon(
                                    it,
                                    null
                            )
                    )
                }

            }.build("")
        }
    }
}
