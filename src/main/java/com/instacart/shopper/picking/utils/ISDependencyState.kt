/*
 * Checks a dependency once at subscription, again each time the app comes to the foreground, and
 * whenever updateState emits, and shares the latest result on the main thread. Each raw result
 * also sets the isActionNeeded relay. actionNeeded turns that flag into an object whose callback
 * runs the check's fix-up on an activity. Analytics events record each change in validity and each
 * fix-up that runs.
 */
package com.instacart.shopper.picking.utils

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.common.AppLifecycle
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_utilsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.permissions.ISPermissionHelper
import com.jakewharton.rx3.replayingShare
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

class ISDependencyState constructor(
    val context: ContextThemeWrapper,
    appLifecycle: AppLifecycle,
    private val analyticsApi: AnalyticsApi,
    val dependencyCheck: DependencyCheck
) {
    /**
     * Written only by the lastValidation pipeline, so it changes only while that stream has a
     * subscriber, and it resets to false on dispose.
     */
    private val isActionNeeded = BehaviorRelay.create<Boolean>()
    /**
     * Emitting Unit here forces a fresh check.
     */
    val updateState = PublishRelay.create<Unit>()

    /**
     * Every result reaches the relay before distinctUntilChanged; only changes are tracked, and
     * replayingShare gives late subscribers the last value.
     */
    val lastValidation: Observable<Boolean> =
        Observable.merge(appLifecycle.isForeground().filter { it }.map { }, updateState)
            .startWithItem(Unit)
            .flatMapSingle { dependencyCheck.isValid(context) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { isActionNeeded.accept(!it) }
            .doOnDispose { isActionNeeded.accept(false) }
            .distinctUntilChanged()
            .doOnNext {
                val key =
                    if (it) "dependency_check.state.${dependencyCheck.analyticsId}.valid" else "dependency_check.state.${dependencyCheck.analyticsId}.not_valid"
                analyticsApi.track(AnalyticsEvent(key))
            }
            .replayingShare()

    /**
     * The callback skips finishing activities, so neither the fix-up nor its failure event fires
     * on one that is closing.
     */
    val actionNeeded: Observable<DependencyCheckerApi.ISActionNeeded> =
        isActionNeeded.distinctUntilChanged()
            .map { actionNeeded ->
                DependencyCheckerApi.ISActionNeeded(actionNeeded) { activity ->
                    if (!activity.isFinishing) {
                        dependencyCheck.onInvalidAction?.invoke(activity)
                        analyticsApi.track(AnalyticsEvent("dependency_check.failed.${dependencyCheck.analyticsId}"))
                    }
                }
            }

    /**
     * Neither button has a handler here: both only log an error, and the secondary one also
     * dismisses the dialog.
     */
    val dialogListener = object : ISDialogClickListener {
        override fun onPrimaryBtnClicked(dialog: Dialog, dialogId: String, details: Bundle) {
            val team = Codeowner_sharedshopper_picking_utilsimpl.CODEOWNER
            // The !! throws if a code owner is set but has no logger in the map.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.e("No dialog handler for $dialogId")
        }

        override fun onSecondaryBtnClicked(dialog: Dialog) {
            val team = Codeowner_sharedshopper_picking_utilsimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.e("Should be no secondary button for dependency dialogs.")
            dialog.dismiss()
        }
    }
    interface LocationPermissionListener {
        fun setLocationPermissionHelper(permissionHelper: ISPermissionHelper)
    }
}
