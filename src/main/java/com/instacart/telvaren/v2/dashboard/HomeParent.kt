/*
 * Declares no-argument accessors through which an implementer supplies the home screen's
 * collaborators: repositories, analytics, routing, scan and split-install factories, survey and
 * rating prompts, location and device-integrity checks. It keeps no state and requires no call
 * order. Ten of its accessors return exactly the types HomeVM's constructor takes, and
 * legacyFeatureApi matches its featureApi parameter.
 */
package com.instacart.telvaren.v2.dashboard

import com.instacart.telvaren.v2.batch.BatchRouterImpl
import com.instacart.telvaren.v2.experiment.ISFeatureApiImpl
import com.instacart.telvaren.v2.shoppersurvey.ShopperSurveyPromptFactory
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.api.util.ISColorFilterCache
import com.instacart.shopper.app_ratings.ISAppRatingPrompt
import com.instacart.shopper.auth.TokenStore
import com.instacart.shopper.automate.batch.trigger.BatchTriggerRepo
import com.instacart.shopper.automate.common.FlowTracker
import com.instacart.shopper.automate.locate.api.LocateRepo
import com.instacart.shopper.automate.scan.ScanLifecycleObserver
import com.instacart.shopper.automate.scan.ScanProcessorFactoryImpl
import com.instacart.shopper.communication.CommunicationRepo
import com.instacart.shopper.dashboard.ISDashboardRepoApiImpl
import com.instacart.shopper.demo.DemoModeApi
import com.instacart.shopper.internaltools.InternalToolsQuickAccessImpl
import com.instacart.shopper.lfw.LfwGoOnlineRepo
import com.instacart.shopper.lfw.LfwVisibilityRepo
import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.orientation.ISOrientationBSParentActivityVM
import com.instacart.shopper.picking.utils.FontApi
import com.instacart.shopper.security.device_verification.PlayIntegrityStandardManager
import com.instacart.shopper.split_install.SplitInstallObserver
import com.instacart.shopper.survey.sentiment_drivers.SentimentDriversLauncherImpl
import com.instacart.shopper.tab.TabRepository

interface HomeParent {
  /**
   * Returns the concrete HomeRouletteImpl, which only holds a RouletteClient in its client
   * property.
   */
  fun homeRoulette(): HomeRouletteImpl

  fun lfwVisibilityRepo(): LfwVisibilityRepo

  fun dashboardRepo(): ISDashboardRepoApiImpl

  fun tabRepo(): TabRepository

  fun orientationCompletedRepoApi(): ISOrientationCompletedRepoApi

  fun analyticsApi(): AnalyticsApi

  fun locateRepo(): LocateRepo

  fun batchRouter(): BatchRouterImpl

  /**
   * Returns the Factory type nested in SplitInstallObserver, not an observer. The scan lifecycle
   * observer and app rating prompt accessors work the same way.
   */
  fun splitInstallObserverFactory(): SplitInstallObserver.Factory

  fun colorFilterCache(): ISColorFilterCache

  fun orientationBSParentActivityVM(): ISOrientationBSParentActivityVM

  /**
   * The only accessor here that returns a plain flag instead of an object.
   */
  fun googlePlayServices(): Boolean

  fun demoModeApi(): DemoModeApi

  fun scanLifecycleObserverFactory(): ScanLifecycleObserver.Factory

  fun scanProcessorFactory(): ScanProcessorFactoryImpl

  fun batchRepo(): ISBatchRepoApi

  fun fontApi(): FontApi

  fun batchTriggerRepo(): BatchTriggerRepo

  fun communicationRepo(): CommunicationRepo

  fun surveyChecker(): ISSurveyChecker

  fun driverRepo(): ISDriverRepoApi

  fun sentimentDriversLauncher(): SentimentDriversLauncherImpl

  fun shopperSurveyPromptFactory(): ShopperSurveyPromptFactory

  fun lfwGoOnlineRepo(): LfwGoOnlineRepo

  fun tokenStore(): TokenStore

  /**
   * Returns the concrete ISFeatureApiImpl. getDefaultTab in HomeVM.kt reads it through the
   * ISFeatureApi type.
   */
  fun legacyFeatureApi(): ISFeatureApiImpl

  fun ultrafastFlowTracker(): FlowTracker

  fun locationClient(): LocationClient

  fun playIntegrityStandardManager(): PlayIntegrityStandardManager

  fun intentProvider(): DefaultIntentProvider

  fun internalToolsQuickAccess(): InternalToolsQuickAccessImpl

  fun appRatingPromptFactory(): ISAppRatingPrompt.Factory
}
