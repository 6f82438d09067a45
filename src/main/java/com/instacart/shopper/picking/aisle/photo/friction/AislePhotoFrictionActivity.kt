/*
 * Opens the aisle photo friction screen. It reads a customer name and three Long ids from the
 * launching intent and builds the Dagger subcomponent from them. The component's view-model
 * factory and intent provider go to a lifecycle observer, which drives the UI. Because the
 * observer is assigned in inject and only returned by lifecycleObserver, inject must run first, or
 * the lateinit field throws.
 */
package com.instacart.shopper.picking.aisle.photo.friction

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity

class AislePhotoFrictionActivity : BaseActivity<AislePhotoFrictionComponent.Parent>() {
    private lateinit var aislePhotoFrictionLifecycleObserver: AislePhotoFrictionLifecycleObserver

    /**
     * A missing customer name becomes an empty string. Missing or unparsable ids become -1 through
     * the one-argument getLongExtra extension below.
     */
    override fun inject(savedInstanceState: Bundle?, parent: AislePhotoFrictionComponent.Parent) = with(
        parent.aislePhotoFrictionComponent()
            .create(
                activity = this,
                customerNameArg = intent.getStringExtra("customer_name") ?: "",
                batchIdArg = intent.getLongExtra("batch_id"),
                orderDeliveryIdArg = intent.getLongExtra("order_delivery_id"),
                orderItemIdArg = intent.getLongExtra("order_item_id"),
            )
    ) {
        aislePhotoFrictionLifecycleObserver = AislePhotoFrictionLifecycleObserver(
            activity = this@AislePhotoFrictionActivity,
            vmFactory = vmFactory,
            intentProvider = intentProvider
        )
    }

    override fun lifecycleObserver(): LifecycleObserver = aislePhotoFrictionLifecycleObserver
}

// Reads an extra stored either as a Long or as a numeric String; -1 when missing or unparsable.
private fun Intent.getLongExtra(key: String): Long =
    extras?.get(key) as? Long ?: (extras?.get(key) as? String)?.toLongOrNull() ?: -1L
