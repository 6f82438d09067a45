/*
 * Hosts the peak pay screen for an activity. On create it sets the Compose content from the states
 * of the peak pay and top nav view models, sends the view model's effects to an error dialog or
 * the change zone screen, and asks for the first load. It hands out the activity's view model
 * store and lifecycle, so its view models share the activity's lifetime. Effect subscriptions go
 * into one CompositeDisposable, which LifecycleDisposable ties to the destroy event.
 */
package com.instacart.shopper.earnings.peak.pay

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.charts.bar.horizontal.HorizontalBarChartFactoryImpl
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.earnings.peak.pay.ui.PeakPayScreen
import com.instacart.shopper.log.Codeowner_sharedshopper_earnings_peak_payimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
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
import io.reactivex.rxjava3.kotlin.plusAssign

class PeakPayLifecycleObserver(
    private val activity: BaseActivity<*>,
    private val chartFactory: HorizontalBarChartFactoryImpl,
    private val intent: Intent,
    factory: ISViewModelFactory<PeakPayVM>,
    topNavFactory: TopNavComposeVM.Factory,
) : DefaultLifecycleObserver, ViewModelStoreOwner, LifecycleOwner {

    private val disposables = CompositeDisposable()

    /**
     * Built by the given factory and kept in the activity's store, which the viewModelStore getter
     * below returns.
     */
    val vm: PeakPayVM by ViewModelDelegate(PeakPayVM::class.java, { factory }, false)
    /**
     * The top nav factory needs the activity, so it is wrapped in a factory that is created on
     * demand.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(activity) } },
        false,
    )

    init {
        // Passing this as the owner means the activity's lifecycle, through the lifecycle getter.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    override fun onCreate(owner: LifecycleOwner) {
        activity.setContent {
            val viewState = vm.viewState.subscribeAsState(PeakPayState(), onError = { error ->
                activity.showIDSError(error)
            })
            val topNavState = topNavVM.viewState.subscribeAsState(TopNavViewState())
            PeakPayScreen(
                viewState.value.content,
                topNavState.value.clickableIconSpec,
                chartFactory,
                vm::processInput,
            )
        }

        // Use the owning team's logger when one is registered, otherwise the default one
        val team = Codeowner_sharedshopper_earnings_peak_payimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

        // Effects show dialogs and launch activities, so they are handled on the main thread. A
        // stream error is logged and does not crash. An Error effect passes finish as the dialog's
        // callback.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effect ->
                when (effect) {
                    is PeakPayEffect.Error -> activity.showIDSError(effect.error) { activity.finish() }
                    is PeakPayEffect.ChangeZoneEffect -> changeZoneResult.launch(effect.intent)
                }
            }, { logger.e(it) })

        // A day_index that is missing or not a number becomes null.
        vm.processInput(PeakPayEvent.LoadScreenEvent(
            zoneId = intent.getZoneId(),
            dayIndex = intent.getStringExtra("day_index")?.toIntOrNull(),
        ))

        topNavVM.processInput(TopNavEvent.BindHelpCenter(ISHelpCenterScreen.Earnings.LandingBalance))
    }

    override val viewModelStore: ViewModelStore get() = activity.viewModelStore
    override val lifecycle: Lifecycle get() = activity.lifecycle
    /**
     * This is registered while the observer is being constructed, which is before onCreate runs,
     * as the result API requires. Only an OK result reloads the screen, with the returned zone and
     * no day index. A cancelled pick keeps the current zone.
     */
    private val changeZoneResult = activity.registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            vm.processInput(PeakPayEvent.LoadScreenEvent(zoneId = result.data?.getZoneId()))
        }
    }
}
