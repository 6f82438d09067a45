/*
 * Renders an inbox summary screen as one lazy list, built from an InboxSummaryState, and reports
 * every user action through a single events callback. The list holds an optional tasks block
 * (title, task rows, spacer, divider), then each message row followed by a divider, then an
 * optional indicator section. A derived last-visible index drives a LaunchedEffect that sends
 * LoadEvent when the user scrolls near the end. MessageSummary builds each message row with a
 * clickable leading area and an optional trailing icon.
 */
package com.instacart.telvaren.inbox.summary

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember

import com.instacart.design.compose.atoms.DsSpacings
import com.instacart.design.compose.atoms.Spacer
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.telvaren.inbox.R
import com.instacart.telvaren.inbox.service.models.Task
import com.instacart.telvaren.inbox.task.TaskRow
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.shopper.iconslot.TintedResourceIconSlot

@Composable
fun InboxSummaryScaffold(viewState: InboxSummaryState, events: (InboxSummaryEvent) -> Unit) {
    // Created outside ShopperScaffold so the LazyColumn and the paging effect below read the same
    // scroll state.
    val listState = rememberLazyListState()
    ShopperScaffold(
      loadingSpec = viewState.loading.toLoadingSpec()
    ) {
        // derivedStateOf changes the value only when the last visible item changes, not on every
        // scroll frame, so the effect keyed on it restarts rarely; -1 means no item is laid out
        // yet.
        val lastVisibleIndex by remember {
            derivedStateOf { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1 }
        }
        LazyColumn(state = listState) {
            // When totalCount is zero the whole tasks block is skipped, so no title, spacer or
            // divider appears for an empty task list.
            viewState.tasks.let { tasks ->
                if (tasks.totalCount > 0) {
                    item {
                        // With showViewAll the title gets a trailing View all action that sends
                        // ViewAllTasksClickEvent; otherwise it shows only the title.
                        val sectionTitleSpec = if (viewState.showViewAll) SectionTitleSpec(
                            key = "tasksSection",
                            titleTextStyle = TextStyleSpec.Title,
                            title = ResourceText(R.string.tasks),
                            subtitle = null,
                            trailing = SectionTitleSpec.Action(
                                text = ResourceText(R.string.view_all),
                                onClick = remember(events) {
                                    {
                                        events(ViewAllTasksClickEvent)
                                    }
                                }
                            )
                        ) else SectionTitleSpec(
                            key = "tasksSection",
                            titleTextStyle = TextStyleSpec.Title,
                            title = ResourceText(R.string.tasks),
                        )
                        SectionTitle(spec = sectionTitleSpec)
                    }
                    // The click lambda is remembered per events and wraps whichever task TaskRow
                    // passes back in a TaskClickEvent.
                    items(tasks.tasks) { task ->
                        TaskRow(task = task, clicks = remember(events) {
                            { task: Task -> events(TaskClickEvent(task)) }
                        })
                    }
                    item {
                        Spacer(height = DsSpacings.Normal)
                    }
                    item {
                        SectionDivider()
                    }
                }
            }
            // Each message and its divider are separate items, so one message takes two list
            // positions, and both count toward totalItemsCount used for paging.
            viewState.rows.forEach { message ->
                item {
                    MessageSummary(messageRow = message, events = events)
                }
                item {
                    SectionDivider()
                }

            }
            // Added only when indicatorSection is non-null, as a title with subtitle from the
            // section's resources.
            viewState.indicatorSection?.let { section ->
                item {
                    SectionTitle(
                        spec = SectionTitleSpec.ofTitleWithSubtitle(
                            key = "indicatorSection",
                            title = ResourceText(section.title),
                            subtitle = ResourceText(section.subtitle)
                        )
                    )
                }
            }
        }
        // Keyed on lastVisibleIndex, so it runs again each time the last visible item changes.
        LaunchedEffect(lastVisibleIndex) {
            val totalItemsCount = listState.layoutInfo.totalItemsCount
            // With 30 items the check passes once lastVisibleIndex reaches 20; lists of 10 items
            // or fewer never pass, and the -1 test excludes an empty layout.
            val reachedEnd = lastVisibleIndex > -1 && totalItemsCount > 10 && lastVisibleIndex >= totalItemsCount - 10

            if (reachedEnd) {
                // The count sent includes titles, spacers and dividers, not only data rows; each
                // index change within the final ten sends another LoadEvent.
                events(LoadEvent(totalItemsCount))
            }
        }
    }
}

@Composable
private fun MessageSummary(messageRow: MessageSummaryRow, events: (MessageClickEvent) -> Unit) {
    DsRow(
        spec = RowBuilder(
            TextStyleSpec.BodyEmphasized,
            TextStyleSpec.BodyRegular,
            TextStyleSpec.BodyRegular
        ).apply {
            // The subject uses the row's own font and sits above the time; a click sends the
            // message id and its unread flag, with the lambda remembered per row and events.
            leading(
                label(messageRow.subject, style = messageRow.subjectFont),
                label(messageRow.time),
                option = DsRowSpec.LeadingOption.Clickable(
                    onClick = remember(messageRow, events) {
                        { events(MessageClickEvent(messageRow.id, messageRow.unread)) }
                    }
                )
            )
            // The trailing icon is added only when the row has one, always tinted
            // SystemGrayscale80.
            messageRow.icon?.let {
                trailing(
                    trailingOption = DsRowSpec.TrailingOption.Icon(
                        TintedResourceIconSlot(
                            resId = it.resId,
                            tint = ColorSpec.SystemGrayscale80
                        )
                    )
                )
            }
        }.build("")
    )
}
