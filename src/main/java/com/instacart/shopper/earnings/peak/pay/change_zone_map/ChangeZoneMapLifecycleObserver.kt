/*
 * Runs a change-zone-map screen inside a BaseActivity, and acts as that activity's lifecycle and
 * view-model store owner. On create it reads a zone id from the launching intent. It then routes
 * back presses and the Compose content to ChangeZoneMapVM and subscribes to that view model's
 * one-off effects. A back-press effect finishes the activity with the chosen zone id as its
 * result, and an error effect shows a dialog that finishes it cancelled. A second view model
 * supplies the top navigation icons and is bound to a help-center screen.
 */
package com.instacart.shopper.earnings.peak.pay.change_zone_map

import android.app.Activity
import android.content.Intent
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.earnings.peak.pay.change_zone_map.ui.ChangeZoneMapScaffold
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.log.Codeowner_sharedshopper_earnings_peak_payimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.map.layers.ZoneMapPresenter
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.instacart.shopper.earnings.peak.pay.getZoneId
import io.reactivex.rxjava3.kotlin.plusAssign

class ChangeZoneMapLifecycleObserver(
    private val activity: BaseActivity<*>,
    private val locationClient: LocationClient,
    private val zoneMapPresenterFactory: ZoneMapPresenter.Factory,
    vmFactory: ISViewModelFactory<ChangeZoneMapVM>,
    topNavFactory: TopNavComposeVM.Factory,
) : DefaultLifecycleObserver, ViewModelStoreOwner, LifecycleOwner {

    // Disposed when this owner reaches ON_DESTROY
    val disposables = CompositeDisposable().also {
        // LifecycleDisposable ties the composite to this owner's lifecycle, which is the
        // activity's, so the effect subscription added in onCreate is released on destroy.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    /**
     * Both view models are resolved through the viewModelStore below, so they are kept in the
     * activity's store.
     */
    private val vm by ViewModelDelegate(ChangeZoneMapVM::class.java, { vmFactory }, false)
    private val topNavVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory<TopNavComposeVM> { topNavFactory.create(activity) } },
        false
    )

    /**
     * Lifecycle and store are delegated to the host activity, so this observer shares its
     * lifetime.
     */
    override val lifecycle: Lifecycle
        get() = activity.lifecycle
    override val viewModelStore: ViewModelStore
        get() = activity.viewModelStore

    override fun onCreate(owner: LifecycleOwner) {
        // Without a zone id the screen logs a warning and finishes cancelled before any callback,
        // content or subscription is set up.
        val zoneId = activity.intent.getZoneId()
        if (zoneId == null) {
            val team: Team? = Codeowner_sharedshopper_earnings_peak_payimpl.CODEOWNER
            // A codeowner team selects that team's logger; otherwise the general TimberLogger is
            // used.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.w("PeakPay, change map zone: No zone id provided")
            finishActivity(null)
            return
        }
        // Registered with this owner, so the callback follows the activity's lifecycle. Back
        // presses go to the view model instead of finishing directly, and it decides which zone id
        // comes back in BackPressedEffect.
        activity.onBackPressedDispatcher.addCallback(this) {
            vm.processInput(ChangeZoneMapEvent.BackPressedEvent())
        }
        activity.setContent {
            // Compose shows an empty ChangeZoneMapState until the first emission, and a stream
            // error is shown as a dialog.
            val viewState = vm.viewState.subscribeAsState(
                initial = ChangeZoneMapState(),
                onError = { activity.showIDSError(it) }
            )
            val topNavViewState = topNavVM.viewState.subscribeAsState(
                initial = TopNavViewState(),
            )
            ChangeZoneMapScaffold(
                state = viewState.value,
                topNavIcons = topNavViewState.value.clickableIconSpec,
                lifecycle = activity.lifecycle,
                client = locationClient,
                factory = zoneMapPresenterFactory,
                eventConsumer = vm::processInput
            )
        }
        val team: Team? = Codeowner_sharedshopper_earnings_peak_payimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Effects are observed on the main thread because handling them sets the result, finishes
        // the activity or shows dialogs.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effect ->
                when (effect) {
                    is ChangeZoneMapEffect.BackPressedEffect -> finishActivity(effect.zoneId)
                    is ChangeZoneMapEffect.Error -> activity.showIDSError(
                        title = effect.error.title().getValue(activity.resources),
                        message = effect.error.message().getValue(activity.resources),
                    ) { finishActivity(null) }
                }
            }, { e -> logger.e(e) })
        // The load event is sent only after the effects subscription is in place, so effects
        // produced while loading have a subscriber.
        vm.processInput(ChangeZoneMapEvent.LoadScreenEvent(zoneId))
        topNavVM.processInput(event = TopNavEvent.BindHelpCenter(helpCenterScreen = ISHelpCenterScreen.Earnings.LandingBalance))
    }

    /**
     * A null zoneId gives RESULT_CANCELED with no data. Otherwise the result is RESULT_OK with a
     * "zone_id" string extra, so for example 42L becomes "42".
     */
    private fun finishActivity(zoneId: Long?) {
        if (zoneId == null) {
            activity.setResult(Activity.RESULT_CANCELED)
        } else {
            activity.setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("zone_id", zoneId.toString())
            })
        }
        activity.finish()
    }
}
