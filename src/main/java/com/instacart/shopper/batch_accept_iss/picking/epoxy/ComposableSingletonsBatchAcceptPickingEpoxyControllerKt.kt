/*
 * Holds reusable composable lambdas that render the rows of a batch-accept picking list: section
 * titles, design-system rows, dividers, item label rows and batch modifier rows. Each is a field
 * created once through composableLambdaInstance, so callers share one lambda instance rather than
 * building a new one. The item lambda turns a BatchAcceptISSRow.Row into label specs and passes
 * them to BatchAcceptPickingLabels.
 */
@file:JvmName("ComposableSingletons\$BatchAcceptPickingEpoxyControllerKt")

package com.instacart.shopper.batch_accept_iss.picking.epoxy

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.BrandLoyaltyRegular
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.DividerSpec
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.batch_accept_iss.BatchAcceptISSRow
import com.instacart.shopper.batch_accept_iss.picking.compose.BatchAcceptPickingLabels
import com.instacart.shopper.batch_accept_iss.picking.compose.BatchAcceptPickingLabelsSpec

@JvmField
val `_lambda$_173827427`: ComposableLambda = composableLambdaInstance(-173827427, false) @Composable { spec: SectionTitleSpec ->
    SectionTitle(spec)
}

/**
 * Labels are added in a fixed order: alcoholic, then split order, then one per server marker in
 * list order. For example, an alcoholic row with no splits and two markers gives Alcoholic,
 * ServerProvided, ServerProvided. A row with none of these gives an empty list.
 */
@JvmField
val `_lambda$_1803141427`: ComposableLambda = composableLambdaInstance(-1803141427, false) @Composable { row: BatchAcceptISSRow.Row ->
    val labels = ArrayList<BatchAcceptPickingLabelsSpec>()

    if (row.alcoholic) {
        labels.add(BatchAcceptPickingLabelsSpec.Alcoholic)
    }

    // Only the presence of splits matters here, so any number of splits yields a single SplitOrder
    // label.
    if (row.orderSplits.isNotEmpty()) {
        labels.add(BatchAcceptPickingLabelsSpec.SplitOrder)
    }

    row.markers.forEach {
        labels.add(BatchAcceptPickingLabelsSpec.ServerProvided(it))
    }

    // The start Keyline padding indents the labels.
    BatchAcceptPickingLabels(labels, modifier = Modifier.padding(start = Keyline))
}

@JvmField
val `lambda$681477438`: ComposableLambda = composableLambdaInstance(681477438, false) @Composable { spec: DsRowSpec ->
    DsRow(spec)
}

@JvmField
val `_lambda$_673739287`: ComposableLambda = composableLambdaInstance(-673739287, false) @Composable { spec: DsRowSpec ->
    DsRow(spec)
}

@JvmField
val `_lambda$_80666186`: ComposableLambda = composableLambdaInstance(-80666186, false) @Composable { row: BatchAcceptISSRow.BatchModifierRow ->
    val spec = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).apply {
        // The title and its leading icon use the same BrandLoyaltyRegular color, so the modifier
        // row is tinted as one unit.
        label(row.title, color = ColorSpec.BrandLoyaltyRegular)
            .leading(DsRowSpec.LeadingOption.Icon(row.icon.customize(ColorSpec.BrandLoyaltyRegular), null))
    }.build("")
    DsRow(spec)
}

@JvmField
val `lambda$145977477`: ComposableLambda = composableLambdaInstance(145977477, false) @Composable { spec: DividerSpec.SubSection ->
    Divider(spec)
}
