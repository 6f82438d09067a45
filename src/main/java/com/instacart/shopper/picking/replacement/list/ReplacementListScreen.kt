/*
 * Compose UI for the screen where a shopper handles a replacement or refund for one ordered item.
 * ReplacementListScaffold builds the scaffold: top bar, loading state, animated footer and error
 * alert. Its body is a LazyColumn whose items come from ScaffoldContentItems. The other
 * composables are the sections and shared text and row helpers for that list. User actions go out
 * through two callbacks, one for ReplacementListEvent and one for PickToLightEvent, wrapped in
 * remembered action objects. State flows in only through ReplacementListState and
 * PickToLightViewState.
 */
package com.instacart.shopper.picking.replacement.list

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.instacart.design.R as DesignR
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.DividerSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.composite_text.CompositeText
import com.instacart.shopper.composite_text.CompositeTextSpec
import com.instacart.shopper.core.errors.toAlertSpec
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.core.utils.android.R as CoreR
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.estimatedPriceAndWeightPerUnit
import com.instacart.shopper.delivery.translation.TranslatedText
import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.animation.SlideUpAnimatedContent
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.shopper.image.ResourceImage
import com.instacart.shopper.ids.shopper.item.FulfillmentItem
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec
import com.instacart.shopper.ids.shopper.item.OptionalFeature
import com.instacart.shopper.ids.shopper.item.PickToLightSpec
import com.instacart.shopper.picking.p2l.PickToLightEvent
import com.instacart.shopper.picking.p2l.PickToLightViewState
import com.instacart.shopper.picking.pick.to.light.R as PickToLightR
import com.instacart.shopper.picking.replacement.list.impl.R
import com.instacart.shopper.picking.utils.instructionRowSpec
import com.instacart.shopper.picking.utils.toFulfillmentItemSpec
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
internal fun ReplacementListScaffold(
    currencyUtil: CurrencyUtil,
    eventConsumer: (ReplacementListEvent) -> Unit,
    vs: ReplacementListState,
    pickToLightEventConsumer: (PickToLightEvent) -> Unit,
    pickToLightViewState: PickToLightViewState,
    menuIconSpec: List<ClickableIconSpec>
) {
    // Refund mode needs both flags. The customer must prefer a refund and the refund section must
    // not be hidden. Example: customerPreferRefund = true and hideRefundSection = false gives
    // isRefund = true, so there is a collapsing bar, an "item refund" title and no footer. With
    // hideRefundSection = true the same customer gets a pinned, untitled bar and the footer.
    val isRefund = vs.customerPreferRefund && !vs.hideRefundSection
    // The same scrollBehavior object is passed to the top bar and, through its
    // nestedScrollConnection, to the scaffold modifier. Scrolling the list can collapse the bar
    // only because both use this one instance.
    val scrollBehavior = when {
        isRefund -> TopNavigationScrollBehavior.collapsing()
        else -> TopNavigationScrollBehavior.pinned()
    }
    // The scaffold shows its loading state while batchId or orderItem is null. The footer
    // condition below is exactly the negation of isRefund, so footer and refund title never appear
    // together.
    ShopperScaffold(
        topBar = {
            ShopperTopNavigationBase(
                title = if (isRefund) ResourceText(R.string.item_refund) else null,
                scrollBehavior = scrollBehavior,
                navigationIcon = NavigationIconSpec.close(),
                actions = menuIconSpec.toTrailingActionSpec(),
            )
        },
        modalSheetDelegate = vs.modalSheetDelegate,
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        loadingSpec = (vs.batchId == null || vs.orderItem == null).toLoadingSpec(),
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        bottomBar = {
            // The footer is shown whenever the refund section is not.
            SlideUpAnimatedContent(!vs.customerPreferRefund || vs.hideRefundSection) { shouldShow ->
                ReplacementListScaffoldFooterContent(eventConsumer)(this, shouldShow)
            }
        }
    ) {
        // The list content is always composed. The error alert is added next to it only while
        // vs.error is non-null.
        ScaffoldContent(currencyUtil, vs, eventConsumer, pickToLightViewState, pickToLightEventConsumer)

        // Remembering keyed on eventConsumer keeps one dismiss-action instance across
        // recompositions. A new one is made only when the callback itself changes.
        vs.error?.let { error ->
            val dismissAction = remember(eventConsumer) { DismissErrorAlertClick(eventConsumer) }
            Alert(spec = error.toAlertSpec(dismissAction))
        }
    }
}

@Composable
private fun ScaffoldContent(
    currencyUtil: CurrencyUtil,
    state: ReplacementListState,
    onEvent: (ReplacementListEvent) -> Unit,
    pickToLightState: PickToLightViewState,
    onP2LEvent: (PickToLightEvent) -> Unit
) {
    // Resources are read from the composition local so that a resource change, such as a
    // configuration change, becomes a remember key. That forces the item list to be rebuilt with
    // freshly resolved strings.
    val resources = LocalResources.current
    // batchRank is read out of state and passed as its own key and argument alongside the whole
    // state.
    val batchRank = state.batchRank

    // Every input is a key, so any new state, callback, pick-to-light state or resources rebuilds
    // the LazyColumn content lambda. While all keys stay equal, the previously built lambda is
    // reused.
    val scaffoldList = remember(
        state,
        onEvent,
        currencyUtil,
        batchRank,
        pickToLightState,
        onP2LEvent,
        resources
    ) {
        ScaffoldContentItems(
            state,
            onEvent,
            currencyUtil,
            batchRank,
            pickToLightState,
            onP2LEvent,
            resources
        )
    }

    // The test tag lets UI tests locate the list. The remembered lambda is passed as the
    // LazyListScope content.
    LazyColumn(modifier = Modifier.testTag("lazy_column"), content = scaffoldList)
}

/**
 * Shows the ordered item under a counted title and a gray subtitle as a small fulfillment row with
 * a pick-to-light trailing icon. After that come the item's instructions and a section divider.
 */
@Composable
internal fun ReplaceThisItemSection(
    currencyUtil: CurrencyUtil,
    orderItem: ISOrderItem,
    formattedCount: TextSpec,
    orderProgress: Int?,
    isBatchRank: Boolean,
    pickToLightState: PickToLightViewState,
    translatedSpec: TranslatedTextSpec?,
    onP2LEvent: (PickToLightEvent) -> Unit
) {
    // The product id selects the pick-to-light icon state and is a remember key for the click
    // action. A different item therefore gets its own action instead of a stale one.
    val productId = orderItem.item.productId
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        SectionTitle(titleStringId = R.string.customer_replacement_title, formatArgs = listOf(formattedCount))
        Text(
            ResourceText(R.string.customer_replacement_subtitle),
            modifier = Modifier.padding(start = Keyline, top = 8.dp, end = Keyline, bottom = 8.dp),
            style = TextStyleSpec.BodyRegular,
            color = ColorSpec.SystemGrayscale60.value()
        )
        FulfillmentItem(
            spec = orderItem.toFulfillmentItemSpec(
                currencyUtil, iconOrder = orderProgress,
                size = FulfillmentItemSpec.ImageSize.SMALL,
                trailingOption = FulfillmentItemSpec.TrailingOption.PickToLight(
                    PickToLightSpec(
                        iconState = pickToLightState.iconState(productId),
                        onIconClick = remember(onP2LEvent, productId) { ReplaceThisItemPickToLightClickAction(onP2LEvent, productId) },
                        coachMarkText = ResourceText(PickToLightR.string.pick_to_light_tooltip_text_manual_flow),
                        showCoachMark = pickToLightState.shouldShowOrientation("p2l_manual_replacements"),
                        onCoachMarkDismissed = remember(onP2LEvent) {
                            // The orientation key checked for showCoachMark is the same string
                            // passed to the completion action. RefundSection uses this identical
                            // key, so both sections share one orientation flag.
                            ReplaceThisItemMarkOrientationCompletedAction(onP2LEvent, "p2l_manual_replacements")
                        }
                    )
                )
            )
        )
        // A translated spec takes precedence over the raw instructions. When there is no
        // translation and instructionRowSpec returns null, no instruction row is drawn.
        if (translatedSpec != null) {
            TranslatedText(translatedSpec)
        } else {
            orderItem.instructionRowSpec()?.let { DsRow(it) }
        }
        Divider(DividerSpec.Section("replaceThisItem"))
    }
}

/**
 * Refund variant of the item block. It shows a description, the item at the default image size
 * with a pick-to-light icon, then instructions, a tip button and a divider.
 */
@Composable
internal fun RefundSection(
    isBatchRank: Boolean,
    currencyUtil: CurrencyUtil,
    orderItem: ISOrderItem,
    formattedCount: TextSpec,
    orderProgress: Int?,
    tipSpec: ButtonSpec,
    pickToLightState: PickToLightViewState,
    translatedSpec: TranslatedTextSpec?,
    onP2LEvent: (PickToLightEvent) -> Unit
) {
    val productId = orderItem.item.productId
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // isBatchRank only changes which description string is used. Both variants receive
        // formattedCount as the sole format argument.
        DescriptionText(
            text = when {
                isBatchRank -> ResourceTextWithFormatArgs(
                    R.string.item_refund_recommended_section_description, listOf(formattedCount)
                )

                else -> ResourceTextWithFormatArgs(R.string.item_refund_section_description, listOf(formattedCount))
            }
        )
        FulfillmentItem(
            spec = orderItem.toFulfillmentItemSpec(
                currencyUtil, iconOrder = orderProgress,
                trailingOption = FulfillmentItemSpec.TrailingOption.PickToLight(
                    PickToLightSpec(
                        iconState = pickToLightState.iconState(productId),
                        onIconClick = remember(onP2LEvent, productId) { RefundPickToLightClickAction(onP2LEvent, productId) },
                        coachMarkText = ResourceText(PickToLightR.string.pick_to_light_tooltip_text_manual_flow),
                        showCoachMark = pickToLightState.shouldShowOrientation("p2l_manual_replacements"),
                        onCoachMarkDismissed = remember(onP2LEvent) {
                            RefundMarkOrientationCompletedAction(onP2LEvent, "p2l_manual_replacements")
                        }
                    )
                )
            )
        )
        if (translatedSpec != null) {
            TranslatedText(translatedSpec)
        } else {
            orderItem.instructionRowSpec()?.let { DsRow(it) }
        }
        // The tip button sits between the instructions and the divider, with 12dp of vertical
        // padding.
        Button(spec = tipSpec, modifier = Modifier.padding(vertical = 12.dp))
        Divider(DividerSpec.Section("RefundSectionDivider"))
    }
}

/**
 * Title, counted description and a single "choose a replacement" button that sends
 * SuggestFindReplacementClick through onEvent. Unlike the item sections, it has no divider of its
 * own.
 */
@Composable
internal fun SuggestReplacementSection(formattedCount: TextSpec, onEvent: (ReplacementListEvent) -> Unit) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        SectionTitle(titleStringId = R.string.suggest_replacement_section_title)
        DescriptionText(
            text = ResourceTextWithFormatArgs(
                R.string.suggest_replacement_section_description, listOf(formattedCount)
            )
        )
        Button(
            spec = ButtonSpec(
                text = ResourceText(R.string.choose_a_replacement),
                onClick = remember(onEvent) { SuggestFindReplacementClick(onEvent) }
            )
        )
    }
}

/**
 * Lists the recommended replacements, each as a clickable fulfillment row. When isBatchRank is
 * true, a rating-protection line with a tappable "learn more" span is shown first.
 */
@Composable
internal fun RecommendationsSection(
    currencyUtil: CurrencyUtil,
    isBatchRank: Boolean,
    recommendationReplacements: List<RecommendationReplacementItem>,
    onEvent: (ReplacementListEvent) -> Unit,
    pickToLightState: PickToLightViewState,
    onP2LEvent: (PickToLightEvent) -> Unit
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        SectionTitle(R.string.recommendations_section_title)
        if (isBatchRank) {
            val learnMoreText = ResourceText(R.string.replacement_rating_protection_title)
            val learnMoreText2 = ResourceText(CoreR.string.learn_more)
            // The composite text joins a plain span with a brand-colored span. Only the second
            // span carries the click action.
            Text(
                spec = CompositeTextSpec(CompositeText(listOf(
                    AttributedText(text = learnMoreText, style = TextStyleSpec.BodyRegular),
                    AttributedText(text = learnMoreText2, color = ColorSpec.BrandPrimaryRegular,
                        style = TextStyleSpec.BodyRegular,
                        onClick = AttributedText.OnClick(remember(onEvent) { RatingProtectionLearnMoreAction(onEvent) })
                    )))),
                modifier = Modifier.padding(start = Keyline, top = 5.dp, end = Keyline, bottom = 5.dp),
                textStyleSpec = TextStyleSpec.BodyRegular
            )
        }
        // Each row's remember calls are positional inside the loop. Keying them on the product id
        // or on the recommendation item prevents a reordered or resized list from reusing another
        // row's action.
        recommendationReplacements.forEachIndexed { index: Int, recommendationItem: RecommendationReplacementItem ->
            val productId = recommendationItem.item.productId
            // Product codes come from replacementAttributes when there are any, flagged false.
            // Otherwise they come from the item's own productCodes, flagged true, and otherwise
            // there are none. Example: attributes ["Organic"] give ProductCodes(["Organic"],
            // false). Empty attributes with codes ["A1"] give ProductCodes(["A1"], true). Both
            // empty give null, which listOfNotNull turns into an empty feature list.
            val productCodes = if (recommendationItem.replacementAttributes.isNotEmpty()) {
                OptionalFeature.ProductCodes(recommendationItem.replacementAttributes.map { it.toTextSpec() }, false)
            } else if (recommendationItem.item.productCodes.isNotEmptyNorNull()) {
                OptionalFeature.ProductCodes(recommendationItem.item.productCodes.orEmpty().map { it.toTextSpec() }, true)
            } else {
                null
            }
            // A non-empty replacementAttributes list also drops the dynamic type label and the
            // pick-to-light trailing icon. Those rows show only their attributes and stay
            // clickable through RecommendationItemClickAction.
            FulfillmentItem(
                spec = recommendationItem.item.toFulfillmentItemSpec(
                    currencyUtil,
                    subtitleSpec = recommendationItem.item.estimatedPriceAndWeightPerUnit(currencyUtil, false),
                    labelLayoutSpec = if (recommendationItem.replacementAttributes.isNotEmpty()) null else recommendationItem.type.toDynamicLabel(),
                    optionalFeatures = listOfNotNull(productCodes),
                    trailingOption = if (recommendationItem.replacementAttributes.isEmpty()) {
                        FulfillmentItemSpec.TrailingOption.PickToLight(
                            PickToLightSpec(
                                iconState = pickToLightState.iconState(productId),
                                onIconClick = remember(onP2LEvent, productId) { RecommendationsPickToLightClickAction(onP2LEvent, productId) },
                                coachMarkText = ResourceText(PickToLightR.string.pick_to_light_tooltip_text_select_item),
                                // The orientation tooltip is only offered on the first recommendation.
                                showCoachMark = index == 0 && pickToLightState.shouldShowOrientation(
                                    "p2l_auto_replacements"
                                ),
                                onCoachMarkDismissed = remember(onP2LEvent) {
                                    // All recommendation rows share one remembered completion
                                    // action for "p2l_auto_replacements". Only row 0 can show the
                                    // coach mark.
                                    RecommendationsMarkOrientationCompletedAction(
                                        onP2LEvent, "p2l_auto_replacements"
                                    )
                                }
                            )
                        )
                    } else null,
                    onClick = remember(onEvent, recommendationItem) { RecommendationItemClickAction(onEvent, recommendationItem) }
                )
            )
        }
        // A sub-section divider, lighter than the section dividers used by the item blocks, closes
        // the list.
        Divider(DividerSpec.SubSection("recommendationReplacements"))
    }
}

/**
 * Tips for picking a replacement yourself: same brand, about the same size, and similar price.
 * Each tip appears only when its input allows it.
 */
@Composable
internal fun GoodReplacementTipsSection(
    hideSameBrandSection: Boolean,
    commonBrandName: String?,
    sameSizeAmount: String?,
    similarPricedAmount: String?
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        SectionTitle(titleStringId = R.string.find_your_own_replacement)
        // The brand tip is drawn when hideSameBrandSection is true. The brand name has its first
        // character title-cased, for example "acme" becomes "Acme". The "items made by" line is
        // dropped when the name is null or blank.
        if (hideSameBrandSection) {
            ReplacementTip(
                iconDrawableId = R.drawable.ic_brand,
                titleStringId = R.string.from_the_same_brand,
                secondaryString = R.string.items_made_by,
                boldText = commonBrandName.orEmpty()
                    .replaceFirstChar { it.titlecase() },
                hasTopPadding = true, hideSecondRow = commonBrandName.isNullOrBlank()
            )
        }
        // Top padding goes on the first tip that is actually shown. The size tip is padded only
        // when the brand tip was not drawn.
        sameSizeAmount?.let {
            ReplacementTip(
                R.drawable.ic_weight, R.string.around_the_same_size,
                R.string.items_are_about, sameSizeAmount, hasTopPadding = !hideSameBrandSection
            )
        }
        // The price tip is padded only when neither earlier tip is drawn. Example:
        // hideSameBrandSection = false, sameSizeAmount = null and similarPricedAmount = "$5" pad
        // this tip, and its bold text is number_or_less formatted with "$5".
        similarPricedAmount?.let {
            ReplacementTip(
                R.drawable.ic_money, R.string.similarly_priced, R.string.items_that_costs,
                stringResource(R.string.number_or_less, similarPricedAmount),
                hasTopPadding = !hideSameBrandSection && sameSizeAmount == null
            )
        }
        Divider(DividerSpec.SubSection("GoodReplacementsAre"))
    }
}

/**
 * One confirm-icon row per customer preference string, under a title counted with formattedCount.
 * An empty list still shows the title and the divider.
 */
@Composable
internal fun CustomerReplacementItemPreferences(formattedCount: TextSpec, preferences: List<String>) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        SectionTitle(R.string.customer_replacement_item_preferences_title, listOf(formattedCount))
        preferences.forEach { preference ->
            DsRow(
                spec = RowBuilder(
                    TextStyleSpec.BodyEmphasized,
                    TextStyleSpec.BodyRegular,
                    TextStyleSpec.BodyRegular
                ).apply {
                    leading(RowBuilder.Label(ValueText(preference)), DsRowSpec.LeadingOption.Icon(Icons.Confirm, null))
                }.build("")
            )
        }

        Divider(DividerSpec.SubSection("customer-preferences"))
    }
}

/**
 * A two-line row with an icon image. It has a title and a secondary sentence in which boldText is
 * emphasized inside the resolved secondaryString.
 */
@Composable
internal fun ReplacementTip(
    iconDrawableId: Int,
    titleStringId: Int,
    secondaryString: Int,
    boldText: String,
    hasTopPadding: Boolean = false,
    hideSecondRow: Boolean = false
) {
    val titleLabel = RowBuilder.Label(ResourceText(titleStringId))
    // The secondary label is built even when hideSecondRow is true. The flag only decides whether
    // it is passed to leading.
    val secondaryLabel = RowBuilder.Label(
        EmphasizedTextInSentenceSpec(stringResource(secondaryString), boldText),
        color = ColorSpec.SystemGrayscale80
    )
    DsRow(
        spec = RowBuilder(
            TextStyleSpec.BodyEmphasized,
            TextStyleSpec.BodyRegular,
            TextStyleSpec.BodyRegular
        ).apply {
            leading(
                titleLabel,
                if (hideSecondRow) null else secondaryLabel,
                DsRowSpec.LeadingOption.Image(ResourceImage(iconDrawableId), null)
            )
        }.build(""),
        modifier = if (hasTopPadding) Modifier.padding(top = Keyline) else Modifier
    )
}

/**
 * A section heading in the Title style. A non-null formatArgs, even an empty list, selects the
 * formatted resource text. Only null uses the plain string.
 */
@Composable
internal fun SectionTitle(@StringRes titleStringId: Int, formatArgs: List<Any>? = null) {
    // There is no bottom padding here. The following text or row supplies its own top spacing,
    // such as the 8dp subtitle padding or DescriptionText's 4dp.
    Text(
        spec = when {
            formatArgs != null -> ResourceTextWithFormatArgs(titleStringId, formatArgs)
            else -> ResourceText(titleStringId)
        },
        modifier = Modifier.padding(start = Keyline, top = 8.dp, end = Keyline),
        textStyleSpec = TextStyleSpec.Title,
        textColor = ColorSpec.SystemGrayscale80.value()
    )
}

/**
 * Gray body text with a Keyline gap below. It separates a section's description from the rows that
 * follow it.
 */
@Composable
internal fun DescriptionText(text: TextSpec) {
    Text(
        spec = text,
        modifier = Modifier.padding(
            start = Keyline,
            top = 4.dp,
            end = Keyline,
            bottom = Keyline
        ),
        textStyleSpec = TextStyleSpec.BodyRegular,
        textColor = ColorSpec.SystemGrayscale60.value()
    )
}

/**
 * Wraps a button with the design system's 12pt spacing above and below, and no horizontal padding.
 */
@Composable
internal fun ButtonsSection(spec: ButtonSpec) {
    Button(
        spec = spec,
        modifier = Modifier.padding(
            top = dimensionResource(id = DesignR.dimen.ds_space_12pt),
            bottom = dimensionResource(id = DesignR.dimen.ds_space_12pt),
        ),
    )
}
