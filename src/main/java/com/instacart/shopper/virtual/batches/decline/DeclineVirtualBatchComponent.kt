package com.instacart.shopper.virtual.batches.decline

import com.instacart.shopper.bug.report.ISDiskLogRouletteImpl

interface DeclineVirtualBatchComponent {
  interface Parent {
    /**
     * The worker casts this factory's engagementRoulette to the app component.
     */
    fun declineVirtualBatchComponentFactory(): ISDiskLogRouletteImpl
  }
}
