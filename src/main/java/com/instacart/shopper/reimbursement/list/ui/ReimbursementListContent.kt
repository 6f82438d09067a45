package com.instacart.shopper.reimbursement.list.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.HorizontalDivider
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.organisms.EmptyState
import com.instacart.design.compose.organisms.specs.EmptyStateSpec
import com.instacart.shopper.ids.compose.custom.GenericLoading

/**
 * The list's place while it loads (and after a failed load): a centered spinner.
 */
@Composable
internal fun ReimbursementListLoadingScreenState() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        GenericLoading(modifier = Modifier.padding(start = Keyline, end = Keyline))
    }
}

/**
 * Shown in the list when there are no reimbursements.
 */
@Composable
internal fun EmptyRecyclerViewState(spec: EmptyStateSpec) {
    EmptyState(spec = spec)
}

/**
 * A full-width divider between the list's sections.
 */
@Composable
internal fun ReimbursementListDivider() {
    HorizontalDivider()
}
