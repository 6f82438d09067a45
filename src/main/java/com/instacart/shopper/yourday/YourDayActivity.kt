/*
 * Hosts the day summary screen. inject reads the date, shift id and shift type from the intent,
 * then builds the component, the view model factory, the controller and the feature API. The
 * lifecycle observer then wires up the layout, the list controller and the bottom button. View
 * state from the view model sets the toolbar title, the button's visibility and the list data, and
 * effects can finish the activity. Button clicks and a delayed task after each resume send events
 * back to the view model, so the activity only renders state and forwards input.
 */
package com.instacart.shopper.yourday

import android.os.Bundle
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.design.view.setOnClick
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.telvaren.v2.experiment.ISFeatureApiImpl
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.NamedScreen
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.log.Codeowner_sharedshopper_yourdayimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.yourday.YourDayViewModel.Effect
import com.instacart.shopper.yourday.YourDayViewModel.Event
import com.instacart.shopper.yourday.impl.R
import com.instacart.shopper.yourday.impl.databinding.ActivityYourDayBinding
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit

class YourDayActivity : BaseActivity<YourDayComponent.Parent>(), NamedScreen {

    lateinit var vmFactory: ISViewModelFactory<YourDayViewModel>

    lateinit var controller: YourDayController

    lateinit var featureApi: ISFeatureApiImpl

    /**
     * The binding is inflated on first access without locking, so it should only be touched from
     * the main thread.
     */
    val binding: ActivityYourDayBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityYourDayBinding.inflate(layoutInflater)
    }

    /**
     * The state and effect subscriptions are collected here and handed to LifecycleDisposable with
     * ON_DESTROY. uiDisposables below is paired with ON_STOP and holds the delayed mark-seen task.
     */
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }
    private val uiDisposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_STOP, it)
    }

    /**
     * The factory is passed as a lambda, so the lateinit vmFactory is read only when the delegate
     * calls it, and that has to happen after inject assigns it.
     */
    private val vm: YourDayViewModel by ViewModelDelegate(YourDayViewModel::class.java, { vmFactory }, false)

    override fun inject(savedInstanceState: Bundle?, parent: YourDayComponent.Parent) {
        val factory = parent.yourDayComponent()
        val dayId = ISOptional(intent.getStringExtra("extra_date"))
        // toIntOrNull turns "42" into 42, but a missing or non-numeric id such as "abc" becomes an
        // empty ISOptional. The shift type is mandatory, and requireNotNull throws
        // IllegalArgumentException when it is absent.
        val shiftId = ISOptional(intent.getStringExtra("extra_shift_id")?.toIntOrNull())
        val shiftType = requireNotNull(intent.getStringExtra("extra_type"))

        val appComponent = factory.iSAppComponentImpl
        val component = DaggerISAppComponent.YourDayComponentImpl(appComponent, dayId, shiftId, shiftType)
        vmFactory = ISViewModelFactory(component.yourDayViewModelProvider)
        controller = YourDayController()
        featureApi = appComponent.iSFeatureApiImpl()
    }

    override fun lifecycleObserver(): LifecycleObserver = object : DefaultLifecycleObserver {

        override fun onCreate(owner: LifecycleOwner) {
            enableEdgeToEdgeShopper()
            setContentView(binding.getRoot())
            binding.getRoot().systemBarsPadding()
            binding.yourdayBottomButtons.setOnClick {
                vm.processInput(Event.ClickBackToDashBoard())
            }

            // The button label depends on the map-first check, but the click always sends the same
            // ClickBackToDashBoard event.
            val buttonText: Int = if (featureApi.isMapFirstExperienceEligible()) {
                R.string.yourday_back_shoptab
            } else {
                R.string.yourday_back_dashboard
            }
            binding.yourdayBottomButtons.setButtonText(getString(buttonText))
            binding.yourdayRecyclerView.setController(controller)
            // Errors are only logged, and because onError ends an Rx stream, the screen stops
            // receiving state after the first error.
            vm.viewState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        onError(it)
                    },
                    onNext = { state ->
                        binding.tmToolbar.setTitle(state.title)
                        binding.yourdayBottomButtons.setVisibility(
                            if (state.isLoading) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }
                        )
                        controller.setData(state, vm)
                    }
                )
                .addTo(disposables)

            vm.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        onError(it)
                    },
                    onNext = {
                        when (it) {
                            is Effect.BackToDashBoard -> {
                                // The activity closes only when the view model emits this effect,
                                // not directly on the button click.
                                finish()
                            }
                        }
                    }
                )
                .addTo(disposables)
        }

        override fun onResume(owner: LifecycleOwner) {
            // Marks the day as seen once the screen has stayed visible for a second.
            AndroidSchedulers.mainThread().scheduleDirect({
                // A new task is scheduled on every resume and added to uiDisposables, which is
                // paired with ON_STOP.
                vm.processInput(Event.TriggerMarkSeen())
            }, 1, TimeUnit.SECONDS).addTo(uiDisposables)
        }

        private fun onError(e: Throwable) {
            val team: Team? = Codeowner_sharedshopper_yourdayimpl.CODEOWNER
            // Uses the owning team's logger when a codeowner is set and the shared TimberLogger
            // otherwise; teamTimberLoggers must hold that team, or !! throws.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.w(e, "YourDay Error")
        }
    }

    /**
     * Identifies this screen to analytics through NamedScreen.
     */
    override val analyticsScreen = AnalyticsScreen.Metrics.YourDay
}
