package com.instacart.shopper.reimbursement.create.edit.di

interface ReimbursementCreateEditComponent {
    /**
     * Implemented by a parent component so it can hand out this component.
     */
    interface Parent {
        fun reimbursementCreateEditComponent(): ReimbursementCreateEditComponent
    }
}
