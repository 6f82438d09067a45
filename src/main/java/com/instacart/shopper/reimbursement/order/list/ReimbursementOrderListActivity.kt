/*
 * Hosts the reimbursement order list screen, whose behaviour lives in a lifecycle observer built
 * during injection. inject gets the reimbursement order component factory from the parent and
 * reaches the app component through it. From there it passes the top-nav view model factory, an
 * intent provider and a view model factory into a new observer. lifecycleObserver then returns
 * that observer, so inject has to run first.
 */
package com.instacart.shopper.reimbursement.order.list

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.telvaren.mvi.ISViewModelFactory

class ReimbursementOrderListActivity : BaseActivity<ReimbursementOrderComponent.Parent>() {
  /**
   * Assigned only in inject; reading it before then throws, because the property is lateinit.
   */
  lateinit var reimbursementOrderListLifecycleObserver : ReimbursementOrderListLifecycleObserver

  override fun lifecycleObserver(): LifecycleObserver? {
    return reimbursementOrderListLifecycleObserver
  }

  override fun inject(savedInstanceState: Bundle?, componentParent: ReimbursementOrderComponent.Parent) {
    val factory = componentParent.reimbursementOrderComponent()
    val appComponent = factory.iSAppComponentImpl
    // View models are supplied through the component's switching provider
    reimbursementOrderListLifecycleObserver = ReimbursementOrderListLifecycleObserver(
      this,
      appComponent.factoryImplProvider4.get() as TopNavComposeVM.Factory,
      appComponent.intentProvider(),
      ISViewModelFactory(DaggerISAppComponent.ReimbursementOrderComponentImpl.SwitchingProvider(appComponent)),
    )
  }
}
