/*
 * Declares the Dagger subcomponent for the feedback screen. A parent component hands out its
 * Factory, and the graph that Factory creates exposes the view model factory and the intent
 * provider.
 */
package com.instacart.shopper.delivery.feedback

import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.telvaren.mvi.ISViewModelFactory
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [OmegaStateTransitionerModule::class])
interface DeliveryFeedbackComponent {
  val deliveryFeedbackVMFactory: ISViewModelFactory<DeliveryFeedbackVM>
  val intentProvider: DefaultIntentProvider

  interface Parent {
    fun deliveryFeedbackComponent(): Factory
  }

  @Subcomponent.Factory
  interface Factory {
    /**
     * Batch and screen come in through the module instance, while the order delivery id is bound
     * directly as a Long.
     */
    fun create(
      stateTransitionerModule: OmegaStateTransitionerModule,
      @BindsInstance orderDeliveryId: Long
    ): DeliveryFeedbackComponent
  }
}
