/*
 * Opens the batch details screen for a batch id taken from the launching intent. inject reads the
 * batch id, support type and launch source from the intent extras, passes them with the activity
 * to the subcomponent factory that the parent component exposes, and that subcomponent fills the
 * injected observer field. lifecycleObserver returns that field, so inject must run before it is
 * called.
 */
package com.instacart.shopper.batch.details

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.api.batch.BatchAcceptTakeoverDisabledActivity
import com.instacart.shopper.batch.details.di.BatchDetailsWithRpcComponent
import com.instacart.shopper.batch.details.navigation.BatchDetailsRoute
import com.instacart.shopper.batch.details.usecase.onScreenEvent
import com.instacart.shopper.navigation.helper.BatchSupportType
import javax.inject.Inject

class BatchDetailsWithRpcActivity : BaseActivity<BatchDetailsWithRpcComponent.Parent>(),
    BatchAcceptTakeoverDisabledActivity, Trackable {
    /**
     * Set only by the subcomponent's inject call at the end of inject; a read before then throws,
     * as it is lateinit.
     */
    @Inject
    lateinit var batchDetailsLifecycleObserver: BatchDetailsLifecycleObserver

    override val analyticsScreen = AnalyticsScreen.Shopper.BatchDetails
    override fun inject(savedInstanceState: Bundle?, parent: BatchDetailsWithRpcComponent.Parent) {
        // The id may be stored as a Long or as a numeric String; -1 when absent or unparsable
        val batchId = intent.extras?.get("batch_id") as? Long
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L
        // A missing extra or a name that matches no BatchSupportType constant gives UNKNOWN.
        val batchSupportType = intent?.extras?.getString("batch_support_type")
            ?.let { BatchSupportType.values().firstOrNull { type -> type.name == it } }
            ?: BatchSupportType.UNKNOWN

        // A missing extra gives OTHER; a present value must be the exact name of a LaunchSource
        // constant, as valueOf requires.
        val launchSource = (intent.getStringExtra("launchSource")?.let { BatchDetailsRoute.LaunchSource.valueOf(it) }
            ?: BatchDetailsRoute.LaunchSource.OTHER)

        parent.batchDetailsWithRpcComponent()
            .create(this, batchId, batchSupportType, launchSource)
            .inject(this)
    }

    override fun lifecycleObserver(): LifecycleObserver = batchDetailsLifecycleObserver

    /**
     * Screen events go through the same shared onScreenEvent as the delivery variant.
     */
    override fun screenEvent(screen: String): AnalyticsEvent = onScreenEvent(screen)

}
