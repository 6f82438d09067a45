/*
 * Shows the delivery feedback intro screen. inject reads the batch and order delivery ids from the
 * intent extras, builds the view model provider from them and a DeliveryFeedback state
 * transitioner, and keeps the intent provider. When the activity is created, the lifecycle
 * observer renders FeedbackIntroScaffold from the view model's state stream and starts an activity
 * for each Navigate effect. It then sends ScreenLoad. inject must run before the observer, because
 * the view model delegate reads the factory set there.
 */
package com.instacart.shopper.delivery.feedback.intro

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_delivery_feedback_introimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class FeedbackIntroActivity : BaseActivity<FeedbackIntroComponent.Parent>() {

    /**
     * Assigned only in inject, so reading vm before inject has run fails on this uninitialized
     * lateinit.
     */
    lateinit var feedbackIntroVMFactory: ISViewModelFactory<FeedbackIntroVM>

    lateinit var intentProvider: DefaultIntentProvider

    /**
     * The lambda defers reading feedbackIntroVMFactory until vm is first accessed, which happens
     * inside the create observer.
     */
    val vm: FeedbackIntroVM by ViewModelDelegate(FeedbackIntroVM::class.java, { feedbackIntroVMFactory }, false)

    /**
     * Collects the effect subscription, and LifecycleDisposable ties this container to the
     * activity's ON_DESTROY event.
     */
    val disposables = CompositeDisposable().apply {
        LifecycleDisposable(
            this@FeedbackIntroActivity,
            Lifecycle.Event.ON_DESTROY,
            this,
        )
    }

    override fun inject(savedInstanceState: Bundle?, parent: FeedbackIntroComponent.Parent) {
        val feedbackIntroComponent = parent.feedbackIntroComponent()

        // Ids may arrive as Long extras or as numeric strings from deep links; -1 when absent.
        val stateTransitioner = OmegaStateTransitionerModule(
            BatchId(
                intent.extras?.get("batch_id") as? Long
                    ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
                    ?: -1L
            ),
            OmegaState.Screen.DeliveryFeedback,
            this,
        )

        // Parsed the same way as batch_id: a Long extra is used as is, a string "42" becomes 42,
        // and a missing extra or "abc" becomes -1.
        val orderDeliveryId: Long = intent.extras?.get("order_delivery_id") as? Long
            ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull()
            ?: -1L

        val appComponent = feedbackIntroComponent.iSAppComponentImpl as DaggerISAppComponent.ISAppComponentImpl
        // Builds the screen's component from the app component, the transitioner and the delivery
        // id, and keeps only its view model provider.
        val feedbackIntroVMProvider = DaggerISAppComponent.FeedbackIntroComponent_db09a115Impl(
            appComponent,
            stateTransitioner,
            orderDeliveryId,
        ).feedbackIntroVMProvider

        this.feedbackIntroVMFactory = ISViewModelFactory(feedbackIntroVMProvider)
        // Used below to turn each Navigate effect's route into an Intent.
        this.intentProvider = appComponent.intentProvider()
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
        enableEdgeToEdgeShopper()
        setContent {
            // Renders an all-null state until viewState emits its first value.
            val state by vm.viewState.subscribeAsState(FeedbackIntroState(null, null, null, null))
            FeedbackIntroScaffold(state)
        }

        // Effects are handled on the main thread because handling one calls startActivity.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { viewEffect ->
                    when (viewEffect) {
                        is FeedbackIntroEffect.Navigate -> {
                            startActivity(intentProvider.intentFor(viewEffect.route))
                        }
                    }
                },
                { throwable ->
                    val team = Codeowner_sharedshopper_delivery_feedback_introimpl.CODEOWNER
                    // Logs with the owning team's logger when a code owner is set, and otherwise
                    // with the default TimberLogger.
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.e(throwable)
                },
            )

        // ScreenLoad is sent only after the effect subscription exists, so effects emitted while
        // handling it can reach the subscriber.
        vm.processInput(FeedbackIntroEvent.ScreenLoad())
    }, null)
}
