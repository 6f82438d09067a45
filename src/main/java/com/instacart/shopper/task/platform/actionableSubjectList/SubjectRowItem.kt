package com.instacart.shopper.task.platform.actionableSubjectList

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class SubjectRowItem(
    private val subject: SubjectListSubject,
    private val eventConsumer: (ActionableSubjectListEvent) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) = with(scope) {
        // The remember keys keep one click action across recompositions, so onButtonClick changes
        // only when the consumer or the subject changes.
        NavigationRow(
            title = subject.title,
            leadingAttribute = subject.leadingAttribute,
            leadingText = subject.text1,
            subtext = subject.text2,
            pillAttribute = subject.pill,
            trailingAttributes = subject.images,
            onButtonClick = remember(eventConsumer, subject) { SubjectSelectAction(eventConsumer, subject) }
        )
    }

}
