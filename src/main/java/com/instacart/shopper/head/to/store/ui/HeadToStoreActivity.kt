/*
 * Hosts the head-to-store screen for one batch. inject reads the batch id from the intent, builds
 * a component for that id in the Driving screen state, and hands its providers to a
 * HeadToStoreLifecycleObserver, which lifecycleObserver returns. onNewIntent swaps in the incoming
 * intent and recreates the activity when the batch id differs, so the screen is rebuilt for the
 * new batch. screenEvent sends analytics with the intent extras as properties.
 */
package com.instacart.shopper.head.to.store.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.accepted_batch_messages.CanRenderAcceptedBatchMessage
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.utils.android.ext.toMap
import com.instacart.shopper.head.to.store.di.HeadToStoreComponent
import com.instacart.shopper.head.to.store.ui.composables.GoogleMapRenderer
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.navigation.helper.BatchSupportable
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.orientation.OrientationLauncherImpl
import com.telvaren.mvi.ISViewModelFactory

internal class HeadToStoreActivity : BaseActivity<HeadToStoreComponent.Parent>(), Trackable, BatchSupportable, CanRenderAcceptedBatchMessage {
    override val analyticsScreen: AnalyticsScreen.HeadToStore.StartShopping = AnalyticsScreen.HeadToStore.StartShopping

    // Read from the current intent each time: a Long extra, else a numeric String extra, else -1
    override val batchId: Long
        get() = intent.extras?.get("batch_id") as? Long
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L

    override val batchSupportType: BatchSupportType = BatchSupportType.ACKNOWLEDGE

    lateinit var headToStoreLifecycleObserver: HeadToStoreLifecycleObserver

    override fun inject(savedInstanceState: Bundle?, dependencies: HeadToStoreComponent.Parent) {
        // The id is resolved once here; if the intent has no usable extra, -1 is still wrapped and
        // passed on to the component and the observer.
        val id = BatchId(batchId)
        val headToStoreComponent = dependencies
            .headToStoreComponent()
            .create(
                OmegaStateTransitionerModule(id, OmegaState.Screen.Driving, this, OmegaStateTransitionerConfig())
            )

        // inject must run before lifecycleObserver is called, because this lateinit field is only
        // assigned here.
        headToStoreLifecycleObserver = HeadToStoreLifecycleObserver(
            id,
            this,
            headToStoreComponent.topNavFactory,
            ISViewModelFactory(headToStoreComponent.headToStoreVMProvider),
            headToStoreComponent.navigationIntents,
            GoogleMapRenderer(),
            OrientationLauncherImpl(),
        )
    }

    /**
     * Reading the lateinit field before inject has assigned it throws
     * UninitializedPropertyAccessException.
     */
    override fun lifecycleObserver(): LifecycleObserver {
        return headToStoreLifecycleObserver
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // This must be captured before setIntent, since batchId is a getter over the current
        // intent. For example, an old Long 42 and a new String "42" both resolve to 42, so the
        // activity is not recreated.
        val currentBatchId = batchId

        // Required so that batchId reads the new intent's extras
        setIntent(intent)

        // Recreate the screen if the batch id changed
        if (batchId != currentBatchId) {
            recreate()
        }
    }

    /**
     * Every extra of the current intent becomes an event property, and an intent with no extras
     * gives an empty map.
     */
    override fun screenEvent(action: String): AnalyticsEvent {
        return AnalyticsEvent(
            event = "HeadToStoreActivity",
            action = action,
            properties = intent.extras?.toMap() ?: emptyMap()
        )
    }
}
