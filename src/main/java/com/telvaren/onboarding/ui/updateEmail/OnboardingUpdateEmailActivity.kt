/*
 * Hosts the onboarding screen for changing the user's email. It reads the current email from the
 * launching intent and wires a view model by hand in inject. It then connects three streams in
 * onCreate. Toolbar, save button, back and list clicks become events on one relay that feeds the
 * view model. View states render into an Epoxy controller and the save button's loading state.
 * Effects close the screen with a result code, focus a view or start a routed activity. inject
 * must run before the view model is first read, since its factory is a lateinit field.
 */
package com.telvaren.onboarding.ui.updateEmail

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.telvaren.v2.ApplicationParent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPaddingWithImePadding
import com.instacart.shopper.log.Codeowner_featuresonboarding
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.IntentProvider
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.telvaren.onboarding.DaggerOnboardingComponent.OnboardingComponentImpl
import com.telvaren.onboarding.OnboardingModule_ProvideOnboardingRepoFactory
import com.telvaren.onboarding.OnboardingModule_ProvidesOnboardingEndpointFactory
import com.telvaren.onboarding.R
import com.telvaren.onboarding.databinding.ActivityUpdateEmailBinding
import com.jakewharton.rxrelay3.PublishRelay
import dagger.internal.InstanceFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.disposables.CompositeDisposable

class OnboardingUpdateEmailActivity : BaseActivity<ApplicationParent>(), Trackable {
    private val eventsRelay = PublishRelay.create<OnboardingUpdateEmailEvent>()
    /**
     * Handed to LifecycleDisposable with ON_DESTROY, so every subscription added in onCreate is
     * tied to that event.
     */
    private val disposable = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }
    /**
     * Lazy because the intent is not available while the activity is being constructed. A missing
     * extra becomes an empty string rather than null.
     */
    private val email by lazy { intent.getStringExtra(EXTRA_CURRENT_EMAIL).orEmpty() }

    /**
     * Assigned in inject. The delegate below takes a lambda, so this field is read only when the
     * view model is first needed, not at construction.
     */
    lateinit var vmFactory: ISViewModelFactory<OnboardingUpdateEmailVM>
    private val viewModel by ViewModelDelegate<OnboardingUpdateEmailActivity, OnboardingUpdateEmailVM>(OnboardingUpdateEmailVM::class.java, { vmFactory }, false)

    lateinit var intentProvider: IntentProvider

    private lateinit var binding: ActivityUpdateEmailBinding
    /**
     * Given the same relay as the activity's own listeners, so clicks inside list rows reach the
     * view model through the single event stream.
     */
    private val epoxyController by lazy { OnboardingUpdateEmailController(resources, eventsRelay) }

    /**
     * Back presses are turned into ClickBack events instead of finishing directly. The view model
     * then decides whether to close by emitting CloseScreen.
     */
    init {
        onBackPressedDispatcher.addCallback(this) {
            eventsRelay.accept(OnboardingUpdateEmailEvent.ClickBack)
        }
    }

    /**
     * Each provider pulls a dependency from the parent. These are chained into the repository
     * factory and then the view model factory. The email goes in as a fixed instance, which forces
     * the lazy intent read here.
     */
    override fun inject(bundle: Bundle?, dependency: ApplicationParent) {
        val driverRepoApiProvider = OnboardingComponentImpl.DriverRepoApiProvider(dependency)
        val shopperApiRetrofitProvider = OnboardingComponentImpl.ShopperApiRetrofitProvider(dependency)
        val onboardingEndpointFactory = OnboardingModule_ProvidesOnboardingEndpointFactory(shopperApiRetrofitProvider)
        val serializerProvider = OnboardingComponentImpl.SerializerProvider(dependency)
        val onboardingRepoFactory = OnboardingModule_ProvideOnboardingRepoFactory(
            driverRepoApiProvider,
            onboardingEndpointFactory,
            serializerProvider
        )
        val resourcesProvider = OnboardingComponentImpl.ResourcesProvider(dependency)
        val analyticsApiProvider = OnboardingComponentImpl.AnalyticsApiProvider(dependency)
        vmFactory = ISViewModelFactory(
            OnboardingUpdateEmailVM_Factory(
                InstanceFactory.create(email),
                resourcesProvider,
                onboardingRepoFactory,
                analyticsApiProvider
            )
        )
        intentProvider = dependency.intentProvider()
    }

    override fun lifecycleObserver(): LifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            enableEdgeToEdgeShopper()

            binding = ActivityUpdateEmailBinding.inflate(layoutInflater).also {
                setContentView(it.root)
            }

            binding.rootView.systemBarsPaddingWithImePadding()

            binding.toolbar.apply {
                setNavigationIcon(Icons.Close)
                // Routes through the dispatcher so the close icon takes the same ClickBack path as
                // the system back gesture.
                setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
                setTitle(R.string.onboarding_updateEmail_title)
                addMenuItem(com.instacart.shopper.core.utils.android.R.string.text_help)
                    .setIcon(Icons.Help.toDrawable(context, null))
                    .setOnMenuItemClickListener {
                        eventsRelay.accept(OnboardingUpdateEmailEvent.ClickHelp)
                        // Returning true marks the menu click as handled.
                        true
                    }
            }
            binding.updateEmailContent.setController(epoxyController)
            binding.updateEmailSave.setOnClickListener {
                eventsRelay.accept(OnboardingUpdateEmailEvent.ClickSave)
            }

            val stateLogger = teamLogger()
            // Rendering is moved to the main thread. A stream error is logged as a warning rather
            // than rethrown.
            disposable += viewModel.getViewState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ state ->
                    epoxyController.setData(state)
                    binding.updateEmailSave.setLoading(state.isSaveInProgress)
                }, { stateLogger.w(it) })

            val effectLogger = teamLogger()
            disposable += viewModel.getViewEffects()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ effect ->
                    when(effect) {
                        is OnboardingUpdateEmailEffect.CloseScreen -> closeScreen(effect.resultCode)
                        is OnboardingUpdateEmailEffect.RequestFocus -> findViewById<View>(effect.viewId)!!.requestFocus()
                        is OnboardingUpdateEmailEffect.NavigateToRoute -> startActivity(intentProvider.intentFor(effect.route))
                    }
                }, { effectLogger.w(it) })

            val eventLogger = teamLogger()
            // Subscribed last, after the state and effect streams. A PublishRelay does not replay,
            // so any event accepted before this line is dropped.
            disposable += eventsRelay.subscribe(viewModel::processInput, { eventLogger.w(it) })
        }
    }

    override fun screenEvent(sourcePage: String): AnalyticsEvent
            = AnalyticsEvent("applicant.paperwork.change_email", sourcePage)

    private fun closeScreen(resultCode: Int) {
        // Set before finish so the calling activity receives this code as its result.
        setResult(resultCode)
        finish()
    }

    // The onboarding team's logger when a code owner is set, else the default one.
    private fun teamLogger(): Logger {
        val team: Team? = Codeowner_featuresonboarding.CODEOWNER
        // Expects teamTimberLoggers to hold an entry for the code-owner team. Without one, the
        // assertion throws.
        return if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }

    companion object {
        /**
         * Intent extra key under which callers pass the email currently on file.
         */
        const val EXTRA_CURRENT_EMAIL = "current_email"
    }
}
