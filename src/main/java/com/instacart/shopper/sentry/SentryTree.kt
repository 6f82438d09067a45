/*
 * Forwards log calls to Sentry and keeps the Sentry SDK configured from consent and remote
 * experiments. At construction it subscribes to the SentryToggle stream and, for each distinct
 * value, re-runs SentryAndroid.init with that enabled flag plus sampling rates and capture options
 * read from the roulette client. log first drops throwables matching IGNORED_EXCEPTION_PREDICATES,
 * then turns warning-or-higher entries with a throwable into events and debug-or-higher entries
 * with a message into breadcrumbs. onConfigChange attaches the driver as the Sentry user, and
 * logout disposes the toggle subscription so later toggle changes no longer re-initialise the SDK.
 */
package com.instacart.shopper.sentry

import android.os.Trace
import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.Features
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.app.quality.AppQualityEventProcessor
import com.instacart.shopper.common.AppBuildConfigImpl
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.common.UserLogoutCallback
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.log.Codeowner_sharedshopper_sentryimpl
import com.instacart.shopper.log.CompositeTree
import com.instacart.shopper.log.DriverDependentCompositeTree
import com.instacart.shopper.log.LogPriority
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.versioning.IsSupportedAppVersionLogicImpl
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroid
import io.sentry.protocol.Message
import io.sentry.protocol.User
import io.sentry.util.CollectionUtils
import retrofit2.HttpException

/**
 * roulette.client must be a RouletteClient, because every experiment lookup below casts it.
 */
class SentryTree(
    val context: ContextThemeWrapper,
    val roulette: SentryRouletteApiImpl,
    impl: AppBuildConfigImpl,
    val config: ShoppingConfiguration,
    val isSupportedAppVersionLogic: IsSupportedAppVersionLogicImpl,
    val sentryToggle: SentryToggle,
    val backgroundScheduler: Scheduler
) : CompositeTree.Tree,
    DriverDependentCompositeTree,
    UserLogoutCallback {

    lateinit var appQualityEventProcessor: AppQualityEventProcessor<SentryEvent>

    /**
     * The priority is ignored: every level passes while the app version is supported, and none
     * passes otherwise.
     */
    override fun isLoggable(priority: LogPriority): Boolean {
        return isSupportedAppVersionLogic.isSupported()
    }

    /**
     * Holds the toggle subscription made in init. It is declared above the init block so it
     * already exists when init calls set on it.
     */
    private val disposable = SerialDisposable()

    init {
        val team = Codeowner_sharedshopper_sentryimpl.CODEOWNER
        // Uses the team's logger when a code owner is defined, or else the shared TimberLogger.
        // Init failures are reported through it.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // switchMapCompletable builds a fresh initialisation for each toggle value and cancels one
        // still pending from the previous value. Because the stream suppresses repeats, init
        // re-runs only when the flag flips; true then false gives two inits. An error reaches
        // logger.e and ends the subscription, so later toggle changes are not applied.
        disposable.set(
            sentryToggle.isEnabled()
                .switchMapCompletable { on: Boolean ->
                    Completable
                        .fromAction {
                            // Brackets initialisation in a platform trace section so its duration
                            // shows in system traces.
                            Trace.beginSection("Sentry.init")
                            try {
                                SentryAndroid.init(context) {
                                    // Disabling happens by re-initialising with isEnabled false,
                                    // not by closing the SDK.
                                    it.isEnabled = on
                                    // Here for configuration in code
                                    it.dsn =
                                        "https://SENTRY_PUBLIC_KEY@SENTRY_ORG.ingest.sentry.io/SENTRY_PROJECT_ID"
                                    // The environment option comes from the build type. The
                                    // api_env tag below records the backend instead, with any
                                    // envType other than PROD counted as staging.
                                    it.environment = "${config.buildType}"
                                    it.setTag(
                                        "api_env",
                                        when (config.envType) {
                                            ShoppingConfiguration.EnvType.PROD -> "production"
                                            else -> "staging"
                                        }
                                    )

                                    // Each rate is looked up by the experiment's variant name:
                                    // "SAMPLING_RATE_50" gives 0.5, while "CONTROL" or any
                                    // unmapped name gives null. The variant must be a String, or
                                    // the cast throws.
                                    it.tracesSampleRate = ROULETTE_VARIANT_TO_SAMPLING_RATE[(roulette.client as RouletteClient).evaluate(Features.newExperiment("mp_shopper_android_platform_sentry_traces_sampling_rate")) as String]
                                    it.sampleRate = ROULETTE_VARIANT_TO_SAMPLING_RATE[(roulette.client as RouletteClient).evaluate(Features.newExperiment("android_shopper_sentry_sampling_rate")) as String]
                                    // The before-send callback returns each event unchanged, so
                                    // nothing is filtered at send time.
                                    it.setBeforeSend(LifecycleEmitterSubscriber(this))
                                    // Historical ANR reporting and thread dumps are plain feature
                                    // toggles. The experiments below treat any variant other than
                                    // "CONTROL" as enabled.
                                    with(roulette.client as RouletteClient) {
                                        it.isReportHistoricalAnrs =
                                            evaluate(FeatureToggle("shopper_sentry_report_historical_anrs"))
                                        it.isAttachAnrThreadDump = evaluate(
                                            FeatureToggle("shopper_sentry_report_anr_thread_dump")
                                        )
                                        it.isEnableUserInteractionTracing = evaluate(
                                            Features.newExperiment("mp_shopper_android_platform_sentry_enable_user_interaction_tracing")
                                        ) != "CONTROL"
                                        it.isEnableUserInteractionBreadcrumbs = evaluate(
                                            Features.newExperiment("mp_shopper_android_platform_sentry_enable_user_interaction_breadcrumbs")
                                        ) != "CONTROL"
                                        it.isEnableAppStartProfiling = evaluate(
                                            Features.newExperiment("mp_shopper_android_platform_sentry_enable_app_start_profiling")
                                        ) != "CONTROL"
                                        // Uses the same variant-to-rate map as above, so
                                        // "SAMPLING_RATE_25" gives a profiling rate of 0.25.
                                        it.profilesSampleRate = ROULETTE_VARIANT_TO_SAMPLING_RATE[evaluate(
                                            Features.newExperiment("mp_shopper_android_platform_sentry_profile_sampling_rate")
                                        ) as String]
                                        it.isEnablePerformanceV2 = evaluate(
                                            Features.newExperiment("mp_shopper_android_sentry_platform_performance_v2")
                                        ) != "CONTROL"
                                        // Screenshot and view hierarchy capture are each behind an experiment
                                        if (evaluate(
                                                Features.newExperiment(
                                                    "mp_shopper_android_platform_sentry_capture_screenshot"
                                                )
                                            ) != "CONTROL"
                                        ) {
                                            // Decided per event: a crashed event is captured, a
                                            // non-crashed FATAL event is captured only when not
                                            // debounced, and a non-crashed ERROR event is not
                                            // captured. In control, this code sets no callback.
                                            it.setBeforeScreenshotCaptureCallback { event, _, debounce ->
                                                // Capture for crashes, or for fatal events that are not debounced
                                                event.isCrashed || (!debounce && event.level == SentryLevel.FATAL)
                                            }
                                        }
                                        if (evaluate(
                                                Features.newExperiment(
                                                    "mp_shopper_android_platform_sentry_capture_view_hierarchy"
                                                )
                                            ) != "CONTROL"
                                        ) {
                                            // Applies the same rule as screenshots, gated by its
                                            // own experiment.
                                            it.setBeforeViewHierarchyCaptureCallback { event, _, debounce ->
                                                event.isCrashed || (!debounce && event.level == SentryLevel.FATAL)
                                            }
                                        }
                                    }
                                }
                            } finally {
                                // Runs in finally so the trace section closes even when init
                                // throws.
                                Trace.endSection()
                            }
                        }
                        .run {
                            // Initialise on the background scheduler unless the lazy init experiment is in control
                            val experiment = Features.newExperiment("mp_shopper_sentry_lazy_init")
                            // Any non-control variant moves init onto backgroundScheduler. In
                            // control, init runs on the thread that delivers the toggle value. The
                            // variant is read each time an init is built.
                            if ((roulette.client as RouletteClient).evaluate(experiment) != "CONTROL")
                                subscribeOn(backgroundScheduler) else this
                        }
                }
                .subscribeBy(onError = logger::e)
        )
    }

    /**
     * One entry can give an event, a breadcrumb, both or nothing. A WARNING with a throwable and a
     * message gives both. An INFO with only a message gives a "debug" breadcrumb. A WARNING
     * without a throwable gives only a breadcrumb.
     */
    override fun log(data: CompositeTree.LogData) {
        // Matching throwables are dropped before anything is recorded, so a 401 HttpException
        // yields neither an event nor a breadcrumb.
        val fromSdk = data.throwable?.let { throwable ->
            return@let IGNORED_EXCEPTION_PREDICATES
                .any { it(throwable) }
        } ?: false

        if (fromSdk) {
            // Ignore the exception if any of the ignore predicates matches it
            return
        }

        val level = data.priority
        val throwable = data.throwable
        val message = data.message
        val tag = data.tag
        // Events need a level of at least WARNING and a throwable; entries without a throwable
        // never become events.
        if (level >= MIN_EVENT_LEVEL) {
            if (throwable != null) {
                val event = SentryEvent()
                event.logger = "Timber"
                event.level = toSentryLevel(level)
                event.throwable = throwable
                // The message is attached only when present, stored as already-formatted text.
                event.message = message?.let { Message().apply { this.formatted = it } }
                if (tag != null) {
                    event.setTag("TimberTag", tag)
                }

                // This toggle is evaluated for every event. When on, every attribute becomes a tag
                // through toString. When off, only the first attribute keyed "Team" is kept, and
                // no attribute tag is set if it is absent.
                if ((roulette.client as RouletteClient).evaluate(FeatureToggle("ful_shopper_android_log_attributes_as_sentry_tags"))) {
                    // track all attributes as tag
                    data.attributes.forEach {
                        event.setTag(it.key, it.value.toString())
                    }
                } else {
                    // only track team attribute
                    val teamLogAttr = data.attributes.firstOrNull { it.key == "Team" }
                    if (teamLogAttr != null) {
                        event.setTag(teamLogAttr.key, teamLogAttr.value.toString())
                    }
                }

                Sentry.getCurrentScopes().captureEvent(event)
            }
        }

        // Breadcrumbs use the lower DEBUG threshold and need a message, whether or not a throwable
        // is present.
        if (level >= MIN_BREADCRUMB_LEVEL && message != null) {
            val breadcrumb = Breadcrumb()
            // Tag "Net" gives the category "Timber: Net", and a missing tag gives "Timber (no
            // tag)".
            breadcrumb.category = tag?.let { "Timber: $it" } ?: "Timber (no tag)"
            // The type reflects only whether a throwable was present, not the level.
            breadcrumb.type = if (data.throwable == null) "debug" else "error"
            breadcrumb.level = toSentryLevel(level)
            breadcrumb.message = message
            Sentry.getCurrentScopes().addBreadcrumb(breadcrumb)
        }
    }

    /**
     * Runs on each driver change and replaces the previous user, so the latest driver wins.
     */
    override fun onConfigChange(driver: ISDriver) {
        val environment = when (config.envType) {
            ShoppingConfiguration.EnvType.PROD -> "production"
            else -> "staging"
        }
        // Uses the same PROD rule as the api_env tag in init, separate from the environment option
        // that init takes from the build type.
        Sentry.setTag("environment", environment)
        val user = User()
        user.id = driver.id.toString()
        // Zone, country and roles are stored as their toString values, copied into a concurrent
        // map.
        user.data = CollectionUtils.newConcurrentHashMap(
            mapOf(
                "primary_zone_id" to driver.primaryZoneId.toString(),
                "country_id" to driver.country.id.toString(),
                "roles" to driver.roles.toString()
            )
        )
        Sentry.setUser(user)
    }

    /**
     * Only stops toggle-driven re-initialisation. The SDK keeps its last options, and the user
     * from onConfigChange is not cleared here.
     */
    override fun logout() {
        disposable.dispose()
    }

    companion object {
        /**
         * log compares these with >=: events need at least MIN_EVENT_LEVEL plus a throwable, and
         * breadcrumbs need at least MIN_BREADCRUMB_LEVEL plus a message.
         */
        val MIN_EVENT_LEVEL = LogPriority.WARNING
        val MIN_BREADCRUMB_LEVEL = LogPriority.DEBUG
        /**
         * "CONTROL" maps to null, and looking up an unknown name also returns null, so both leave
         * the rate null.
         */
        val ROULETTE_VARIANT_TO_SAMPLING_RATE = mapOf<String, Double?>(
            "SAMPLING_RATE_25" to 0.25,
            "SAMPLING_RATE_50" to 0.5,
            "SAMPLING_RATE_75" to 0.75,
            "SAMPLING_RATE_100" to 1.0,
            "CONTROL" to null
        )

        /**
         * ASSERT maps to FATAL, the level the capture callbacks check. Every priority not listed,
         * DEBUG included, maps to SentryLevel.DEBUG.
         */
        fun toSentryLevel(level: LogPriority) = when (level) {
            LogPriority.INFO -> SentryLevel.INFO
            LogPriority.WARNING -> SentryLevel.WARNING
            LogPriority.ERROR -> SentryLevel.ERROR
            LogPriority.ASSERT -> SentryLevel.FATAL
            else -> SentryLevel.DEBUG
        }
    }
}

/*
 * Predicates matching exceptions that Sentry should not capture
 */
val IGNORED_EXCEPTION_PREDICATES = arrayOf<(Throwable) -> Boolean>(
    { e -> e is HttpException && e.code() == 401 },
)
