/*
 * Renders a modal alert dialog from an AlertSpec: a centered title, an optional description, a
 * 16dp gap, then action rows each preceded by a divider, with the primary action last and
 * emphasized. Alert derives the dialog's dismiss behavior from whether the spec supplies a dismiss
 * callback and lays its content out in a Column inside BaseDialog. Title and Description are
 * ColumnScope extensions so they can center themselves within that Column, and DividerAndAction
 * draws each tappable action row.
 */
package com.instacart.design.compose.organisms

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.DesignTextStyle
import com.instacart.design.compose.foundation.BaseDialog
import com.instacart.design.compose.foundation.ripple
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.design.compose.organisms.specs.AlertSpec

val TitleStyle: DesignTextStyle = TextStyleSpec.Title

/**
 * The alert with its spec under the name most callers give it.
 */
@Composable
fun Alert(alertSpec: AlertSpec) {
    // Delegates to the two-parameter overload, so the default Modifier is used.
    Alert(spec = alertSpec)
}

@Composable
fun Alert(
    spec: AlertSpec,
    modifier: Modifier = Modifier
) {
    val onDismissRequest = spec.onDismissRequest
    // A null callback makes the alert non-dismissible, so neither back press nor a tap outside
    // closes it.
    val dismissible = onDismissRequest != null
    // Keyed on dismissible, so the properties object is rebuilt only when the callback switches
    // between null and non-null.
    val properties = remember(dismissible) {
        DialogProperties(
            dismissOnBackPress = dismissible,
            dismissOnClickOutside = dismissible
        )
    }

    // BaseDialog takes a non-null callback, so a remembered no-op lambda stands in when the spec
    // has none, keeping the same instance across recompositions.
    BaseDialog(
        onDismissRequest = onDismissRequest ?: remember { {} },
        properties = properties
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Title(spec.title)
            spec.description?.let {
                Description(it)
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The secondary row is emitted before the primary one, so the primary action always
            // sits at the bottom.
            spec.secondaryAction?.let {
                DividerAndAction(it, focused = false)
            }
            DividerAndAction(spec.primaryAction, focused = true)
        }
    }
}

@Composable
fun ColumnScope.Title(spec: TextSpec) {
    Text(
        spec,
        Modifier.align(Alignment.CenterHorizontally).padding(horizontal = Keyline).padding(top = 16.dp),
        TitleStyle,
        textAlign = TextAlign.Center
    )
}


@Composable
fun ColumnScope.Description(spec: TextSpec) {
    Text(
        spec,
        Modifier.align(Alignment.CenterHorizontally).padding(horizontal = Keyline),
        TextStyleSpec.BodyRegular,
        textAlign = TextAlign.Center
    )
}


@Composable
fun DividerAndAction(action: AlertSpec.Action, focused: Boolean) {
    SectionDivider()
    // The focused row gets the emphasized body style, and the other row gets the regular style.
    val textStyleSpec = if (focused) TextStyleSpec.BodyEmphasized else TextStyleSpec.BodyRegular
    // The whole Box is the tap target, with a ripple indication and the Button role for
    // accessibility.
    Box(
        Modifier.clickable(
            interactionSource = null,
            indication = ripple(),
            role = Role.Button,
            onClick = action.onClick
        )
    ) {
        // fillMaxWidth stretches the label, and with it the Box, across the dialog width, so the
        // centered text and the tap area span the full row.
        Text(
            action.label,
            Modifier.fillMaxWidth().padding(horizontal = Keyline, vertical = 16.dp),
            textStyleSpec,
            ColorSpec.SystemGrayscale80.value(),
            textAlign = TextAlign.Center
        )
    }
}
