package com.instacart.shopper.reimbursement.list.ui

/**
 * The reimbursement list screen's component: it injects the activity, which then builds its
 * lifecycle observer.
 */
interface ReimbursementListComponent {
    fun inject(activity: ReimbursementListActivity)

    interface Factory {
        fun create(): ReimbursementListComponent
    }

    /**
     * Implemented by the parent component to hand out this component's factory.
     */
    interface Parent {
        fun reimbursementListComponent(): Factory
    }
}
