package com.instacart.shopper.virtual.batches.decline

import com.instacart.telvaren.v2.DaggerISAppComponent

interface DeclineVirtualBatchComponent {
  interface Parent {
    /**
     * The worker reads the app component from this factory's engagementRoulette.
     */
    fun declineVirtualBatchComponentFactory(): DaggerISAppComponent.DeclineVirtualBatchComponentFactory
  }
}
