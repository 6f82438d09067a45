/*
 * Renders the digital scale quantity scaffold with fixed sample data for a composable preview. The
 * data is an ordered lemon item, an empty quantity input whose hint resource is formatted with "2"
 * and marked valid, and a top nav with one chat icon. Events and icon clicks go to handlers that
 * do nothing, so the preview never changes.
 */
package com.instacart.shopper.picking.digital.scale.quantity

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.shopper.picking.digital.scale.quantity.impl.R
import com.instacart.shopper.toolbar.compose.TopNavViewState

/**
 * Implements the composable function type, so the object can be passed wherever composable preview
 * content is expected.
 */
internal object DigitalScaleQuantityScaffoldPreviewContent : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The false, null and false values are positional, so their meaning depends on the
        // parameter order of DigitalScaleQuantityState.
        DigitalScaleQuantityScaffold(
            state = DigitalScaleQuantityState(
                false,
                null,
                OrderedItemDetails(
                    imageUrl = "www.shop.example/image",
                    quantityDescription = "2 ct".toTextSpec(),
                    name = "Lemon".toTextSpec(),
                    description = "About 1 lb total".toTextSpec()
                ),
                QuantityInputSpec(
                    currentValue = "",
                    hint = ResourceTextWithFormatArgs(
                        R.string.digital_scale_quantity_quantity_input_hint,
                        listOf("2")
                    ),
                    validity = Validity.Valid
                ),
                false
            ),
            topNavViewState = TopNavViewState(
                clickableIconSpec = listOf(
                    ClickableIconSpec.Clickable(
                        Icons.Chat,
                        NoOpIconAction,
                        ValueText("")
                    )
                )
            ),
            eventConsumer = NoOpEventHandler
        )
    }
}
