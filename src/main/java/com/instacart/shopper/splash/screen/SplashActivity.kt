/*
 * Shows the launch splash screen and then routes the user onward based on what the view model
 * decides. onCreate installs the system splash with a condition that reads keepOnScreenCondition.
 * Each resume redraws the Compose content, which copies keepSplashScreenOn from the view state
 * into that field, so the view model decides when the splash lifts. Route effects start the next
 * activity, either directly or through activityResultLauncher, whose result can send
 * ShowTermsAndConditionsSheet back to the view model. Branch sessions start in onStart and restart
 * from onNewIntent. A device and memory analytics event is tracked on resume.
 */
package com.instacart.shopper.splash.screen

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Debug
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.ids.compose.sheet.EmptySheetDelegate
import com.instacart.telvaren.v2.ahoy.BranchReferralInitListener
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.api.batch.BatchAcceptTakeoverDisabledActivity
import com.instacart.shopper.demo.DemoModeApi
import com.instacart.shopper.edge.to.edge.SystemBarForegroundColor
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.lifecycle.observer.SimpleLifecycleObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_splash_screenimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.prevent.location.off.lifecycle.observers.ShouldNotShowPreventLocationOffFst
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.start.batch.fast.BatchCancelledTakeoverDisabledActivity
import com.instacart.shopper.update.UndismissibleByAppOutOfDate
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.branch.referral.Branch
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.io.File
import javax.inject.Inject

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<SplashComponent.Parent>(),
    BatchAcceptTakeoverDisabledActivity,
    BatchCancelledTakeoverDisabledActivity,
    UndismissibleByAppOutOfDate,
    ShouldNotShowPreventLocationOffFst {

    /**
     * The vm delegate reads this through a lambda, so it is only needed when the delegate asks for
     * it, after inject has run.
     */
    @Inject
    internal lateinit var splashVMFactory: ISViewModelFactory<SplashVM>

    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    @Inject
    lateinit var analytics: AnalyticsApi

    @Inject
    lateinit var branchListener: BranchReferralInitListener

    @Inject
    lateinit var demoModeApi: DemoModeApi

    internal val vm by ViewModelDelegate(SplashVM::class.java, { splashVMFactory }, false)

    /**
     * Starts as true, so the system splash stays up until the first composed state overwrites it
     * with keepSplashScreenOn.
     */
    private var keepOnScreenCondition = true

    /**
     * Set on the first resume and never reset, because the effects subscription lives in
     * disposables until ON_DESTROY.
     */
    private var effectsSubscribed = false

    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Only result code 42 from a route launched for result reopens the terms sheet; any other
        // code, including a cancelled result, is ignored.
        if (it.resultCode == 42) {
            vm.processInput(SplashEvent.ShowTermsAndConditionsSheet)
        }
    }

    // Disposed when the activity is destroyed.
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    override fun lifecycleObserver(): LifecycleObserver {

        // Runs on every resume, so each resume recomposes, adds another clearDemoMode call to
        // disposables and sends LoadEvent again. The viewEffects subscription is added on the first
        // resume only. All of them are kept until ON_DESTROY.
        return SimpleLifecycleObserver(
            onResume = {
                val team = Codeowner_sharedshopper_splash_screenimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

                demoModeApi.clearDemoMode()
                    .subscribeBy(onError = { logger.e(it) })
                    .addTo(disposables)

                setContent {
                    // Uses a default SplashState until the view model emits, so the first frame
                    // already has a keepSplashScreenOn value.
                    val state by vm.viewState.subscribeAsState(SplashState())
                    // Written during composition so that the splash-screen condition polled from
                    // onCreate always sees the latest state.
                    keepOnScreenCondition = state.keepSplashScreenOn
                    // The scaffold has no body and only hosts the privacy sheet; when the state
                    // has no sheet, EmptySheetDelegate is used.
                    ShopperScaffold(
                        modalSheetDelegate = state.privacySheet ?: EmptySheetDelegate,
                        edgeToEdgeSpec = EdgeToEdgeSpec(SystemBarForegroundColor.Light)
                    ) {}
                }
                if (!effectsSubscribed) {
                    effectsSubscribed = true
                    // Observed on the main thread because handling an effect starts activities and
                    // may finish this one.
                    disposables += vm.viewEffects
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ viewEffect ->
                            when (viewEffect) {
                                is SplashEffect.RouteEffect -> {
                                    // The route is turned into an Intent by the injected provider;
                                    // forResult and finish in the same config then decide how the
                                    // intent is used.
                                    val intent = intentProvider.intentFor(viewEffect.routeConfig.route)

                                    with(viewEffect.routeConfig) {
                                        // Only routes launched for result can report back through
                                        // activityResultLauncher; startActivity drops any result.
                                        if (forResult) {
                                            activityResultLauncher.launch(intent)
                                        } else {
                                            startActivity(intent)
                                        }
                                        // Checked separately from forResult, so any route can
                                        // close the splash after launching.
                                        if (finish) {
                                            finish()
                                        }
                                    }
                                }

                            }
                        }, { logger.e(it) })
                }

                vm.processInput(SplashEvent.LoadEvent())

            },
            onStart = {
                Branch.sessionBuilder(this)
                    .withCallback(branchListener)
                    .withData(intent.data)
                    .init()
            },
            onResumeComputation = {
                val activityManager = ContextCompat.getSystemService(applicationContext, ActivityManager::class.java)
                val device = activityManager?.let { manager ->
                    val memInfo = ActivityManager.MemoryInfo().also { manager.getMemoryInfo(it) }
                    // If the ActivityManager lookup returns null, orEmpty turns the whole device
                    // map into an empty map instead of null.
                    mapOf(
                        "device" to mapOf(
                            "available" to memInfo.availMem.toString(),
                            "threshold" to memInfo.threshold.toString(),
                            "total" to memInfo.totalMem.toString(),
                            "isLowMemory" to memInfo.lowMemory.toString()
                        )
                    )
                }.orEmpty()

                val heapFree = Debug.getNativeHeapFreeSize()
                val heapAllocated = Debug.getNativeHeapAllocatedSize()
                val appMemoryInfo = mapOf(
                    "app" to buildMap {
                        put("heap_free", heapFree.toString())
                        put("heap_allocated", heapAllocated.toString())
                        // An integer percentage that truncates: 3,000 bytes free of 12,000
                        // allocated gives 25. When nothing is allocated it reports "0" and avoids
                        // dividing by zero.
                        put("heap_free_pct", if (heapAllocated > 0) (heapFree * 100 / heapAllocated).toString() else "0")
                    }
                )

                val unique_id = Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
                val developer_mode = (Settings.Secure.getInt(applicationContext.contentResolver, "development_settings_enabled", 0) == 1).toString()

                // Root indicators: a test-keys build, Superuser.apk, or a runnable `which su`.
                fun rooted(): Boolean {
                    // Short-circuits: a test-keys tag returns true without touching the file
                    // system. Otherwise the result is whether the Superuser.apk file exists.
                    return Build.TAGS != null && Build.TAGS.contains("test-keys") ||
                        try {
                            File("/system/app/Superuser.apk").exists()
                        } catch (e: Exception) {
                            // This chain runs only when the file check itself throws. Each exec
                            // counts as true once the process starts; its output and exit code are
                            // not read.
                            val isRooted = try {
                                Runtime.getRuntime().exec("/system/xbin/which su")
                                true
                            } catch (e: Exception) {
                                try {
                                    Runtime.getRuntime().exec("/system/bin/which su")
                                    true
                                } catch (e: Exception) {
                                    try {
                                        Runtime.getRuntime().exec("which su")
                                        true
                                    } catch (e: Exception) {
                                        false
                                    }
                                }
                            }
                            isRooted
                        }
                }

                val device_characteristics = buildMap {
                    // Groups the ID, the developer-settings flag and the root result under a
                    // single "device" key, with every value sent as a string.
                    put("device", mapOf(
                        "unique_id" to unique_id,
                        "developer_mode" to developer_mode,
                        "is_rooted" to rooted().toString()
                    ))
                }

                analytics.track(
                    AnalyticsEvent(
                        "support.fraud.splash",
                        "capture_memory_analytics",
                        buildMap {
                            // The value under device_memory is an empty map when memory info could
                            // not be read.
                            put("device_memory", device)
                            put("device_app_memory", appMemoryInfo)
                            put("device_characteristics", device_characteristics)
                        }
                    )
                )
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Must be installed before super.onCreate, as the splash-screen library requires, so that
        // it takes over the starting window.
        val splashScreen = installSplashScreen()

        super.onCreate(savedInstanceState)

        // Polled while the splash is shown; it returns the field that composition updates, so the
        // splash stays until the state reports false.
        splashScreen.setKeepOnScreenCondition {
            keepOnScreenCondition
        }
    }

    override fun inject(savedInstanceState: Bundle?, parent: SplashComponent.Parent) {
        // Builds the splash subcomponent with a new PrivacyPreferenceServiceProvider and fills the
        // @Inject fields of this activity.
        parent.splashComponent()
            .newInstance(PrivacyPreferenceServiceProvider())
            .inject(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only an extra explicitly set to true forces a new Branch session. Unlike onStart, reInit
        // passes no intent data and reuses only the same listener.
        if (intent.hasExtra("branch_force_new_session") && intent.getBooleanExtra("branch_force_new_session",false)) {
            Branch.sessionBuilder(this)
                .withCallback(branchListener)
                .reInit()
        }
    }
}
