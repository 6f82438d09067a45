/*
 * Builds the batch earnings summary screen model from the earnings endpoint's batch response.
 * earningsBatchSummary takes the first response that carries data and zips it with a boolean
 * single that decides whether the tip reimbursement sheet may appear. It then maps the batch
 * fields into one ordered list of Component values plus optional sheets. Earnings and details
 * blocks go through toSectionComponents, and spacing comes from the space and divider helpers.
 * Interactive components report back through the events callback, for example when a section is
 * toggled or a deep link is tapped. The whole chain is subscribed on ioScheduler.
 */
package com.instacart.shopper.earnings.batchsummary.usecase

import androidx.annotation.DimenRes
import com.instacart.design.R
import com.instacart.design.atoms.SemanticColor
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.brandLoyaltyRegular
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.icon.Icon
import com.instacart.design.icon.IconResource
import com.instacart.shopper.earnings.batchsummary.data.EarningsBatchSummary
import com.instacart.shopper.earnings.batchsummary.data.EarningsBatchSummary.Component
import com.instacart.shopper.earnings.batchsummary.data.EarningsBatchSummary.Sheet.InfoSheet
import com.instacart.shopper.earnings.batchsummary.data.EarningsBatchSummaryEvent
import com.instacart.shopper.earnings.batchsummary.data.ChangedOrderType
import com.instacart.shopper.earnings.batchsummary.utils.DefaultBadgeFactory
import com.instacart.shopper.earnings.batchsummary.utils.DefaultChangedOrderFactory
import com.instacart.shopper.earnings.batchsummary.utils.toChangedOrderType
import com.instacart.shopper.earnings.endpoint.models.EarningsSection
import com.instacart.shopper.earnings.endpoint.models.ISEarningsLineItem
import com.instacart.shopper.earnings.endpoint.models.NavigationRow
import com.instacart.shopper.earnings.endpoint.retrofit.EarningsEndpoint
import com.instacart.shopper.ext.intersperse
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.data.Badge
import com.instacart.shopper.data.orderitem.displayPrice
import com.instacart.shopper.data.orderitem.estimatedPriceAndWeightPerUnit
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.log.Codeowner_sharedshopper_earnings_batchsummaryimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.picking.utils.displayUnitPrice
import com.instacart.shopper.picking.utils.formattedDisplayName
import com.instacart.shopper.picking.utils.qtyString
import com.instacart.shopper.util.orderitem.ISOrderItemViewModel
import com.telvaren.coreui.extensions.SocialIconsMappings
import com.telvaren.coreui.extensions.toColorSpec
import com.telvaren.coreui.extensions.toIdsColor
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

/**
 * batchId and paymentWeek are passed unchanged to the endpoint; events is captured inside the
 * click and toggle lambdas of the built components, so it is invoked later from the UI rather than
 * while the summary is being built.
 */
class DefaultGetEarningsBatchSummary(
    private val events: (EarningsBatchSummaryEvent) -> Unit,
    private val batchId: Long,
    private val paymentWeek: String,
    private val earningsEndpoint: EarningsEndpoint,
    private val ioScheduler: Scheduler,
    badgeFactory: DefaultBadgeFactory,
    private val changedOrderFactory: DefaultChangedOrderFactory,
    private val shouldShowTipReimbursementSheet: DefaultShouldShowTipReimbursementSheet,
) : GetEarningsBatchSummary {

    /**
     * Produces a single summary per subscription: an error from the endpoint or from the tip sheet
     * check fails the whole Single rather than yielding a partial summary.
     */
    override fun earningsBatchSummary(): Single<EarningsBatchSummary> {
        // Responses whose data is null are skipped; if the source completes without one carrying
        // data, firstOrError fails the Single with NoSuchElementException.
        return earningsEndpoint.getEarningsBatch(
            batchId,
            paymentWeek
        ).filter { it.data != null }
            .map { it.data!! }
            .firstOrError()
            .zipWith(shouldShowTipReimbursementSheet.shouldShowTipReimbursementSheet()) { batch, shouldShowTipReimbursementSheet ->
                val batchSummaryEarnings = batch.batchEarningsOverview?.let { overview ->
                    Component.BatchEarningsOverview(
                        surtitle = overview.header,
                        title = overview.title,
                        subtitle = overview.subtitle,
                        textAppearance = R.style.ds_body_medium_2_secondary,
                        hasPeakBoost = batch.hasPeakBoost
                    )
                } ?: run {
                    // A missing overview is not fatal: the error is logged and the component is
                    // left null so that listOfNotNull at the end simply omits it.
                    val team = Codeowner_sharedshopper_earnings_batchsummaryimpl.CODEOWNER
                    // When a team is set, its entry in teamTimberLoggers is used, otherwise the
                    // shared TimberLogger.
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.e("batch_earnings_overview was null")
                    null
                }

                // noticeSection is never null: without a notice message a default 12pt space takes
                // its place, so the layout below keeps its top gap.
                val noticeSection = batch.noticeMessage?.let { noticeMessage ->
                    Component.Notice(
                        text = noticeMessage,
                        color = ColorSpec.brandLoyaltyRegular,
                        icon = Icons.Issue
                    )
                } ?: space()

                // Builds, in fixed order, the heavy pay row, the expandable section and the tip
                // card; each absent field contributes nothing. The result is appended inside the
                // earnings section after its line items and before its footers.
                val batchEarningsItems = sequence {
                    // The heavy pay row is framed by an 8pt space and dividers above and below,
                    // giving four components.
                    batch.heavyPayEligibility?.let { c ->
                        yieldAll(
                            listOf(
                                space(dimenRes = R.dimen.ds_space_8pt),
                                divider(),
                                Component.NavigationRow(
                                    leading = c.leading.toText(),
                                    trailing = c.trailing.toText(),
                                    deeplink = c.deeplink
                                ),
                                divider()
                            )
                        )
                    }
                    // A fresh Any() per build serves as an identity key, so
                    // SetExpandableSectionEvent can name exactly this section instance; it always
                    // starts collapsed and a null bulletPoints becomes an empty list.
                    batch.expandableSection?.let { c ->
                        val expandableSectionKey = Any()
                        yield(
                            Component.ExpandableSection(
                                key = expandableSectionKey,
                                title = c.title,
                                bulletPoints = c.bulletPoints ?: listOf(),
                                onToggleSection = { isExpanded ->
                                    events(
                                        EarningsBatchSummaryEvent.SetExpandableSectionEvent(
                                            expandableSectionKey,
                                            isExpanded
                                        )
                                    )
                                },
                                isExpanded = false,
                                cta = c.cta?.let { cta ->
                                    Component.ExpandableSection.Cta(
                                        text = cta.text,
                                        onClick = {
                                            events(
                                                EarningsBatchSummaryEvent.LaunchDeepLinkEvent(
                                                    cta.deeplink
                                                )
                                            )
                                        }
                                    )
                                }
                            )
                        )
                    }
                    // The tip card is preceded by a default 12pt space and uses the module's
                    // confetti height for its animation.
                    batch.tipCard?.let { c ->
                        yieldAll(
                            listOf(
                                space(),
                                Component.TipCard(
                                    animationHeight = com.instacart.shopper.earnings.batchsummary.impl.R.dimen.confetti_height,
                                    text = c.text,
                                    actionText = c.actionText,
                                    completedActionText = c.completedActionText,
                                    deliveryIds = c.deliveryIds,
                                    hasSentThanks = c.hasSentThanks,
                                ),
                            )
                        )
                    }
                }.toList()

                // The extra batch items built above are placed after the earnings line items; a
                // null earningsSection yields no components at all, not even those extras.
                val earningsSection = batch.earningsSection.toSectionComponents(batchEarningsItems)

                // TODO: Does order matter for map pins?
                val mapPins = batch.mapPins?.takeIf { it.isNotEmpty() }?.let { pins ->
                    pins.map { pin ->
                        val logoUrl = pin.logoUrl
                        // Pins with a logo get a loadable image marker whose fallback badge is the
                        // type icon on a grayscale-80 background; pins without a logo get a
                        // ready-made badge with the type icon on grayscale-00, tinted
                        // grayscale-80.
                        if (logoUrl != null) {
                            Component.Map.Marker.MarkerWithLoadableImage(
                                latLng = LatLng(
                                    latitude = pin.latitude,
                                    longitude = pin.longitude
                                ),
                                logoUrl = logoUrl,
                                iconSize = com.instacart.shopper.earnings.batchsummary.impl.R.dimen.warehouse_small_map_marker_size,
                                fallback = Badge.DrawableBadge(
                                    icon = pin.type.toMapMarkerIcon(),
                                    background = SemanticColor.SYSTEM_GRAYSCALE_80
                                )
                            )
                        } else {
                            Component.Map.Marker.ReadyMadeMarker(
                                latLng = LatLng(
                                    latitude = pin.latitude,
                                    longitude = pin.longitude
                                ),
                                badge = Badge.DrawableBadge(
                                    icon = pin.type.toMapMarkerIcon(),
                                    background = SemanticColor.SYSTEM_GRAYSCALE_00,
                                    tint = SemanticColor.SYSTEM_GRAYSCALE_80,
                                )
                            )
                        }
                    }.takeIf {
                        // Markers are mapped one to one from a list already known to be non-empty,
                        // so this check passes whenever pins exist.
                        it.isNotEmpty()
                    }?.let { markers ->
                        val allPinsLatLngList = pins.map { pin ->
                            LatLng(
                                latitude = pin.latitude,
                                longitude = pin.longitude
                            )
                        }
                        // The bounds list holds the position of every pin, so the map frames all
                        // markers.
                        Component.Map(
                            markers = markers,
                            bounds = allPinsLatLngList,
                            padding = com.instacart.shopper.earnings.batchsummary.impl.R.dimen.warehouse_small_map_marker_size // TODO size same as warehouse map for now
                        )
                    }
                }

                // A null timelineSteps and an empty one both produce an empty list, so no leading
                // 24pt space is emitted without steps.
                val timelineSteps = batch.timelineSteps?.let { steps ->
                    steps.mapIndexed { index, note ->
                        val icon = note.type?.let {
                            // A null type and a type name that Icon.fromName does not recognise
                            // both fall back to Icon.MARKER.
                            Icon.fromName(it) ?: Icon.MARKER
                        } ?: Icon.MARKER
                        // Null and empty subtitles are dropped: subtitle1 = "" and subtitle2 = "x"
                        // give just ["x"].
                        val descriptionLines = note.run {
                            listOf(subtitle1, subtitle2).filterNotNull()
                                .filter { it.isNotEmpty() }
                        }
                        val lastIndex = steps.lastIndex
                        // True for every step except the final one, so the connecting line is
                        // drawn below all steps but the last; with three steps, indices 0 and 1
                        // get a line and index 2 does not.
                        val hasLastStep = index != lastIndex
                        // Line and icon colors fall back to grayscale-20 when the server sends
                        // none.
                        Component.TimelineStep(
                            icon = icon.resId,
                            surtitle = note.header,
                            title = note.title,
                            subtitles = ArrayList(descriptionLines),
                            hasLine = hasLastStep,
                            lineColor = note.lineColor?.toIdsColor()
                                ?: SemanticColor.SYSTEM_GRAYSCALE_20,
                            iconColor = note.iconColor?.toIdsColor()
                                ?: SemanticColor.SYSTEM_GRAYSCALE_20
                        )
                    }.run {
                        // With three steps the result is a 24pt space followed by the three steps,
                        // four components in total.
                        if (isNotEmpty()) {
                            val headerSpace =
                                space(dimenRes = R.dimen.ds_space_24pt)
                            listOf(headerSpace) + this
                        } else {
                            emptyList()
                        }
                    }
                } ?: listOf()

                // Opens the change-list area with a divider that has neither vertical space nor
                // subsection styling.
                val batchDescriptionOverviewSection = listOf<Component>(
                    divider(leading = false, trailing = false),
                    Component.BatchDescriptionOverview(
                        title = batch.batchDescriptionOverview?.title.orEmpty(),
                        subtitle = batch.batchDescriptionOverview?.subtitle.orEmpty(),
                        showIcon = batch.orderDeliveries?.mapNotNull {
                            // The list of non-null changed-item lists, or null when
                            // orderDeliveries is null, decides through isNotEmptyNorNull whether
                            // the expand chevron is shown.
                            it.changedOrderItems
                        }.isNotEmptyNorNull(),
                        iconCollapsed = Icons.ChevronDown,
                        iconExpanded = Icons.ChevronUp,
                        iconColor = ColorSpec.SystemGrayscale30
                    )
                )

                // Order deliveries section
                val orderDeliveries = batch.orderDeliveries?.let { deliveries ->
                    deliveries
                        .mapNotNull { delivery -> delivery.changedOrderItems }
                        .flatten()
                        .groupBy { it.toChangedOrderType }
                        .toSortedMap()
                        .filterKeys { it != ChangedOrderType.NoChange }
                        .flatMap { (changedOrderType, items) ->
                            val resources = changedOrderFactory.resources
                            // size drives both the plural form and the count shown in the header,
                            // e.g. three refunded items pass 3 as quantity and as format argument.
                            val size = items.size
                            // Each change type contributes one header followed by its items; the
                            // groups come out in the keys' natural order because of toSortedMap
                            // above.
                            listOf(
                                Component.ChangedOrder.Header(
                                    icon = when (changedOrderType) {
                                        // Each remaining change type has its own header drawable;
                                        // the Added icon comes from the core UI module.
                                        ChangedOrderType.Refunded -> com.instacart.shopper.earnings.batchsummary.impl.R.drawable.is_refunded
                                        ChangedOrderType.Replaced -> com.instacart.shopper.earnings.batchsummary.impl.R.drawable.is_replaced
                                        ChangedOrderType.WeightAdjusted -> com.instacart.shopper.earnings.batchsummary.impl.R.drawable.is_weight_adjusted
                                        ChangedOrderType.Added -> com.telvaren.coreui.R.drawable.is_add
                                        // NoChange keys were filtered out before flatMap, so this
                                        // branch exists only to keep the when exhaustive.
                                        ChangedOrderType.NoChange -> throw IllegalStateException("ChangedOrderType.NoChange should not be handled")
                                    },
                                    text = when (changedOrderType) {
                                        ChangedOrderType.Refunded -> resources.getQuantityString(
                                            com.instacart.shopper.earnings.batchsummary.impl.R.plurals.is_num_refunds,
                                            size,
                                            size
                                        )
                                        ChangedOrderType.Replaced -> resources.getQuantityString(
                                            com.instacart.shopper.earnings.batchsummary.impl.R.plurals.is_num_replacements,
                                            size,
                                            size
                                        )
                                        ChangedOrderType.WeightAdjusted -> resources.getQuantityString(
                                            com.instacart.shopper.earnings.batchsummary.impl.R.plurals.is_num_weightAdjustments,
                                            size,
                                            size
                                        )
                                        // For added items the count text and the separate added
                                        // string are joined with a single space.
                                        ChangedOrderType.Added -> "${
                                            resources.getQuantityString(
                                                com.instacart.shopper.core.utils.android.R.plurals.is_num_items,
                                                size,
                                                size.toString()
                                            )
                                        } ${resources.getString(com.telvaren.fulfillment_utils.R.string.text_added)}"
                                        // Unreachable for the same reason as the icon branch
                                        // above: NoChange groups are removed before this point.
                                        ChangedOrderType.NoChange -> throw IllegalStateException("ChangedOrderType.NoChange should not be handled")
                                    }
                                )
                            ) + items.flatMap { item ->
                                val type = item.toChangedOrderType
                                // Wraps the original (ordered) item to supply its image URL for
                                // the row.
                                val itemVM = ISOrderItemViewModel(item)
                                // Yields one row per item, or two for a replaced item that has a
                                // substitute; listOfNotNull drops the null second entry otherwise.
                                listOfNotNull(
                                    Component.ChangedOrder.Item(
                                        separatorText = null,
                                        imageUrl = itemVM.imageUrl,
                                        placeholderImage = com.instacart.design.icon.R.drawable.ds_units_bag,
                                        surtitle = item.run {
                                            // Only weight-adjusted items get a surtitle; every
                                            // other type leaves it null.
                                            if (type == ChangedOrderType.WeightAdjusted) {
                                                // Equal weights take the higher-weight branch, since
                                                // only a strictly smaller delivered weight selects
                                                // the lower-weight text.
                                                if (deliveredWeightSafe < orderedWeight) {
                                                    com.instacart.shopper.earnings.batchsummary.impl.R.string.is_earnings_dayBatch_orderItemChangeList_lowerWeight
                                                } else {
                                                    com.instacart.shopper.earnings.batchsummary.impl.R.string.is_earnings_dayBatch_orderItemChangeList_higherWeight
                                                }
                                            } else {
                                                null
                                            }
                                        },
                                        description1 = item.formattedDisplayName(changedOrderFactory.resources),
                                        description2 = item.displayUnitPrice(
                                            showPriceWeight = true,
                                            currencyUtil = changedOrderFactory.currencyUtil,
                                            res = changedOrderFactory.resources
                                        ).orEmpty()
                                    ),
                                    if (changedOrderType == ChangedOrderType.Replaced) {
                                        // Inside run, this is the substitute while item is still
                                        // the original, so both are used in the block below.
                                        item.substitute?.run {
                                            // A new view model is built from the original item to
                                            // reach its substitute view model for image and name.
                                            val lazyItemVM = ISOrderItemViewModel(item).substituteItemVM
                                            // The substitute row carries the replaced separator
                                            // text and no surtitle, so it reads as following the
                                            // original item.
                                            Component.ChangedOrder.Item(
                                                separatorText = com.instacart.shopper.earnings.batchsummary.impl.R.string.is_earnings_dayBatch_orderItemChangeList_replacedSeparator,
                                                imageUrl = lazyItemVM.imageUrl,
                                                placeholderImage = com.instacart.design.icon.R.drawable.ds_units_bag,
                                                surtitle = null,
                                                description1 = this.qtyString(if (this.useWeightAsUnit()) {
                                                    // The quantity comes from the original item's
                                                    // delivered amounts, choosing weight or count by the
                                                    // substitute's own unit setting.
                                                    item.deliveredWeightSafe
                                                } else {
                                                    item.deliveredQuantitySafe
                                                }).run {
                                                    "$this ${lazyItemVM.formattedDisplayName}"
                                                },
                                                description2 = if (isLooseWeight()) {
                                                    // Loose-weight substitutes show their display price;
                                                    // others show the estimated price and per-unit
                                                    // weight of the substitute's view model item.
                                                    this.displayPrice(
                                                        changedOrderFactory.currencyUtil,
                                                        changedOrderFactory.resources
                                                    )
                                                } else {
                                                    lazyItemVM.item.estimatedPriceAndWeightPerUnit(
                                                        changedOrderFactory.resources,
                                                        changedOrderFactory.currencyUtil,
                                                        true
                                                    )
                                                }
                                            )
                                        }
                                    } else {
                                        null
                                    }
                                )
                            }
                        }
                } ?: emptyList()

                // The details section gets nothing inserted between its body and footers.
                val detailsSection =
                    batch.detailsSection.toSectionComponents(componentsToPrepend = emptyList())
                // The receipt component is omitted when the batch has no savable receipt.
                val savableReceipt = batch.savableReceipt?.let { receipt ->
                    Component.SavableReceipt(
                        title = receipt.title,
                        filename = receipt.filename,
                        content = receipt.content,
                    )
                }

                val tipReimbursementSheet = batch.tipReimbursementSheet
                // The sheet is offered only when the zipped flag is true and the response includes
                // sheet content; a null description becomes an empty string.
                val infoSheetMaybe =
                    if (shouldShowTipReimbursementSheet && tipReimbursementSheet != null) {
                        InfoSheet(
                            type = InfoSheet.Type.TipReimbursement,
                            title = tipReimbursementSheet.title,
                            description = tipReimbursementSheet.description.orEmpty(),
                            action = InfoSheet.Action(
                                title = tipReimbursementSheet.action.title,
                                url = tipReimbursementSheet.action.url
                            ),
                            illustration = com.instacart.shopper.earnings.batchsummary.impl.R.drawable.is_tip_reimbursement,
                            closeActionText = com.instacart.shopper.core.utils.android.R.string.text_close
                        )
                    } else null

                // Fixes the screen order: overview, notice, earnings section, map, timeline,
                // change list header, change list, details, receipt; null single components are
                // dropped and the spread lists may be empty.
                EarningsBatchSummary(
                    components = listOfNotNull<Component>(
                        batchSummaryEarnings,
                        noticeSection,
                        *earningsSection.toTypedArray(),
                        mapPins,
                        *timelineSteps.toTypedArray(),
                        *batchDescriptionOverviewSection.toTypedArray(),
                        *orderDeliveries.toTypedArray(),
                        *detailsSection.toTypedArray(),
                        savableReceipt,
                    ),
                    sheets = listOfNotNull(
                        infoSheetMaybe
                    )
                )

            }
            .subscribeOn(ioScheduler)
    }

    /**
     * Builds the section components in this order: the header, a space followed by the line items
     * (separated by dividers or spaces), the components from the [componentsToPrepend] param, and the footers.
     */
    fun EarningsSection?.toSectionComponents(componentsToPrepend: List<Component>): List<Component> {
        // Called with a nullable receiver, so absent sections can be passed directly and yield an
        // empty list.
        if (this == null) {
            return emptyList()
        }
        // The header uses the large secondary body style on a grayscale-10 background with 12pt
        // vertical padding.
        val header = sectionHeader?.let {
            Component.SectionHeaderFooter(
                text = it,
                textAppearance = R.style.ds_body_large_2_secondary,
                verticalPadding = R.dimen.ds_space_12pt,
                backgroundColor = SemanticColor.SYSTEM_GRAYSCALE_10,
            )
        }
        // lineItems is a list of groups; each inner group keeps its items adjacent, and separators
        // go only between groups.
        val body = lineItems?.map { lineItem ->
            lineItem.map {
                Component.ReceiptLineItem(
                    label = it.name,
                    value = it.value,
                    originalValue = it.originalValue,
                    style = when (it.style) {
                        // Each server line item style maps to the component style of the same
                        // meaning, one to one.
                        ISEarningsLineItem.ISEarningsLineItemStyle.TOTAL -> Component.ReceiptLineItem.Style.Total
                        ISEarningsLineItem.ISEarningsLineItemStyle.PENDING -> Component.ReceiptLineItem.Style.Pending
                        ISEarningsLineItem.ISEarningsLineItemStyle.REGULAR -> Component.ReceiptLineItem.Style.Regular
                        ISEarningsLineItem.ISEarningsLineItemStyle.SUBHEADER -> Component.ReceiptLineItem.Style.Subheader
                        ISEarningsLineItem.ISEarningsLineItemStyle.CHILD -> Component.ReceiptLineItem.Style.Child
                        ISEarningsLineItem.ISEarningsLineItemStyle.CHILD_2_HTML -> Component.ReceiptLineItem.Style.Child2Html
                        ISEarningsLineItem.ISEarningsLineItemStyle.BOLD -> Component.ReceiptLineItem.Style.Bold
                        ISEarningsLineItem.ISEarningsLineItemStyle.DEFAULT -> Component.ReceiptLineItem.Style.Default
                    },
                    tooltip = it.tooltip?.let { tooltip ->
                        Component.ReceiptLineItem.Tooltip(
                            closeButtonText = tooltip.closeButtonText,
                            title = tooltip.title,
                            text = tooltip.text,
                            action = tooltip.action?.let { action ->
                                Component.ReceiptLineItem.Tooltip.Action(
                                    title = action.title,
                                    url = action.url
                                )
                            }
                        )
                    },
                    tooltipUrl = it.tooltipUrl,
                )
            }
        }?.run {
            // For groups [[A, B], [C]] with showDividers the result is [A, B, divider, C]; without
            // dividers a 12pt space replaces the divider.
            this.intersperse(
                item = listOf(
                    if (showDividers)
                        divider(leading = true)
                    else
                        space(dimenRes = R.dimen.ds_space_12pt)
                )
            ).flatten()
        }.orEmpty()

        // A 12pt spacer separates header and body only when there is at least one line item.
        val bodyGivenNotNullMaybe = if (body.isNotEmpty()) {
            val headerContentSpacer =
                space(dimenRes = R.dimen.ds_space_12pt)
            listOf(headerContentSpacer) + body
        } else {
            listOf()
        }

        // The caller's components follow the body, so they still render even when the section has
        // no line items.
        val arbitrarilyPositionedComponents = bodyGivenNotNullMaybe + componentsToPrepend

        // Rich footers win whenever the list is non-empty; only a null or empty list falls back to
        // the plain sectionFooter string. A non-empty list whose entries all lack text therefore
        // yields no footer at all.
        val footers = this.richTextSectionFooters?.takeIf { it.isNotEmpty() }?.map { richTextSectionFooter ->
            val textComponentMaybe = richTextSectionFooter.text?.let { text ->
                val sectionFooterStyle =
                    if (richTextSectionFooter.onClick == null) {
                        // Footers without a click target use the medium 2 style, clickable ones
                        // the medium 1 style.
                        R.style.ds_body_medium_2_secondary
                    } else {
                        R.style.ds_body_medium_1_secondary
                    }
                // Text without its own color uses the secondary content color.
                val textColor = text.color?.toIdsColor() ?: SemanticColor.CONTENT_SECONDARY
                Component.SectionHeaderFooter(
                    text = text.text,
                    textAppearance = sectionFooterStyle,
                    textColor = textColor,
                    backgroundColor = SemanticColor.SYSTEM_GRAYSCALE_00,
                    verticalPadding = R.dimen.ds_space_16pt,
                    action = richTextSectionFooter.onClick?.let {
                        // A footer's click URL becomes a launch-URL action; without one the footer
                        // has no action.
                        Component.SectionHeaderFooter.Action.LaunchUrl(it)
                    }
                )
            }
            // Footers with null text contribute an empty list and vanish in the flatten below.
            listOfNotNull(textComponentMaybe)
        }?.flatten() ?: listOfNotNull(
            this.sectionFooter?.let {
                // The fallback footer has the same style, background and padding as a
                // non-clickable rich footer, but no action or custom color.
                Component.SectionHeaderFooter(
                    text = it,
                    textAppearance = R.style.ds_body_medium_2_secondary,
                    backgroundColor = SemanticColor.SYSTEM_GRAYSCALE_00,
                    verticalPadding = R.dimen.ds_space_16pt
                )
            }
        )

        // Wraps each footer in its own list and concatenates them again, giving the same footers
        // in the same order.
        val footersFlattened = footers.map {
            listOfNotNull(it)
        }.run {
            // The guard is needed because reduce throws on an empty collection.
            if (isNotEmpty()) {
                this.reduce { acc, list ->
                    acc + list
                }
            } else listOf()
        }

        // Final order: optional header, spacer and body, caller components, then footers.
        return listOfNotNull(header) + arbitrarilyPositionedComponents + footersFlattened.filterNotNull()
    }

    /**
     * Produces a vertical gap of the given dimension, 12pt by default, painted grayscale-00 so it
     * blends with the surrounding rows.
     */
    private fun space(
        @DimenRes dimenRes: Int = R.dimen.ds_space_12pt,
    ) = Component.Space(
        height = dimenRes,
        color = SemanticColor.SYSTEM_GRAYSCALE_00,
    )

    /**
     * leading marks the divider as a subsection divider and trailing adds vertical space; the
     * defaults give a full-width divider with space.
     */
    private fun divider(
        leading: Boolean = false,
        trailing: Boolean = true,
    ) = Component.Divider(
        hasVerticalSpace = trailing,
        isSubsection = leading
    )

    companion object {
        // Resolution order: Icons by exact name, then SocialIconsMappings by lowercased name, then
        // Icons.Marker when neither matches.
        private fun String.toMapMarkerIcon(): IconResource {
            return (Icons.fromName(this)
                ?: SocialIconsMappings[this.lowercase()]) as IconResource?
                ?: Icons.Marker
        }

        // Converts a navigation row text into attributed text; a null color stays null rather than
        // getting a default.
        private fun NavigationRow.Text.toText() = AttributedTextSpec(
            AttributedText(
                text = text.toTextSpec(),
                color = color?.toColorSpec()
            )
        )
    }
}
