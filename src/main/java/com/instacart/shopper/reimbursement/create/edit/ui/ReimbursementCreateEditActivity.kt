/*
 * Screen host that builds its DI component from the parent, passing itself and an order delivery
 * id read from the launching intent. Lifecycle handling goes to the injected observer, so inject
 * must run before lifecycleObserver reads the lateinit field.
 */
package com.instacart.shopper.reimbursement.create.edit.ui

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.reimbursement.create.edit.di.ReimbursementCreateEditComponent
import javax.inject.Inject

class ReimbursementCreateEditActivity : BaseActivity<ReimbursementCreateEditComponent.Parent>() {
    @Inject
    lateinit var reimbursementCreateEditLifecycleObserver: ReimbursementCreateEditLifecycleObserver

    override fun inject(
        savedInstanceState: Bundle?,
        parent: ReimbursementCreateEditComponent.Parent
    ) {
        val component = parent.reimbursementCreateEditComponent()
        // The extra is read as a string. A missing or non-numeric value such as "abc" becomes -1L.
        val orderDeliveryId = intent.getStringExtra(KEY_ORDER_DELIVERY_ID)?.toLongOrNull() ?: -1L
        // This call fills the lateinit observer field.
        component.create(this, orderDeliveryId).inject(this)
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return reimbursementCreateEditLifecycleObserver
    }

    private companion object {
        const val KEY_ORDER_DELIVERY_ID = "order_delivery_id"
    }
}
