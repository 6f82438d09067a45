package com.instacart.telvaren.v2

import com.instacart.shopper.health.vaccine_stipend.data.VaccineStipendDataModule
import com.instacart.shopper.health.vaccine_stipend.data.VaccineStipendEndpoint
import com.instacart.shopper.health.vaccine_stipend.evidence.VaccineEvidenceSubmissionVM
import com.instacart.shopper.health.vaccine_stipend.hub.VaccineHubVM
import dagger.internal.Provider
import dagger.internal.SingleCheck
import java.io.File
import retrofit2.Retrofit

class `DaggerISAppComponent$VaccineStipendComponentImpl`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    module: VaccineStipendDataModule
) {
  @JvmField val vaccineHubVMProvider: SwitchingProvider<Any> = SwitchingProvider<Any>(this, 0)

  /**
   * SingleCheck keeps the first factory built and returns it on later calls, so everyone using
   * this component shares one factory.
   */
  @JvmField val factoryProvider: Provider<VaccineEvidenceSubmissionVM.Factory> =
      SingleCheck.provider(SwitchingProvider<VaccineEvidenceSubmissionVM.Factory>(this, 1))

  /**
   * Creates a new Retrofit service on every call. The hub view model and each submission view
   * model each call this separately.
   */
  fun vaccineStipendEndpoint(): VaccineStipendEndpoint =
      (iSAppComponentImpl.provideRetrofitProvider.get() as Retrofit).create(VaccineStipendEndpoint::class.java)

  // id 0 builds the hub view model, id 1 the evidence submission factory
  class SwitchingProvider<T>(
    @JvmField val vaccineStipendComponentImpl: `DaggerISAppComponent$VaccineStipendComponentImpl`,
    @JvmField val id: Int
  )  : Provider<T> {
    @Suppress("UNCHECKED_CAST") override fun get(): T {
      // Ids other than 0 and 1 throw AssertionError carrying the id. The id 1 factory builds a new
      // submission view model, with a fresh endpoint, for every file passed to create.
      return when(id)  {
        0 -> VaccineHubVM(endpoint = vaccineStipendComponentImpl.vaccineStipendEndpoint()) as T
        1 -> object : VaccineEvidenceSubmissionVM.Factory {
              override fun create(file: File): VaccineEvidenceSubmissionVM =
                  VaccineEvidenceSubmissionVM(vaccineStipendComponentImpl.vaccineStipendEndpoint(),
                  file)
            } as T
        else -> throw AssertionError(id)
      }
    }
  }
}
