/*
 * Hosts the bag amount entry screen. `inject` builds a bagging component keyed on the batch id
 * from the intent, and takes from it the state transitioner, intent provider, view model factory
 * and top nav binder. `onCreate` inflates the layout and hands the recycler to a
 * `BaggingController`. It then subscribes on the main thread to the view model's states and
 * one-off effects. Back navigation moves the transitioner, while the next button and the help
 * center overflow item become `BaggingEvent`s. Subscriptions are held in one composite that is
 * disposed on destroy.
 */
package com.instacart.shopper.checkout.bagging

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBindings
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.organisms.FooterButton
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.checkout.impl.R
import com.instacart.shopper.checkout.impl.databinding.ActivityCheckoutBaggingBinding
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.errors.unhandleableError
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.epoxy.SingleContextPoolEpoxyRecyclerView
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.navigation.helper.OverFlowMenuItemType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper_batch_toolbar_nav.TopNavBinder
import com.instacart.shopper_batch_toolbar_nav.TopNavConfigurable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

internal class BagAmountEntryActivity : BaseActivity<BaggingComponent.Parent>(), TopNavConfigurable {
    internal lateinit var vmFactory: ISViewModelFactory<BagAmountEntryVM>
    internal lateinit var intentProvider: DefaultIntentProvider
    private lateinit var controller: BaggingController
    private lateinit var omega: OmegaStateTransitioner
    /**
     * The factory is read through a lambda, so the view model is only built on first access, which
     * must come after `inject` has set `vmFactory`.
     */
    private val viewModel by ViewModelDelegate(BagAmountEntryVM::class.java, { vmFactory }, false)
    // Disposed automatically when the activity is destroyed
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }
    private lateinit var topNavBinder: TopNavBinder

    // Inflates the layout and binds its required child views
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(R.layout.activity_checkout_bagging, null, false)
        // `missingId` is advanced before each lookup, so the exception names the first absent
        // child; for example, if `next_btn` is found but `recycler` is not, the message names
        // `recycler`.
        var missingId = R.id.next_btn
        val nextBtn = ViewBindings.findChildViewById<FooterButton>(view, missingId)
        if (nextBtn != null) {
            missingId = R.id.recycler
            val recycler = ViewBindings.findChildViewById<SingleContextPoolEpoxyRecyclerView>(view, missingId)
            if (recycler != null) {
                missingId = R.id.top_nav_bar
                val topNavBar = ViewBindings.findChildViewById<TopNavigationLayout>(view, missingId)
                if (topNavBar != null) {
                    // The root is cast to `ConstraintLayout`, so a layout whose root is another
                    // type fails here with a `ClassCastException`.
                    return@lazy ActivityCheckoutBaggingBinding(view as ConstraintLayout, nextBtn, topNavBar, recycler)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Accepts the extra as a `Long` or as a numeric `String`: a `Long` 42 or a `"42"` both give
     * 42, while `"abc"` or a missing extra give -1.
     */
    override val batchId: Long
        get() = intent.extras?.get("batch_id") as? Long
            ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
            ?: -1L

    override val batchSupportType: BatchSupportType
        get() = BatchSupportType.CHECKOUT

    /**
     * Reads batchId from the intent, so batch_id must already be on it.
     */
    override fun inject(bundle: Bundle?, provider: BaggingComponent.Parent) {
        val baggingComponent = provider.baggingComponent()
            .create(OmegaStateTransitionerModule(BatchId(batchId), OmegaState.Screen.BagAmountEntry, this))
        omega = baggingComponent.omegaStateTransitioner()
        intentProvider = baggingComponent.intentProvider()
        vmFactory = ISViewModelFactory(baggingComponent.bagAmountEntryVMProvider)
        topNavBinder = TopNavBinder(baggingComponent.topNavScreenBinderFactory(), this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)

        setContentView(binding.rootView)
        // Pads the root by the system bar insets, since edge-to-edge drawing lets content run
        // under the bars.
        binding.rootView.systemBarsPadding()

        controller = BaggingController(baseContext, resources, viewModel)
        binding.recycler.setAdapter(controller.adapter)
        binding.topNavBar.setNavigationIcon(Icons.ArrowLeft)
        binding.topNavBar.setNavigationOnClickListener {
            // Back goes through the state transitioner to the previous screen instead of simply
            // finishing this activity.
            omega.move(OmegaState.MoveType.PREV)
        }
        binding.topNavBar.setLiftOnScroll(true)
        topNavBinder.bind(binding.topNavBar, this)

        // Each state replaces all of the controller's data and shows or hides the next button's
        // spinner. An error reaches `unhandleableError` and ends this subscription, so no later
        // states are rendered.
        viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                controller.setData(it)
                binding.nextBtn.button.setLoading(it.isLoading)
            }, {
                unhandleableError(it)
            }).addTo(disposables)

        // Effects are one-off: `ScreenLoad` sets the toolbar title and `NavigateTo` starts the
        // activity for the route. An error is shown to the user but still ends the effects
        // subscription.
        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it) {
                    is BaggingEffect.ScreenLoad -> binding.topNavBar.setTitle(it.title)
                    is BaggingEffect.NavigateTo -> startActivity(intentProvider.intentFor(it.route))
                }
            }, {
                showIDSError(it)
            }).addTo(disposables)

        binding.nextBtn.button.setOnClickListener {
            viewModel.processInput(BaggingEvent.MoveForward())
        }

        // Sent only after both subscriptions exist, so the states and effects it produces are not
        // missed.
        viewModel.processInput(BaggingEvent.ScreenLoad())
    }



    override fun provideOverFlowSelectionHook(): (OverFlowMenuItemType) -> Unit {
        // Only the help center item is forwarded to the view model; every other overflow item is
        // ignored here.
        return {
            when (it) {
                OverFlowMenuItemType.HelpCenter ->
                    viewModel.processInput(BaggingEvent.HelpCenterSelected())
                else -> Unit
            }
        }
    }

}
