/*
 * Checks whether the device and install meet the app's prerequisites: location permissions and
 * providers, Play services, free disk space and a Play Store install. Five location checks are
 * each wrapped in an ISDependencyState keyed by DependencyTag, which keeps their streams
 * (actionNeeded, lastValidation, updateState, dialogListener); the public methods look those
 * states up by tag. Three further checks run only when checkStaticDependencies is subscribed with
 * an activity, and failures show a dialog and send an analytics event. Lookups by an unknown tag
 * log an error and return a harmless default instead of throwing.
 */
package com.instacart.shopper.picking.utils

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.instacart.design.alert.Alert
import com.instacart.design.atoms.Text
import com.instacart.shopper.agent_support.SupportCategory
import com.instacart.shopper.agent_support.SupportController
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.common.AppLifecycle
import com.instacart.shopper.core.utils.android.DEFAULT_ENV_WRAPPER
import com.instacart.shopper.core.utils.android.diskFreeSpace
import com.instacart.shopper.dialog.DialogManagerProvider
import com.instacart.shopper.dialog.ISDialogManager
import com.instacart.shopper.location.LocationDependencyManager
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_utilsimpl
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_utilspublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.permissions.ISPermissionHelper
import com.instacart.shopper.permissions.ISPermissionListener
import com.instacart.shopper.picking.utils.impl.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import com.instacart.shopper.core.utils.android.R as CoreR

/**
 * The constructor's context and lifecycle are not kept as fields: they go into each
 * ISDependencyState, and the disk and install checks capture context directly, so those two ignore
 * the activity they are invoked with.
 */
internal class DependencyCheckerApiImpl(
    context: ContextThemeWrapper,
    lifecycle: AppLifecycle,
    private val locationDependencies: LocationDependencyManager,
    private val analyticsApi: AnalyticsApi,
    private val supportController: SupportController
) : DependencyCheckerApi {

    /**
     * Holds exactly five tracked states. Only fine-location has an onInvalidAction
     * (registerLocationPermissionHelper); the other four only report validity. A tag missing from
     * this map makes the lookups below fall back to their defaults.
     */
    private val dependencyStates: Map<DependencyCheckerApi.DependencyTag, ISDependencyState> = mapOf(
        DependencyCheckerApi.DependencyTag.DEPENDENCY_ACCESS_FINE_LOCATION to ISDependencyState(
            context = context,
            appLifecycle = lifecycle,
            analyticsApi = analyticsApi,
            dependencyCheck = DependencyCheck(
                analyticsId = "location_permission",
                checkInterval = 8,
                isValid = { Single.fromCallable { locationDependencies.areForegroundPermissionsGranted() } },
                onInvalidAction = ::registerLocationPermissionHelper
            )
        ),
        DependencyCheckerApi.DependencyTag.DEPENDENCY_LOCATION_SIGNALS to ISDependencyState(
            context = context,
            appLifecycle = lifecycle,
            analyticsApi = analyticsApi,
            dependencyCheck = DependencyCheck(
                analyticsId = "location_tracking",
                checkInterval = 12,
                isValid = { Single.fromCallable { locationDependencies.areProvidersEnabled() } },
                onInvalidAction = null
            )
        ),
        DependencyCheckerApi.DependencyTag.DEPENDENCY_NETWORK_LOCATION to ISDependencyState(
            context = context,
            appLifecycle = lifecycle,
            analyticsApi = analyticsApi,
            dependencyCheck = DependencyCheck(
                analyticsId = "location_network_available",
                checkInterval = 12,
                isValid = { Single.fromCallable { locationDependencies.isNetworkProviderEnabled() } },
                onInvalidAction = null
            )
        ),
        DependencyCheckerApi.DependencyTag.DEPENDENCY_GPS_LOCATION to ISDependencyState(
            context = context,
            appLifecycle = lifecycle,
            analyticsApi = analyticsApi,
            dependencyCheck = DependencyCheck(
                analyticsId = "location_gps_available",
                checkInterval = 12,
                isValid = { Single.fromCallable { locationDependencies.isGpsProviderEnabled() } },
                onInvalidAction = null
            )
        ),

        DependencyCheckerApi.DependencyTag.DEPENDENCY_ACCESS_BACKGROUND_LOCATION to ISDependencyState(
            context = context,
            appLifecycle = lifecycle,
            analyticsApi = analyticsApi,
            dependencyCheck = DependencyCheck(
                analyticsId = "background_location_permission",
                checkInterval = 12,
                isValid = { Single.fromCallable { locationDependencies.areBackgroundPermissionsGranted() } },
                onInvalidAction = null
            )
        )
    )

    /**
     * These checks have no tag and no ISDependencyState, so lastValidation, updateState and the
     * dialog lookups never see them; they run only through checkStaticDependencies.
     */
    private val checks = arrayOf(
        DependencyCheck(
            analyticsId = "play_services",
            checkInterval = 8,
            onInvalidAction = { fragmentActivity ->
                if (!fragmentActivity.isFinishing) {
                    // Status is queried again here so the error dialog matches the failure Play
                    // services reports at the moment the dialog is shown.
                    val apiAvailability = GoogleApiAvailability.getInstance()
                    val status = apiAvailability.isGooglePlayServicesAvailable(fragmentActivity)
                    val dialog = GoogleApiAvailability.getInstance().getErrorDialog(fragmentActivity, status, -1)
                    dialog!!.show()
                }
            },
            isValid = { context ->
                Single.fromCallable {
                    // Only an update-required or disabled status goes through the emulator test
                    // below, where it counts as valid only on a recognised emulator.
                    val status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
                    // Outdated or disabled Play services are only tolerated on emulators
                    if (status == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED ||
                        status == ConnectionResult.SERVICE_DISABLED
                    ) {
                        // Matches the model, product, brand, device and manufacturer against known
                        // emulator identifiers. For example, product "sdk_gphone_x86" with
                        // SERVICE_DISABLED yields true, so no dialog is shown, while a physical
                        // phone with the same status yields false.
                        val model = Build.MODEL
                        val product = Build.PRODUCT
                        model.contains("google_sdk") ||
                            model.contains("Emulator") ||
                            model.contains("Android SDK built for x86") ||
                            Build.MANUFACTURER.contains("Genymotion") ||
                            (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                            product == "google_sdk" ||
                            product == "vbox86p" ||
                            product == "vbox86tp" ||
                            product == "sdk_google_phone_x86" ||
                            product == "sdk_phone_x86" ||
                            product == "sdk_google_phone_x86_64" ||
                            product == "sdk_gphone_x86"
                    } else {
                        // Every status other than the two above, success included, counts as
                        // valid.
                        true
                    }
                }
            }
        ),
        DependencyCheck(
            analyticsId = "low_disk_space",
            checkInterval = 8,
            isValid = {
                Single.fromCallable { context.diskFreeSpace(DEFAULT_ENV_WRAPPER) >= MIN_REQUIRED_DISK_SPACE }
                    .subscribeOn(Schedulers.io())
            },
            onInvalidAction = { fragmentActivity ->
                if (!fragmentActivity.isFinishing) {
                    // A one-button alert with an OK action; it is built only while the activity is
                    // still alive.
                    val alert = Alert.description(Text.fromResource(R.string.is_low_disk_space_instruction))
                        .apply { primaryAction(Text.fromResource(CoreR.string.okay)) }
                        .build()
                    alert.show(fragmentActivity)
                }
            }
        ),
        DependencyCheck(
            analyticsId = "valid_app_install",
            checkInterval = 8,
            isValid = {
                Single.fromCallable {
                    // Looks up the app's own package name through getApplicationInfo and asks
                    // which package installed it. The check passes only if that installer is the
                    // Play Store package, so any other installer, or none, gives false.
                    val packageManager = context.packageManager
                    try {
                        "com.android.vending" == packageManager.getInstallerPackageName(
                            packageManager.getApplicationInfo(context.getPackageName(), 0)
                                .packageName
                        )
                    } catch (e: PackageManager.NameNotFoundException) {
                        // If the owning team has no registered logger the lookup throws, because
                        // of the non-null assertion; otherwise a null team falls back to
                        // TimberLogger.
                        val team = Codeowner_sharedshopper_picking_utilspublic.CODEOWNER
                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                        logger.w(e, "Error while getting installerPackageName")
                        // A missing package is treated as an invalid install rather than an error,
                        // so the invalid-app dialog still appears.
                        false
                    }
                }
            },
            onInvalidAction = { fragmentActivity ->
                AlertDialog.Builder(fragmentActivity)
                    .setTitle(R.string.is_invalid_app_title)
                    .setMessage(R.string.is_invalid_app_message)
                    .setPositiveButton(
                        R.string.is_invalid_app_go_to_support_button_text
                    ) { _, _ ->
                        supportController.start(fragmentActivity, SupportCategory("shopper_app", "invalid_app"))
                    }
                    .setCancelable(false).show()
            }
        )
    )

    /**
     * Merges the actionNeeded streams of all five states, with emissions interleaving as they
     * arrive. Only items whose requiresAction is set pass, and each is reduced to its action.
     */
    override val action = Observable.fromIterable(dependencyStates.values.map { it.actionNeeded })
        .flatMap { it }
        .filter { it.requiresAction }
        .map { it.action }

    /**
     * All three checks start concurrently through flatMapSingle, and their results arrive in any
     * order. The disk check runs on the io scheduler, so results are moved to the main thread
     * before any dialog is shown. The Completable completes once all three have reported, and it
     * fails if any check errors.
     */
    override fun checkStaticDependencies(activity: FragmentActivity): Completable {
        return Completable.fromObservable(
            Observable.fromArray(*checks)
                .flatMapSingle { check ->
                    check.isValid.invoke(activity)
                        .map { isValid -> isValid to check }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { (isValid, check) ->
                    if (isValid.not() && activity.isFinishing.not()) {
                        check.onInvalidAction?.invoke(activity)
                        analyticsApi.track(AnalyticsEvent("dependency_check.failed." + check.analyticsId))
                    }
                }
        )
    }

    override fun dialogCancellationSignal(cancellationTag: String): Completable {
        val tag = if (cancellationTag != null) {
            try {
                // valueOf throws for a name outside the enum, and that is turned into null here.
                DependencyCheckerApi.DependencyTag.valueOf(cancellationTag)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        val validation = tag?.let { dependencyStates[it] }?.lastValidation
        if (validation != null) {
            // Completes on the first true from lastValidation, that is once the dependency becomes
            // valid. If it never turns valid, the signal never fires.
            return validation.filter { it }.take(1).ignoreElements()
        }

        val team = Codeowner_sharedshopper_picking_utilsimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.e("Failed to resolve cancellation tag $cancellationTag")
        // An unknown tag yields an already-completed signal, so a subscriber sees the cancellation
        // at once.
        return Completable.complete()
    }

    override fun dialogListener(alertTag: String): ISDialogClickListener {
        val tag = if (alertTag != null) {
            try {
                DependencyCheckerApi.DependencyTag.valueOf(alertTag)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        // Each tracked state supplies its own listener for dialogs shown under that tag.
        val dialogListener = tag?.let { dependencyStates[it] }?.dialogListener
        if (dialogListener != null) {
            return dialogListener
        }

        val team = Codeowner_sharedshopper_picking_utilsimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.e("Failed to resolve dialog tag $alertTag")
        // Fallback listener: either button just dismisses the dialog, so an unresolved tag cannot
        // leave a dialog stuck open.
        return object : ISDialogClickListener {
            override fun onPrimaryBtnClicked(dialog: Dialog, tag: String, bundle: Bundle) = dialog.dismiss()
            override fun onSecondaryBtnClicked(dialog: Dialog) = dialog.dismiss()
        }
    }

    override fun lastValidation(tag: DependencyCheckerApi.DependencyTag): Observable<Boolean> {
        val lastValidation = dependencyStates[tag]?.lastValidation
        if (lastValidation != null) {
            return lastValidation
        } else {
            val team = Codeowner_sharedshopper_picking_utilsimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.e("Invalid dependency tag $tag")
            // An unknown tag emits a single false and then completes.
            return Observable.just(false)
        }
    }

    @Suppress("DEPRECATION")
    override fun lastValidationSynchronous(tag: DependencyCheckerApi.DependencyTag): Boolean {
        val state = dependencyStates[tag]
        return if (state != null) {
            // Runs the probe directly instead of reading the state's stream, and blocks the
            // calling thread for up to one second. A timeout or an error gives false.
            val isValid = state.dependencyCheck.isValid.invoke(state.context)
                .timeout(1, TimeUnit.SECONDS, Schedulers.computation())
                .onErrorReturnItem(false)
                .blockingGet()
            // After the direct read, the state is asked to re-evaluate, so its lastValidation
            // stream catches up with the value returned here.
            state.updateState.accept(Unit)
            return isValid
        } else false
    }

    override fun updateState(tag: DependencyCheckerApi.DependencyTag) {
        // An unknown tag is silently ignored.
        dependencyStates[tag]?.updateState?.accept(Unit)
    }

    /**
     * Runs when the fine-location check fails. It builds a permission helper for
     * ACCESS_FINE_LOCATION with request code 1921, using one string as the title and another as
     * the message for both the in-app and the system-settings prompts. The helper is handed over
     * only if the activity implements LocationPermissionListener; otherwise nothing happens with
     * it.
     */
    private fun registerLocationPermissionHelper(activity: FragmentActivity) {
        val permissionStrings = arrayOf(
            R.string.text_please_turn_on_location_services,
            R.string.text_location_why,
            R.string.text_location_why
        )
        val permissionHelper = ISPermissionHelper(
            activity = activity,
            dialogTitleRes = permissionStrings[0],
            dialogMessageResForInAppSettings = permissionStrings[1],
            dialogMessageResForSystemSettings = permissionStrings[2],
            permissionRequested = Manifest.permission.ACCESS_FINE_LOCATION,
            requestCodeForPermission = 1921,
            listener = object : ISPermissionListener {
                // Resolved on every access rather than captured once, so it follows the activity's
                // current dialog manager.
                override val dialogManager: ISDialogManager?
                    // If the activity is not a DialogManagerProvider, this is null.
                    get() = (activity as? DialogManagerProvider)?.dialogManager

                override fun onPermissionGranted(scope: String) {
                    // A grant refreshes both the provider-signals state and the fine-location
                    // state, so their validation streams re-run with the new permission.
                    dependencyStates[DependencyCheckerApi.DependencyTag.DEPENDENCY_LOCATION_SIGNALS]?.updateState?.accept(Unit)
                    dependencyStates[DependencyCheckerApi.DependencyTag.DEPENDENCY_ACCESS_FINE_LOCATION]?.updateState?.accept(Unit)
                }

                // A denial triggers no refresh, and the states keep their last result.
                override fun onPermissionDenied(scope: String) {
                }
            },
            useIDS = false
        )
        (activity as? ISDependencyState.LocationPermissionListener)?.setLocationPermissionHelper(permissionHelper)
    }

    companion object {
        /**
         * Compared directly with the value returned by diskFreeSpace, so it uses that function's
         * unit. The check passes only at 30 or more; 29 fails it and brings up the low-disk alert.
         */
        private const val MIN_REQUIRED_DISK_SPACE = 30L
    }
}
