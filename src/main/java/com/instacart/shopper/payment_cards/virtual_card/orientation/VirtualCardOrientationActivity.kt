/*
 * Hosts a paged orientation screen driven by an MVI view model. inject takes the intent provider
 * and view-model factory from the parent's component, so it must run before the view model is
 * first read. onCreate first sends click events through a relay into the view model. It then
 * renders each emitted State as an Orientations render model, and handles navigation effects by
 * closing this screen and opening the routed one. All three subscriptions share one
 * CompositeDisposable that is disposed on destroy.
 */
package com.instacart.shopper.payment_cards.virtual_card.orientation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import com.airbnb.lottie.LottieAnimationView
import com.instacart.design.icon.R
import com.instacart.design.organisms.orientations.Orientations
import com.instacart.design.view.ViewUtils
import com.instacart.design.view.provider.IllustrationViewProvider
import com.instacart.design.view.provider.ViewProvider
import com.instacart.telvaren.v2.DaggerISAppComponent.VirtualCardOrientationComponentImpl.SwitchingProvider
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.log.Codeowner_sharedshopper_payment_card_interstitialimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.payment.card.interstitial.impl.databinding.ActivityVirtualCardOrientationBinding
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.coreui.design.LocalImage
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class VirtualCardOrientationActivity : BaseActivity<VirtualCardOrientationParent>() {

    /**
     * Assigned in inject and used to turn a navigation effect's route into an Intent.
     */
    lateinit var intentProvider: DefaultIntentProvider

    lateinit var vmFactory: ISViewModelFactory<VirtualCardOrientationVM>
    /**
     * The factory is read lazily through the lambda, so the view model can only be created after
     * inject has assigned vmFactory.
     */
    private val vm: VirtualCardOrientationVM by ViewModelDelegate(VirtualCardOrientationVM::class.java, { vmFactory }, false)
    // Cleared automatically when the activity is destroyed
    private val disposables = CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it) }
    private lateinit var binding: ActivityVirtualCardOrientationBinding
    /**
     * Click listeners push events here, and the relay hands them to the view model once onCreate
     * has subscribed it.
     */
    private val events = PublishRelay.create<Event>()

    override fun inject(savedInstanceState: Bundle?, parent: VirtualCardOrientationParent) {
        val appComponent = parent.virtualCardOrientationComponent().iSAppComponentImpl
        intentProvider = appComponent.intentProvider()
        vmFactory = ISViewModelFactory(SwitchingProvider<VirtualCardOrientationVM>(appComponent))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        binding = ActivityVirtualCardOrientationBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        // Pads the root so content is not drawn under the status and navigation bars that
        // edge-to-edge drawing exposes.
        binding.rootView.systemBarsPadding()
        // Errors go to the owning team's logger when one is registered
        val team: Team? = Codeowner_sharedshopper_payment_card_interstitialimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Every event goes to the view model's processInput; an error is logged and ends this
        // subscription.
        disposables += events.subscribe(vm::processInput) { logger.e(it) }
        // Each new State rebuilds the whole configuration on the main thread. The title and
        // navigation icon come from the state, and each orientation step becomes one page.
        disposables += vm.viewState.observeOn(AndroidSchedulers.mainThread()).subscribe({ state: State ->
            binding.virtualCardOrientation.setConfiguration(
                Orientations.RenderModel(
                    title = state.title,
                    navigationIcon = state.navigationIcon,
                    navigationClickListener = { events.accept(NavigationOnClickEvent()) },
                    orientations = state.orientations.mapTo(ArrayList()) {
                        // The step's type decides its illustration, either a static drawable or a
                        // Lottie animation, and both kinds share the state's action text as their
                        // button label.
                        when (it) {
                            is DrawableOrientationStep -> Orientations.Orientation(
                                illustration = Orientations.Orientation.Illustration(IllustrationViewProvider(LocalImage(it.drawableRes))),
                                button = Orientations.Label(state.actionText),
                                title = it.title,
                                description = it.description,
                            )

                            is LottieOrientationStep -> Orientations.Orientation(
                                illustration = Orientations.Orientation.Illustration(
                                    object : ViewProvider<View> {
                                        // A new animation view is created here, and applyData
                                        // later loads the step's file into it.
                                        override fun getView(context: Context): View = LottieAnimationView(context)

                                        override fun applyData(view: View) {
                                            (view as LottieAnimationView).apply {
                                                setAnimation(it.lottieFileName)
                                                // A repeat count of -1 makes the animation loop
                                                // without end.
                                                repeatCount = -1
                                                playAnimation()
                                            }
                                        }
                                    }
                                ),
                                button = Orientations.Label(state.actionText),
                                title = it.title,
                                description = it.description,
                            )
                        }
                    },
                )
            )
            // The button is looked up after setConfiguration has built the pages, and its click
            // listener is set again on every state render.
            ViewUtils.setOnClick(findViewById<View>(R.id.button)) {
                events.accept(AcceptOnClickEvent())
            }
        }, { logger.e(it) })
        // A NavigationEffect closes this screen and then opens the activity for the effect's
        // route.
        disposables += vm.viewEffects.observeOn(AndroidSchedulers.mainThread()).subscribe({
            when (it) {
                is NavigationEffect -> {
                    finish()
                    // Copies this screen's extras onto the next Intent, or an empty Bundle when
                    // there are none.
                    startActivity(intentProvider.intentFor(it.route).putExtras(this@VirtualCardOrientationActivity.intent.extras ?: Bundle()))
                }
            }
        }, { logger.e(it) })
    }
}
