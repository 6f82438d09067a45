package com.instacart.telvaren.v2

import com.instacart.shopper.store_status.IssueStatus
import com.instacart.shopper.store_status.issues.IssuesListVM
import com.instacart.shopper.store_status.issues.IssuesVM

import dagger.internal.Provider

/**
 * iSAppComponentImpl is a plain constructor parameter, not kept as a property; only the providers
 * hold it.
 */
class `DaggerISAppComponent$IssuesComponentImpl`(iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
      val status: IssueStatus) {
  val issuesVMProvider: SwitchingProvider<IssuesVM> = SwitchingProvider<IssuesVM>(iSAppComponentImpl, this, 0)

  val issuesListVMProvider: SwitchingProvider<IssuesListVM> = SwitchingProvider<IssuesListVM>(iSAppComponentImpl, this, 1)

  class SwitchingProvider<T>(val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
      val issuesComponentImpl: `DaggerISAppComponent$IssuesComponentImpl`,
      val id: Int) : Provider<T> {
    override fun get(): T = when (id) {
      0 -> IssuesVM(issuesComponentImpl.status, iSAppComponentImpl.storeStatusRepoImplProvider.get(),
              iSAppComponentImpl.storeStatusAnalyticsImpl()) as T
      // Unlike IssuesVM, the list VM takes no status. Each get() builds a new instance.
      1 -> IssuesListVM(iSAppComponentImpl.storeStatusRepoImplProvider.get(),
              iSAppComponentImpl.storeStatusAnalyticsImpl()) as T
      else -> throw AssertionError(id)
    }
  }
}
