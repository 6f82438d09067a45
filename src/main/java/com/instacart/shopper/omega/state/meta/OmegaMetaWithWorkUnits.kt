/*
 * Nullable list of work unit ids, so null is distinct from an empty list.
 */
package com.instacart.shopper.omega.state.meta

interface OmegaMetaWithWorkUnits {
    val workUnitIds: List<Long>?
}
