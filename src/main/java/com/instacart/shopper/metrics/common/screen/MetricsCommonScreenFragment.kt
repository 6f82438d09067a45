/*
 * Hosts the metrics common screen: it builds its dependency graph from the fragment arguments,
 * renders a Compose screen from the view model's state stream, and turns parts of that state into
 * one-off side effects (a top-bar title, a full-screen orientation, starting an activity).
 * Injection must run before the view model is first read, because the view model factory comes
 * from an injected field. After the view is created, a ScreenLoad event is sent to the view model
 * to start loading. The analytics screen event is derived from the "deep_link_uri" argument.
 */
package com.instacart.shopper.metrics.common.screen

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import com.instacart.shopper.BaseFragment
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.utils.android.ext.toMap
import com.instacart.shopper.ids.compose.ShopperComposeView
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.getQueryParamsMap
import com.instacart.shopper.orientation.OrientationsImpl
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import javax.inject.Inject

open class MetricsCommonScreenFragment : BaseFragment<MetricsCommonScreenComponent.Parent>(), Trackable {

    /**
     * Passes every argument as a map plus the top-bar flag; the flag is false when arguments are
     * null or the key is absent, since `== true` turns null into false.
     */
    final override fun inject(bundle: Bundle?, parent: MetricsCommonScreenComponent.Parent) {
        parent.metricsCommonScreenComponentFactory()
            .create(
                MetricsCommonScreenServiceModule(),
                arguments?.toMap().orEmpty(),
                arguments?.getBoolean(BUNDLE_PARAM_WITH_TOP_BAR) == true,
            )
            .inject(this)
    }

    @Inject
    lateinit var metricsCommonScreenVMFactory: ISViewModelFactory<MetricsCommonScreenVM>

    /**
     * The factory is passed as a lambda, so the lateinit field is read only when the view model is
     * first resolved, which must come after inject.
     */
    internal val vm: MetricsCommonScreenVM by ViewModelDelegate(
        MetricsCommonScreenVM::class.java,
        { metricsCommonScreenVMFactory },
        false,
    )

    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    @Inject
    lateinit var orientations: OrientationsImpl

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ShopperComposeView(inflater.context).apply {
            setContent {
                // Until the first emission, the screen renders with a default
                // MetricsCommonScreenState.
                val state by vm.viewState.subscribeAsState(MetricsCommonScreenState())

                // Edge-to-edge setup is enabled only when the host is MetricsCommonScreenActivity.
                val isActivityMetricsCommon = LocalActivity.current is MetricsCommonScreenActivity

                MetricsCommonScreen(
                    state = state,
                    configureEdgeToEdge = isActivityMetricsCommon,
                )

                // Set activity title for metrics entrypoint
                val title = state.metricsCommonUiData?.header?.title
                title?.let {
                    // Keyed on the title text, so recompositions with the same title do not call
                    // setTopBarTitle again.
                    LaunchedEffect(title) {
                        setTopBarTitle(title)
                    }
                }

                // Maybe show full screen orientation if present
                val fullScreenOrientation = state.metricsCommonUiData?.fullScreenOrientation
                fullScreenOrientation?.let {
                    // Keyed on the orientation value, so it is shown again only when a different
                    // value arrives.
                    LaunchedEffect(fullScreenOrientation) {
                        orientations.show(
                            activity = requireActivity(),
                            orientationId = fullScreenOrientation.id,
                            orientationDataOverride = fullScreenOrientation.orientationData,
                            skipCompletedCheck = fullScreenOrientation.skipCompletedCheck,
                        )
                    }
                }

                // Maybe navigate
                val navigation = state.navigation
                navigation?.let { nav ->
                    LaunchedEffect(nav.id) {
                        startActivity(intentProvider.intentFor(nav.route))
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super so the view exists when loading starts.
        vm.processInput(MetricsCommonScreenEvent.ScreenLoad())
    }

    final override fun screenEvent(screenName: String): AnalyticsEvent {
        val url = Uri.parse(arguments?.toMap()?.get("deep_link_uri").toString())
        return AnalyticsEvent(
            event = listOfNotNull(url.host).plus(url.pathSegments).joinToString("."),
            screenName,
            properties = getQueryParamsMap(url)
        )
    }

    /**
     * Subclasses override this to show the title; the base class ignores it.
     */
    open fun setTopBarTitle(title: String) {
        // No-op by default
    }

    private companion object {
        private const val BUNDLE_PARAM_WITH_TOP_BAR = "with_top_bar"
    }
}
