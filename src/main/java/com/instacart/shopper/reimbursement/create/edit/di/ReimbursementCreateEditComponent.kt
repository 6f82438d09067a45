package com.instacart.shopper.reimbursement.create.edit.di

import com.instacart.telvaren.v2.DaggerISAppComponent.ReimbursementCreateEditComponentImpl

interface ReimbursementCreateEditComponent {
    /**
     * Implemented by a parent component so it can hand out this component.
     */
    interface Parent {
        fun reimbursementCreateEditComponent(): ReimbursementCreateEditComponentImpl
    }
}
