/*
 * Lets a parent component supply the factory for the handoff list component.
 */
package com.instacart.shopper.handoff.customer

import com.instacart.telvaren.v2.DaggerISAppComponent.HandoffListComponentFactory

interface HandoffListComponent {
  interface Parent {
    fun handoffListComponent(): HandoffListComponentFactory
  }
}
