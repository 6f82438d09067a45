/*
 * Base for screens that report analytics for each visible period, wire up a chat menu item, route
 * location permission results and turn unresolvable intents into error dialogs. onStart starts a
 * timer and tracks a view_appear event. onStop splits that timer into the view_disappear builder
 * created in onCreate and tracks it. Subclasses add properties to both events through
 * addCustomTracking. Two disposable groups share the activity's lifetime: UI subscriptions end at
 * onPause and the rest at onDestroy. The chat menu is given the longer-lived group.
 */
package com.instacart.telvaren.v2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.Window
import com.google.android.play.core.splitcompat.SplitCompat
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.telvaren.v2.view.dialog.ISDialogManagerLifecycle
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.LegacyNamedScreen
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.api.analytics.ISAnalyticsAsyncExtras
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.api.experiment.ISFeatureApi
import com.instacart.shopper.api.util.ISColorFilterCache
import com.instacart.shopper.communication.CommunicationRepo
import com.instacart.shopper.communication.chat.R
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.data.util.TimeInterval
import com.instacart.shopper.demo.DemoModeApi
import com.instacart.shopper.dialog.ISDialogManager
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.navigation.IntentProvider
import com.instacart.shopper.permissions.ISPermissionHelper
import com.instacart.shopper.picking.utils.ISDependencyState
import com.instacart.shopper.topnav.badged.menu_items.BadgedMenuItemController
import com.instacart.shopper.topnav.badged.menu_items.MenuBatchId
import com.instacart.shopper.util.DefaultErrorView
import dagger.Lazy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Base activity with common analytics, menu and permission handling.
 */
@Deprecated("")
abstract class ISBaseActivity : BaseActivity<ApplicationParent>(), DefaultErrorView,
    ISDependencyState.LocationPermissionListener, LegacyNamedScreen {
    @Inject
    lateinit var analyticsApi: ISAnalyticsApi

    @Inject
    lateinit var featureApi: ISFeatureApi

    @Inject
    lateinit var chatController: BadgedMenuItemController<MenuBatchId>

    @Inject
    lateinit var batchRepoLazy: Lazy<ISBatchRepoApi>

    @Inject
    lateinit var demoModeApi: DemoModeApi

    @Inject
    lateinit var communicationRepo: CommunicationRepo

    @Inject
    lateinit var intentProvider: IntentProvider

    @Inject
    lateinit var driverRepoApi: ISDriverRepoApi

    /**
     * Started in onStart and split in onStop, so it measures one visible period per start/stop
     * pair.
     */
    lateinit var trackTimeSpent: TimeInterval

    /**
     * Evaluated once during construction, so it holds whatever getNameForAnalytics returns at that
     * point; the event names call the method again each time.
     */
    override val screenName: String = getNameForAnalytics()
    open fun getNameForAnalytics(): String {
        return this::class.java.simpleName
    }

    @Inject
    lateinit var mLazyColorFilterCache: Lazy<ISColorFilterCache>

    /**
     * Created once in onCreate and reused on every onStop, so each stop appends another interval
     * to the same builder and overwrites its extras property.
     */
    lateinit var trackScreenData: ISAnalyticsDataBuilder

    private var locationPermissionHelper: ISPermissionHelper? = null

    /**
     * Hook applied both to the fresh view_appear builder in onStart and to the shared
     * view_disappear builder in onStop; it runs before extras are set.
     */
    protected open fun addCustomTracking(trackScreenData: ISAnalyticsDataBuilder) {}

    /**
     * Cleared only in onDestroy; the chat menu item is hooked up with this group.
     */
    val mDisposables = CompositeDisposable()
    /**
     * Cleared in onPause as well as onDestroy; clear rather than dispose keeps the group usable
     * for subscriptions added after the screen resumes.
     */
    internal val mUiDisposables = CompositeDisposable()
    /**
     * Set by onCreateOptionsMenu; while it is false, onCreatePanelMenu calls onCreateOptionsMenu
     * itself for the options panel.
     */
    protected var hasCalledOnCreateOptionsMenu: Boolean = false

    internal val dialogManagerLifecycle = ISDialogManagerLifecycle(this)
    /**
     * Non-null asserted: reading it while the lifecycle holds no manager throws
     * NullPointerException.
     */
    override val dialogManager: ISDialogManager get() = dialogManagerLifecycle.dialogManager!!

    open fun isDynamicFeature(): Boolean = false

    /**
     * SplitCompat must install the activity here, before any resources from a dynamic feature
     * split are looked up.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        if (isDynamicFeature()) {
            SplitCompat.installActivity(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // For a class named PickActivity this gives PickActivity.view_disappear, unless
        // getNameForAnalytics is overridden.
        trackScreenData = ISAnalyticsDataBuilder("${getNameForAnalytics()}.view_disappear")
        trackScreenData.properties["type"] = "activity"
    }

    protected override fun onDestroy() {
        super.onDestroy()
        mUiDisposables.clear()
        mDisposables.clear()
    }

    override fun onStart() {
        super.onStart()
        // A fresh interval on each start, so time spent while stopped is not counted.
        trackTimeSpent = TimeInterval()

        val trackDisplay = ISAnalyticsDataBuilder("${getNameForAnalytics()}.view_appear")
        addCustomTracking(trackDisplay)
        trackDisplay.properties["extras"] = ISAnalyticsAsyncExtras(this.intent)
        analyticsApi.track(trackDisplay)
    }

    override fun onStop() {
        super.onStop()

        // track time spent on this activity
        trackScreenData.timeIntervals.add(trackTimeSpent.split())
        // Tracking failures are logged as warnings instead of escaping onStop.
        try {
            addCustomTracking(trackScreenData)
            trackScreenData.properties["extras"] = ISAnalyticsAsyncExtras(intent)
            analyticsApi.track(trackScreenData)
        } catch (ex: Throwable) {
            TimberLogger.w(ex)
        }
    }

    override fun onPause() {
        super.onPause()
        mUiDisposables.clear()
    }

    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
        val result = super.onCreatePanelMenu(featureId, menu)

        // Example: if the superclass returns false and the options menu was never created, the
        // result is whatever onCreateOptionsMenu returns; once the flag is set, the superclass
        // result is returned unchanged.
        return if (featureId == Window.FEATURE_OPTIONS_PANEL && !hasCalledOnCreateOptionsMenu) {
            result or onCreateOptionsMenu(menu)
        } else result
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Set first so later panel creation skips the extra call. The batch id is read from the
        // batch_id extra as a Long, or as a String parsed to Long, else -1: "42" gives 42, while
        // "abc" or a missing extra gives -1.
        this.hasCalledOnCreateOptionsMenu = true

        // hook up this screen's menu items
        chatController.hookUpMenu(
            menu,
            R.id.menu_chat,
            mDisposables,
            MenuBatchId(this.intent.extras?.get("batch_id") as? Long
                ?: (this.intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1))

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button goes through the back dispatcher, so registered back callbacks
        // run, and the event is consumed.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // check if the location request succeeded
        if (locationPermissionHelper?.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
            ) == true
        ) {
            // The helper handled this request, so the superclass never sees the result.
            return
        }
        // Reached when no helper is set or the helper did not claim the request.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun setLocationPermissionHelper(helper: ISPermissionHelper) {
        // Only one helper is kept; the previous one is disposed before it is replaced.
        this.locationPermissionHelper?.dispose()
        this.locationPermissionHelper = helper
    }

    // Shows an error instead of crashing when no activity can handle the intent
    @Deprecated("")
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        try {
            super.startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            // PlayService app
            val text = if (intent.data?.scheme == "market")
                // A market URI that nothing can open gets the Play Services message; any other
                // unresolved intent gets the generic message.
                com.instacart.telvaren.R.string.is_error_playServicesNotFound
            else
                com.instacart.telvaren.R.string.is_error_activityNotFound

            // The caller gets no exception, only this dialog with a generic error title.
            showIDSError(
                getString(com.instacart.shopper.core.errors.R.string.error_error),
                getString(text)
            )
        }
    }
}
