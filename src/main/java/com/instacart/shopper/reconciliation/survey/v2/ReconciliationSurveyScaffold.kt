/*
 * Draws the reconciliation survey screen from a ReconciliationSurveyState: a collapsing top bar
 * with an optional identifier icon and stepped progress, a button footer, and a lazy list of
 * survey content. While surveySpec is null, the header, footer and list are all left empty, and
 * the loading overlay follows isLoading on its own. The list always starts with the header row and
 * the item-section card. It then adds the response section, the sub-option section with its
 * optional comment field, and a closing spacer. The comment field keeps its text in local state
 * and hands edits and Done presses to the spec through the two action classes.
 */
package com.instacart.shopper.reconciliation.survey.v2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.text.KeyboardActions
import com.instacart.design.compose.molecules.inputs.Input
import com.instacart.design.compose.molecules.inputs.spec.InputSpec
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.SteppedProgressIndicator
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.navigation.nestedScroll
import com.instacart.design.shopper.atoms.icons.IdentifierIcon
import com.instacart.design.shopper.atoms.icons.IdentifierIcons
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.shopper.item.FulfillmentItem
import com.instacart.shopper.reconciliation.survey.impl.R

@Composable
internal fun ReconciliationSurveyScaffold(
    state: ReconciliationSurveyState,
) {
    // One behavior instance goes to both the top bar and the scaffold's nestedScroll modifier,
    // which lets scrolling the content collapse the bar.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()

    ShopperScaffold(
        topBar = {
            if (state.surveySpec?.hasHeader == true) {
                ShopperTopNavigationBase(
                    title = null,
                    scrollBehavior = scrollBehavior,
                    navigationIcon = state.surveySpec?.navigationIcon ?: NavigationIconSpec.up(),
                    pinnedContent = state.surveySpec?.identifierIcon?.let { identifierIcon ->
                        { IdentifierIconContent(identifierIcon) }
                    },
                )
                state.surveySpec?.progress?.let { progress ->
                    SteppedProgressIndicator(
                        progress = progress.index + 1,
                        steps = progress.count,
                        filledColor = ColorSpec.BrandPrimaryRegular,
                        emptyColor = ColorSpec.SystemGrayscale20,
                    )
                }
            }
        },
        modifier = Modifier.nestedScroll(behavior = scrollBehavior),
        loadingSpec = state.isLoading.toLoadingSpec(),
        bottomBar = {
            val spec = state.surveySpec ?: return@ShopperScaffold
            ButtonFooter(buttonSpec = spec.button)
        },
        content = {
            val spec = state.surveySpec ?: return@ShopperScaffold
            ReconciliationSurveyContent(
                spec = spec,
                modifier = Modifier.fillMaxWidth(),
            )
        },
        toastEffectSpec = state.toastSpec,
        edgeToEdgeSpec = EdgeToEdgeSpec(),
    )
}

@Composable
private fun ReconciliationSurveyContent(
    spec: ReconciliationSurveySpec,
    modifier: Modifier = Modifier,
) {
    val listState = rememberLazyListState()

    // Scrolls to the last entry whenever the number of entries changes.
    LaunchedEffect(spec.size) {
        // A null size skips the scroll entirely.
        val size = spec.size ?: return@LaunchedEffect
        // A size of 4 scrolls to lazy index 3; 0 is skipped because it would give index -1.
        if (size > 0) listState.animateScrollToItem(size - 1)
    }

    LazyColumn(
        modifier = modifier,
        state = listState,
    ) {
        // Header and item sections are always the first two lazy items, ahead of any survey
        // sections.
        item { HeaderRow(spec) }
        item { ItemSections(spec.itemSections) }
        // the question with its answers, then the chosen answer's options and comment
        spec.responseSection?.let { section ->
            item { ResponseSectionContent(section).invoke(this) }
            // One lazy item per answer option, each receiving its index; the content type comes
            // from the same option list.
            items(section.options.size, contentType = ResponseSectionItemContentType(section.options)) { ResponseSectionItemContent(section.options).invoke(this, it) }
        }
        spec.subOptionSection?.let { section ->
            item { SubOptionSectionContent(section).invoke(this) }
            item { SubOptionsContent(section.options).invoke(this) }
            // The item key ties this lazy slot to the comment's key, keeping its identity across
            // list changes.
            section.comment?.let { comment -> item(key = comment.key) { CommentContent(comment) } }
        }
        // The spacer is always the last lazy item.
        item { ReconciliationSurveyScaffoldSpacer() }
    }
}

/** The comment field of a sub-option: it shows each edit at once and hands it to the spec; Done submits. */
@Composable
private fun CommentContent(spec: CommentSpec) {
    // Seeded from spec.comment only when spec.key changes; later recompositions with the same key
    // keep the locally typed text instead of resetting it.
    val comment = remember(spec.key) { mutableStateOf(spec.comment) }
    Input(
        spec = InputSpec(
            value = comment.value,
            onValueChange = CommentInputChangeAction(comment, spec),
            hint = spec.hint,
            keyboardActions = KeyboardActions(onDone = CommentDoneAction(spec)),
        ),
        modifier = Modifier.fillMaxWidth().padding(horizontal = Keyline),
    )
}

@Composable
private fun HeaderRow(spec: ReconciliationSurveySpec) {
    val builder = RowBuilder(
        TextStyleSpec.BodyEmphasized,
        TextStyleSpec.BodyRegular,
        TextStyleSpec.BodyRegular,
    )
    // The title goes on the leading side with the Title style, overriding the builder's default
    // first style.
    builder.leading(builder.label(spec.title, style = TextStyleSpec.Title))
    val viewOrderLabel = builder.label(ResourceText(R.string.reconciliation_action_view_order))
    // The "view order" label sits on the trailing side with a chevron icon that calls
    // spec.onViewOrderClick.
    builder.trailing(
        viewOrderLabel,
        DsRowSpec.TrailingOption.Icon(Icons.ChevronRight, spec.onViewOrderClick),
    )
    DsRow(builder.build(""))
}

@Composable
private fun IdentifierIconContent(icon: IdentifierIcons) {
    // Wraps the icon in a Row so it is centered vertically inside the pinned top-bar content.
    Row(verticalAlignment = Alignment.CenterVertically) {
        IdentifierIcon(icon, IconSize.Medium, null)
    }
}

@Composable
private fun ItemSection(spec: ItemSectionSpec) {
    // Each section prints its label full-width, then one full-width FulfillmentItem per item spec
    // in list order.
    Text(
        text = spec.label,
        modifier = Modifier.fillMaxWidth(),
        style = TextStyleSpec.BodyRegular,
    )
    spec.items.forEach { fulfillmentItemSpec ->
        FulfillmentItem(
            modifier = Modifier.fillMaxWidth(),
            itemSpec = fulfillmentItemSpec,
        )
    }
}

@Composable
private fun ItemSections(specs: List<ItemSectionSpec>) {
    // All item sections share one padded card with a 1dp grayscale border; an empty list still
    // draws the card.
    Card(
        modifier = Modifier.padding(Keyline),
        border = BorderStroke(1.dp, ColorSpec.SystemGrayscale20.value()),
        content = {
            specs.forEach { section ->
                ItemSection(section)
            }
        },
    )
}
