/*
 * Shows the screen that appears when picking is done: an illustration, a message telling the
 * shopper to head to staging, and a footer button that sends a StartBagPreparation event. The
 * state's isLoading flag drives both the scaffold's loading spec and the button's loading look.
 * The isSplitOrder flag picks the illustration and, through BodyText, which message appears.
 * Nothing is stored here: all input comes from the state and all output goes through
 * eventConsumer.
 */
package com.instacart.shopper.automate.picking.complete

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.BrandLoyaltyRegular
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.automate.picking.impl.R
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase

/**
 * Stateless. Each Next tap creates a new StartBagPreparation event and hands it to eventConsumer.
 * Repeated taps send repeated events, since nothing here blocks them apart from whatever the
 * loading button does.
 */
@Composable
internal fun PickingCompleteScreen(state: PickingCompleteState, eventConsumer: (PickingCompleteEvent) -> Unit) {
    // One behavior instance is shared by the scaffold's nestedScroll modifier and the top bar. The
    // modifier passes scroll deltas from the LazyColumn to the bar so it can collapse. Without it,
    // the bar would not react to scrolling.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()
    ShopperScaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        loadingSpec = state.isLoading.toLoadingSpec(),
        topBar = {
            ShopperTopNavigationBase(
                title = ResourceText(R.string.picking_head_to_staging),
                scrollBehavior = scrollBehavior,
                navigationIcon = NavigationIconSpec.close(NavigationIconSpec.ClickOption.InvokeOnBackPressed)
            )
        },
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        bottomBar = {
            ButtonFooter(
                spec = ButtonSpec(
                    text = ResourceText(R.string.picking_next),
                    type = ButtonType.Primary,
                    loading = state.isLoading,
                    onClick = { eventConsumer(PickingCompleteEvent.StartBagPreparation()) }
                )
            )
        },
        content = {
            LazyColumn(horizontalAlignment = Alignment.CenterHorizontally) {
                // A split order shows the split illustration; any other order shows the staging
                // one. The content description is the same staging title in both cases.
                item {
                    Image(
                        painter = painterResource(
                            id = if (state.isSplitOrder) {
                                R.drawable.ic_order_split_illustration
                            } else {
                                R.drawable.ic_go_to_staging
                            }
                        ),
                        contentDescription = stringResource(R.string.picking_head_to_staging),
                        modifier = Modifier
                            .padding(horizontal = Keyline)
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(12.dp)),
                        contentScale = ContentScale.FillWidth
                    )
                }

                // Fixed 28dp gap between the illustration and the body text.
                item {
                    Spacer(modifier = Modifier.height(28.dp))
                }

                item {
                    BodyText(isSplitOrder = state.isSplitOrder)
                }
            }
        }
    )
}

/**
 * Two layouts come from one flag. A split order gets an info-icon row with a mixed-weight label.
 * Any other order gets a single centered text line.
 */
@Composable
private fun BodyText(isSplitOrder: Boolean, modifier: Modifier = Modifier) {
    // In this branch the message is built as an annotated string, so the prefix and the rest can
    // carry different weights within one label.
    if (isSplitOrder) {
        // Bold "split order" prefix followed by the regular staging message
        val label = object : RichTextSpec {
            // The label has no inline placeholders, so no inline content is supplied.
            override fun inlineContent(): Map<String, InlineTextContent> = emptyMap()

            @Deprecated("Deprecated in RichTextSpec")
            override fun onAnnotatedStringClick(): ((AnnotatedString.Range<String>) -> Unit)? = null

            @Composable
            override fun value(): AnnotatedString = buildAnnotatedString {
                val splitOrder = stringResource(R.string.picking_split_order)
                withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
                    append(splitOrder)
                }
                // Separator between the prefix and the message. Without it the two strings would
                // run together.
                append(' ')
                val message = stringResource(R.string.picking_head_to_staging_msg_split_order)
                // An explicit Normal weight on this span keeps the message from taking the
                // emphasized weight of the label's base style. Only the prefix stays SemiBold.
                withStyle(SpanStyle(fontWeight = FontWeight.Normal)) {
                    append(message)
                }
            }
        }
        val rowBuilder = RowBuilder(
            TextStyleSpec.BodyEmphasized,
            TextStyleSpec.BodyRegular
        )
        // The label and the icon are both tinted with the same brand loyalty color, so the row
        // reads as one highlighted notice.
        rowBuilder.leading(
            RowBuilder.Label(
                text = label,
                style = TextStyleSpec.BodyEmphasized,
                color = ColorSpec.BrandLoyaltyRegular
            ),
            DsRowSpec.LeadingOption.Icon(Icons.Information.customize(ColorSpec.BrandLoyaltyRegular), null)
        )
        DsRow(rowBuilder.build(""), modifier)
    } else {
        // fillMaxWidth makes the text span the column, which lets TextAlign.Center center the
        // lines within that width. The 8dp padding keeps them off the edges.
        Text(
            text = ResourceText(R.string.picking_head_to_staging_msg),
            style = TextStyleSpec.BodyEmphasized,
            textAlign = TextAlign.Center,
            color = ColorSpec.SystemGrayscale60.value(),
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .fillMaxWidth()
        )
    }
}
