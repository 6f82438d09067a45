/*
 * ReportMissingBagsController turns a State into an Epoxy model list and reports row clicks and
 * text edits back as Events through the supplied Consumer. buildModels picks a layout by flow
 * type. Pickup-like flows get a numbered checklist of visible steps. Scan-out shows either a
 * bag-count input or a numbered instruction list, depending on scanOutSteps. Apart from context
 * and resources, the controller keeps no fields of its own, so every rebuild reflects only the
 * State it is given.
 */
package com.instacart.shopper.picking.bagscan.missing_bags

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.Typed2EpoxyController
import com.instacart.design.R as DesignR
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.icon.IconUtils
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.epoxy.models.InputEpoxyModel
import com.instacart.shopper.ids.shopper.iconslot.DrawableIconSlot
import com.instacart.shopper.picking.bagscan.BagScanFlowType
import com.instacart.shopper.picking.bagscan.impl.R
import com.instacart.shopper.picking.bagscan.missing_bags.epoxy.ReportMissingBagsActionRowEpoxyModel
import io.reactivex.rxjava3.functions.Consumer


/**
 * Row renderer for the scan-out "enter bags" label model.
 */
val ReportMissingBagsRow1: (@Composable (DsRowSpec) -> Unit) = {
    DsRow(it)
}

/**
 * Row renderer shared by every scan-out instruction model.
 */
val ReportMissingBagsRow2: (@Composable (DsRowSpec) -> Unit) = {
    DsRow(it)
}


class ReportMissingBagsController(val context: Context, val resources: Resources) :
    Typed2EpoxyController<State, Consumer<Event>>() {

    override fun buildModels(data: State, vm: Consumer<Event>) {
        when (data.flowType) {
            BagScanFlowType.PICKUP,
            BagScanFlowType.SCAN_LOAD_PACKAGE,
            BagScanFlowType.LMD_BAG_SCAN,
            BagScanFlowType.LMD_BAG_SCANOUT -> bagPickup(data, vm)
            BagScanFlowType.SCANOUT -> bagScanOut(data, vm)
            // This flow type throws IllegalStateException, so a State carrying it crashes the
            // model build.
            BagScanFlowType.PICKUP_BAG_COLLECTION -> error("${BagScanFlowType.PICKUP_BAG_COLLECTION} is not supported.")
        }
    }

    private fun bagPickup(data: State, vm: Consumer<Event>) {
        // Filtering happens before indexing, so numbers count only visible steps: if the first and
        // third steps are visible, they show as 1 and 2. A resource id of 0 gives null text
        // instead of a lookup.
        data.steps.filter { it.visible }.forEachIndexed { index, step ->
            ReportMissingBagsActionRowEpoxyModel(
                resources.getString(step.title),
                if (step.subtitle != 0) resources.getString(step.subtitle, step.subtitleParam) else null,
                if (step.action != 0) resources.getString(step.action, step.actionParam) else null,
                if (step.secondaryAction != 0) resources.getString(step.secondaryAction) else null,
                step.stepStatus,
                index + 1
            ).apply {
                // The id joins the type and the visible position, so a step that moves to a new
                // position gets a new model id.
                id(
                    "Report missing bags action row ${step.type} $index"
                )
                // Tapping the row body toggles the step by type, while the two action buttons send
                // the full step object.
                clickListener = View.OnClickListener {
                    vm.accept(Event.ToggleStep(step.type))
                }
                actionListener = View.OnClickListener { vm.accept(Event.ActionStep(step)) }
                secondaryActionListener = View.OnClickListener {
                    vm.accept(Event.SecondaryActionStep(step))
                }
            }.addTo(this)
        }
    }

    private fun bagScanOut(data: State, vm: Consumer<Event>) {
        // ENTER_BAGS shows the count input; INSTRUCTIONS shows the read-only list, which takes no
        // Consumer because it has no listeners.
        when (data.scanOutSteps) {
            ScanOutStep.ENTER_BAGS -> bagScanOutEnterBags(data, vm)
            ScanOutStep.INSTRUCTIONS -> bagScanOutInstructions(data)
        }
    }

    private fun bagScanOutEnterBags(data: State, vm: Consumer<Event>) {
        ComposeEpoxyModel(
            RowBuilder(
                TextStyleSpec.BodyEmphasized,
                TextStyleSpec.BodyRegular,
            ).apply {
                leading(label(ResourceText(R.string.report_missing_bags_scanout_enter_bags_label)))
            }.build(""),
            false,
            ReportMissingBagsRow1
        ).id("report_bags_scanout_enter_bags_label").addTo(this)
        // The error text uses a plural form chosen by totalBags and also receives totalBags as its
        // format argument. For example, 3 gives the "other" form with 3 filled in. It appears only
        // while showMissingBagsError is set.
        InputEpoxyModel(
            text = data.bagCountStr,
            errorMessage = if (data.showMissingBagsError)
                resources.getQuantityString(
                    R.plurals.missing_bags_count_error,
                    data.totalBags,
                    data.totalBags
                )
            else null,
            topMargin = DesignR.dimen.ds_space_16pt,
        ).apply {
            id("report_bags_bag_count")
            // Every edit sends the full current text, not a delta, so the receiver always gets the
            // latest string.
            onTextChange = {
                vm.accept(Event.EnterBagsCount(it))
            }
        }.addTo(this)
    }

    private fun bagScanOutInstructions(data: State) {
        data.instructions.forEachIndexed { index, instruction ->
            val iconDrawable = getCountDrawable(context, index + 1)
            ComposeEpoxyModel(
                RowBuilder(
                    TextStyleSpec.BodyEmphasized,
                    TextStyleSpec.BodyRegular,
                ).apply {
                    leading(
                        label(ResourceText(instruction)),
                        DsRowSpec.LeadingOption.Icon(DrawableIconSlot(iconDrawable), null)
                    )
                }.build(""),
                false,
                ReportMissingBagsRow2
            ).id("report_bags_scanout_instructions-$index").addTo(this)
        }
    }

    private fun getCountDrawable(context: Context, count: Int): Drawable {
        // The tint is resolved and a new drawable is built on every call, so each instruction row
        // gets its own icon instance.
        val countDrawableTint = ContextCompat.getColor(context, DesignR.color.ds_system_grayscale_80)
        return IconUtils.createIdentifierIconDrawable(context, count.toString(), countDrawableTint)
    }
}
