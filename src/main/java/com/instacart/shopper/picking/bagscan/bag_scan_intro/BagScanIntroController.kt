/*
 * Builds the Epoxy list for the bag-scan intro screen from a State and turns taps into Events sent
 * to a Consumer. buildModels chooses one of three layouts: a loading indicator, a splash for the
 * selected delivery, or a title row followed by one card per delivery. Deliveries are sorted by
 * batchRank, and each becomes either a Compose order card (selected, finished or other) or a
 * two-row card with a "received" checkbox. getBagAndItemRow supplies the bag and item count text
 * for both card kinds, and a roulette toggle decides whether pickup delegate names replace
 * customer names.
 */
package com.instacart.shopper.picking.bagscan.bag_scan_intro

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.Typed2EpoxyController
import com.instacart.design.R as DesignR
import com.instacart.design.atoms.IdentifierIconDrawable
import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.icons.internal.ResIcon
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.internal.IconDrawableImpl
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.MarkerSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder as DsRowBuilder
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.core.utils.android.R as CoreR
import com.instacart.shopper.data.R as DataR
import com.instacart.shopper.data.batch.isMultiBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.ext.StringExt
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.compose.largeIdentifierIconsId
import com.instacart.shopper.ids.epoxy.models.SplashMultiBatchEpoxyModel
import com.instacart.shopper.ids.epoxy.models.TwoRowCardEpoxyModel
import com.instacart.shopper.ids.epoxy.utils.IDS_IDENTIFIER_ICON_COLORS
import com.instacart.shopper.ids.epoxy.utils.IDS_IDENTIFIER_LABELS
import com.instacart.shopper.ids.shopper.order.CurrentOrderCard
import com.instacart.shopper.ids.shopper.order.CurrentOrderCardSpec
import com.instacart.shopper.picking.bagscan.impl.R
import com.instacart.shopper.picking.utils.getTotalBagsCount
import com.instacart.shopper.picking.utils.isSplit
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Epoxy calls buildModels with the latest State and Consumer pair. The roulette is cast to
 * BagScanIntroRouletteImpl when models are built, so any other implementation makes that cast
 * throw a ClassCastException.
 */
class BagScanIntroController(
    val context: Context,
    val resources: Resources,
    private val roulette: BagScanIntroRoulette,
) : Typed2EpoxyController<State, Consumer<Event>>() {
    /**
     * Cleared, not disposed, whenever a view detaches, so the same container stays usable for
     * later subscriptions.
     */
    private var disposable = CompositeDisposable()

    override fun buildModels(state: State, vm: Consumer<Event>) {
        // The early return means a loading state shows only the loading dots, with no title row or
        // cards.
        if (state.loading) {
            ComposeEpoxyModel(Unit, true) {
                com.instacart.design.compose.atoms.text.LoadingDots()
            }.id("bag_scan_intro_state_null").addTo(this)
            return
        }
        if (state.isSplashScreenShowing) {
            showSplash(state)
        } else {
            buildTitleRow(state)
            buildBagScanIntro(state, vm)
        }
    }

    private fun showSplash(state: State) {
        // When data is null, or no delivery matches selectedDeliveryId, nothing is added and the
        // list is empty.
        val data = state.data ?: return
        val batch = data.batch
        batch.orderDeliveries
            .firstOrNull { it.id == data.selectedDeliveryId }
            ?.let {
                // A missing user leaves the splash text empty.
                val customerName = it.user?.nameWithLastInitialAndPeriod ?: ""
                // The id includes the selected delivery, so choosing another delivery yields a new
                // model rather than an update.
                SplashMultiBatchEpoxyModel(
                    customerName,
                    it.batchRank
                ).id("splash-${data.selectedDeliveryId}")
                    .addTo(this)
            }
    }

    private fun buildBagScanIntro(state: State, vm: Consumer<Event>) {
        val cstate = state.data ?: return
        // sortedBy is stable, so deliveries with equal ranks keep their input order. For example,
        // ranks 2, 1, 1 become 1, 1, 2.
        val deliveries = cstate.allBagScanDeliveries.sortedBy { it.batchRank }
        // True when at least one delivery is 3PL. That one delivery changes how every other
        // delivery in the loop is rendered.
        val hasLM = deliveries.any { it.isIs3plDelivery }

        deliveries.forEach { deliv ->
            if (!cstate.isRunnerToDriver && (!hasLM || deliv.bags.any { it.isLmdBag() })) {
                val pickupDelegate = deliv.properties?.pickupDelegate
                val user = deliv.user
                // Showing the pickup delegate on the card is gated by a roulette toggle.
                val hasName = (roulette as BagScanIntroRouletteImpl).client
                    .evaluate(FeatureToggle("mp_shopper_fs_handoff_delegate_card_name"))
                // With the toggle on, a non-empty delegate name gives "picking up for" plus the
                // customer's name, and this takes precedence over the connect id. Without a
                // delegate name, the connect id is shown only when a 3PL delivery exists and this
                // id is non-empty. In every other case there is no subtitle.
                val subTitleText = if (hasName) {
                    when {
                        StringExt.isNotEmptyNorNull(pickupDelegate?.name) -> {
                            resources.getString(
                                R.string.find_bags_picking_up_for,
                                user?.nameWithLastInitialAndPeriod ?: ""
                            )
                        }
                        hasLM && StringExt.isNotEmptyNorNull(deliv.lastMileExternalId) -> {
                            resources.getString(
                                R.string.find_bags_connect_id,
                                deliv.lastMileExternalId
                            )
                        }
                        else -> null
                    }
                } else {
                    if (hasLM && StringExt.isNotEmptyNorNull(deliv.lastMileExternalId)) {
                        resources.getString(
                            R.string.find_bags_connect_id,
                            deliv.lastMileExternalId
                        )
                    } else {
                        null
                    }
                }
                // Shown only for deliveries with an LMD bag in a batch that has a 3PL delivery.
                // The count uses all of this delivery's bags, not only the LMD ones.
                val lmdBarcodeCount =
                    if (hasLM && deliv.bags.any { it.isLmdBag() }) {
                        getBagAndItemRow(deliv.bags.count(), deliv.orderItemCount)
                    } else {
                        null
                    }
                // With the toggle on, the delegate's name wins and the customer's name is the
                // fallback. A delegate name that is empty but not null is still used, because ?:
                // only skips null. If both names are missing, the card title is an empty string.
                val nameString = if (
                    (roulette as BagScanIntroRouletteImpl).client
                        .evaluate(FeatureToggle("mp_shopper_fs_handoff_delegate_card_name"))
                ) {
                    pickupDelegate?.name
                        ?: deliv.user?.nameWithLastInitialAndPeriod
                } else {
                    deliv.user?.nameWithLastInitialAndPeriod
                } ?: ""
                // Single-batch cards get no rank, so no rank icon is drawn on them.
                val batchRank = if (cstate.batch.isMultiBatch()) {
                    deliv.batchRank
                } else {
                    null
                }
                // The selected delivery gets the only clickable card. Finished deliveries get a
                // check icon, and the rest show their rank, both on a grey rounded background.
                if (deliv.id == cstate.selectedDeliveryId) {
                    // Read outside the composable lambda, so the string lookup happens once per
                    // build rather than on each recomposition.
                    val orderSplitMarkerText = resources.getString(R.string.intro_split_order)
                    ComposeEpoxyModel(cstate, false) { _ ->
                        val rank = batchRank?.let {
                            CurrentOrderCardSpec.TrailingOptions.BatchRank(it.largeIdentifierIconsId())
                        }
                        // A split delivery is flagged with a single marker; otherwise the card has
                        // none.
                        val markers = if (deliv.isSplit()) {
                            listOf(MarkerSpec.Default(orderSplitMarkerText.toTextSpec()))
                        } else {
                            emptyList()
                        }
                        // The bottom row shows startCta with a chevron, marking the card as the
                        // entry point for scanning.
                        val startRow = DsRowBuilder(
                            TextStyleSpec.BodyEmphasized,
                            TextStyleSpec.BodyRegular
                        ).apply {
                            leading(label(cstate.startCta))
                            trailing(option = DsRowSpec.TrailingOption.Icon(Icons.ChevronRight, null))
                        }.build("")
                        CurrentOrderCard(
                            CurrentOrderCardSpec(
                                topText = nameString.toTextSpec(),
                                bottomSpec = startRow,
                                subTitleText = subTitleText?.toTextSpec(),
                                secondSubTitleText = lmdBarcodeCount?.toTextSpec(),
                                markerSpecs = markers,
                                trailingOptions = rank,
                                onClick = {
                                    if (cstate.batch.isMultiBatch()) {
                                        // In a multi-batch, a tap first asks for the splash for
                                        // this delivery; in a single batch it starts scanning
                                        // directly.
                                        vm.accept(Event.ShowSplash(deliv.id))
                                    } else {
                                        vm.accept(Event.StartScanning(deliv.id))
                                    }
                                }
                            )
                        )
                    }.id("${deliv.id}-summary").addTo(this)
                } else if (cstate.finishedDeliveryIds.contains(deliv.id)) {
                    // This id matches the one used by the last branch, but each delivery takes
                    // only one branch, so ids stay unique per delivery.
                    ComposeEpoxyModel(cstate, false) { _ ->
                        CurrentOrderCard(
                            CurrentOrderCardSpec(
                                topText = nameString.toTextSpec(),
                                subTitleText = subTitleText?.toTextSpec(),
                                secondSubTitleText = lmdBarcodeCount?.toTextSpec(),
                                trailingOptions = CurrentOrderCardSpec.TrailingOptions.Icon(
                                    // Decorative: the card's text already says the delivery is done.
                                    ResIcon(R.drawable.ic_ds_check, contentDescription = null, ignoreColorFilter = false)
                                ),
                                elevation = 0.dp,
                                onClick = {}
                            ),
                            Modifier.background(
                                ColorSpec.SystemGrayscale10.value(),
                                RoundedCornerShape(12.dp)
                            )
                        )
                    }.id("${deliv.id}-not-selected").addTo(this)
                } else {
                    ComposeEpoxyModel(cstate, false) { _ ->
                        CurrentOrderCard(
                            CurrentOrderCardSpec(
                                topText = nameString.toTextSpec(),
                                subTitleText = subTitleText?.toTextSpec(),
                                secondSubTitleText = lmdBarcodeCount?.toTextSpec(),
                                trailingOptions = batchRank?.let {
                                    CurrentOrderCardSpec.TrailingOptions.BatchRank(it.largeIdentifierIconsId())
                                },
                                elevation = 0.dp,
                                onClick = {}
                            ),
                            Modifier.background(
                                ColorSpec.SystemGrayscale10.value(),
                                RoundedCornerShape(12.dp)
                            )
                        )
                    }.id("${deliv.id}-not-selected").addTo(this)
                }
            } else {
                buildBagAcceptCard(deliv, cstate, vm)
            }
        }
    }

    private fun buildBagAcceptCard(
        delivery: ISOrderDelivery,
        state: BagScanIntroData,
        vm: Consumer<Event>
    ) {
        // Runner-to-driver counts bags with getTotalBagsCount. Otherwise numOfBags is used, and a
        // null count is shown as 1 bag.
        val totalCount = if (state.isRunnerToDriver) {
            delivery.getTotalBagsCount()
        } else {
            delivery.numOfBags ?: 1
        }
        val lookingFor = getBagAndItemRow(
            totalCount,
            delivery.orderItemCount
        )
        // Runner-to-driver cards show the delivery code to scan; all other cards show the connect
        // id.
        val desc = if (state.isRunnerToDriver) {
            resources.getString(
                R.string.scan_bags_code,
                delivery.deliveryCode
            )
        } else {
            resources.getString(
                R.string.find_bags_connect_id,
                delivery.lastMileExternalId
            )
        }
        // The checkbox is checked only once this delivery's id is in lastMileDeliveriesActioned.
        val lmdReceived = state.lastMileDeliveriesActioned.contains(delivery.id)
        // batchRank indexes IDS_IDENTIFIER_ICON_COLORS and IDS_IDENTIFIER_LABELS directly, so it
        // must lie within both tables' bounds. Single-batch cards get no icon.
        val trailingIcon = if (state.batch.isMultiBatch()) {
            Row.TrailingOption.Icon(
                IconDrawableImpl(
                    IdentifierIconDrawable(
                        context,
                        ContextCompat.getColor(
                            context,
                            IDS_IDENTIFIER_ICON_COLORS[delivery.batchRank]
                        ),
                        Color.WHITE,
                        IDS_IDENTIFIER_LABELS[delivery.batchRank]
                    ).mutate()
                )
            )
        } else {
            null
        }

        // The three text styles match the three leading lines: customer name, description and
        // bag/item counts.
        RowBuilder(
            DesignR.style.ds_body_large_1,
            DesignR.style.ds_body_large_2,
            DesignR.style.ds_body_medium_2,
            TextColor.PRIMARY
        ).apply {
            // A null customerName gives an empty title rather than skipping the card.
            leading(delivery.customerName ?: "", desc, lookingFor)
            trailing(option = trailingIcon)
        }.build("").let { bagcard ->
            val lmdItem = RowBuilder(
                DesignR.style.ds_body_large_1,
                DesignR.style.ds_body_large_1
            ).apply {
                // Ticking the box only sends LmdBagsReceived. The checked state changes when a new
                // State with the id in lastMileDeliveriesActioned is built.
                leading(
                    resources.getString(R.string.find_bags_lmd_received),
                    Row.LeadingOption.Checkbox(
                        isChecked = lmdReceived,
                        onChecked = {
                            vm.accept(Event.LmdBagsReceived(delivery.id))
                        }
                    )
                )
            }.build("rowbuilder_lmd_${delivery.id}")
            // The bag row and the checkbox row form one card, with an id keyed by delivery so
            // diffs match per delivery.
            TwoRowCardEpoxyModel(
                bagcard,
                lmdItem
            ).id("lmd_order_details_${delivery.id}").addTo(this)
        }
    }

    /**
     * A null headerTitle still adds the row, just with empty text, so the title model is always
     * present outside loading and splash.
     */
    private fun buildTitleRow(state: State) {
        val titleRow = DsRowBuilder(
            TextStyleSpec.BodyEmphasized,
            TextStyleSpec.BodyRegular
        ).apply {
            leading(label(state.headerTitle ?: ValueText(""), TextStyleSpec.Title))
        }.build("")
        ComposeEpoxyModel(titleRow, false) {
            DsRow(it)
        }.id("bag-scan-intro-title").addTo(this)
    }

    /**
     * Runs for every detached view, so any subscription held in disposable ends as soon as any row
     * leaves the window.
     */
    override fun onViewDetachedFromWindow(holder: EpoxyViewHolder, epoxyModel: EpoxyModel<*>) {
        super.onViewDetachedFromWindow(holder, epoxyModel)
        this.disposable.clear()
    }

    /**
     * Plural resources pick the word form from each count. The item part is appended only when
     * numOfItems is positive. For example, (2, 0) returns only the bag text, while (2, 4) joins
     * both through find_bags_bulleted_2_arg.
     */
    private fun getBagAndItemRow(bagCount: Int, numOfItems: Int): String {
        val bagCountText = resources.getQuantityString(
            DataR.plurals.is_num_bags,
            bagCount,
            bagCount
        )
        val itemCountText = resources.getQuantityString(
            CoreR.plurals.is_num_items,
            numOfItems,
            numOfItems
        )
        // Zero or negative item counts fall through to the bag text alone, so the row never
        // reports "0 items".
        return if (numOfItems > 0) {
            resources.getString(
                R.string.find_bags_bulleted_2_arg,
                bagCountText,
                itemCountText
            )
        } else {
            bagCountText
        }
    }
}
