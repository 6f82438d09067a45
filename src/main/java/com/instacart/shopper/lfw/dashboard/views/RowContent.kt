/*
 * Renders one LfwContent entry as a DsRow whose leading slot holds an emphasized title, an
 * optional subtitle and an optional icon or click target. A click handler exists only when the
 * content has an action. It sends a ClickBlockingStep with that action and the content through the
 * events callback. The icon and the clickable options share that one handler.
 */
package com.instacart.shopper.lfw.dashboard.views

import com.instacart.design.compose.atoms.text.toTextSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.colors.internal.StaticColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.lfw.LfwContent
import com.instacart.shopper.lfw.dashboard.ClickBlockingStep
import com.instacart.shopper.lfw.dashboard.LfwDashboardEvent

@Composable
fun RowContent(content: LfwContent, events: (event: LfwDashboardEvent) -> Unit, modifier: Modifier = Modifier) {
    val action = content.action
    // Keyed on events, action and content, so the lambda stays the same object across
    // recompositions until one of them changes; with no action it is null and the row gets no
    // click target.
    val onClick = remember(events, action, content) {
        action?.let {
            val event: () -> Unit = { events(ClickBlockingStep(it.action, content)) }
            event
        }
    }

    DsRow(
        spec =
            RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).apply {
                leading(
                    RowBuilder.Label(
                        text = content.title.toTextSpec(),
                        style = TextStyleSpec.BodyEmphasized
                    ),
                    content.subtitle?.let {
                        RowBuilder.Label(text = it.toTextSpec())
                    },
                    // Prefer a tinted icon when the name resolves; otherwise fall back to a plain clickable slot.
                    content.icon?.let { Icons.fromName(it) }?.customize(StaticColor(Color(content.iconColor)))?.let { dsIcon ->
                        DsRowSpec.LeadingOption.Icon(dsIcon, onClick)
                    } ?: onClick?.let {
                        // Reached when the icon is absent or its name does not resolve; with
                        // neither icon nor action the third leading argument is null.
                        DsRowSpec.LeadingOption.Clickable(it)
                    }
                )

            }.build(""),
        modifier = modifier
    )
}
