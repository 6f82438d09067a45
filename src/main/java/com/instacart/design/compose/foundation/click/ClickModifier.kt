/*
 * Wraps Compose's clickable so that an onClick of type DisabledOverrideAction stays clickable but
 * is reported as disabled to accessibility services.
 */
package com.instacart.design.compose.foundation.click

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.Role

/**
 * A [DisabledOverrideAction] keeps the element clickable but marks it as disabled for accessibility.
 */
fun Modifier.clickable(
    source: MutableInteractionSource? = null,
    indication: Indication? = null,
    enabled: Boolean = true,
    label: String? = null,
    role: Role? = null,
    onClick: () -> Unit
): Modifier {
    val disabledOverride = onClick is DisabledOverrideAction

    // For example, enabled = false with a DisabledOverrideAction passes enabled = true plus
    // disabled semantics, while a plain lambda with enabled = false stays unclickable without
    // added semantics.
    return then(if (disabledOverride) Modifier.semantics { disabled() } else Modifier)
        .clickable(source, indication, enabled || disabledOverride, label, role, onClick)
}
