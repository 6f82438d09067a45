package com.instacart.shopper.staging.organize.items

/**
 * No-Op for Test Data
 */
private object StagingOrganizeItemsTestDataNoOpAction : () -> Unit {
    /**
     * Deliberately empty: calling it emits no event and changes no state.
     */
    override fun invoke() {
        // no-op
    }
}
