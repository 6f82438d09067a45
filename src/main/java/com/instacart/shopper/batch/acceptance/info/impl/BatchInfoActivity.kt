/*
 * Hosts the batch info screen. It reads the title, content, link text, URL and batch id from the
 * launching intent and binds them into a screen component. It then renders the view model's state
 * in Compose and sends user events back through processInput. Navigate effects from the view model
 * become activity starts, and stream errors are logged. vmFactory and intentProvider are lateinit
 * and set only in inject, so inject has to run before onCreate touches the view model or handles
 * an effect.
 */
package com.instacart.shopper.batch.acceptance.info.impl

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.api.batch.BatchAcceptTakeoverDisabledActivity
import com.instacart.shopper.batch.acceptance.info.impl.di.BatchInfoComponent
import com.instacart.shopper.batch.common.BatchId
import com.instacart.shopper.log.Codeowner_sharedshopper_batch_acceptance_infoimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class BatchInfoActivity : BaseActivity<BatchInfoComponent.Parent>(), Trackable, BatchAcceptTakeoverDisabledActivity {
    private val viewModel: BatchInfoVM by ViewModelDelegate(BatchInfoVM::class.java, { vmFactory }, false)
    /**
     * The composite is registered with LifecycleDisposable for ON_DESTROY, tying the effect
     * subscription added in onCreate to the activity's destruction.
     */
    private val disposables = CompositeDisposable().apply { LifecycleDisposable(this@BatchInfoActivity, Lifecycle.Event.ON_DESTROY, this) }

    override fun inject(savedInstanceState: Bundle?, parent: BatchInfoComponent.Parent) {
        val batchInfoData = with(intent) {
            // The raw extra is read untyped so its type can be checked: a string "42" gives 42,
            // while a missing key, another type or "abc" gives -1.
            val batchIdVal = extras?.get(BATCH_ID_KEY)
            // The batch id may arrive either as a Long or as a numeric String
            val batchId = if (batchIdVal is Long)
                batchIdVal
            else
                (extras?.get(BATCH_ID_KEY) as? String)?.toLongOrNull() ?: -1L

            // Each text field is null when its extra is absent, and the -1 sentinel becomes a null
            // batchId.
            BatchInfoData(
                title = getStringExtra(INFO_SCREEN_TITLE),
                content = getStringExtra(INFO_SCREEN_CONTENT),
                linkText = getStringExtra(INFO_SCREEN_LINK_TEXT),
                url = getStringExtra(INFO_SCREEN_URL),
                batchId = if (batchId == -1L) null else BatchId(batchId)
            )
        }

        // The per-screen component receives the intent data and supplies the factory that later
        // builds BatchInfoVM.
        vmFactory = parent.batchInfoComponentFactory().create(batchInfoData).provideVmFactory()
        intentProvider = parent.intentProvider()
    }

    internal lateinit var intentProvider: DefaultIntentProvider

    internal lateinit var vmFactory: ISViewModelFactory<BatchInfoVM>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Until the view model emits, the screen renders a state with both fields null.
            val viewState = viewModel.viewState.subscribeAsState(BatchInfoState(null, null))
            BatchInfoScreen(
                state = viewState.value,
                events = viewModel::processInput,
            )
        }
        // Warnings go to the owning team's logger when a codeowner is set, otherwise to
        // TimberLogger; the !! throws if teamTimberLoggers has no entry for that team.
        val team: Team? = Codeowner_sharedshopper_batch_acceptance_infoimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Effects are observed on the main thread so the activity start runs on the UI thread;
        // Navigate is the only effect and is resolved to an intent for its deep-link route.
        disposables += viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { effect ->
                    when (effect) {
                        is BatchInfoEffect.Navigate -> startActivity(intentProvider.intentFor(effect.route))
                    }
                },
                { throwable -> logger.w(throwable) }
            )

        // The first load is requested without delay once rendering and effect handling are set up.
        viewModel.processInput(BatchInfoEvent.LoadScreen(false))
    }

    /**
     * Analytics events from this screen are tagged with "batch_info" plus the given name.
     */
    override fun screenEvent(name: String): AnalyticsEvent {
        return AnalyticsEvent("batch_info", name)
    }

    companion object {
        private const val INFO_SCREEN_TITLE = "info_screen_title"
        private const val INFO_SCREEN_CONTENT = "info_screen_content"
        private const val INFO_SCREEN_LINK_TEXT = "info_screen_link_text"
        private const val INFO_SCREEN_URL = "info_screen_url"
        private const val BATCH_ID_KEY = "batch_id"
    }
}
