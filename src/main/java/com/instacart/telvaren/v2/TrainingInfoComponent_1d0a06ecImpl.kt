package com.instacart.telvaren.v2

import com.instacart.shopper.training.info.FoodSafetyEvidencePhotoUploaderImpl
import com.instacart.shopper.training.info.FoodSafetyEvidenceUploadIntroVM
import dagger.internal.Preconditions
import dagger.internal.Provider
import io.reactivex.rxjava3.schedulers.Schedulers

class `DaggerISAppComponent$TrainingInfoComponent_1d0a06ecImpl`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
) {
  @JvmField val foodSafetyEvidenceUploadIntroVMProvider: SwitchingProvider<Any> =
      SwitchingProvider<Any>(this)

  class SwitchingProvider<T>(
    @JvmField val trainingInfoComponent_1d0a06ecImpl: `DaggerISAppComponent$TrainingInfoComponent_1d0a06ecImpl`
  ) : Provider<T> {
    // Each call makes a new view model and a new uploader. The computation and io schedulers pass
    // through checkNotNullFromProvides, so a null scheduler fails here rather than during an
    // upload.
    @Suppress("UNCHECKED_CAST") override fun get(): T {
      return FoodSafetyEvidenceUploadIntroVM(FoodSafetyEvidencePhotoUploaderImpl(
            endpoint = trainingInfoComponent_1d0a06ecImpl.iSAppComponentImpl.trainingEndpoint(),
            cpuDispatcher = Preconditions.checkNotNullFromProvides(Schedulers.computation()),
            ioDispatcher = Preconditions.checkNotNullFromProvides(Schedulers.io())
      )) as T
    }
  }
}
