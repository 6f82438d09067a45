/*
 * Emits a fixed 96dp-tall empty spacer; the LazyItemScope receiver means it can only be called
 * inside a lazy list item.
 */
package com.instacart.shopper.reconciliation.survey.v2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.ReconciliationSurveyScaffoldSpacer() {
    Spacer(modifier = Modifier.height(96.dp))
}
