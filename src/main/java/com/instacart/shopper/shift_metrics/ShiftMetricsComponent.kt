package com.instacart.shopper.shift_metrics

import com.instacart.telvaren.v2.DaggerISAppComponent

interface ShiftMetricsComponent {

  interface Parent {
    /**
     * Host components implement this to hand this feature the factory that injects its screen.
     */
    fun shiftMetricsComponent(): DaggerISAppComponent.ShiftMetricsComponentFactory
  }
}
