/*
 * Renders the item details screen as one lazy vertical list built from an ItemDetailsViewState.
 * Each nullable or list-valued part of the state adds zero or more list items, and the items
 * always appear in the fixed order written here. Row actions go back through onEvent, while
 * pick-to-light events go through onPickToLightEvent, which only location rows receive. Two helper
 * composables follow: a row for a flashing shelf label and a footer that has a tappable "learn
 * more" span.
 */
package com.instacart.shopper.picking.item.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.icons.internal.ResIcon
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpecBuilder
import com.instacart.shopper.composite_text.CompositeText
import com.instacart.shopper.composite_text.CompositeTextSpec
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.picking.item.details.impl.R
import com.instacart.shopper.picking.p2l.PickToLightEvent
import com.instacart.shopper.picking.p2l.PickToLightViewState
import com.instacart.shopper.picking.utils.EslFlashState
import com.instacart.shopper.picking.utils.R as PickingUtilsR
import com.instacart.shopper.core.utils.android.R as CoreR

@Composable
internal fun ItemDetailsContent(
    viewState: ItemDetailsViewState,
    pickToLightState: PickToLightViewState,
    onEvent: (ItemDetailsEvent) -> Unit,
    onPickToLightEvent: (PickToLightEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
    ) {
        // The customer's first name is kept only when the displayed item type is
        // CUSTOMER_SELECTED_REPLACEMENT. Otherwise takeIf yields null and no section is added.
        val customerChoseByFirstName = viewState.data?.deliveryData?.customerFirstName
            ?.takeIf { viewState.data?.displayItemType == DisplayItemType.CUSTOMER_SELECTED_REPLACEMENT }
        customerChoseByFirstName?.let {
            item { CustomerChoseBySection(it).run { Content() } }
        }
        viewState.orderStatusLabel?.let { orderStatusLabel ->
            item { ContentRowItem(orderStatusLabel) }
        }
        // secondaryItem wins. The let block returns the non-null Unit from item, so the run
        // branch, and with it the legacy replacement content, runs only when secondaryItem is
        // null.
        viewState.secondaryItem?.let { replacementItem ->
            item {
                ReplacementItem(replacementItem)
            }
        } ?: run {
            viewState.legacySecondaryItem?.let { legacyReplacementItem ->
                item {
                    ReplacementItemContent(legacyReplacementItem).run { Content() }
                }
            }
        }
        // The update-replacement button brings its own divider, so the two items appear together
        // or not at all.
        viewState.updateReplacementBtn?.let { updateReplacementBtn ->
            item {
                ButtonItem(updateReplacementBtn)
            }
            item {
                ImageReplacementItemDivider()
            }
        }
        viewState.data?.displayItem?.let {
            item {
                ImageHeaderContent(
                    item = it,
                    viewState = viewState,
                    onEvent = onEvent,
                ).Item()
            }
        }
        // Reading pickingTag into a local lets the null check smart-cast it for use inside the
        // item lambda.
        val pickingTag = viewState.pickingTag
        if (pickingTag != null) {
            item {
                PickingTagItem(pickingTag)
            }
        }
        // The flashing-label row is added only when data exists and its eslFlashState is FLASHING.
        viewState.data?.let {
            if (it.eslFlashState == EslFlashState.FLASHING) {
                item {
                    EslFlashingRow()
                }
            }
        }
        viewState.itemSummarySpec?.let { itemSummarySpec ->
            item {
                ItemSummaryItem(itemSummarySpec)
            }
        }
        viewState.primaryButton?.let {
            item {
                ButtonFooterItem(it)
            }
        }
        // Falls back to 0L when there is no data or display item. The id is passed only to
        // location rows.
        val itemId: Long = viewState.data?.displayItem?.productId ?: 0L
        item {
            TitleInfoDivider()
        }
        // Info rows render in list order. A TranslatedTextRow shows uiState.translationSpec rather
        // than its own contents, and it adds nothing when that spec is null.
        for (infoRow in viewState.infoRows) {
            when (infoRow) {
                is InfoRow.TranslatedTextRow -> {
                    viewState.uiState.translationSpec?.let {
                        item { TranslatedTextContent(it).Item() }
                    }
                }
                is InfoRow.IconRow -> {
                    item {
                        InfoRowContent(infoRow).Item()
                    }
                }
                is InfoRow.LocationRow -> {
                    item {
                        LocationRowContent(
                            pickToLightState = pickToLightState,
                            itemProductId = itemId,
                            infoRow = infoRow,
                            onPickToLightEvent = onPickToLightEvent
                        ).Item()
                    }
                }
                is InfoRow.NfcLocationRow -> {
                    item {
                        NfcLocationRowContent(infoRow).Item()
                    }
                }
            }
        }
        // The divider after the info rows needs at least two rows. With zero or one row, no
        // divider is added.
        if (viewState.infoRows.size > 1) {
            item {
                InfoDetailsDivider()
            }
        }
        for (detailsRow in viewState.detailRows) {
            when (detailsRow) {
                is DetailsRow.Button -> item { DetailRowsButton(detailsRow, onEvent).run { Content() } }
                is DetailsRow.Divider -> item { DetailRowsDivider(detailsRow).run { Content() } }
                is DetailsRow.ContentRow -> item { DetailRowsContentRow(detailsRow).run { Content() } }
                is DetailsRow.NavigationRow -> item { DetailRowsNavigationRow(detailsRow).run { Content() } }
            }
        }
        // The shelf photo is preceded by its own divider, so both items are added or neither.
        viewState.uiState.shelfPhotoSpec?.let { shelfPhotoSpec ->
            item {
                ShelfPhotoDivider()
            }
            item {
                ShelfPhotoItem(shelfPhotoSpec)
            }
        }
        // The nearby-items section likewise adds its divider only when nearbyItemSpec is non-null.
        viewState.uiState.nearbyItemSpec?.let {
            item {
                DetailsButtonDividerAlt()
            }
            item {
                NearbyItemsItem(it)
            }
        }
        // This divider separates detail rows from buttons, so it appears only when both lists are
        // non-empty.
        if (viewState.detailRows.isNotEmpty() && viewState.buttons.isNotEmpty()) {
            item {
                DetailsButtonDivider()
            }
        }

        // Padding depends on the button's position. With three buttons: index 0 gets top 6 and
        // bottom 0, index 1 gets top 16 and bottom 0, and index 2 gets top 16 and bottom 16. A
        // single button gets top 6 and bottom 16.
        viewState.buttons.forEachIndexed { index, row ->
            val topPadding = if (index == 0) 6f else 16f
            val bottomPadding = if (index == viewState.buttons.size - 1) 16f else 0f
            item { ButtonsSectionButton(row, onEvent, topPadding.dp, bottomPadding.dp).run { Content() } }
            // A button's description is placed right after that button, below the button's bottom
            // padding, which is 0 unless it is the last button.
            row.descriptionBelowButton?.let { descriptionBelowButton ->
                item {
                    ButtonsSectionRow(descriptionBelowButton).run { Content() }
                }
            }
        }

        if (viewState.ratingProtectionEnabled) {
            item {
                RatingProtectionLearnMore(onEvent)
            }
        }
    }
}

@Composable
internal fun EslFlashingRow() {
    val icon = ResIcon(PickingUtilsR.drawable.ic_ds_flashing, null, false)
    // The builder lambda is remembered with icon as its key, so it is rebuilt only when the key
    // compares unequal on recomposition.
    val configuration: ContentRowSpecBuilder.() -> Unit = remember(icon) { EslFlashingConfig(icon) }
    ContentRow(ContentRowSpec(configuration))
}

@Composable
internal fun RatingProtectionLearnMore(onEvent: (ItemDetailsEvent) -> Unit) {
    // Two spans are joined into one text: the rating protection sentence, then "learn more" in the
    // brand color. The click action is remembered with onEvent as its key, so a new callback gives
    // a new action.
    val attributedText: CompositeText<RichTextSpec, ColorSpec, TextStyleSpec, AttributedText.OnClick?> = CompositeText(
        listOf(
            AttributedText(
                text = ResourceText(R.string.rating_protection_text),
                style = TextStyleSpec.BodyRegular
            ),
            AttributedText(
                text = ResourceText(CoreR.string.learn_more),
                style = TextStyleSpec.BodyRegular,
                color = ColorSpec.BrandPrimaryRegular,
                onClick =
                    AttributedText.OnClick(
                        remember(onEvent) { RatingProtectionLearnMoreAction(onEvent) }
                    )
            )
        )
    )
    // fillMaxWidth followed by wrapContentSize(Center) centers the text within the full width. The
    // padding uses Keyline on both sides, 8dp above and 16dp below.
    Text(
        CompositeTextSpec(attributedText),
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentSize(Alignment.Center)
            .padding(top = 8.dp, start = Keyline, end = Keyline, bottom = 16.dp),
        style = TextStyleSpec.BodyRegular
    )
}
