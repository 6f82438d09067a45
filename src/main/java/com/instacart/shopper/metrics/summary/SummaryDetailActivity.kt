/*
 * Hosts the summary detail screen in either end-of-day or historical mode. The mode comes from the
 * deep-link extra and, with the optional "date" extra, configures the injected component. The view
 * model's state drives the Compose scaffold, and any navigation in that state starts an activity.
 */
package com.instacart.shopper.metrics.summary

import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.utils.android.ext.toMap
import com.instacart.shopper.ext.filterNotNullValues
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import javax.inject.Inject

class SummaryDetailActivity : BaseActivity<SummaryComponent.Parent>(), Trackable {
    @Inject lateinit var vmFactory: ISViewModelFactory<SummaryDetailVM>
    @Inject lateinit var intentProvider: DefaultIntentProvider

    /**
     * The factory is passed as a lambda, so the lateinit field is not read when this property is
     * built.
     */
    private val viewModel by ViewModelDelegate(SummaryDetailVM::class.java, { vmFactory }, false)
    private val isEndOfDayScreen by lazy {
        // A missing extra makes the chain null, and null.toString() is "null", so the result is
        // false; a URI containing "metrics/eod_summary" gives true.
        intent.extras?.getString(KEY_DEEP_LINK_URI)?.let { Uri.parse(it) }.toString().contains(EOD_SUMMARY_URI_PART)
    }

    override fun inject(bundle: Bundle?, parent: SummaryComponent.Parent) {
        // Both values must be known here, because the component is created from them before the
        // fields above are injected.
        parent.summaryComponent()
            .create(isEndOfDayScreen, intent.getStringExtra("date"))
            .inject(this)
    }

    override fun lifecycleObserver() = onCreateObserver {
        setContent {
            // An empty SummaryDetailState is shown until the first state arrives.
            val state by viewModel.viewState.subscribeAsState(SummaryDetailState())
            SummaryDetailScaffold(state = state)
            state.navigation?.let { navigation ->
                LaunchedEffect(navigation.id) {
                    startActivity(intentProvider.intentFor(navigation.route))
                }
            }
        }
        // Loading starts only after the content is set, so the first result is already observed.
        viewModel.processInput(SummaryDetailEvent.LoadEvent)
    }

    override fun screenEvent(screenName: String): AnalyticsEvent {
        val args = intent.extras
        val name = if (isEndOfDayScreen) "end_of_day_summary" else "historical_summary_detail"
        // Null-valued extras are dropped, and a missing bundle gives an empty map.
        return AnalyticsEvent(name, screenName, args?.toMap()?.filterNotNullValues().orEmpty())
    }

    companion object {
        private const val KEY_DEEP_LINK_URI = "deep_link_uri"
        private const val EOD_SUMMARY_URI_PART = "metrics/eod_summary"
    }
}
