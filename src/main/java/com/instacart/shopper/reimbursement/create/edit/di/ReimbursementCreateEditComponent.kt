package com.instacart.shopper.reimbursement.create.edit.di

import com.instacart.telvaren.v2.DaggerISAppComponent.ReimbursementCreateEditComponentImpl
import com.instacart.shopper.reimbursement.create.edit.ui.ReimbursementCreateEditActivity

/**
 * The parent hands out this component, which builds the screen's own component for one order
 * delivery; that one injects the activity.
 */
interface ReimbursementCreateEditComponent {
    fun create(activity: ReimbursementCreateEditActivity, orderDeliveryId: Long): ReimbursementCreateEditComponent

    fun inject(activity: ReimbursementCreateEditActivity)

    /**
     * Implemented by a parent component so it can hand out this component.
     */
    interface Parent {
        fun reimbursementCreateEditComponent(): ReimbursementCreateEditComponentImpl
    }
}
