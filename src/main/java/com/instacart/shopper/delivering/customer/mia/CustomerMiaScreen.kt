/*
 * Renders the customer screen for a delivery, driven entirely by a CustomerMiaState and a
 * TopNavViewState. Every user action goes out as a CustomerMiaEvent through eventConsumer.
 * CustomerMiaScaffold shows a loading state until the delivery data is ready, and an error spec
 * when a throwable is present. It also draws a footer button and a collapsing top bar. Its list
 * body stacks the private composables in order: Description, the call/message Buttons, one
 * ExpandableRow per section, and IllegalWarningRow when interaction is required. No UI state is
 * kept here beyond the scroll behavior and remembered click lambdas.
 */
package com.instacart.shopper.delivering.customer.mia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.BrandLoyaltyRegular
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.brandLoyaltyRegular
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.buttons.SmallButton
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.buttons.SmallButtonSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.molecules.specs.DividerSpec
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.delivering.customer.mia.impl.R
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.animation.AnimatedColumnContent
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
internal fun CustomerMiaScaffold(
    eventConsumer: (CustomerMiaEvent) -> Unit,
    viewState: CustomerMiaState,
    topNavViewState: TopNavViewState
) {
    // The same scroll behavior feeds both the nestedScroll modifier and the top navigation, so
    // scrolling the list drives the bar's collapse.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()
    val mainModifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection)
    ShopperScaffold(
        modifier = mainModifier,
        // Loading until the delivery, its delivering data and the meta are all available
        loadingSpec = viewState.run {
            (delivery == null || deliveringOrderDelivery == null || meta == null).toLoadingSpec()
        },
        errorContentSpec = viewState.throwable?.toErrorSpec {
            // The lambda given to toErrorSpec only emits RemoveAlert. Clearing the throwable from
            // the state is up to whoever handles that event.
            eventConsumer(CustomerMiaEvent.RemoveAlert())
        },
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        bottomBar = {
            ButtonFooter(
                buttonSpec = ButtonSpec(
                    text = ValueText(viewState.footerText),
                    type = ButtonType.Detrimental,
                    enabled = viewState.isFooterEnabled,
                    onClick = {
                        eventConsumer(CustomerMiaEvent.FooterClicked())
                    },
                )
            )
        },
        modalSheetDelegate = viewState.modalSheetDelegate,
        toastEffectSpec = viewState.toastEffectSpec,
        topBar = {
            ShopperTopNavigationBase(
                title = ResourceText(R.string.customer_mia_title),
                scrollBehavior = scrollBehavior,
                navigationIcon = backIcon(null),
                actions = topNavViewState.clickableIconSpec.toTrailingActionSpec()
            )
        }
    ) {
        // The !! dereferences below assume deliveringOrderDelivery and meta are non-null whenever
        // this content is composed. If either is null at that point, they throw a
        // NullPointerException.
        LazyColumn {
            item {
                Description()
            }
            item {
                // A missing customer disables the button just as a false flag does. For example, a
                // null customer gives canCall ?: false, which is false.
                Buttons(
                    canCallUser = viewState.deliveringOrderDelivery!!.customer?.canCall ?: false,
                    canMessageUser = viewState.deliveringOrderDelivery!!.customer?.canChat ?: false,
                    eventConsumer = eventConsumer
                )
            }
            // Each section gets its own lazy item. The divider is drawn after every section but
            // the last. With three sections, indices 0 and 1 show a divider and index 2 (size - 1)
            // does not.
            viewState.sections.forEachIndexed { index, element ->
                item {
                    ExpandableRow(
                        section = element,
                        showDivider = index < viewState.sections.size - 1,
                        eventConsumer = eventConsumer
                    )
                }
            }
            // The warning row is appended as the final list item, and only when
            // requireCustomerInteraction returns true for the current meta.
            if (viewState.deliveringOrderDelivery!!.requireCustomerInteraction(
                    viewState.meta!!
                )
            ) {
                item {
                    IllegalWarningRow()
                }
            }
        }
        // The alert from the top nav state is composed after the list inside the scaffold content,
        // and only when alertSpec is non-null.
        topNavViewState.alertSpec?.let {
            Alert(it)
        }
    }
}

/**
 * Lays out Call and Message as two equal-width secondary buttons, each enabled by its own flag,
 * with a section divider underneath.
 */
@Composable
private fun LazyItemScope.Buttons(
    canCallUser: Boolean,
    canMessageUser: Boolean,
    eventConsumer: (CustomerMiaEvent) -> Unit
) {
    // Both buttons use weight(1f), so they split the row width evenly after the 16dp padding and
    // the 16dp gap between them.
    Row(
        modifier = Modifier
            .padding(start = 16.dp, top = 12.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The click lambda is remembered with eventConsumer as the key. A new lambda is created
        // only when the consumer changes.
        SmallButton(
            spec = SmallButtonSpec(
                text = ResourceText(R.string.customer_mia_call),
                onClick = remember(eventConsumer) { { eventConsumer(CustomerMiaEvent.CallClicked()) } },
                enabled = canCallUser,
                type = ButtonType.Secondary
            ),
            modifier = Modifier.weight(1f)
        )
        SmallButton(
            spec = SmallButtonSpec(
                text = ResourceText(R.string.customer_mia_message),
                onClick = remember(eventConsumer) { { eventConsumer(CustomerMiaEvent.MessageClicked()) } },
                enabled = canMessageUser,
                type = ButtonType.Secondary
            ),
            modifier = Modifier.weight(1f)
        )
    }
    Divider(spec = DividerSpec.Section(key = "buttons"))
}

/**
 * A fixed, non-interactive row holding the screen's description text.
 */
@Composable
private fun Description() {
    val style = TextStyleSpec.BodyRegular
    val builder = RowBuilder(style, style, style)
    builder.leading(
        RowBuilder.Label(
            ResourceText(R.string.customer_mia_description),
            style,
            ColorSpec.BrandSecondaryDark
        )
    )
    DsRow(builder.build(""))
}

/**
 * Draws one section as a clickable title row with an expand/collapse control. The section's
 * description row is shown as sub-content when it is open.
 */
@Composable
private fun LazyItemScope.ExpandableRow(
    section: Section,
    showDivider: Boolean,
    eventConsumer: (CustomerMiaEvent) -> Unit
) {
    // Expansion is read only from section.isExpanded. A tap merely emits SectionClicked, so the
    // row opens or closes only after the state producer returns a section with the flag flipped.
    AnimatedColumnContent(
        mainContent = {
            val titleStyle = TextStyleSpec.BodyEmphasized
            val bodyStyle = TextStyleSpec.BodyRegular
            val builder = RowBuilder(titleStyle, bodyStyle, bodyStyle)
            val label = RowBuilder.Label(
                ResourceText(section.title),
                titleStyle,
                ColorSpec.BrandSecondaryDark
            )
            builder.leading(
                label,
                DsRowSpec.LeadingOption.Clickable(
                    remember(eventConsumer, section) {
                        {
                            // The whole section is sent with the event, so the handler can tell
                            // which section was tapped. The remember key includes section, so the
                            // lambda is rebuilt whenever the section value changes.
                            eventConsumer(CustomerMiaEvent.SectionClicked(section))
                        }
                    }
                )
            )
            builder.trailing(
                option = DsRowSpec.TrailingOption.ExpandCollapse(section.isExpanded, null, null)
            )
            DsRow(builder.build(""))
        },
        isExpanded = section.isExpanded,
        subContent = {
            val style = TextStyleSpec.BodyRegular
            val builder = RowBuilder(style, style, style)
            builder.leading(
                RowBuilder.Label(
                    ResourceText(section.description),
                    style,
                    ColorSpec.BrandSecondaryDark
                )
            )
            DsRow(builder.build(""))
        }
    )
    // The divider key comes from the section title, which keeps each divider's key distinct as
    // long as the titles differ.
    if (showDivider) {
        Divider(spec = DividerSpec.Section(key = section.title.toString()))
    }
}

/**
 * Draws a divider and then an emphasized warning label with an issue icon, both in the loyalty
 * brand color. It separates the warning from the sections above.
 */
@Composable
private fun IllegalWarningRow() {
    Divider(spec = DividerSpec.Section(key = "illegal-warning"))
    val style = TextStyleSpec.BodyRegular
    val builder = RowBuilder(style, style, style)
    val label = RowBuilder.Label(
        ResourceText(R.string.customer_mia_illegal_warning),
        TextStyleSpec.BodyEmphasized,
        ColorSpec.BrandLoyaltyRegular
    )
    val icon = Icons.Issue.customize(ColorSpec.brandLoyaltyRegular)
    builder.leading(label, DsRowSpec.LeadingOption.Icon(icon, null))
    DsRow(builder.build(""))
}
