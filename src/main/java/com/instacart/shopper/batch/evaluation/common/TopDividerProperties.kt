/*
 * Two flags, off by default, for a top divider and its subsection style.
 */
package com.instacart.shopper.batch.evaluation.common

data class TopDividerProperties(
    val shouldAddDivider: Boolean = false,
    val shouldUseSubsectionForDivider: Boolean = false,
)
