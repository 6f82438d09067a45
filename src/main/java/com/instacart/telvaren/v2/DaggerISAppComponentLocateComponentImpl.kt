package com.instacart.telvaren.v2

import com.instacart.shopper.automate.locate.LocateModule
import com.instacart.shopper.automate.locate.details.LocateDetailsVM
import com.instacart.shopper.automate.locate.locations.LocateLocationsVM
import dagger.internal.Provider

/**
 * itemIndex may be null and is passed as it is to LocateDetailsVM.
 */
class `DaggerISAppComponent$LocateComponentImpl`(
  iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  locateModule: LocateModule,
  @JvmField val itemIndex: Int?,
) {
  /**
   * The id picks the branch in get(). Id 0 builds LocateDetailsVM and id 1 builds
   * LocateLocationsVM.
   */
  @JvmField val locateDetailsVMProvider: SwitchingProvider<LocateDetailsVM> =
      SwitchingProvider(iSAppComponentImpl, this, 0)

  @JvmField val locateLocationsVMProvider: SwitchingProvider<LocateLocationsVM> =
      SwitchingProvider(iSAppComponentImpl, this, 1)

  @Suppress("UNCHECKED_CAST")
  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val locateComponentImpl: `DaggerISAppComponent$LocateComponentImpl`,
    @JvmField val id: Int,
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    public override fun `get`(): T {
      // Any id other than 0 or 1 throws AssertionError carrying the id.
      when (id) {
        0 -> return LocateDetailsVM(locateComponentImpl.itemIndex,
            iSAppComponentImpl.locateRepoImplProvider.get()) as T
        1 -> return LocateLocationsVM(iSAppComponentImpl.locateRepoImplProvider.get()) as T
        else -> throw AssertionError(id)
      }
    }
  }
}
