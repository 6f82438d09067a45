package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.help_center.HelpCenterDataModule_ProvideHelpCenterEndpointFactory
import com.instacart.shopper.help_center.ISHelpCenterApiImpl
import com.instacart.shopper.help_center.article.ISHelpArticleSource
import com.instacart.shopper.help_center.article.ISHelpCenterArticleTranslator
import com.instacart.shopper.help_center.article.ISHelpCenterArticleVM
import com.instacart.shopper.shopper.help_center.ISHelpCenterData
import dagger.internal.Provider
import retrofit2.Retrofit

/**
 * Carries the article arguments. Every VM built here gets the same data, articleId, source and
 * categorySlug.
 */
class DaggerISAppComponentHelpArticleComponentImpl(
  iSAppComponentImpl: DaggerISAppComponentISAppComponentImpl,
  data: ISHelpCenterData,
  articleId: Long,
  source: ISHelpArticleSource,
  categorySlug: String?,
) {
  val data: ISHelpCenterData

  val articleId: Long

  val source: ISHelpArticleSource

  /**
   * May be null, and is passed to the VM unchanged.
   */
  val categorySlug: String?

  val iSAppComponentImpl: DaggerISAppComponentISAppComponentImpl

  /**
   * Not memoized: each get() builds a new VM and a new ISHelpCenterApiImpl over the app
   * component's Retrofit.
   */
  val iSHelpCenterArticleVMProvider:
      SwitchingProvider<ISHelpCenterArticleVM> = SwitchingProvider<ISHelpCenterArticleVM>(iSAppComponentImpl,
      this)

  init {
    this.iSAppComponentImpl = iSAppComponentImpl
    this.data = data
    this.articleId = articleId
    this.source = source
    this.categorySlug = categorySlug
  }

  class SwitchingProvider<T>(
    val iSAppComponentImpl: DaggerISAppComponentISAppComponentImpl,
    val helpArticleComponentImpl: DaggerISAppComponentHelpArticleComponentImpl,
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    public override fun `get`(): T {
      // The translator reads the app component's resources. The casts narrow provider results to
      // the types the VM constructor takes.
      return ISHelpCenterArticleVM(helpArticleComponentImpl.data, helpArticleComponentImpl.articleId,
          helpArticleComponentImpl.source, helpArticleComponentImpl.categorySlug,
          ISHelpCenterApiImpl(HelpCenterDataModule_ProvideHelpCenterEndpointFactory.provideHelpCenterEndpoint(helpArticleComponentImpl.iSAppComponentImpl.provideRetrofitProvider.get() as Retrofit)),
          iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
          ISHelpCenterArticleTranslator(helpArticleComponentImpl.iSAppComponentImpl.resources())) as T
    }
  }
}
