/*
 * Metadata that also carries optional cycle-count cancellation details, null when absent.
 */
package com.instacart.shopper.omega.state.meta

interface OmegaMetaWithCancellationDetails : OmegaMeta {
    val cancellationDetails: CycleCountCancellationDetails?
}
