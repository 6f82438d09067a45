package com.instacart.shopper.picking.bag.preparation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.design.compose.molecules.SubSectionDivider
import com.instacart.shopper.ids.shopper.order.DividerNoPadding
import com.instacart.shopper.picking.bagstaging.LabelReprintingTip

/**
 * Kept as top-level values so each use shares one lambda instance rather than creating a new one.
 * The LazyItemScope receiver lets each be passed straight in as lazy list item content.
 */
val subSectionDividerLambda: (@Composable LazyItemScope.() -> Unit) = {
    SubSectionDivider(
        contentPadding = PaddingValues(top = 20.dp),
    )
}

/**
 * Inset horizontally by Keyline only, with no vertical padding.
 */
val dividerNoPaddingLambda: (@Composable LazyItemScope.() -> Unit) = {
    DividerNoPadding(Modifier.padding(horizontal = Keyline))
}

val sectionDividerLambda: (@Composable LazyItemScope.() -> Unit) = {
    SectionDivider()
}

val labelReprintingTipLambda: (@Composable LazyItemScope.() -> Unit) = {
    LabelReprintingTip()
}
