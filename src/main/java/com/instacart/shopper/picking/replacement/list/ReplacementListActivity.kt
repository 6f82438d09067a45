/*
 * Hosts the replacement list screen. It reads batch, delivery and order item ids from its
 * launching intent, builds the replacement-list dependency graph from them and injects its two
 * lifecycle observers. The replacement-list observer is returned to the base activity as the
 * screen's lifecycle observer, while the pick-to-light observer is added in onCreate. Activity
 * results go to that observer's mark-found controller, and screen analytics events carry the batch
 * and delivery ids read from the intent.
 */
package com.instacart.shopper.picking.replacement.list

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.picking.p2l.PickToLightLifecycleObserver
import javax.inject.Inject

class ReplacementListActivity : BaseActivity<ReplacementListComponent.Parent>(), Trackable {

  override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.CorePicking.Replacements.List

  @Inject lateinit var replacementListLifecycleObserver: ReplacementListLifecycleObserver
  @Inject lateinit var pickToLightLifecycleObserver: PickToLightLifecycleObserver

  override fun lifecycleObserver(): LifecycleObserver {
    return replacementListLifecycleObserver
  }

  /**
   * Each id falls back to -1 when its extra is absent or is a string that does not parse, so a
   * "batch_id" of "abc" gives BatchId(-1). The lateinit observers stay unset until this injection
   * runs, and reading them earlier throws.
   */
  override fun inject(savedInstanceState: Bundle?, parent: ReplacementListComponent.Parent) {
    parent.replacementListComponent()
      .create(
        OmegaStateTransitionerModule(BatchId(intent.longExtra("batch_id") ?: -1L), null, this),
        orderDeliveryId = intent.longExtra("order_delivery_id") ?: -1L,
        orderItemId = intent.longExtra("order_item_id") ?: -1L,
      )
      .inject(this)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
    super.onActivityResult(requestCode, resultCode, intent)
    // The controller is nullable, so a result arriving while the observer holds none reaches only
    // the superclass.
    replacementListLifecycleObserver.markFoundController?.onActivityResult(
      activity = replacementListLifecycleObserver.activity,
      requestCode = requestCode,
      resultCode = resultCode,
      data = intent
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Registered directly on the activity lifecycle, separately from the observer returned by
    // lifecycleObserver().
    lifecycle.addObserver(pickToLightLifecycleObserver)
  }

  /**
   * Rebuilt from the intent extras on each call, using the same -1 fallback as injection.
   */
  override fun screenEvent(action: String) = AnalyticsEvent(
    event = "replacement.list",
    action = action,
    properties = mapOf(
      "batch_id" to (intent.longExtra("batch_id") ?: -1L),
      "delivery_id" to (intent.longExtra("order_delivery_id") ?: -1L)
    )
  )

  // Ids are read either as Long extras or as numeric String extras.
  private fun Intent.longExtra(key: String): Long? =
    (extras?.get(key) as? Long) ?: (extras?.get(key) as? String)?.toLongOrNull()
}
