package com.instacart.telvaren.v2

import com.instacart.shopper.training.status.confirmation.TrainingStatusConfirmationVM
import dagger.internal.Provider

class `DaggerISAppComponent$TrainingStatusConfirmationComponent_5523abc1Impl$SwitchingProvider`<T>(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
) : Provider<T> {
  /**
   * Builds a new view model on every call from the training endpoint alone. The cast assumes T is
   * TrainingStatusConfirmationVM.
   */
  @Suppress("UNCHECKED_CAST") override fun get(): T {
    return TrainingStatusConfirmationVM(iSAppComponentImpl.trainingEndpoint()) as T
  }
}
