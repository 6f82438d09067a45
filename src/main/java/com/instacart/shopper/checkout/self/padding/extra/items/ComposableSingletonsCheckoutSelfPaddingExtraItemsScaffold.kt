/*
 * Defines an internal top-level composable lambda that draws CheckoutSelfPaddingExtraItemsScaffold
 * from a hand-built CheckoutSelfPaddingExtraItemsState, a default-constructed TopNavViewState and
 * an event consumer that ignores every event. The state sets the banner, title, subtitle, order
 * items and both buttons, while errorSpec and sheetDelegate stay at their null defaults. The
 * banner pairs an issue icon tinted SystemDetrimentalDark with an emphasized title in that same
 * color and a regular-weight subtitle in SystemGrayscale60. The title and subtitle rows follow the
 * same recipe: a RowBuilder is created with three BodyRegular styles, given one leading label
 * through also, and then built into the row spec. The top button is Secondary and the bottom one
 * is Primary.
 */
package com.instacart.shopper.checkout.self.padding.extra.items

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.checkout.self.padding.extra.items.ui.BannerSpec
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.shopper.order.ImageBadgeSpec
import com.instacart.shopper.toolbar.compose.TopNavViewState

/**
 * Fixed sample state for rendering the scaffold outside a live screen. isLoading is set to false
 * because the state defaults to true. Both button clicks and the event consumer are empty lambdas,
 * so tapping them does nothing here.
 */
internal val lambda: @Composable () -> Unit = {
    CheckoutSelfPaddingExtraItemsScaffold(
        viewState = CheckoutSelfPaddingExtraItemsState(
            isLoading = false,
            bannerSpec = BannerSpec(
                icon = Icons.Issue.customize(ColorSpec.SystemDetrimentalDark),
                title = AttributedTextSpec(
                    text = AttributedText(
                        text = "Payment declined".toTextSpec(),
                        color = ColorSpec.SystemDetrimentalDark,
                        style = TextStyleSpec.BodyEmphasized,
                    ),
                ),
                subtitle = AttributedTextSpec(
                    text = AttributedText(
                        text = "Remove any you checked out that aren’t part of this order.".toTextSpec(),
                        color = ColorSpec.SystemGrayscale60,
                        style = TextStyleSpec.BodyRegular,
                    )
                )
            ),
            title = RowBuilder(
                TextStyleSpec.BodyRegular,
                TextStyleSpec.BodyRegular,
                TextStyleSpec.BodyRegular
            ).also {
                // also runs this block on the builder and returns that same builder, so build is
                // called on it only after the leading label is in place. The label is made by the
                // builder it is added to and has the Title style in SystemGrayscale80.
                it.leading(
                    it.label(
                        text = "Confirm all items match this order",
                        style = TextStyleSpec.Title,
                        color = ColorSpec.SystemGrayscale80
                    )
                )
            }.build(""),
            subtitle = RowBuilder(
                TextStyleSpec.BodyRegular,
                TextStyleSpec.BodyRegular,
                TextStyleSpec.BodyRegular
            ).also {
                // Built exactly like the title row, with the same text; the one difference is the
                // label's BodyRegular style in place of Title.
                it.leading(
                    it.label(
                        text = "Confirm all items match this order",
                        style = TextStyleSpec.BodyRegular,
                        color = ColorSpec.SystemGrayscale80
                    )
                )
            }.build(""),
            orderItems = listOf(
                ImageBadgeSpec("https://via.placeholder.com/150", null, 2, "https://via.placeholder.com/150"),
                ImageBadgeSpec("https://via.placeholder.com/150", null, 1, "https://via.placeholder.com/150"),
                ImageBadgeSpec("https://via.placeholder.com/150", null, 1, "https://via.placeholder.com/150"),
            ),
            topButton = ButtonSpec(
                text = "Remove extra items".toTextSpec(),
                onClick = {},
                type = ButtonType.Secondary
            ),
            bottomButton = ButtonSpec(
                text = "Confirm items match".toTextSpec(),
                onClick = {},
                type = ButtonType.Primary
            ),

        ),
        topNavViewState = TopNavViewState(),
        eventConsumer = {})
}
