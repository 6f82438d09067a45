package com.instacart.telvaren.v2

import com.instacart.shopper.evidence_upload.impl.EvidenceUploadEndpoint
import com.instacart.shopper.evidence_upload.impl.EvidenceUploadVM
import dagger.internal.Provider
import retrofit2.Retrofit

/**
 * id and type are fixed for this component and passed unchanged into every EvidenceUploadVM built
 * here.
 */
class `DaggerISAppComponent$EvidenceUploadComponentImpl`(
  @JvmField
  val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField
  val id: String,
  @JvmField
  val type: String,
) {
  @JvmField
  val evidenceUploadVMProvider: SwitchingProvider<EvidenceUploadVM> =
    SwitchingProvider(this)

  class SwitchingProvider<T>(
    @JvmField
    val evidenceUploadComponentImpl: `DaggerISAppComponent$EvidenceUploadComponentImpl`,
  ) : Provider<T> {
    // Each call builds a new view model with a new endpoint created from the app component's
    // Retrofit.
    override fun `get`(): T {
      return  EvidenceUploadVM((evidenceUploadComponentImpl.iSAppComponentImpl.provideRetrofitProvider.get() as Retrofit).create(EvidenceUploadEndpoint::class.java),
      evidenceUploadComponentImpl.id,
      evidenceUploadComponentImpl.type) as T
    }
  }
}
