/*
 * Renders the app health screen from a view state and reports user actions back through a single
 * event callback. AppHealthScreen builds a scaffold with a collapsing top bar and a lazy list:
 * first an optional server outage banner, then one entry per status row, drawn as either a section
 * header or a label/status row. ServerOutageMessage decides whether the banner appears and which
 * color style it uses.
 */
@file:JvmName("AppHealthScreenKt")

package com.instacart.shopper.app.health.v2

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.ServiceMessage
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.ServiceMessageSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.navigation.spec.TrailingActionsSpec
import com.instacart.shopper.app.health.impl.R
import com.instacart.shopper.data.health.serveroutage.ServerOutageEntity
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec

@Composable
fun AppHealthScreen(eventConsumer: (AppHealthEvent) -> Unit, viewState: AppHealthViewState) {
    // The same text spec is given to the refresh icon and to its clickable wrapper, so both carry
    // the refresh label.
    val refreshTextSpec = ResourceText(R.string.appHealth_refresh)
    // This one scroll behavior is shared by the top bar's scrim and the scaffold's nestedScroll
    // modifier. Scrolling the list is what drives the bar's collapse, so both must use the same
    // instance.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()
    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                title = ResourceText(R.string.appHealth_title),
                navigationIcon = NavigationIconSpec.close(
                    NavigationIconSpec.ClickOption.OnClick {
                        // Closing and refreshing do nothing here beyond sending events, so all
                        // navigation and reloading happen in whatever handles eventConsumer.
                        eventConsumer(AppHealthEvent.Close())
                    }
                ),
                customScrim = scrollBehavior,
                actions = TrailingActionsSpec.Icons(
                    ClickableIconSpec.Clickable(
                        Icons.Refresh.customize(null, refreshTextSpec),
                        { eventConsumer(AppHealthEvent.LoadScreen()) },
                        refreshTextSpec
                    ),
                    null
                )
            )
        },
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        edgeToEdgeSpec = EdgeToEdgeSpec()
    ) {
        LazyColumn(
            modifier = Modifier
        ) {
            // The outage item always sits in the list under a fixed key, even when
            // ServerOutageMessage decides to draw nothing.
            item("serverOutage") {
                ServerOutageMessage(viewState.serviceMessage)
            }

            // Row types other than Header and Result fall through to the empty else branch and
            // draw nothing.
            items(viewState.statusList) { row ->
                when (row) {
                    is AppHealthStatusRow.Header -> {
                        // The header's test tag is its resolved display text, so tests find
                        // headers by the words shown.
                        val text = ResourceText(row.title)
                        SectionTitle(
                            spec = SectionTitleSpec.A(
                                text.stringValue(),
                                text
                            ),
                            modifier = Modifier.testTag(text.stringValue())
                        )
                    }

                    is AppHealthStatusRow.Result -> {
                        val name = stringResource(row.title)
                        val rowBuilder = RowBuilder(
                            leadingLabelStyle = TextStyleSpec.BodyRegular,
                            trailingLabelStyle = TextStyleSpec.BodyRegular,
                            remainingLabelStyle = TextStyleSpec.BodyRegular
                        )
                        // When onTapEvent is null, the leading option is null and the row's label
                        // is not clickable. Otherwise a tap sends that exact event to
                        // eventConsumer.
                        val leadingClickAction = row.onTapEvent?.let { event ->
                            DsRowSpec.LeadingOption.Clickable { eventConsumer(event) }
                        }
                        rowBuilder.leading(
                            label = rowBuilder.label(name),
                            option = leadingClickAction
                        )

                        val statusLabel: RowBuilder.Label =
                            rowBuilder.label(row.status.text, color = row.status.colorSpec)

                        // A null statusExtra leaves the trailing side with only the colored status
                        // label.
                        rowBuilder.trailing(
                            trailing = statusLabel,
                            trailingSupporting = row.statusExtra?.let { rowBuilder.label(it) }
                        )

                        // The row is tagged with its resolved title, so two rows with the same
                        // title share a tag.
                        DsRow(
                            spec = rowBuilder.build(""),
                            modifier = Modifier.testTag(name),
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}

@Composable
fun ServerOutageMessage(entity: ServerOutageEntity?) {
    // A null entity means there is no outage, so nothing is drawn.
    if (entity == null) return

    val title = entity.title
    val message = entity.message
    // Nothing to show when the outage carries no text
    if (title.isBlank() && message.isBlank()) return

    // Only the exact strings "Severe" and "Warning" get the Detriment color. Any other status, for
    // example "Info" or "severe", falls to the default spec with the same title and message.
    val spec = when (entity.status) {
        "Severe", "Warning" -> ServiceMessageSpec(
            colorStyle = ServiceMessageSpec.ColorStyle.Detriment,
            title = title,
            message = message
        )
        else -> ServiceMessageSpec(
            title = title,
            message = message
        )
    }
    ServiceMessage(
        spec = spec,
        modifier = Modifier.testTag("serviceMessage")
    )

}
