/*
 * Runs the permissions screen. On each resume it draws the Compose scaffold from the view model's
 * state and subscribes to the view model's one-off effects. It then sends a screen-load event with
 * a fresh snapshot of what the device still lets the app ask for. Effects become runtime
 * permission requests, system settings pages, a location confirmation sheet, navigation to the
 * home route, or closing the screen. reqPermission stores a per-permission flag before asking, and
 * canRequestPermission reads that flag back under the same key, the permission name. Granted
 * results are passed to the dependency checker or show the internal tools notification.
 */
package com.instacart.shopper.permissions

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.confirmation.ConfirmationSheetBuilder
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.utils.android.ext.getBooleanValue
import com.instacart.shopper.internaltools.InternalToolsQuickAccessImpl
import com.instacart.shopper.lifecycle.observer.SimpleLifecycleObserver
import com.instacart.shopper.location.LocationDependencyManager
import com.instacart.shopper.location.LocationRouletteImpl
import com.instacart.shopper.log.Codeowner_sharedshopper_permissionsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.notification.NotificationApiImpl
import com.instacart.shopper.permissions.ISPermissionsViewEffect.CloseScreenViewEffect
import com.instacart.shopper.permissions.ISPermissionsViewEffect.OpenDashboardViewEffect
import com.instacart.shopper.permissions.ISPermissionsViewEffect.RequestBackgroundLocationPermissionViewEffect
import com.instacart.shopper.permissions.ISPermissionsViewEffect.RequestLocationPermissionViewEffect
import com.instacart.shopper.permissions.ISPermissionsViewEffect.RequestNotificationPermissionViewEffect
import com.instacart.shopper.permissions.ISPermissionsViewEffect.ShowAppSystemSettingsViewEffect
import com.instacart.shopper.permissions.ISPermissionsViewEffect.ShowLocationSystemSettingsViewEffect
import com.instacart.shopper.permissions.ISPermissionsViewEffect.ShowNotificationSystemSettingsViewEffect
import com.instacart.shopper.picking.utils.DependencyCheckerApi
import com.instacart.shopper.picking.utils.DependencyCheckerApi.DependencyTag
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.permissions.impl.R
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import java.lang.ref.WeakReference
import javax.inject.Inject

class ISPermissionsActivity : BaseActivity<PermissionsComponent.Parent>() {

    /**
     * Lazy, so the repo gets the activity as its context on first use rather than during
     * construction.
     */
    private val permissionsRepo by lazy { ISPermissionsRepo(this) }

    @Inject
    lateinit var notificationApi: NotificationApiImpl
    @Inject
    lateinit var analytics: ISAnalyticsApi
    @Inject
    lateinit var analyticsDataBuilder: ISAnalyticsDataBuilderFactoryImpl
    @Inject
    lateinit var internalToolsQuickAccess: InternalToolsQuickAccessImpl
    @Inject
    lateinit var locationDependencies: LocationDependencyManager
    @Inject
    lateinit var dependencyCheckerApi: DependencyCheckerApi
    @Inject
    lateinit var intentProvider: DefaultIntentProvider
    @Inject
    lateinit var locationRoulette: LocationRouletteImpl

    /**
     * The factory lambda reads lateinit fields that are only filled in inject, so it must not run
     * earlier or Kotlin throws UninitializedPropertyAccessException. When the from_onboarding
     * extra is absent, the value is false.
     */
    private val viewModel by ViewModelDelegate(ISPermissionsVM::class.java, {
        ISPermissionsVMFactory(
            locationDependencies = locationDependencies,
            isFromOnboarding = intent.getBooleanValue("from_onboarding", false),
            analytics = analytics,
            analyticsDataBuilder = analyticsDataBuilder,
            notificationApi = notificationApi,
            locationRoulette = locationRoulette
        )
    }, false)

    /**
     * Holds the view-effect subscription added on each resume. init hands it to
     * LifecycleDisposable with ON_PAUSE, which pairs it with that onResume subscribe.
     */
    val disposables = CompositeDisposable()

    init {
        LifecycleDisposable(this, Lifecycle.Event.ON_PAUSE, disposables)
    }

    override fun inject(bundle: Bundle?, parent: PermissionsComponent.Parent) {
        parent.permissionsComponent().inject(this)
    }

    /**
     * Recomputed on every read from stored flags and live system state. The composition and the
     * ScreenLoadEvent each take their own snapshot.
     */
    private val currentPhoneState: ISPermissionPhoneState
        get() {
            val isAbleToRequestFineLocation = canRequestPermission(ACCESS_FINE_LOCATION)
            // True only when the location strategy asks for background access, the device is on Q
            // (API 29) or later, and foreground location is already granted. For example, SDK 28
            // always yields false.
            val isAbleToRequestBackgroundLocation = if (locationRoulette.needsBackgroundLocation() && SDK_INT >= Build.VERSION_CODES.Q) {
                locationDependencies.areForegroundPermissionsGranted()
            } else {
                false
            }
            // Unlike the check above, this ignores the location strategy and only asks whether the
            // background permission itself can still be prompted for.
            val isAbleToRequestBackgroundPermissionSeparately = if (SDK_INT >= Build.VERSION_CODES.Q) {
                canRequestPermission(ACCESS_BACKGROUND_LOCATION)
            } else {
                false
            }
            // Before TIRAMISU (API 33) there is no runtime notification permission to ask for, so
            // this stays false.
            val isAbleToRequestNotification = if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                canRequestPermission(POST_NOTIFICATIONS)
            } else {
                false
            }
            // Reflects whether notifications are switched on for the app, which can differ from
            // whether the prompt can still be shown.
            val areNotificationsEnabled = NotificationManagerCompat.from(notificationApi.context as Context).areNotificationsEnabled()

            return ISPermissionPhoneState(
                canRequestLocationPermissions = isAbleToRequestFineLocation,
                shouldRequestBackgroundLocationPermissions = isAbleToRequestBackgroundLocation,
                canRequestBackgroundLocationPermissions = isAbleToRequestBackgroundPermissionSeparately,
                canRequestNotificationPermissions = isAbleToRequestNotification,
                hasNotificationsEnabled = areNotificationsEnabled
            )
        }

    /**
     * Example: on a fresh install the key is missing, so the default true makes this return true.
     * After reqPermission stores false, the answer comes from
     * shouldShowRequestPermissionRationale. That is true after a plain denial, and false once the
     * permission is granted or the user chose not to be asked again.
     */
    fun canRequestPermission(permission: String): Boolean {
        // The stored flag stays true until the permission has been requested once
        val neverAsked = permissionsRepo.preferences.getBoolean(permission, true)
        if (neverAsked) {
            return true
        } else {
            return ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
        }
    }

    /**
     * Runs on every resume, so coming back from a settings page rebuilds the content and sends a
     * new load event with current state.
     */
    override fun lifecycleObserver(): LifecycleObserver {
        return SimpleLifecycleObserver(onResume = {
            setContent {
                val viewState =
                    viewModel.viewState.subscribeAsState(initial = ISPermissionsViewState())
                // currentPhoneState is read again whenever this composable recomposes.
                PermissionScaffold(viewState = viewState.value, permissionPhoneState = currentPhoneState, viewModel::processInput)
            }
            // Subscribed here, not on io: the shared results connect before the ScreenLoad below is sent.
            disposables += viewModel.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when (it) {
                        // Each request code here is matched in onRequestPermissionsResult.
                        RequestLocationPermissionViewEffect -> reqPermission(arrayOf(ACCESS_FINE_LOCATION), REQUEST_CODE_FINE_LOCATION)
                        RequestBackgroundLocationPermissionViewEffect -> {
                            if (SDK_INT >= Build.VERSION_CODES.Q) {
                                reqPermission(arrayOf(ACCESS_BACKGROUND_LOCATION), REQUEST_CODE_BACKGROUND_LOCATION)
                            } else {
                                // ACCESS_BACKGROUND_LOCATION only exists from Q, so on older
                                // versions it logs a warning and asks for fine location instead.
                                val team = Codeowner_sharedshopper_permissionsimpl.CODEOWNER
                                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                                logger.w("Attempt to request background location permission on SDK < 29")
                                reqPermission(arrayOf(ACCESS_FINE_LOCATION), REQUEST_CODE_FINE_LOCATION)
                            }
                        }
                        ShowAppSystemSettingsViewEffect -> {
                            ISPermissionHelper.showAppSystemSettings(this)
                        }
                        ShowLocationSystemSettingsViewEffect -> {
                            // From P (API 28) the sheet text refers to Google location accuracy;
                            // older versions get the high-accuracy wording.
                            val description =  if (SDK_INT >= Build.VERSION_CODES.P) {
                                R.string.text_turnon_location_googlelocationaccuracy
                            } else {
                                R.string.text_turnon_location_highaccuracy
                            }
                            ConfirmationSheetBuilder().apply {
                                this.description = Label(Text.fromResource(description))
                                confirmAction(Label(Text.fromResource(com.instacart.shopper.permissions.R.string.text_goto_settings))) {
                                    // Confirming opens the system location source settings in a
                                    // new task.
                                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
                                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    })
                                }
                                // Cancelling only dismisses the sheet.
                                cancelAction(Label(Text.fromResource(com.instacart.shopper.core.utils.android.R.string.not_now))) {}
                            }.build().show(this@ISPermissionsActivity)
                        }
                        ShowNotificationSystemSettingsViewEffect -> {
                            val intent = Intent().apply {
                                // Opens the app's own notification settings page, named by the
                                // action string and the package extra.
                                action = "android.settings.APP_NOTIFICATION_SETTINGS"
                                putExtra("android.provider.extra.APP_PACKAGE", packageName)
                            }
                            startActivity(intent)
                        }
                        OpenDashboardViewEffect -> {
                            // Starts the home route and then finishes, so Back does not return to
                            // this screen.
                            startActivity(intentProvider.intentFor(Route.Home()))
                            finish()
                        }
                        CloseScreenViewEffect -> finish()
                        RequestNotificationPermissionViewEffect -> {
                            // Below TIRAMISU this effect does nothing.
                            if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                reqPermission(arrayOf(POST_NOTIFICATIONS), REQUEST_CODE_NOTIFICATION)
                            }
                        }
                    }
                }, {
                    // The error path logs the throwable and, only if the activity implements
                    // ErrorView, passes it to the error controller to show.
                    val contextRef = WeakReference(this)
                    TimberLogger.w(it)
                    contextRef.get().let { newContext ->
                        if (newContext is ErrorView) {
                            ISErrorController.handleError(it, newContext)
                        }
                    }
                })
            viewModel.processInput(ISPermissionsEvent.ScreenLoadEvent(currentPhoneState))
        }, onPause = null)
    }

    /**
     * Each request asks for a single permission, so only the first result is checked. A denial, or
     * an empty array from a cancelled dialog, makes firstOrNull differ from PERMISSION_GRANTED,
     * and nothing is updated.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == REQUEST_CODE_FINE_LOCATION && grantResults.firstOrNull() == PERMISSION_GRANTED) {
            dependencyCheckerApi.updateState(DependencyTag.DEPENDENCY_ACCESS_FINE_LOCATION)
        }

        if (requestCode == REQUEST_CODE_NOTIFICATION && grantResults.firstOrNull() == PERMISSION_GRANTED) {
            internalToolsQuickAccess.showInternalToolsNotification(this)
        }

        if (requestCode == REQUEST_CODE_BACKGROUND_LOCATION && grantResults.firstOrNull() == PERMISSION_GRANTED) {
            dependencyCheckerApi.updateState(DependencyTag.DEPENDENCY_ACCESS_BACKGROUND_LOCATION)
        }
    }

    fun reqPermission(permissions: Array<String>, requestCode: Int) {
        // Remember that each permission has been asked for before requesting it
        for (permission in permissions) {
          // Stored before the request, so a dismissed dialog still counts as asked. core-ktx edit
          // commits through apply by default.
          permissionsRepo.preferences.edit {
              putBoolean(permission,false)
          }
        }
        ActivityCompat.requestPermissions(this, permissions, requestCode)
    }

    companion object {
        /**
         * Distinct codes let onRequestPermissionsResult tell the three requests apart.
         */
        private const val REQUEST_CODE_FINE_LOCATION = 1921
        private const val REQUEST_CODE_NOTIFICATION = 1922
        private const val REQUEST_CODE_BACKGROUND_LOCATION = 1923
    }

}
