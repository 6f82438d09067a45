/*
 * Renders the alcohol refund screen from an AlcoholRefundState and sends user actions back through
 * eventConsumer. A collapsing top bar shares its scroll behavior with the scaffold's nested scroll
 * modifier. The footer button, labelled by the state's footer text, emits ContactCare. When the
 * state holds a throwable, the scaffold gets error content whose callback emits RemoveAlert. Each
 * item in the state becomes a row with a numbered badge.
 */
package com.instacart.shopper.delivery.alcohol.refund

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.font.FontWeight

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.delivery.alcohol.refund.impl.R
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.custom.BadgeCustomIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.edge.to.edge.rememberEdgeToEdgeSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase

@Composable
internal fun AlcoholRefundScaffold(
    viewState: AlcoholRefundState,
    eventConsumer: (event: AlcoholRefundEvent) -> Unit,
) {
    // The same behavior instance drives the top bar and the nested scroll connection below;
    // without that link the title bar would not react to list scrolling.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()
    val nestedScroll = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection)
    // Null when the state has no throwable, so the scaffold gets no error content; the lambda
    // handed to toErrorSpec sends RemoveAlert.
    val errorSpec: ErrorContentSpec? = viewState.throwable?.toErrorSpec { eventConsumer(AlcoholRefundEvent.RemoveAlert()) }

    val edgeToEdgeSpec: EdgeToEdgeSpec = rememberEdgeToEdgeSpec()
    ShopperScaffold(
        topBar = {
            ShopperTopNavigationBase(
                title = ResourceText(R.string.is_refundAlcohol_title),
                scrollBehavior = scrollBehavior,
                navigationIcon = NavigationIconSpec.close(),
            )
        },
        modifier = nestedScroll,
        bottomBar = {
            ButtonFooter(
                buttonSpec = ButtonSpec(
                    text = viewState.buttonFooterText,
                    onClick = {
                        eventConsumer(
                            AlcoholRefundEvent.ContactCare()
                        )
                    },
                    type = ButtonType.Primary,
                )
            )
        },
        errorContentSpec = errorSpec,
        edgeToEdgeSpec = edgeToEdgeSpec,
        content = {
            LazyColumn {
                // Every row is placed inside this one lazy item, so the whole list is composed
                // together rather than row by row.
                item {
                    // Each row gets its own builder, and the badge shows row.index as supplied, so
                    // the numbering comes from the data and not from the loop position.
                    viewState.items.forEach { row ->
                        val builder = RowBuilder(
                            TextStyleSpec.BodyEmphasized.copy(fontWeight = FontWeight.Normal),
                            TextStyleSpec.BodyRegular,
                        )
                        // Numbered badge in front of each item's label
                        builder.leading(
                            builder.label(row.text),
                            DsRowSpec.LeadingOption.Icon(
                                icon = BadgeCustomIcon(
                                    text = row.index.toString().toTextSpec(),
                                    spec = ColorSpec.SystemGrayscale80,
                                )
                            ),
                        )
                        // Turns the label and badge set on the builder above into a row spec and
                        // draws the row.
                        DsRow(spec = builder.build(""))
                    }
                }
            }
        }
    )
}
