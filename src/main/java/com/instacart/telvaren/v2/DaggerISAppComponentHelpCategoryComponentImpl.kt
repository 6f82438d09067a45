package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.help_center.HelpCenterDataModule_ProvideHelpCenterEndpointFactory
import com.instacart.shopper.help_center.ISHelpCenterApiImpl
import com.instacart.shopper.help_center.category.HelpCategoryContentTranslator
import com.instacart.shopper.help_center.category.ISHelpCenterCategoryVM
import com.instacart.shopper.shopper.help_center.ISHelpCenterData
import dagger.internal.Provider
import retrofit2.Retrofit

/**
 * Carries the category arguments. Unlike the article component, categorySlug here is never null.
 */
class DaggerISAppComponentHelpCategoryComponentImpl(
  iSAppComponentImpl: DaggerISAppComponentISAppComponentImpl,
  data: ISHelpCenterData,
  categorySlug: String,
) {
  val data: ISHelpCenterData

  val categorySlug: String

  val iSAppComponentImpl: DaggerISAppComponentISAppComponentImpl

  /**
   * Not memoized: each get() builds a new VM and a new ISHelpCenterApiImpl.
   */
  val iSHelpCenterCategoryVMProvider:
      SwitchingProvider<ISHelpCenterCategoryVM> = SwitchingProvider<ISHelpCenterCategoryVM>(iSAppComponentImpl,
      this)

  init {
    this.iSAppComponentImpl = iSAppComponentImpl
    this.data = data
    this.categorySlug = categorySlug
  }

  class SwitchingProvider<T>(
    val iSAppComponentImpl: DaggerISAppComponentISAppComponentImpl,
    val helpCategoryComponentImpl: DaggerISAppComponentHelpCategoryComponentImpl,
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    public override fun `get`(): T {
      // The translator is built fresh for each VM and takes no resources.
      return ISHelpCenterCategoryVM(helpCategoryComponentImpl.data,
          helpCategoryComponentImpl.categorySlug,
          ISHelpCenterApiImpl(HelpCenterDataModule_ProvideHelpCenterEndpointFactory.provideHelpCenterEndpoint(helpCategoryComponentImpl.iSAppComponentImpl.provideRetrofitProvider.get() as Retrofit)),
          iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi, HelpCategoryContentTranslator()) as T
    }
  }
}
