/*
 * Renders a full-screen orientation screen that lists four key points, each with a title, a
 * subtitle and a leading image. The points sit inside a scaffold with a collapsing top bar and a
 * primary footer button. User actions leave the screen only as ShopOnlyBatchOrientationEvent
 * values passed to eventConsumer, and both the close icon and the footer button emit CtaClicked.
 * The top bar's extra actions and an optional alert come from TopNavViewState. BuildKeyPoint turns
 * string and drawable resource ids into one design-system row.
 */
package com.instacart.shopper.shop.only.batch.orientation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.atoms.text.FontWeight
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.compose.toolbar.toActions
import com.instacart.shopper.shop.only.batch.orientation.impl.R
import com.instacart.shopper.toolbar.compose.TopNavViewState

@Composable
fun ShopOnlyBatchOrientationScaffold(state: TopNavViewState, eventConsumer: (ShopOnlyBatchOrientationEvent) -> Unit) {
    // The same scroll behavior object goes to both the top bar and the scaffold's nestedScroll
    // modifier, so scrolling the list collapses the bar; if only one side got it, the bar would
    // not react to scrolling.
    val navBehavior = TopNavigationScrollBehavior.collapsing()

    ShopperScaffold(
        topBar = {
            ShopperTopNavigationBase(
                title = ResourceText(R.string.shop_only_batch_orientation_title),
                scrollBehavior = navBehavior,
                navigationIcon = IconButtonSpec.close({ eventConsumer(ShopOnlyBatchOrientationEvent.CtaClicked()) }),
                actions = state.clickableIconSpec.toActions(),
            )
        },
        modifier = Modifier.nestedScroll(navBehavior.nestedScrollConnection),
        bottomBar = {
            ButtonFooter(
                spec = ButtonSpec(
                    text = ResourceText(R.string.shop_only_batch_orientation_cta),
                    type = ButtonType.Primary,
                    onClick = { eventConsumer(ShopOnlyBatchOrientationEvent.CtaClicked()) },
                )
            )
        },
        edgeToEdgeSpec = EdgeToEdgeSpec(),
    ) {
        // Each key point is its own lazy item, shown in fixed order from one to four. Adding a
        // point means adding a title and subtitle string pair, a drawable and another item call
        // here.
        LazyColumn {
            item { BuildKeyPoint(R.string.shop_only_batch_orientation_one_title, R.string.shop_only_batch_orientation_one_subtitle, R.drawable.ic_Shopper_OrientationKeyPoint_Extras) }
            item { BuildKeyPoint(R.string.shop_only_batch_orientation_two_title, R.string.shop_only_batch_orientation_two_subtitle, R.drawable.ic_Shopper_OrientationKeyPoint_Router) }
            item { BuildKeyPoint(R.string.shop_only_batch_orientation_three_title, R.string.shop_only_batch_orientation_three_subtitle, R.drawable.ic_Shopper_OrientationKeyPoint_Discounts) }
            item { BuildKeyPoint(R.string.shop_only_batch_orientation_four_title, R.string.shop_only_batch_orientation_four_subtitle, R.drawable.ic_Shopper_OrientationKeyPoint_Estimation) }
        }

        // The alert is drawn after the list, inside the scaffold content, and only when the state
        // carries an alertSpec; a null spec shows nothing.
        state.alertSpec?.let { alertSpec ->
            Alert(spec = alertSpec)
        }
    }
}

/**
 * Builds one row whose leading slot holds a semibold title label, a regular description label and
 * an image. All three text styles given to RowBuilder are BodyRegular, so the title differs from
 * the description only by its weight.
 */
@Composable
internal fun BuildKeyPoint(
    @StringRes titleId: Int,
    @StringRes descriptionId: Int,
    @DrawableRes image: Int,
) {
    DsRow(spec = with(RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)) {
        leading(
            label(ResourceText(titleId), fontWeight = FontWeight.SemiBold),
            label(ResourceText(descriptionId)),
            DsRowSpec.LeadingOption.Image(OrientationImage(image), null)
        )
        build("")
    })
}

/**
 * Preview with no toolbar actions, no alert and an event consumer that ignores every event.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewShopOnlyBatchOrientationScaffold() {
    PreviewThemeShopper {
        ShopOnlyBatchOrientationScaffold(
            state = TopNavViewState(
                clickableIconSpec = emptyList(),
            ),
            eventConsumer = {},
        )
    }
}
