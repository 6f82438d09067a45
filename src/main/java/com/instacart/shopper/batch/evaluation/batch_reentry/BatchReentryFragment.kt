/*
 * Shows a shopper's current batch on a map with a button for going back to it, and hands off to
 * the host activity when there is no active batch. User actions become BatchReentryEvent values on
 * a relay that feeds the view model's processInput; the view model replies through viewState,
 * which switches between loading and content and configures the map and top bar, and through
 * viewEffects, which trigger alerts, batch routing, activity launches or the safety toolkit.
 * inject must fill the lateinit fields before the view model or map is first used. Each resume
 * pushes a fresh load request.
 */
package com.instacart.shopper.batch.evaluation.batch_reentry

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.instacart.design.R as DesignR
import com.instacart.design.alert.Alert
import com.instacart.design.atoms.Text
import com.instacart.design.view.ViewUtils
import com.instacart.telvaren.v2.DaggerISAppComponent.BatchReentryComponent_81224f5eImpl
import com.instacart.telvaren.v2.batch.BatchRouterImpl
import com.instacart.shopper.BaseFragment
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.api.fragments.ActivityEventListener
import com.instacart.shopper.batch.evaluation.batch_reentry.di.BatchReentryComponent
import com.instacart.shopper.batch.evaluation.impl.R
import com.instacart.shopper.batch.evaluation.impl.databinding.BatchReentryFragmentBinding
import com.instacart.shopper.batch.evaluation.map.MapMode
import com.instacart.shopper.batch.evaluation.topbar.toConfig
import com.instacart.shopper.lfw.map.top.bar.MapTopBarImpl
import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.log.Codeowner_sharedshopper_batch_evaluationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.maps.utilities.views.ISMapView
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.core.utils.android.R as CoreR
import com.instacart.shopper.safety.toolkit.SafetyToolkitLauncher
import com.telvaren.coreui.extensions.fadeIn
import com.telvaren.coreui.extensions.fadeOut
import com.telvaren.mvi.FragmentLifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.plusAssign
import com.instacart.shopper.safety.alert.SafetyAlertLocationBinderFactory

class BatchReentryFragment :
    BaseFragment<BatchReentryComponent.Parent>(),
    ActivityEventListener,
    Trackable {

    /**
     * Implemented by the host activity; onAttach picks it up only when the context implements it.
     */
    interface LfwListener {
        fun showLfw()
    }

    private var _binding: BatchReentryFragmentBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, since _binding is null
     * there.
     */
    private val binding: BatchReentryFragmentBinding get() = _binding!!
    private var lfwListener: LfwListener? = null
    /**
     * Keeps the one alert on screen so it can be dismissed before a replacement is shown or when
     * the fragment resumes.
     */
    private var errorAlert: AlertDialog? = null

    lateinit var vmFactory: ISViewModelFactory<BatchReentryVM>

    lateinit var locationClient: LocationClient

    lateinit var safetyToolkit: SafetyToolkitLauncher

    lateinit var safetyAlertFactory: SafetyAlertLocationBinderFactory

    lateinit var mapTopBar: MapTopBarImpl
    /**
     * The factory is passed as a lambda, so vmFactory is read only when viewModel is first
     * accessed, which is after inject.
     */
    private val viewModel: BatchReentryVM by ViewModelDelegate(BatchReentryVM::class.java, { vmFactory }, false)
    /**
     * Registered with FragmentLifecycleDisposable for this fragment; every subscription and
     * routing call below is added to it.
     */
    private val disposables = CompositeDisposable().also { FragmentLifecycleDisposable(this, it) }
    /**
     * A PublishRelay keeps no history, so an event accepted before the subscription at the end of
     * onViewCreated exists is dropped.
     */
    private val events = PublishRelay.create<BatchReentryEvent>()

    lateinit var batchRouter: BatchRouterImpl

    lateinit var intentProvider: DefaultIntentProvider
    override val analyticsScreen = AnalyticsScreen.Shopper.BatchReentry

    /**
     * Builds BatchReentryComponent_81224f5eImpl from the parent scope's app component and takes
     * every injected field from one of the two.
     */
    override fun inject(savedStateBundle: Bundle?, parentScope: BatchReentryComponent.Parent) {
        val factory = parentScope.batchReentryComponentFactory()
        val appComponent = factory.iSAppComponentImpl
        val component = BatchReentryComponent_81224f5eImpl(appComponent)
        vmFactory = ISViewModelFactory(component.batchReentryVMProvider)
        locationClient = appComponent.locationClientImplProvider.get() as LocationClient
        intentProvider = appComponent.intentProvider()
        batchRouter = appComponent.batchRouterImpl()
        mapTopBar = appComponent.mapTopBarImpl()
        safetyToolkit = appComponent.safetyToolkitLauncher()
        // An anonymous implementation that overrides nothing, so only the interface's own defaults
        // apply.
        safetyAlertFactory = object : SafetyAlertLocationBinderFactory {}
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves lfwListener null when the activity does not implement LfwListener,
        // and NoActiveBatchEffect then does nothing.
        lfwListener = context as? LfwListener
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.batch_reentry_fragment, container, false)
        _binding = BatchReentryFragmentBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that views are not held after the view is destroyed while the
        // fragment lives on.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Clears a stale error alert and asks the view model to load the batch again on every
        // resume, including the first one, which comes after onViewCreated has subscribed the
        // relay.
        errorAlert?.dismiss()
        errorAlert = null
        val event = BatchReentryEvent.LoadBatchEvent()
        events.accept(event)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lfwMap.init(
            savedInstanceState,
            requireActivity(),
            this,
            lifecycle,
            locationClient,
            safetyAlertFactory,
            null
        )

        // The view model answers this click with BackToBatchEffect, which carries the batch id to
        // route to.
        ViewUtils.setOnClick(binding.batchReentryCta) {
            events.accept(BatchReentryEvent.ClickBackToBatchEvent())
        }

        disposables += viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewState ->
                if (viewState.isLoading) {
                    binding.showLoading()
                } else {
                    // With no topBarData the top bar keeps whatever content it had before.
                    viewState.topBarData?.let { topBarData ->
                        binding.mapTopBar.setContent { mapTopBar.Content(topBarData.toConfig()) }
                    }

                    // The map's bottom padding depends on the CTA height, so wait for layout if needed
                    if (binding.batchReentryCta.run { !isLaidOut || isLayoutRequested }) {
                        // The listener removes itself on its first call, so each deferred state
                        // applies its map mode only once.
                        binding.batchReentryCta.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                view: View?,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                view?.removeOnLayoutChangeListener(this)
                                // The height is read from ctaContainer, not from the button
                                // itself; for example, a 120 px container plus an 8 px space
                                // dimension gives 128 px of bottom map padding.
                                val bottomPadding = binding.ctaContainer.height + resources.getDimensionPixelSize(DesignR.dimen.ds_space_4pt)
                                binding.lfwMap.showMode(
                                    MapMode.BatchMode(viewState.batchMapData.copy(mapPadding = ISMapView.Padding(bottomPadding)))
                                )
                            }
                        })
                    } else {
                        // The button is already laid out, so the container height is current and
                        // the mode is applied at once.
                        val bottomPadding = binding.ctaContainer.height + resources.getDimensionPixelSize(DesignR.dimen.ds_space_4pt)
                        binding.lfwMap.showMode(
                            MapMode.BatchMode(viewState.batchMapData.copy(mapPadding = ISMapView.Padding(bottomPadding)))
                        )
                    }

                    // Runs straight away even when the map mode still waits for layout.
                    binding.showContent()
                }
            }, { throw IllegalStateException(it.toString()) })

        disposables += viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effect ->
                when (effect) {
                    is BatchReentryEffect.NoActiveBatchEffect -> {
                        lfwListener?.let { listener -> listener.showLfw() }
                    }
                    is BatchReentryEffect.FetchActiveBatchErrorEffect -> {
                        // Only one error alert is kept; it cannot be cancelled, so its OK button,
                        // which sends a new load request, is the way out.
                        errorAlert?.dismiss()
                        errorAlert = Alert(
                            Alert.Label(Text.fromResource(R.string.batch_reentry_error_title)),
                            Alert.Label(Text.fromResource(R.string.batch_reentry_error_msg)),
                            Alert.PrimaryAction(Alert.Label(Text.fromResource(CoreR.string.ok))) {
                                events.accept(BatchReentryEvent.LoadBatchEvent())
                            },
                            null,
                            cancelable = false
                        ).show(requireContext())
                    }
                    is BatchReentryEffect.BackToBatchEffect -> {
                        val batchId = effect.batchId
                        // The button stays in its loading state until routeBatch calls back, and
                        // the returned disposable is tied to this fragment.
                        binding.batchReentryCta.setLoading(true)
                        batchRouter.routeBatch(
                            requireActivity(),
                            null,
                            batchId,
                            { binding.batchReentryCta.setLoading(false) }
                        ).addTo(disposables)
                    }
                    is BatchReentryEffect.ErrorEffect -> {
                        // Only clears the button's loading state; no message is shown.
                        binding.batchReentryCta.setLoading(false)
                    }
                    is BatchReentryEffect.RouteEffect -> {
                        startActivity(intentProvider.intentFor(effect.route))
                    }
                    is BatchReentryEffect.LaunchSafetyToolkitEffect -> {
                        // Opens the safety toolkit at the help centre screen given by the effect.
                        safetyToolkit.launch(requireContext(), effect.helpCenterScreen)
                    }
                }
            }, { throw IllegalStateException(it.toString()) })

        val team: Team? = Codeowner_sharedshopper_batch_evaluationimpl.CODEOWNER
        // With no code owner the plain TimberLogger is used; otherwise the team's logger is looked
        // up, and the !! throws if that team has no entry.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Subscribed after both view model observers, so the view model receives input only once
        // its outputs are observed; errors are logged as warnings.
        disposables += events.subscribe(viewModel::processInput, { logger.w(it) })
    }

    /**
     * Both views fade over 500 ms, and the visibility checks keep a repeated loading state from
     * restarting fades that have already run.
     */
    private fun BatchReentryFragmentBinding.showLoading() {
        val contentView = this.batchReentryContent
        val loadingView = this.batchReentryLoading

        if (contentView.isVisible) {
            contentView.fadeOut(500L)
        }

        if (!loadingView.isVisible) {
            loadingView.fadeIn(500L)
        }
    }

    /**
     * Mirror of showLoading: hides the spinner and shows the content, again skipping views already
     * in the target state.
     */
    private fun BatchReentryFragmentBinding.showContent() {
        val contentView = this.batchReentryContent
        val loadingView = this.batchReentryLoading

        if (loadingView.isVisible) {
            loadingView.fadeOut(500L)
        }
        if (!contentView.isVisible) {
            contentView.fadeIn(500L)
        }
    }

    override fun screenEvent(screenName: String): AnalyticsEvent {
        // Defaults to false when the fragment has no arguments; getBoolean itself returns false
        // when the key is absent.
        val isMapFirst = arguments?.getBoolean("is_map_first_experience") ?: false
        val params = mapOf(
            "is_map_first_experience" to isMapFirst
        )

        return AnalyticsEvent("batch_reentry", screenName, params, 4)
    }
}
