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
        // The remember keys keep one click action across recompositions, so onClick changes
        // only when the consumer or the subject changes.
        NavigationRow(
            title = subject.title,
            leadingAttribute = subject.leadingAttribute,
            text1 = subject.text1,
            text2 = subject.text2,
            pill = subject.pill,
            images = subject.images,
            onClick = remember(eventConsumer, subject) { SubjectSelectAction(eventConsumer, subject) }
        )
    }

}
