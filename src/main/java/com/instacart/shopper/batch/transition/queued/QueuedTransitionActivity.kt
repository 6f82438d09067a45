/*
 * Hosts the queued transition screen. inject reads the queued work from the intent extras and
 * builds the Dagger subcomponent with it. It then hands the view model factory and intent provider
 * to a lifecycle observer, which the base activity obtains through lifecycleObserver().
 */
package com.instacart.shopper.batch.transition.queued

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.core.utils.android.ext.addCallbackWithResult
import com.telvaren.mvi.ISViewModelFactory

class QueuedTransitionActivity : BaseActivity<QueuedTransitionComponent.Parent>(), Trackable {
  /**
   * Assigned only in inject, so calling lifecycleObserver() before inject throws for an
   * uninitialized lateinit property.
   */
  lateinit var lifecycleObserver: QueuedTransitionLifecycleObserver

  init {
    onBackPressedDispatcher.addCallbackWithResult(this) { _ ->
      false
    }
  }

  override fun inject(savedInstanceState: Bundle?, componentParent: QueuedTransitionComponent.Parent) {
    // The batch id may arrive either as a Long or as a numeric String
    val batchId = intent.extras?.get("batch_id") as? Long
        ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
    // The !! throws when the extras are missing or hold no queued_work parcelable, so every launch
    // must supply it.
    val queuedWork = intent.extras?.let {
      BundleExt.getParcelableCompat(it, "queued_work", QueuedTransitionRoute.QueuedWork::class.java)
    }!!

    // The subcomponent binds this activity and the queued work as instances.
    val component = componentParent.queuedTransitionComponent()
        .create(this, queuedWork)
    val intentProvider = component.intentProvider()

    lifecycleObserver = QueuedTransitionLifecycleObserver(
        activity = this,
        vmFactory = ISViewModelFactory(component.queuedTransitionVMProvider()),
        intentProvider = intentProvider
    )
  }

  override fun lifecycleObserver(): LifecycleObserver = lifecycleObserver

  override fun screenEvent(screenName: String): AnalyticsEvent = AnalyticsEvent("QueuedTransitionActivity", screenName)
}
