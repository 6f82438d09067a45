package com.instacart.telvaren.v2

import com.instacart.telvaren.inbox.detail.InboxDetailAnalytics
import com.instacart.telvaren.inbox.detail.InboxMessageDetailVM
import com.instacart.telvaren.inbox.service.InboxEndpoint
import com.instacart.telvaren.inbox.service.InboxRepoImpl
import com.instacart.telvaren.inbox.summary.InboxSummaryAnalyticsImpl
import com.instacart.telvaren.inbox.summary.InboxSummaryVM
import com.instacart.telvaren.inbox.task.TaskAnalytics
import com.instacart.telvaren.inbox.task.TaskVM
import com.instacart.shopper.analytics.AnalyticsApi

import dagger.internal.Provider

import retrofit2.Retrofit

public class `DaggerISAppComponent$InboxComponentImpl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
) {
  /**
   * Id 0 must match the InboxSummaryVM branch in SwitchingProvider.get().
   */
  @JvmField
  val inboxSummaryVMProvider: SwitchingProvider<InboxSummaryVM> = SwitchingProvider(iSAppComponentImpl,
      this, 0)

  /**
   * Id 1 must match the InboxMessageDetailVM branch.
   */
  @JvmField
  val inboxMessageDetailVMProvider: SwitchingProvider<InboxMessageDetailVM> =
      SwitchingProvider(iSAppComponentImpl, this, 1)

  /**
   * Id 2 must match the TaskVM branch.
   */
  @JvmField
  val taskVMProvider: SwitchingProvider<TaskVM> = SwitchingProvider(iSAppComponentImpl,
      this, 2)

  /**
   * Every call creates a new endpoint and InboxRepoImpl, so the view models never share a repo
   * instance.
   */
  private fun inboxRepo(): InboxRepoImpl =
      InboxRepoImpl((iSAppComponentImpl.provideRetrofitProvider.get() as Retrofit).create(InboxEndpoint::class.java))

  /**
   * Any id outside 0 to 2 makes get() throw AssertionError carrying that id.
   */
  public class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val inboxComponentImpl: `DaggerISAppComponent$InboxComponentImpl`,
    @JvmField val id: Int,
  ) : Provider<T> {
    // The id selects which view model this provider builds.
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T = when (id) {
      0 -> InboxSummaryVM(iSAppComponentImpl.resources(),
          inboxComponentImpl.inboxRepo(),
          InboxSummaryAnalyticsImpl(inboxComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi)
          ) as T
      1 -> InboxMessageDetailVM(iSAppComponentImpl.resources(),
          inboxComponentImpl.inboxRepo(),
          InboxDetailAnalytics(inboxComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi)) as
          T
      2 -> TaskVM(inboxComponentImpl.inboxRepo(),
          TaskAnalytics(inboxComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi)) as T
      else -> throw AssertionError(id)
    }
  }
}
