/*
 * Hosts the LFW dashboard as a FrameLayout that injects itself on construction and, once attached
 * to a window, wires a view model only if the go-online feature is enabled. Input flows one way:
 * go-online clicks and Compose callbacks go into the events relay, which feeds the view model's
 * processInput. Output comes back as view state, which drives the externally supplied button and
 * the Compose list, and as view effects, which become toasts, navigation, sheets and relay
 * updates. initialize should run before effects arrive, since the button and listeners stay null
 * until then and are skipped. Detaching clears the view model and every subscription.
 */
package com.instacart.shopper.lfw.dashboard

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.design.molecules.Button
import com.instacart.design.sheet.information.InformationSheet
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.ViewBasedScreenTracking
import com.instacart.shopper.delivery.vehicle.preferences.VehicleOptionUiModel
import com.instacart.shopper.delivery.vehicle.preferences.VehicleSelectionLauncher
import com.instacart.shopper.delivery.vehicle.preferences.VehicleSelectionUiModel
import com.instacart.shopper.lfw.LfwComponent
import com.instacart.shopper.lfw.LfwDashboard
import com.instacart.shopper.lfw.LfwGoOnlineFeatureApi
import com.instacart.shopper.lfw.R
import com.instacart.shopper.lfw.banner.ui.BannersFactory
import com.instacart.shopper.lfw.dashboard.views.LfwDashboardContent
import com.instacart.shopper.lfw.databinding.LfwDashboardViewBinding
import com.instacart.shopper.log.Codeowner_featureslfw
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.IntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.orientation.Orientations
import com.telvaren.dagger.ISInjectable
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISViewModelFactory
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Delegating LifecycleOwner through a cast means construction throws ClassCastException unless the
 * context is a LifecycleOwner, such as a ComponentActivity.
 */
internal class LfwDashboardView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0),
    LifecycleOwner by context as LifecycleOwner,
    DefaultLifecycleObserver,
    ISInjectable<LfwComponent.Parent> {

    @Inject
    lateinit var vmFactory: ISViewModelFactory<LfwDashboardVM>
    private lateinit var viewModel: LfwDashboardVM
    /**
     * As a PublishRelay it keeps nothing, so events accepted before onAttachedToWindow subscribes
     * it to the view model are dropped.
     */
    internal val events = PublishRelay.create<LfwDashboardEvent>()
    private val disposables = CompositeDisposable()
    /**
     * These three stay null until initialize runs, and the safe calls on them below make effects
     * and state updates no-ops for them meanwhile.
     */
    private var goOnlineButton: Button? = null
    private var selfieCheckListener: (() -> Unit)? = null
    private var informationSheetListener: ((InformationSheet) -> Unit)? = null
    /**
     * Inflating with this as the parent attaches the layout directly under this FrameLayout.
     */
    private val binding = LfwDashboardViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * BehaviorRelay replays the latest value, so a late subscriber still gets the current
     * visibility or live-signal level.
     */
    internal val isVisibleRelay = BehaviorRelay.create<Boolean>()
    internal val liveSignalsVisibilityStateRelay = BehaviorRelay.create<LfwLiveSignalsVisibilityState>()
    /**
     * Receives Unit after the toast on each GoOfflineError effect.
     */
    private val offlineErrorRelay = PublishRelay.create<Unit>()

    @Inject
    lateinit var intentProvider: IntentProvider

    @Inject
    lateinit var lfwGoOnlineFeatureApi: LfwGoOnlineFeatureApi

    @Inject
    lateinit var bannersFactory: BannersFactory

    @Inject
    lateinit var orientations: Orientations

    @Inject
    lateinit var viewBasedScreenTrackingFactory: ViewBasedScreenTracking.Factory

    @Inject
    lateinit var vehicleSelectionLauncher: VehicleSelectionLauncher

    init {
        // Triggers dependency injection through ISInjectable
        create(null)
    }

    /**
     * Injection uses the application context; the !! throws if it is null.
     */
    override fun componentContext(): Context = context.applicationContext!!

    fun initialize(
        button: Button,
        selfieCheckListener: (() -> Unit),
        informationSheetListener: ((InformationSheet) -> Unit),
    ) {
        // Uses the team logger when a codeowner is set; the !! throws if that codeowner has no
        // entry in teamTimberLoggers.
        val logger: Logger = Codeowner_featureslfw.CODEOWNER?.let { teamTimberLoggers[it]!! } ?: TimberLogger
        // throttleFirst lets only the first click in each 1000 ms window through, so taps at 0,
        // 400 and 1100 ms yield two GoOnline events.
        button.clicks()
            .throttleFirst(1000, TimeUnit.MILLISECONDS, Schedulers.computation())
            .subscribeBy(onError = {
                logger.e(it)
            }) {
                events.accept(GoOnline)
            }.addTo(disposables)
        // Kept so each view state emission can update the button's visibility, text, loading and
        // enabled state.
        goOnlineButton = button
        this.selfieCheckListener = selfieCheckListener
        this.informationSheetListener = informationSheetListener
    }

    override fun inject(savedState: Bundle?, parent: LfwComponent.Parent) {
        parent.lfwComponentFactory().create()
            .inject(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new view model is created on every attach, and onDetachedFromWindow clears it.
        viewModel = vmFactory.create(LfwDashboardVM::class.java)

        val logger: Logger = Codeowner_featureslfw.CODEOWNER?.let { teamTimberLoggers[it]!! } ?: TimberLogger
        // When the feature is off, no stream is wired and no lifecycle observer is added, so
        // onStart never fires and nothing is fetched.
        if (lfwGoOnlineFeatureApi.isLfwGoOnlineEnabled()) {
            // Effects are observed on the main thread because they show toasts and start
            // activities.
            viewModel.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ effect ->
                    when (effect) {
                        is GoOnlineError -> {
                            Toast.makeText(context, R.string.lfw_network_error, Toast.LENGTH_LONG).show()
                        }
                        is GoOfflineError -> {
                            Toast.makeText(context, R.string.lfw_network_error, Toast.LENGTH_LONG).show()
                            offlineErrorRelay.accept(Unit)
                        }
                        is SetLfwDashboardVisibility -> isVisibleRelay.accept(effect.isVisible)
                        is HandleBlockingAction -> {
                            (context as? Activity)?.startActivityForResult(
                                intentProvider.intentFor(Route.DeepLink(effect.action)),
                                101
                            ) ?: context.startActivity(intentProvider.intentFor(Route.DeepLink(effect.action)))
                        }
                        is HandleSelfieCheck -> selfieCheckListener?.invoke()
                        is HandleInfoSheetEffect -> informationSheetListener?.invoke(effect.informationSheet)
                        is HandleRedirectLinkEffect -> context.startActivity(
                            intentProvider.intentFor(Route.DeepLink(effect.redirectLink))
                        )
                        is NavigateEffect -> context.startActivity(
                            intentProvider.intentFor(effect.route)
                        )
                        is ShowOrientationEffect -> {
                            val dashboardOrientation = effect.dashboardOrientation
                            (context as? ComponentActivity)?.let {
                                orientations.show(it, dashboardOrientation.id, dashboardOrientation.data, false)
                            }
                        }
                        is ShowVehicleSelectionEffect -> {
                            val interstitial = effect.interstitial
                            // Copies the interstitial field by field into the UI model the
                            // launcher expects.
                            val model = VehicleSelectionUiModel(
                                interstitial.title,
                                interstitial.description,
                                interstitial.vehicleOptions.map { option ->
                                    VehicleOptionUiModel(
                                        option.vehicleId,
                                        option.title,
                                        option.subtitle,
                                        option.image,
                                        option.isSelected,
                                        option.isEnabled,
                                    )
                                },
                                interstitial.primaryButton,
                                interstitial.secondaryButton,
                            )
                            // The confirmation callback re-enters the events relay, so the chosen
                            // vehicle reaches the view model like any other input.
                            vehicleSelectionLauncher.launch(context, model) {
                                events.accept(VehicleSelectionConfirmed(it))
                            }
                        }
                    }
                }, {
                    logger.e(it)
                }).addTo(disposables)

            viewModel.viewState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewState ->
                    val primaryButton = (viewState.dashboard as? ISLce.Content<*>)?.contentPacket.let {
                        (it as? LfwDashboard)?.primaryButton
                    }

                    goOnlineButton?.visibility = if (primaryButton == null) View.GONE else View.VISIBLE
                    // Ten spaces pad each side of the label; with no primary button the text is
                    // just the padding.
                    goOnlineButton?.setButtonText("          ${primaryButton?.text ?: ""}          ")
                    goOnlineButton?.setLoading(viewState.isButtonLoading)
                    goOnlineButton?.isEnabled = primaryButton?.isEnabled ?: false
                    liveSignalsVisibilityStateRelay.accept(viewState.liveSignalVisibilityLevel)

                    // Each state emission replaces the Compose content; passing events::accept
                    // routes list interactions into the same relay as button clicks.
                    binding.lfwListCompose.setContent {
                        LfwDashboardContent(
                            viewState,
                            events::accept,
                            bannersFactory,
                        )
                    }
                }, {
                    logger.e(it)
                }).addTo(disposables)

            // Subscribed after the effect and state streams, so events accepted from here on reach
            // processInput.
            events.subscribe(
                viewModel::processInput,
                { logger.e(it) }
            ).addTo(disposables)

            // Registering the observer makes onStart run, including right away when the lifecycle
            // is already started, which triggers the first fetch.
            lifecycle.addObserver(this)
            viewBasedScreenTrackingFactory.create(binding.root, AnalyticsScreen.Lfw.GoOnline).startTracking()
        } else {
            logger.e("LFW dashboard was accessed despite not being enabled for driver!")
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Teardown removes the observer, then clears the view model, then disposes the effect,
        // state, event and click subscriptions together.
        lifecycle.removeObserver(this)
        viewModel.onCleared()
        disposables.clear()
    }

    override fun onStart(owner: LifecycleOwner) {
        // Each lifecycle start asks for a fresh dashboard, so returning to the screen reloads it.
        events.accept(FetchLfwDashboard())
    }
}
