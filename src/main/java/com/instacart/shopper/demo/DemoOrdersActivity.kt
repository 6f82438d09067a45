/*
 * Shows demo orders grouped by warehouse, connecting a view model's state and effect streams to an
 * Epoxy controller and to navigation. onCreate inflates the layout and sets up the collapsed top
 * bar, whose back icon finishes the screen. It also makes pull-to-refresh send a refresh event and
 * subscribes to both streams on the main thread. onStart sends another refresh, so the list
 * reloads each time the screen becomes visible, including on first launch. State emissions show
 * any error, rebuild the list and stop the spinner once loading ends; effects start the activity
 * for the selected order's route.
 */
package com.instacart.shopper.demo

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.instacart.design.R
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.setTransition
import com.instacart.shopper.demo.impl.databinding.ActivityDemoOrdersBinding
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.ShopperDeepLink
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

@ShopperDeepLink
class DemoOrdersActivity : BaseActivity<DemoOrdersComponent.Parent>(), Trackable {

    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    @Inject
    lateinit var vmFactory: ISViewModelFactory<DemoOrdersVM>

    /**
     * No synchronization is used, so the binding must only be read from the main thread; the first
     * read in onCreate inflates it.
     */
    private val binding: ActivityDemoOrdersBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDemoOrdersBinding.inflate(layoutInflater)
    }

    /**
     * The factory is passed as a lambda so the lateinit vmFactory is read only when the view model
     * is first used, after injection has run.
     */
    private val viewModel: DemoOrdersVM by ViewModelDelegate(DemoOrdersVM::class.java, { vmFactory }, false)

    private val controller = DemoOrdersController()

    /**
     * Both stream subscriptions are added here; the set is handed to LifecycleDisposable tied to
     * ON_DESTROY.
     */
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the right-out transition applies to this closing activity.
        setTransition(Direction.RIGHT_OUT)
    }

    override fun inject(
        savedInstanceState: Bundle?,
        activityParent: DemoOrdersComponent.Parent
    ) {
        // A fresh DemoOrdersModule is built on every injection.
        activityParent
            .demoOrdersComponent()
            .create(DemoOrdersModule())
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)

        setContentView(binding.rootView)
        // With edge-to-edge enabled, this padding keeps the content out from under the system
        // bars.
        binding.rootView.systemBarsPadding()

        binding.topNavBar.apply {
            setCollapsed(true)
            setNavigationIcon(Icons.ArrowLeft)
            setNavigationOnClickListener {
                finish()
            }
        }

        binding.refreshLayout.apply {
            val color = ContextCompat.getColor(this@DemoOrdersActivity, R.color.ds_brand_primary_regular)
            setColorSchemeColors(color)
            setOnRefreshListener {
                // Nothing here stops the spinner; it stays on until a state with loading false
                // arrives.
                viewModel.processInput(DemoEvent.DemoRefreshEvent())
            }
        }

        binding.demoOrdersRecyclerView.setController(controller)

        viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { state: DemoViewState ->
                    state.error?.let(this::showIDSError)
                    controller.setData(state, viewModel)
                    if (!state.loading) {
                        binding.refreshLayout.isRefreshing = false
                    }
                },
                onError = this::showIDSError
            )
            .addTo(disposables)

        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { effect: DemoOrderSelectedEffect ->
                    startActivity(intentProvider.intentFor(effect.route))
                },
                onError = this::showIDSError
            )
            .addTo(disposables)
    }

    override fun onStart() {
        super.onStart()
        viewModel.processInput(DemoEvent.DemoRefreshEvent())
    }

    override fun screenEvent(name: String): AnalyticsEvent = AnalyticsEvent("DemoOrdersActivity", name)

}
