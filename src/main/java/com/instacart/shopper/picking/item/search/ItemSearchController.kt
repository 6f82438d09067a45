/*
 * Turns an item search view state into the Epoxy rows of the search screen, and sends taps on
 * those rows back to the consumer passed with the state as ItemSearchEvent values. buildModels
 * adds at most one body: a loading row, an empty prompt, a no-result message or the results. Once
 * loading ends, it may also put a locale banner above that body. Manual entry is offered in one of
 * three forms: a centered text row under results, an action inside the no-result card, or a
 * separate secondary button. Its label depends on whether the search is for a replacement.
 */
package com.instacart.shopper.picking.item.search

import android.content.res.Resources
import com.airbnb.epoxy.Typed2EpoxyController
import com.instacart.design.R as DesignR
import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.Divider
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.organisms.EmptyState
import com.instacart.design.compose.organisms.specs.EmptyStateSpec
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.epoxy.models.CenteredTextViewEpoxyModel
import com.instacart.shopper.ids.epoxy.models.DsLockupImageRowEpoxyModel
import com.instacart.shopper.ids.epoxy.models.DsRowEpoxyModel
import com.instacart.shopper.ids.shopper.image.ResourceImage
import com.instacart.shopper.locale.getDisplayLanguage
import com.instacart.shopper.picking.item.search.impl.R
import com.instacart.shopper.picking.item.view.epoxy.ItemRowEpoxyModel
import com.instacart.shopper.roulette.instore.InStoreRoulette
import com.instacart.shopper.roulette.instore.InStoreRouletteImpl
import io.reactivex.rxjava3.functions.Consumer

/**
 * Epoxy rebuilds every model each time a new state and consumer pair is set. The controller keeps
 * no state besides resources and the roulette flag source.
 */
class ItemSearchController(
    private val resources: Resources,
    private val inStoreRoulette: InStoreRoulette
) : Typed2EpoxyController<ItemSearchViewState, Consumer<ItemSearchEvent>>() {

    /**
     * The consumer may be null, so each click handler uses a safe call and a tap then does
     * nothing. Loading wins over everything else, so no banner or results appear while isLoading
     * is true.
     */
    public override fun buildModels(state: ItemSearchViewState, vm: Consumer<ItemSearchEvent>?) {
        when {
            state.isLoading -> addLoadingView()
            else -> {
                if ((inStoreRoulette as InStoreRouletteImpl).hasQuebecEnabled()) {
                    addLocaleBanner(state.warehouseLocationLocale)
                }
                // A search for a specific order item is a search for its replacement
                val isReplacement = state.orderItem != null
                // Branch order matters: emptyView is checked first, then a non-empty keyword with
                // no items, then any items. With a blank keyword, no items and emptyView false,
                // only the banner (if any) is added.
                when {
                    state.emptyView -> addEmptyView(vm)
                    state.keyword.isNotEmpty() && state.items.isEmpty() -> addNoResultView(
                        keyword = state.keyword,
                        vm = vm,
                        isReplacement = isReplacement,
                        isManualEntryAllowed = state.allowDeliveryManualEntry,
                        noResultsViewState = state.noResultsViewState,
                        footerButton = state.footerButtonText,
                        useButtonForFooterAction = state.useButtonForFooterAction
                    )
                    state.items.isNotEmpty() -> addItems(
                        items = state.items,
                        isReplacement = isReplacement,
                        isManualEntryAllowed = state.allowDeliveryManualEntry,
                        vm = vm,
                        footerButton = state.footerButtonText
                    )
                }
            }
        }
    }

    private fun addLocaleBanner(locale: String?) {
        // If getDisplayLanguage gives null for the locale, no banner row is added.
        val localeDisplayLanguage = getDisplayLanguage(locale) ?: return
        val rowSpec = RowBuilder(
            DesignR.style.ds_body_large_1,
            DesignR.style.ds_body_large_2,
            DesignR.style.ds_body_medium_2,
            TextColor.PRIMARY
        ).apply {
            leading(
                resources.getString(R.string.item_search_locale_title, localeDisplayLanguage),
                resources.getString(R.string.item_search_locale_description, localeDisplayLanguage),
                Row.LeadingOption.Icon(Icons.Information)
            )
        }.build("")
        DsRowEpoxyModel(rowSpec)
            .id("locale_banner")
            .addTo(this)
    }

    /**
     * Replacement searches use itemSearchReplacementText and other searches use
     * itemSearchManuallyText. Both are string resource ids read from the FooterButton.
     */
    private fun FooterButton.footerButtonText(isReplacement: Boolean): String =
        if (isReplacement) resources.getString(itemSearchReplacementText)
        else resources.getString(itemSearchManuallyText)

    private fun addItems(
        items: List<ISItem>,
        isReplacement: Boolean,
        isManualEntryAllowed: Boolean,
        vm: Consumer<ItemSearchEvent>?,
        footerButton: FooterButton
    ) {
        // Row ids come from list position, so item_0 is the first result whatever the item. If the
        // results are reordered, each id points to different content.
        items.forEachIndexed { index, item ->
            ItemRowEpoxyModel(item).apply {
                id("item_$index")
                onItemSelected = { vm?.accept(ItemSearchEvent.ItemClickEvent(item)) }
            }.addTo(this)
        }

        // The divider is added after the results even when the manual-entry row below it is
        // skipped.
        ComposeEpoxyModel(Unit, false) { Divider() }
            .id("divider")
            .addTo(this)

        // With results shown, manual entry is always a plain centered text row, and
        // useButtonForFooterAction is not consulted here.
        if (isManualEntryAllowed) {
            CenteredTextViewEpoxyModel(
                footerButton.footerButtonText(isReplacement),
                DesignR.style.ds_body_large_1_interactive_primary,
                DesignR.color.ds_brand_primary_regular
            ).apply {
                id("add_item_manually")
                onSelected = { vm?.accept(ItemSearchEvent.ClickAddItemManuallyEvent()) }
            }.addTo(this)
        }
    }

    private fun addNoResultView(
        keyword: String,
        vm: Consumer<ItemSearchEvent>?,
        isReplacement: Boolean,
        isManualEntryAllowed: Boolean,
        noResultsViewState: NoResultsViewState,
        footerButton: FooterButton,
        useButtonForFooterAction: Boolean
    ) {
        // The no-result title resource is formatted with the search keyword as its only argument.
        // The action slot comes from actionState, which is null when the separate button is used
        // instead.
        ComposeEpoxyModel(
            EmptyStateSpec(
                ResourceTextWithFormatArgs(noResultsViewState.title, listOf(keyword)),
                ResourceText(noResultsViewState.description),
                actionState(
                    isManualEntryAllowed,
                    footerButton,
                    isReplacement,
                    useButtonForFooterAction,
                    vm
                )
            ),
            false
        ) { spec -> EmptyState(spec) }
            .id("itemSearch_noResult1")
            .addTo(this)

        // This works together with actionState: when manual entry is allowed, exactly one of the
        // in-card action or this secondary button appears, chosen by useButtonForFooterAction.
        if (isManualEntryAllowed && useButtonForFooterAction) {
            val footerButtonText = ValueText(footerButton.footerButtonText(isReplacement))
            ComposeEpoxyModel(
                ButtonSpec(
                    text = footerButtonText,
                    onClick = { vm?.accept(ItemSearchEvent.ClickAddItemManuallyEvent()) },
                    type = ButtonType.Secondary
                ),
                false
            ) { spec -> Button(spec) }
                .id("itemSearch_noResult_button")
                .addTo(this)
        }
    }

    /**
     * Shown while emptyView is set, this card points the shopper to scanning instead; its only
     * action sends ScanItemClickEvent.
     */
    private fun addEmptyView(vm: Consumer<ItemSearchEvent>?) {
        ComposeEpoxyModel(
            EmptyStateSpec(
                ResourceText(R.string.itemSearch_emptyView_title),
                ResourceText(R.string.itemSearch_emptyView_subtitle),
                EmptyStateSpec.Action(
                    ResourceText(R.string.itemSearch_scan_item_instead),
                    { vm?.accept(ItemSearchEvent.ScanItemClickEvent()) }
                ),
                ResourceImage(R.drawable.item_search_plu_code)
            ),
            false
        ) { spec -> EmptyState(spec) }
            .id("itemSearch_emptyView")
            .addTo(this)
    }

    /**
     * A single placeholder row stands in for the whole list while loading.
     */
    private fun addLoadingView() {
        DsLockupImageRowEpoxyModel().id("loading_view")
            .addTo(this)
    }

    /**
     * Returns an action only when manual entry is allowed and the separate button is off. For
     * example, allowed=true with useButton=true gives null here, and addNoResultView adds the
     * button instead.
     */
    private fun actionState(
        isManualEntryAllowed: Boolean,
        footerButton: FooterButton,
        isReplacement: Boolean,
        useButtonForFooterAction: Boolean,
        vm: Consumer<ItemSearchEvent>?
    ): EmptyStateSpec.Action? = if (isManualEntryAllowed && !useButtonForFooterAction) {
        EmptyStateSpec.Action(
            footerButton.footerButtonText(isReplacement).toTextSpec(),
            {
                vm?.accept(ItemSearchEvent.ClickAddItemManuallyEvent())
            }
        )
    } else {
        null
    }
}
