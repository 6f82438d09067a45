/*
 * Turns an EarningsBatchSummaryState into an Epoxy list of rows for one batch's earnings summary.
 * Each summary component becomes zero, one or several models, and a fixed trailing spacer model
 * goes last. The events consumer passed alongside the state is captured by the click and action
 * listeners, so user actions go back out as EarningsBatchSummaryEvent values rather than changing
 * the list directly. State-driven flags such as the changed-orders expansion and the local
 * tip-thanks flag are read on every build, so a new state passed to the controller is what changes
 * the rows.
 */
package com.instacart.shopper.earnings.batchsummary.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.Typed2EpoxyController
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.design.compose.molecules.SubSectionDivider
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.molecules.specs.row.leading.leading
import com.instacart.design.compose.molecules.specs.row.trailing.trailing
import com.instacart.shopper.earnings.batchsummary.data.DrivingRoute
import com.instacart.shopper.earnings.batchsummary.data.EarningsBatchSummary
import com.instacart.shopper.earnings.batchsummary.data.EarningsBatchSummaryEvent
import com.instacart.shopper.earnings.batchsummary.data.EarningsBatchSummaryState
import com.instacart.shopper.earnings.batchsummary.data.ResolvableMapMarker
import com.instacart.shopper.earnings.batchsummary.ui.epoxy.BatchTipCardEpoxyModel
import com.instacart.shopper.earnings.batchsummary.ui.epoxy.ChangedOrderHeaderEpoxyModel
import com.instacart.shopper.earnings.batchsummary.ui.epoxy.ChangedOrderItemEpoxyModel
import com.instacart.shopper.earnings.batchsummary.ui.epoxy.GoogleMapEpoxyModelFactory
import com.instacart.shopper.earnings.batchsummary.ui.epoxy.MapEpoxyModelFactory
import com.instacart.shopper.earnings.batchsummary.ui.epoxy.TimelineStepEpoxyModel
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.compose.icon.customize
import com.instacart.shopper.ids.shopper.order.DividerNoPadding
import com.instacart.shopper.log.Codeowner_sharedshopper_earnings_batchsummaryimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rls.EarningsHeaderEpoxyModel
import com.instacart.shopper.rls.EarningsHeaderFooterRowEpoxyModel
import com.instacart.shopper.rls.EarningsReceiptRow
import com.instacart.shopper.rls.EarningsRowSpec
import com.instacart.shopper.rls.ReceiptRowTooltip
import com.instacart.shopper.rls.RlsAction
import com.instacart.shopper.rls.RlsRowAppearance
import io.reactivex.rxjava3.functions.Consumer
import kotlin.math.roundToInt

/**
 * The container must be the ViewGroup that holds the tip card's views, because tip-thanks
 * animation offsets are measured in its coordinates; the map factory builds the map row.
 */
class EarningsBatchSummaryController (
    private val lifecycle: Lifecycle,
    private val container: ViewGroup,
    private val mapEpoxyModelFactory: MapEpoxyModelFactory,
) : Typed2EpoxyController<EarningsBatchSummaryState, Consumer<EarningsBatchSummaryEvent>>() {
    class Factory(val mapEpoxyModelFactory: GoogleMapEpoxyModelFactory)

    /**
     * Runs on each Typed2EpoxyController data update with the latest state and the same consumer
     * that every listener built here will call.
     */
    override fun buildModels(state: EarningsBatchSummaryState, events: Consumer<EarningsBatchSummaryEvent>) {
        /**
         * With no batch summary the list is left empty, including the trailing spacer.
         */
        val summary = state.batchSummary ?: return
        /**
         * flatMapIndexed passes each component's position, which only dividers and spaces use in
         * their ids; an expandable section can add several models, and changed orders or a map can
         * yield null.
         */
        add(
            summary.components.flatMapIndexed { idx, component ->
                when (component) {
                    is EarningsBatchSummary.Component.Divider -> listOf(divider(idx, component))
                    is EarningsBatchSummary.Component.Space -> listOf(space(idx, component))
                    is EarningsBatchSummary.Component.BatchEarningsOverview -> listOf(batchEarningsOverview(component))
                    is EarningsBatchSummary.Component.Notice -> listOf(notice(component))
                    is EarningsBatchSummary.Component.SectionHeaderFooter -> listOf(sectionHeaderFooter(component, events))
                    is EarningsBatchSummary.Component.TipCard -> listOf(
                        tipCard(
                            hasThankedForTipLocally = state.hasThankedForTipLocally,
                            component = component,
                            events = events,
                        )
                    )
                    is EarningsBatchSummary.Component.ReceiptLineItem -> listOf(receiptLineItem(component, events))
                    is EarningsBatchSummary.Component.Map -> listOf(
                        map(
                            component = component,
                            drivingRoute = state.drivingRoute,
                            resolvableMapMarkers = state.resolvableMapMarkers,
                        )
                    )
                    is EarningsBatchSummary.Component.TimelineStep -> listOf(timelineStep(component))
                    is EarningsBatchSummary.Component.BatchDescriptionOverview -> listOf(
                        batchDescriptionOverview(
                            isExpanded = state.isChangedOrdersListExpanded,
                            component = component,
                            events = events,
                        )
                    )
                    is EarningsBatchSummary.Component.ChangedOrder -> listOf(
                        changedOrder(
                            isExpanded = state.isChangedOrdersListExpanded,
                            component = component,
                        )
                    )
                    is EarningsBatchSummary.Component.NavigationRow -> listOf(navigationRow(component, events))
                    is EarningsBatchSummary.Component.SavableReceipt -> listOf(savableReceipt(component, events))
                    is EarningsBatchSummary.Component.ExpandableSection -> expandableSection(component)
                }
            }.filterNotNull(), // collapsed changed orders yield no model
        )

        /**
         * Appended after every component, even when the component list is empty, under a fixed id.
         */
        add(
            ComposeEpoxyModel(Unit, false, spacerLambda).apply {
                id("navigation-bars-padding")
            }
        )
    }

    private fun space(
        idx: Int,
        component: EarningsBatchSummary.Component.Space,
    ): EpoxyModel<*> =
        ComposeEpoxyModel(idx, false) {
            // Fills the width, takes its height from the component's dimension resource, and
            // resolves its background color through the current Android view.
            Spacer(
                modifier = Modifier
                    .background(Color(component.color.value(LocalView.current)), RectangleShape)
                    .fillMaxWidth()
                    .height(dimensionResource(id = component.height)),
            )
        }.apply {
            // The id is the bare position, so a space's id changes if components before it are
            // added or removed.
            id(idx.toString())
        }

    private fun batchDescriptionOverview(
        isExpanded: Boolean,
        component: EarningsBatchSummary.Component.BatchDescriptionOverview,
        events: Consumer<EarningsBatchSummaryEvent>,
    ): EpoxyModel<*> {
        // The component is paired with isExpanded, so the row's data differs between expanded and
        // collapsed even when the component is unchanged.
        return ComposeEpoxyModel(component to isExpanded, false) {
            val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)
            // The row is clickable only when it shows an icon; the click just sends a toggle
            // event, and the expanded or collapsed rows appear once a state with the flipped
            // isChangedOrdersListExpanded is built.
            val clickable = if (component.showIcon) {
                DsRowSpec.LeadingOption.Clickable {
                    events.accept(EarningsBatchSummaryEvent.ToggleChangedOrdersListEvent())
                }
            } else {
                null
            }
            builder.leading(component.title, component.subtitle, clickable)
            if (component.showIcon) {
                // The trailing icon picks iconExpanded or iconCollapsed from the same flag that
                // changedOrder uses to show or hide the orders, and tints it with iconColor.
                builder.trailing(
                    option = DsRowSpec.TrailingOption.Icon(
                        (if (isExpanded) component.iconExpanded else component.iconCollapsed).customize(component.iconColor),
                        null,
                    ),
                )
            }
            DsRow(builder.build(""))
        }.apply {
            // A fixed id, so a summary is expected to hold at most one such overview.
            id("batch-orders-overview")
        }
    }

    private fun batchEarningsOverview(
        component: EarningsBatchSummary.Component.BatchEarningsOverview,
    ): EpoxyModel<*> {
        return EarningsHeaderEpoxyModel(
            total = component.title,
            batchType = component.subtitle,
            showTitle = true,
            title = component.surtitle,
            titleAppearance = component.textAppearance,
            showPeak = component.hasPeakBoost,
        ).apply {
            // The id comes from the component's hashCode, as do the ids of the changed orders,
            // section footers, receipt lines and timeline steps below.
            id("lead-in-${component.hashCode()}")
        }
    }

    private fun changedOrder(
        isExpanded: Boolean,
        component: EarningsBatchSummary.Component.ChangedOrder,
    ): EpoxyModel<*>? {
        // While the list is collapsed every header and item returns null and the filterNotNull in
        // buildModels drops it, so only the overview row remains.
        if (!isExpanded) return null

        return when (component) {
            is EarningsBatchSummary.Component.ChangedOrder.Header -> {
                (ChangedOrderHeaderEpoxyModel(
                    icon = component.icon,
                    text = component.text,
                ).apply {
                    id("changed-order-header-${component.hashCode()}")
                })
            }
            is EarningsBatchSummary.Component.ChangedOrder.Item -> {
                (ChangedOrderItemEpoxyModel(
                    separatorText = component.separatorText,
                    imageUrl = component.imageUrl,
                    placeholderImage = component.placeholderImage,
                    surtitle = component.surtitle,
                    description1 = component.description1,
                    description2 = component.description2,
                ).apply {
                    id("changed-order-item-${component.hashCode()}")
                })
            }
        }
    }

    private fun sectionHeaderFooter(
        component: EarningsBatchSummary.Component.SectionHeaderFooter,
        events: Consumer<EarningsBatchSummaryEvent>,
    ) = EarningsHeaderFooterRowEpoxyModel(
        text = component.text,
        clickableUrl = (component.action as? EarningsBatchSummary.Component.SectionHeaderFooter.Action.LaunchUrl)?.url,
        textColor = component.textColor,
        backgroundColor = component.backgroundColor,
        textAppearance = component.textAppearance,
        verticalPadding = component.verticalPadding,
    ).apply {
        // Only deep-link actions are forwarded as LaunchDeepLinkEvent; any other RlsAction is
        // ignored.
        rlsActionListener = { action: RlsAction ->
            if (action is RlsAction.DeepLink) {
                events.accept(EarningsBatchSummaryEvent.LaunchDeepLinkEvent(action.link))
            }
        }
        id("section-footer-${component.hashCode()}")
    }

    private fun navigationRow(
        component: EarningsBatchSummary.Component.NavigationRow,
        events: Consumer<EarningsBatchSummaryEvent>,
    ): EpoxyModel<*> =
        ComposeEpoxyModel(component, false) { row ->
            val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)
            builder.leading(builder.label(row.leading))
            builder.trailing(
                label = builder.label(row.trailing, style = TextStyleSpec.BodyEmphasized),
                option = DsRowSpec.TrailingOption.Icon(Icons.ChevronRight) {
                    events.accept(EarningsBatchSummaryEvent.LaunchDeepLinkEvent(row.deeplink))
                },
            )
            DsRow(builder.build(""))
        }.apply {
            id(component.id)
        }

    private fun tipCard(
        hasThankedForTipLocally: Boolean,
        component: EarningsBatchSummary.Component.TipCard,
        events: Consumer<EarningsBatchSummaryEvent>,
    ) =
        BatchTipCardEpoxyModel(
            title = component.text,
            buttonText = if (hasThankedForTipLocally) component.completedActionText else component.actionText,
            buttonEnabled = !hasThankedForTipLocally && !component.hasSentThanks,
        ).apply {
            // The offset is measured when the button is clicked, so it reflects the card's
            // position after any scrolling.
            onClickListener = View.OnClickListener {
                events.accept(
                    EarningsBatchSummaryEvent.ThanksForTipEvent(
                        component.deliveryIds,
                        tipThanksAnimationOffset(thisView = it, animationHeight = component.animationHeight)
                    )
                )
            }
            // A fixed id, so only one tip card is expected per list.
            id("tip-card")
        }

    /**
     * Gives the container-space y at which an animation of the given height would be vertically
     * centred on the clicked view. Example: view top at 400 px in the container, height 100 px, so
     * centre 450; an animationHeight dimension of 200 px gives 450 − 100 = 350.
     */
    private fun tipThanksAnimationOffset(thisView: View, animationHeight: Int): Int {
        val tipActionRect = Rect()
        // getDrawingRect fills the rectangle in the view's own coordinates.
        thisView.getDrawingRect(tipActionRect)
        // Shifts the rectangle into the container's coordinates; ViewGroup throws
        // IllegalArgumentException if the view is not a descendant of the container.
        container.offsetDescendantRectToMyCoords(thisView, tipActionRect)
        val actionYCenter = tipActionRect.top + thisView.height / 2
        // getDimension returns pixels as a Float, so the offset is a Float until it is rounded.
        val animationOffset = actionYCenter - thisView.resources.getDimension(animationHeight) / 2
        return animationOffset.roundToInt()
    }

    private fun receiptLineItem(
        component: EarningsBatchSummary.Component.ReceiptLineItem,
        events: Consumer<EarningsBatchSummaryEvent>,
    ): EpoxyModel<*> =
        EarningsReceiptRow(component.toItemSpec()).apply {
            // Same rule as section footers: only DeepLink actions become LaunchDeepLinkEvent.
            rlsActionListener = { action: RlsAction ->
                if (action is RlsAction.DeepLink) {
                    events.accept(EarningsBatchSummaryEvent.LaunchDeepLinkEvent(action.link))
                }
            }
            id("receipt-line-item-${component.hashCode()}")
        }

    private fun savableReceipt(
        savableReceipt: EarningsBatchSummary.Component.SavableReceipt,
        events: Consumer<EarningsBatchSummaryEvent>,
    ): EpoxyModel<*> =
        ComposeEpoxyModel(savableReceipt, false) {
            // Adds 16 dp of vertical padding around the receipt row.
            val modifier = Modifier.padding(vertical = 16.dp)
            val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
            builder.leading(
                builder.label(savableReceipt.title, color = ColorSpec.SystemSuccessRegular),
                DsRowSpec.LeadingOption.Clickable {
                    // The click sends only the receipt's filename.
                    events.accept(EarningsBatchSummaryEvent.SaveReceiptEvent.OnClick(savableReceipt.filename))
                },
            )
            DsRow(
                modifier = modifier,
                spec = builder.build(""),
            )
        }.apply {
            id(savableReceipt.id)
        }

    private fun notice(component: EarningsBatchSummary.Component.Notice): EpoxyModel<*> =
        ComposeEpoxyModel(component, false) { notice -> noticeLambda(notice) }.apply {
            id("notice")
        }

    private fun divider(
        idx: Int,
        component: EarningsBatchSummary.Component.Divider,
    ): EpoxyModel<*> =
        ComposeEpoxyModel(component, false) {
            // With vertical space the divider is a subsection or section divider; without it the
            // divider has no vertical padding and is inset horizontally by the Keyline.
            if (component.hasVerticalSpace) {
                if (component.isSubsection) SubSectionDivider() else SectionDivider()
            } else {
                DividerNoPadding(modifier = Modifier.padding(horizontal = Keyline))
            }
        }.apply {
            // The id uses the component's position, so two dividers in one summary get different
            // ids.
            id("divider-$idx")
        }

    private fun map(
        component: EarningsBatchSummary.Component.Map,
        drivingRoute: DrivingRoute?,
        resolvableMapMarkers: List<ResolvableMapMarker>?,
    ): EpoxyModel<*>? {
        // Route and markers may each be null; if the factory returns null the map row is dropped
        // by filterNotNull.
        return mapEpoxyModelFactory.create(component, drivingRoute, resolvableMapMarkers)
    }

    private fun timelineStep(component: EarningsBatchSummary.Component.TimelineStep): EpoxyModel<*> {
        return TimelineStepEpoxyModel(
            icon = component.icon,
            surtitle = component.surtitle,
            title = component.title,
            subtitles = component.subtitles,
            iconColor = component.iconColor,
            lineColor = component.lineColor,
            hasLine = component.hasLine,
        ).apply {
            id("timeline-step-${component.hashCode()}")
        }
    }

    /**
     * Always emits the header; when expanded it also emits the bullet points and, when present, a
     * call-to-action, giving one, two or three models in that order.
     */
    private fun expandableSection(
        section: EarningsBatchSummary.Component.ExpandableSection,
    ): List<EpoxyModel<*>> {
        val listOfEpoxy = ArrayList<EpoxyModel<*>>()

        val headerModel = ComposeEpoxyModel(section, false) {
            val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)
            builder.leading(RowBuilder.Label(section.title))
            builder.trailing(
                option = DsRowSpec.TrailingOption.ExpandCollapse(section.isExpanded, section.onToggleSection, null),
            )
            DsRow(builder.build(""))
        }.apply {
            // Every model id here derives from section.key, so each section needs a distinct key
            // for its ids to stay unique.
            id(section.key.toString())
        }
        listOfEpoxy.add(headerModel)

        // A collapsed section shows only its header.
        if (!section.isExpanded) {
            return listOfEpoxy
        }

        val bulletPointsModel = ComposeEpoxyModel(section.bulletPoints, false) { bulletPoints ->
            ExpandableSectionBulletPoints(bulletPoints)
        }.apply {
            id("${section.key}-bullet-points")
        }
        listOfEpoxy.add(bulletPointsModel)

        // The CTA row is added only when the section has a CTA.
        section.cta?.let { cta ->
            ComposeEpoxyModel(cta, false) { sectionCta -> ctaLambda(sectionCta) }
                .apply { id("${section.key}-cta") }
                .run {
                    listOfEpoxy.add(this)
                }
        }

        return listOfEpoxy
    }

    /**
     * Copies a receipt line into the row spec for EarningsReceiptRow; a null tooltip or null
     * tooltip action stays null rather than becoming an empty one.
     */
    private fun EarningsBatchSummary.Component.ReceiptLineItem.toItemSpec() =
        EarningsRowSpec(
            text = label,
            value = value,
            originalValue = originalValue,
            style = style.toReceiptRowAppearance(),
            tooltipUrl = tooltipUrl,
            tooltip = tooltip?.let {
                ReceiptRowTooltip(
                    title = it.title,
                    text = it.text,
                    action = it.action?.let { action ->
                        ReceiptRowTooltip.Action(
                            title = action.title,
                            url = action.url,
                        )
                    },
                    closeButtonText = it.closeButtonText,
                )
            },
        )

    /**
     * Maps each known style to its row appearance; any other style falls back to
     * RlsRowAppearance.Fallback and is logged.
     */
    private fun EarningsBatchSummary.Component.ReceiptLineItem.Style.toReceiptRowAppearance(): RlsRowAppearance =
        when (this) {
            EarningsBatchSummary.Component.ReceiptLineItem.Style.Total -> RlsRowAppearance.Total()
            EarningsBatchSummary.Component.ReceiptLineItem.Style.Pending -> RlsRowAppearance.Pending()
            EarningsBatchSummary.Component.ReceiptLineItem.Style.Regular -> RlsRowAppearance.Regular()
            EarningsBatchSummary.Component.ReceiptLineItem.Style.Subheader -> RlsRowAppearance.SubHeader()
            EarningsBatchSummary.Component.ReceiptLineItem.Style.Child -> RlsRowAppearance.Child()
            EarningsBatchSummary.Component.ReceiptLineItem.Style.Child2Html -> RlsRowAppearance.Child2Html()
            else -> RlsRowAppearance.Fallback().also {
                // Log through the owning team's logger when one is registered
                val team = Codeowner_sharedshopper_earnings_batchsummaryimpl.CODEOWNER
                // When CODEOWNER is set, teamTimberLoggers must hold that team, or the !! throws;
                // otherwise the default TimberLogger is used.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                // The message includes the unsupported style value.
                logger.a("Unsupported Receipt Row Style: $this")
            }
        }
}
