package com.instacart.telvaren.v2

import androidx.viewbinding.ViewBinding

import com.instacart.shopper.automate.cyclecounts.CycleCountModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule

class `DaggerISAppComponent$AutomateCycleCountsComponent_cff6f929Factory`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
) {
  /**
   * omegaStateTransitionerModule may be null. A fresh CycleCountModule is made on every create, so
   * components never share one.
   */
  fun create(
    rootView: ViewBinding,
    omegaStateTransitionerModule: OmegaStateTransitionerModule?,
    id: Long,
  ): `DaggerISAppComponent$AutomateCycleCountsComponent_cff6f929Impl` {
    val cycleCountModule = CycleCountModule()
    // Boxed to match the Impl's nullable parameter; it is never null here.
    val boxedId: Long? = id
    return `DaggerISAppComponent$AutomateCycleCountsComponent_cff6f929Impl`(
      iSAppComponentImpl,
      omegaStateTransitionerModule,
      cycleCountModule,
      rootView,
      boxedId
    )
  }
}
