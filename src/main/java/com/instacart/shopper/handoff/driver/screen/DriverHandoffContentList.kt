/*
 * Renders the driver handoff screen as a scrolling list, drawing each DriverHandoffContent entry
 * in list order with a design-system component chosen by its subtype. The list is read-only input.
 * The only output is a DriverHandoffEvent passed to eventConsumer when one of the two contact
 * buttons is tapped. All other entries only display text, dividers or icons.
 */
package com.instacart.shopper.handoff.driver.screen

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.ServiceMessage
import com.instacart.design.compose.molecules.buttons.SmallSecondaryButton
import com.instacart.design.compose.molecules.specs.DividerSpec
import com.instacart.design.compose.molecules.specs.ServiceMessageSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.handoff.driver.DriverHandoffContent
import com.instacart.shopper.handoff.driver.DriverHandoffEvent

@Composable
internal fun DriverHandoffContentList(
    list: List<DriverHandoffContent>,
    eventConsumer: (DriverHandoffEvent) -> Unit
) {

    // LazyColumn composes only the items currently visible. No keys are given, so items are
    // tracked by their position in the list.
    LazyColumn(modifier = Modifier) {
        items(list) { content ->

            when (content) {
                is DriverHandoffContent.Divider -> {
                    // isSubSection picks the SubSection divider style, otherwise the Section
                    // style. Both are built with an empty string argument.
                    Divider(
                        spec = if (content.isSubSection) DividerSpec.SubSection("") else DividerSpec.Section("")
                    )
                }

                is DriverHandoffContent.Title -> {

                    // Vertical padding comes from the content as a plain number converted to dp,
                    // so 8 becomes 8.dp. Horizontal padding is fixed at 16dp.
                    Text(
                        modifier = Modifier.padding(vertical = content.verticalPadding.dp, horizontal = 16.dp),
                        text = content.title,
                        style = TextStyleSpec.Headline
                    )
                }

                is DriverHandoffContent.RowF -> {
                    // Three text styles are given: the emphasized one for the first label and
                    // regular ones for the rest.
                    val builder = RowBuilder(
                        TextStyleSpec.BodyEmphasized,
                        TextStyleSpec.BodyRegular,
                        TextStyleSpec.BodyRegular
                    )
                    // label2 and icon are optional. When either is null, null is passed in its
                    // place, so a row may show only the primary label.
                    builder.leading(
                        builder.label(content.label),
                        content.label2?.let { builder.label(it) },
                        content.icon?.let { DsRowSpec.LeadingOption.Icon(it, null) }
                    )
                    DsRow(spec = builder.build(""))
                }

                is DriverHandoffContent.InstacartDriverText -> {
                    // Only one label is set, drawn in grey with SystemGrayscale60.
                    val builder = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
                    builder.leading(
                        builder.label(content.label, color = ColorSpec.SystemGrayscale60)
                    )
                    DsRow(spec = builder.build(""))
                }

                is DriverHandoffContent.ContactDriverButtons -> {
                    // weight(1f) on each button splits the row width equally between them, leaving
                    // a fixed 12dp gap.
                    Row(modifier = Modifier.padding(vertical = 12.dp, horizontal = Keyline)) {
                        // Each tap builds a new event instance and hands it to eventConsumer. This
                        // screen does not handle the event itself.
                        SmallSecondaryButton(
                            modifier = Modifier.weight(1f),
                            text = content.callLabel,
                            onClick = { eventConsumer.invoke(DriverHandoffEvent.CallDriverEvent()) },
                        )

                        Spacer(Modifier.width(12.dp))
                        SmallSecondaryButton(
                            modifier = Modifier.weight(1f),
                            text = content.cannotFindLabel,
                            onClick = {
                                eventConsumer.invoke(DriverHandoffEvent.CantFindDriverClickEvent())
                            },
                        )
                    }
                }

                is DriverHandoffContent.ApproachingServiceMessage -> {
                    // Shows only a title, with no icon and no click handler, so the message cannot
                    // be tapped.
                    ServiceMessage(spec = ServiceMessageSpec(title = content.title, icon = null, onClick = null))
                }
            }
        }
    }
}
