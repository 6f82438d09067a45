/*
 * Metadata carrying the list of cycle-count removal reasons, which is non-null but may be empty.
 */
package com.instacart.shopper.omega.state.meta

interface OmegaMetaWithRemovalReasons : OmegaMeta {
    val removalReasons: List<CycleCountRemovalReason>
}
