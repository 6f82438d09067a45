/*
 * Drives the removed ratings screen for its activity. On create it sets Compose content rendering
 * the view model and top-nav states, sends the screen-load event, binds the help center and
 * subscribes to view effects, opening an activity for each navigate effect. Both view models come
 * from delegates, and the observer delegates its view model store and lifecycle to the activity.
 * The effect subscription lives in a composite disposable that is cleared at ON_DESTROY.
 */
package com.instacart.shopper.metrics.removed.ratings

import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.shopper.log.Codeowner_sharedshopper_metrics_removed_ratingsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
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

class RemovedRatingsLifecycleObserver (
    private val activity: RemovedRatingsActivity,
    private val topNavFactory: TopNavComposeVM.Factory,
    private val intentProvider: DefaultIntentProvider,
    removedRatingsVMFactory: ISViewModelFactory<RemovedRatingsVM>
) : DefaultLifecycleObserver, ViewModelStoreOwner by activity, LifecycleOwner by activity {

    /**
     * This is declared above the init block because initializers run in textual order. Moving it
     * below would hand LifecycleDisposable a null.
     */
    private val disposables = CompositeDisposable()

    init {
        // Clears the subscriptions when the activity is destroyed
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }

    private val vm: RemovedRatingsVM by ViewModelDelegate(
        RemovedRatingsVM::class.java,
        { removedRatingsVMFactory },
        false
    )
    /**
     * The injected factory builds the top-nav view model for this activity and is wrapped so the
     * delegate can use it.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(activity) } },
        false
    )

    override fun onCreate(owner: LifecycleOwner) {
        activity.setContent {
            // Until the first emission, composition renders an empty RemovedRatingsState, and the
            // top nav likewise starts from a default TopNavViewState.
            val viewState by vm.viewState.subscribeAsState(RemovedRatingsState())
            val topNavState by topNavVM.viewState.subscribeAsState(TopNavViewState())
            RemovedRatingsScaffold(viewState, topNavState)
        }

        // A recreated activity gets a new observer, so the load event is sent again on each
        // creation.
        vm.processInput(RemovedRatingsEvent.ScreenLoad())

        // The help center tag matches the analytics screen name the activity reports.
        topNavVM.processInput(TopNavEvent.BindHelpCenter(ISHelpCenterScreen.Metrics.RemovedRatings("removed_ratings")))

        // Use the codeowner's logger when one is registered, otherwise the default one
        val team = Codeowner_sharedshopper_metrics_removed_ratingsimpl.CODEOWNER
        // The logger is picked once per onCreate and only used for effect stream errors.
        val logger: Logger = if (team != null) {
            teamTimberLoggers[team]!!
        } else {
            TimberLogger
        }

        // Effects are handled on the main thread so startActivity runs there. An error ends the
        // stream after logging, so later effects are not received.
        disposables += vm.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    when (it) {
                        is RemovedRatingsEffect.Navigate -> {
                            activity.startActivity(intentProvider.intentFor(it.route))
                        }
                        is RemovedRatingsEffect.Error -> {
                        }
                    }
                },
                { logger.e(it) }
            )
    }
}
