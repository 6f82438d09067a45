/*
 * Fills a lazy list with one tab's items. An empty-state item comes first when no group has
 * subjects. Then each group adds its title row, if it has a title, and Navigation-style groups add
 * one clickable row per subject. Clicks reach eventConsumer through SubjectRowItem.
 */
package com.instacart.shopper.task.platform.actionableSubjectList

import androidx.compose.foundation.lazy.LazyListScope
import com.instacart.shopper.ext.isNotEmptyNorNull

/**
 * Renders the content for the current tab of the ActionableSubjectsList.
 */
internal class SubjectListTabContent(
    private val viewState: ActionableSubjectListState,
    private val index: Int,
    private val eventConsumer: (ActionableSubjectListEvent) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // getOrNull turns an out-of-range index into null, so the empty state is shown instead of
        // throwing.
        val selectedTab = viewState.tabs.getOrNull(index)
        val groups = selectedTab?.groups
        val hasSubjects = groups?.any { it.subjects.isNotEmptyNorNull() } == true
        if (!hasSubjects) {
            scope.item {
                EmptyTabState(selectedTab)
            }
        }
        // Groups are still walked after the empty state, so titles of empty groups appear below
        // it.
        groups?.forEach { group ->
            group.title?.let {
                scope.item { GroupTitleRow(it, group.trailingText) }
            }
            when (group.style) {
                SubjectListGroupStyle.Navigation -> {
                    group.subjects.forEach { subject ->
                        scope.item { SubjectRowItem(subject, eventConsumer).invoke(this) }
                    }
                }

                else -> Unit
            }
        }
    }

}
