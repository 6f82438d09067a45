/*
 * Hosts the identity verification screen as a thin view over VerificationVM, an MVI view model.
 * inject builds the view model factory and the intent provider before the lifecycle observer's
 * onCreate sets up the views. Input flows one way: a ScreenLoad event, the Epoxy controller's
 * events, toolbar taps, back presses and button clicks all go to viewModel.processInput. View
 * states redraw the toolbar, list and action button on the main thread, and view effects either
 * return a result and finish or open another route. All three subscriptions live in one
 * CompositeDisposable tied to the activity's ON_DESTROY event.
 */
package com.instacart.shopper.security.verification

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.utils.android.R.string
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.windowInsetsPadding
import com.instacart.shopper.log.Codeowner_sharedshopper_securityimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.IntentProvider
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.security.impl.databinding.ActivityVerificationBinding
import com.instacart.shopper.security.verification.data.Medium
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import java.io.Serializable
import kotlin.LazyThreadSafetyMode

internal class VerificationActivity : BaseActivity<VerificationComponentParent>() {

    /**
     * Assigned in inject and read lazily by the viewModel delegate, so inject must run before
     * viewModel is first touched.
     */
    lateinit var vmFactory: ISViewModelFactory<VerificationVM>

    private val viewModel by ViewModelDelegate<VerificationActivity, VerificationVM>(VerificationVM::class.java, { vmFactory }, false)

    /**
     * No locking; reads happen on the main thread, during onCreate and inside state updates
     * observed on the main scheduler.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityVerificationBinding.inflate(layoutInflater)
    }

    private val disposable = CompositeDisposable()

    /**
     * A relay never terminates, so an error in one handler cannot end the event stream; events
     * sent before the merge subscribes are dropped.
     */
    private val eventsRelay = PublishRelay.create<VerificationEvent>()

    /**
     * The "default_medium" extra is required: if it is missing or not a Medium, the final cast
     * throws on first access, which happens when ScreenLoad is built.
     */
    private val defaultMedium by lazy {
        val serializable: Serializable? = intent.extras?.let { extras ->
            if (Build.VERSION.SDK_INT >= 33) {
                readSerializableMedium(extras)
            } else {
                extras.getSerializable("default_medium")
            }
        }
        (serializable as? Medium) as Medium
    }

    /**
     * Shares eventsRelay, so taps inside the list reach the view model through the same merged
     * stream as ScreenLoad.
     */
    private val epoxyController by lazy { VerificationController(resources = resources, events = eventsRelay) }

    private lateinit var intentProvider: IntentProvider

    init {
        // Registers the composite against ON_DESTROY, binding the subscriptions added in onCreate
        // to the activity's destruction.
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposable)

        // Back presses never finish the activity directly; the view model decides, usually through
        // a CloseScreen effect.
        onBackPressedDispatcher.addCallback(this) {
            viewModel.processInput(VerificationEvent.BackClick)
        }
    }

    /**
     * Builds the view model factory from providers that call the parent component, and keeps the
     * intent provider for NavigateToRoute effects.
     */
    override fun inject(savedInstanceState: Bundle?, parent: VerificationComponentParent) {
        // The providers call the parent on each get(), so each dependency is fetched only when the
        // factory asks for it.
        val factory = VerificationVM_Factory(
            DaggerVerificationComponent.VerificationComponentImpl.DriverProviderProvider(parent),
            DaggerVerificationComponent.VerificationComponentImpl.VerificationApiProvider(parent, 0),
            DaggerVerificationComponent.VerificationComponentImpl.AnalyticsApiProvider(parent),
        )
        vmFactory = ISViewModelFactory(factory)
        intentProvider = parent.intentProvider()
    }

    /**
     * All view setup waits for the observer's onCreate, after inject has filled vmFactory and
     * intentProvider.
     */
    override fun lifecycleObserver(): LifecycleObserver =
        object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                enableEdgeToEdgeShopper()
                setContentView(binding.root)

                val toolbar = binding.toolbar.apply {
                    setNavigationIcon(Icons.Close)
                    // The close icon goes through the dispatcher, so it reaches the same BackClick
                    // handler as the system back gesture.
                    setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
                }

                val screen = intent.getStringExtra("screen")
                val grouping = intent.getStringExtra("grouping")
                // The help item appears only when both "screen" and "grouping" extras are present,
                // since HelpClick needs both values.
                if (screen != null && grouping != null) {
                    toolbar.addMenuItem(string.text_help).apply {
                        toolbar.setMenuItemIcon(Icons.Help, menuItem = this)
                        setOnMenuItemClickListener {
                            viewModel.processInput(
                                VerificationEvent.HelpClick(
                                    screen = screen,
                                    grouping = grouping,
                                )
                            )
                            true
                        }
                    }
                }

                binding.verifyContent.setController(epoxyController)
                binding.verifyAction.windowInsetsPadding()

                val team = Codeowner_sharedshopper_securityimpl.CODEOWNER
                // Uses the code owner team's logger when a team is set, and falls back to
                // TimberLogger otherwise.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

                // Observable.just emits at subscribe time, so ScreenLoad with the default medium
                // always reaches the view model before any relay event.
                disposable += Observable.merge(
                    Observable.just(VerificationEvent.ScreenLoad(defaultMedium = defaultMedium)),
                    eventsRelay,
                ).subscribe(
                    { viewModel.processInput(it) },
                    { logger.w(it) },
                )

                disposable += viewModel.getViewState()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { state ->
                            if (state.title != 0) {
                                binding.toolbar.setTitle(state.title)
                            }

                            epoxyController.setData(state)

                            binding.verifyAction.apply {
                                val btnState = state.buttonState
                                if (btnState != null) {
                                    isVisible = true
                                    setButtonText(getString(btnState.label))
                                    setLoading(btnState.isTransitioning)
                                    // The listener is replaced on each state, so a click sends the
                                    // event of the latest button state rather than an earlier one.
                                    setOnClickListener { viewModel.processInput(btnState.event) }
                                } else {
                                    isVisible = false
                                }
                            }
                        },
                        { logger.w(it) },
                    )

                disposable += viewModel.getViewEffects()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { effect ->
                            when (effect) {
                                is VerificationEffect.CloseScreen -> {
                                    // The result is RESULT_OK only when an access token exists;
                                    // both extras are always written, and either can be null.
                                    setResult(
                                        if (effect.accessToken != null) RESULT_OK else RESULT_CANCELED,
                                        Intent()
                                            .putExtra("key-id-verification-success-token", effect.accessToken)
                                            .putExtra("key-id-verification-request-id", effect.requestId)
                                    )

                                    finish()
                                }

                                is VerificationEffect.NavigateToRoute -> {
                                    startActivity(intentProvider.intentFor(effect.route))
                                }
                            }
                        },
                        { logger.w(it) },
                    )
            }
        }
}
