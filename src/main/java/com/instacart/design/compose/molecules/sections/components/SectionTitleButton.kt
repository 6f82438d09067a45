/*
 * Turns a section title's button spec into a small button, taking the text and type from the spec
 * and the click and enabled state from the caller.
 */
package com.instacart.design.compose.molecules.sections.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.design.compose.molecules.buttons.SmallButton
import com.instacart.design.compose.molecules.sections.specs.SectionTitleButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.SmallButtonSpec

/**
 * The title's trailing button, in the small size.
 */
@Composable
fun SectionTitleButton(
    spec: SectionTitleButtonSpec,
    onClick: () -> Unit,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // The click and enabled flag come from the parameters, not the spec, which holds only text and
    // type.
    SmallButton(
        spec = SmallButtonSpec(
            text = spec.text,
            onClick = onClick,
            enabled = isEnabled,
            type = spec.type,
        ),
        modifier = modifier,
    )
}
