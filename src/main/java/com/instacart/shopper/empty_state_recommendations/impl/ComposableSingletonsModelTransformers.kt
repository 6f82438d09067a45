/*
 * Holds four composable lambdas, each created once as a top-level value, that each draw one kind
 * of list element: a fixed-height spacer, a section divider, a full-width title or a design-system
 * row. Callers supply the per-item value as the argument.
 */
package com.instacart.shopper.empty_state_recommendations.impl

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.DividerSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec

/**
 * The height comes entirely from the argument, so 0.dp yields an element that takes no vertical
 * space.
 */
@kotlin.jvm.JvmField
val spacerContent: @Composable (height: Dp) -> Unit = { height: Dp ->
    Spacer(Modifier.height(height))
}

@kotlin.jvm.JvmField
val sectionDividerContent: @Composable (spec: DividerSpec.Section) -> Unit = { spec: DividerSpec.Section ->
    Divider(spec = spec)
}

/**
 * The title spans the full width with 16dp of horizontal padding on each side and uses the
 * emphasized body style.
 */
@kotlin.jvm.JvmField
val sectionTitleContent: @Composable (text: String) -> Unit = { text: String ->
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        style = TextStyleSpec.BodyEmphasized
    )
}

@kotlin.jvm.JvmField
val dsRowContent: @Composable (spec: DsRowSpec) -> Unit = { spec: DsRowSpec ->
    DsRow(spec = spec)
}
