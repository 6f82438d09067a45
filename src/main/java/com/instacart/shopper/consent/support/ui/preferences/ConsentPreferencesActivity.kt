/*
 * Hosts the consent preferences screen. inject reads the "origin" intent extra, resolves it to a
 * ConsentPreferencesRoute.Origin, and builds the Dagger component that supplies the view model
 * factory and the screen component. Both must be assigned before the onCreate observer runs,
 * because that callback renders through screen and reaches vm through the factory. Once created,
 * the screen renders the view model's state stream, the activity finishes when the view model
 * emits Finish, and ScreenLoad is sent last. Subscriptions are collected in disposables, which is
 * handed to LifecycleDisposable for ON_DESTROY.
 */
package com.instacart.shopper.consent.support.ui.preferences

import android.os.Bundle
import androidx.activity.addCallback
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.log.Codeowner_sharedshopper_consent_supportimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TaggedLogger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class ConsentPreferencesActivity : BaseActivity<ConsentPreferencesComponent.Parent>() {

    /**
     * The factory is read through a lambda, so inject must assign consentPreferencesVMFactory
     * before vm is first used.
     */
    val vm: ConsentPreferencesVM by ViewModelDelegate<ConsentPreferencesActivity, ConsentPreferencesVM>(ConsentPreferencesVM::class.java, { consentPreferencesVMFactory }, false)
    lateinit var consentPreferencesVMFactory: ISViewModelFactory<ConsentPreferencesVM>
    internal lateinit var screen: ScreenComponent
    /**
     * Holds every Rx subscription the activity makes; it is tied to the ON_DESTROY event at
     * construction.
     */
    val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }
    private val logger: TaggedLogger = run {
        val team = Codeowner_sharedshopper_consent_supportimpl.CODEOWNER
        // The !! requires teamTimberLoggers to have an entry for a non-null team; with no team,
        // TimberLogger is used.
        val teamLogger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        TaggedLogger("consent-preferences-screen", teamLogger)
    }

    override fun inject(savedInstanceState: Bundle?, parent: ConsentPreferencesComponent.Parent) {
        val factory = parent.consentPreferencesComponentFactory()
        // A missing extra is only logged as an error; the screen still opens.
        val origin = intent.getStringExtra("origin")
        if (origin == null) {
            logger.e("No consent origin provided.")
        }
        // Falls back to the Settings origin when the extra is missing or matches no known origin.
        val consentOrigin = if (origin != null) {
            // Matches the extra against each entry's id; an unknown string gives null and leads to
            // the Settings fallback below.
            val parsedOrigin = ConsentPreferencesRoute.Origin.entries.find { it.id == origin }
            if (parsedOrigin == null) {
                logger.e("No matching consent origin found")
            }
            parsedOrigin ?: ConsentPreferencesRoute.Origin.Settings.also {
                logger.e("Defaulting to Settings origin")
            }
        } else {
            logger.e("Defaulting to Settings origin")
            ConsentPreferencesRoute.Origin.Settings
        }
        val appComponent = factory.iSAppComponentImpl
        // The resolved origin is passed into the component, so objects built from it receive that
        // origin.
        val component = DaggerISAppComponent.ConsentPreferencesComponent_58b845e5Impl(appComponent, this, consentOrigin)
        consentPreferencesVMFactory = ISViewModelFactory(component.consentPreferencesVMProvider)
        // This must be assigned here because the onCreate observer calls setContent on screen.
        screen = ScreenComponent(this, appComponent.rouletteGateScreenTraceComposition())
    }

    override fun lifecycleObserver(): LifecycleObserver = onCreateObserver({
        with(screen) {
            setContent(tag = "consentPreferences") {
                // Renders an empty ConsentPreferencesState until the view model's stream emits;
                // only uiState is passed to the composable.
                val viewState by this@ConsentPreferencesActivity.vm.viewState.subscribeAsState(
                    initial = ConsentPreferencesState()
                )
                ConsentPreferencesScreen(viewState.uiState)
            }
        }

        val team = Codeowner_sharedshopper_consent_supportimpl.CODEOWNER
        val effectsLogger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // observeOn ensures finish() runs on the main thread, and stream errors go to the team
        // logger instead of the default Rx error handler.
        disposables += vm.viewEffects.observeOn(AndroidSchedulers.mainThread()).subscribe({ effect ->
            when (effect) {
                ConsentPreferencesEffect.Finish -> finish()
            }
        }, { error ->
            effectsLogger.e(error)
        })

        // The empty callback consumes back presses, so system back never closes the screen;
        // leaving happens through the Finish effect.
        onBackPressedDispatcher.addCallback(this@ConsentPreferencesActivity) {
            /* do nothing */
        }

        // This is sent after rendering and the effect subscription are in place, so an effect
        // triggered by loading already has a subscriber.
        vm.processInput(ConsentPreferencesEvent.ScreenLoad)
    }, {})
}
