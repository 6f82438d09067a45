/*
 * Dagger subcomponent for one queued transition screen. The parent exposes its factory, which
 * binds the activity and queued work so the intent provider and view model provider can depend on
 * them.
 */
package com.instacart.shopper.batch.transition.queued

import com.instacart.shopper.navigation.DefaultIntentProvider
import dagger.BindsInstance
import dagger.Subcomponent
import javax.inject.Provider

@Subcomponent
interface QueuedTransitionComponent {
  fun intentProvider(): DefaultIntentProvider

  fun queuedTransitionVMProvider(): Provider<QueuedTransitionVM>

  @Subcomponent.Factory
  interface Factory {
    fun create(
        @BindsInstance activity: QueuedTransitionActivity,
        @BindsInstance queuedWork: QueuedTransitionRoute.QueuedWork
    ): QueuedTransitionComponent
  }

  interface Parent {
    fun queuedTransitionComponent(): Factory
  }
}
