/*
 * Declares the application-wide dependency graph contract that an implementing Dagger component
 * must fulfil. Provision methods return services to code that cannot use constructor injection,
 * and the inject overloads fill the fields of objects that Android or other frameworks create.
 * Factory accessors let callers build child graphs. The interface extends CoreErrorsParent and
 * ISDiskLogUploadWorker.Parent, so one component object can also serve code that depends only on
 * those contracts. Each activity, fragment, worker or receiver listed must pass itself to inject
 * before it reads its injected fields, which stay unset until then.
 */
package com.instacart.telvaren.v2

import android.content.res.Resources
import com.google.common.collect.ImmutableSet
import com.instacart.telvaren.v2.appupdate.OnAppUpgradeBroadcastReceiver
import com.instacart.telvaren.v2.backgroundcheck.webview.ISBackgroundCheckWebActivity
import com.instacart.telvaren.v2.batch.ISBatchesViewActivity
import com.instacart.telvaren.v2.batch.map.ISBatchMapActivity
import com.instacart.telvaren.v2.batch.postshopping.dialog.ISPSEducationDialog
import com.instacart.telvaren.v2.batchassignment.brandnew.replacement.ReplacementBatchRepoImpl
import com.instacart.telvaren.v2.dashboard.ISShoppersWebActivity
import com.instacart.telvaren.v2.experiment.ISFeatureApiImpl
import com.instacart.telvaren.v2.fragments.ISStandardDialogFragment
import com.instacart.telvaren.v2.image.ImageLoaderFactory
import com.instacart.telvaren.v2.internal.error.RxExceptionHandler
import com.instacart.telvaren.v2.internal.error.UncaughtExceptionHandler
import com.instacart.telvaren.v2.job.truetime.workers.ISTrueTimeWorker
import com.instacart.telvaren.v2.navigation.AppDeeplinkActivity
import com.instacart.telvaren.v2.orientation.worker.ISOrientationFetchWorker
import com.instacart.telvaren.v2.orientation.worker.ISOrientationPostCompletionToServerWorker
import com.instacart.telvaren.v2.push.FirebaseMessagingServiceImpl
import com.instacart.telvaren.v2.schedule.ISPreviousHoursActivity
import com.instacart.telvaren.v2.schedule.ISZoneMapActivity
import com.instacart.telvaren.v2.schedule.availability.ISAvailabilityDayFragment
import com.instacart.telvaren.v2.schedule.availability.ISAvailabilityHourFragment
import com.instacart.telvaren.v2.schedule.availability.ISAvailabilitySettingsActivity
import com.instacart.telvaren.v2.schedule.availability.ISAvailabilityZoneFragment
import com.instacart.telvaren.v2.schedule.legacy.ISScheduleActivity
import com.instacart.telvaren.v2.schedule.legacy.ISVacationActivity
import com.instacart.telvaren.v2.shoppersurvey.ISShopperSurveyActivity
import com.instacart.telvaren.v2.training.TrainingWebActivity
import com.instacart.telvaren.v2.util.ISDiskLogMergerWorker
import com.instacart.telvaren.v2.view.ISDialogManagerImpl
import com.instacart.telvaren.v2.view.ISTooltipBuilder
import com.instacart.telvaren.v2.view.dialog.ISDialogManagerLifecycle
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.api.util.ISColorFilterCache
import com.instacart.shopper.app.health.DiagnosticsBattery
import com.instacart.shopper.auth.TokenStore
import com.instacart.shopper.bug.report.ISDiskLogUploadWorker
import com.instacart.shopper.communication.CommunicationRepo
import com.instacart.shopper.communication.chat.ChatControllerImpl
import com.instacart.shopper.core.errors.CoreErrorsParent
import com.instacart.shopper.demo.DemoModeApi
import com.instacart.shopper.internaltools.InternalToolsVMImpersonateShopper2
import com.instacart.shopper.moshi.serialization.MoshiSerializer
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.roulette.RouletteApi
import com.instacart.shopper.roulette.onboarding.OnboardingRouletteImpl
import com.instacart.shopper.security.verification.data.VerificationApiImpl
import com.instacart.shopper.garsavex.GarsavexContractFactoryImpl
import com.instacart.shopper.workers.DbCleanupWorker
import retrofit2.Retrofit

/**
 * Any implementation must also satisfy every method inherited from both parent interfaces, not
 * just the methods declared here.
 */
interface ApplicationParent : CoreErrorsParent, ISDiskLogUploadWorker.Parent {
    /**
     * Sits beside legacyAnalyticsApi, and the two return different types, so a caller must choose
     * the one whose interface it needs.
     */
    fun analyticsApi(): AnalyticsApi

    /**
     * Returns a factory rather than a component, and each call to its create method builds a new
     * child graph.
     */
    fun authWebviewComponent(): DaggerISAppComponent.WebViewComponentFactory

    fun batchRepoApi(): ISBatchRepoApi

    fun chatController(): ChatControllerImpl

    fun colorFilterCache(): ISColorFilterCache

    fun communicationRepoApi(): CommunicationRepo

    /**
     * The star projection hides the element type, so callers read the elements only as Any? and
     * must cast them before use.
     */
    fun deeplinkCallbacks(): ImmutableSet<*>

    fun demoModeApi(): DemoModeApi

    fun diagnosticsBattery(): DiagnosticsBattery

    fun driverRepoApi(): ISDriverRepoApi

    fun imageLoaderFactory(): ImageLoaderFactory

    /**
     * This overload hands back the same application instance after filling its fields, while the
     * other inject overloads return Unit.
     */
    fun inject(application: ISApplication): ISApplication

    /**
     * Dagger chooses an overload by the argument's static type, so a subclass passed as its
     * declared supertype only gets that supertype's fields.
     */
    fun inject(onAppUpgradeBroadcastReceiver: OnAppUpgradeBroadcastReceiver)

    fun inject(backgroundCheckWebActivity: ISBackgroundCheckWebActivity)

    fun inject(batchesViewActivity: ISBatchesViewActivity)

    fun inject(batchMapActivity: ISBatchMapActivity)

    fun inject(psEducationDialog: ISPSEducationDialog)

    fun inject(declineReplacementBatchJob: ReplacementBatchRepoImpl.DeclineReplacementBatchJob)

    fun inject(shoppersWebActivity: ISShoppersWebActivity)

    fun inject(standardDialogFragment: ISStandardDialogFragment)

    fun inject(trueTimeWorker: ISTrueTimeWorker)

    fun inject(appDeeplinkActivity: AppDeeplinkActivity)

    fun inject(orientationFetchWorker: ISOrientationFetchWorker)

    fun inject(orientationPostCompletionToServerWorker: ISOrientationPostCompletionToServerWorker)

    /**
     * Android instantiates messaging services itself, so this service receives its dependencies
     * through this call rather than through its constructor.
     */
    fun inject(firebaseMessagingServiceImpl: FirebaseMessagingServiceImpl)

    fun inject(previousHoursActivity: ISPreviousHoursActivity)

    fun inject(zoneMapActivity: ISZoneMapActivity)

    fun inject(availabilityDayFragment: ISAvailabilityDayFragment)

    fun inject(availabilityHourFragment: ISAvailabilityHourFragment)

    fun inject(availabilitySettingsActivity: ISAvailabilitySettingsActivity)

    fun inject(availabilityZoneFragment: ISAvailabilityZoneFragment)

    fun inject(scheduleActivity: ISScheduleActivity)

    fun inject(vacationActivity: ISVacationActivity)

    fun inject(shopperSurveyActivity: ISShopperSurveyActivity)

    fun inject(trainingWebActivity: TrainingWebActivity)

    fun inject(diskLogMergerWorker: ISDiskLogMergerWorker)

    fun inject(dialogManagerImpl: ISDialogManagerImpl)

    fun inject(tooltipBuilder: ISTooltipBuilder)

    fun inject(dialogManagerLifecycle: ISDialogManagerLifecycle)

    fun inject(dbCleanupWorker: DbCleanupWorker)

    /**
     * Callers use this to build navigation intents from the graph without constructing the
     * provider themselves.
     */
    fun intentProvider(): DefaultIntentProvider

    fun isHoursComponent(): DaggerISAppComponent.ISHoursComponentFactory

    fun legacyAnalyticsApi(): ISAnalyticsApi

    fun legacyFeatureApi(): ISFeatureApiImpl

    fun onboardingRoulette(): OnboardingRouletteImpl

    /**
     * Unlike the other child-graph accessors, this one returns InternalToolsVMImpersonateShopper2
     * and not a nested factory type.
     */
    fun orientationBSComponent(): InternalToolsVMImpersonateShopper2

    fun orientationFSComponent(): DaggerISAppComponent.ISOrientationFSComponentFactory

    /**
     * Lets code that holds only this component read app resources.
     */
    fun resources(): Resources

    fun rouletteApi(): RouletteApi

    /**
     * Exposed separately from uncaughtExceptionHandler, so Rx errors and thread crashes each get
     * their own handler instance from the graph.
     */
    fun rxExceptionHandler(): RxExceptionHandler

    fun rxTrainingComponent(): DaggerISAppComponent.RxTrainingComponentFactory

    fun selectWaitlistHoursComponent(): DaggerISAppComponent.ISSelectWaitlistHoursComponentFactory

    fun serializer(): MoshiSerializer

    /**
     * Callers obtain the shopper API service interfaces from this instance by calling Retrofit's
     * create method.
     */
    fun shopperApiRetrofit(): Retrofit

    fun staticWebViewComponent(): DaggerISAppComponent.ISStaticWebViewComponentFactory

    fun tokenStore(): TokenStore

    fun uncaughtExceptionHandler(): UncaughtExceptionHandler

    fun garsavexContractFactory(): GarsavexContractFactoryImpl

    fun verificationApi(): VerificationApiImpl
}
