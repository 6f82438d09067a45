/*
 * Hosts the settings screen: it pulls its dependencies from a Dagger component, shows a top
 * navigation bar, renders sections through an Epoxy controller and talks to an MVI view model.
 * Taps from the bar and the controller are pushed into one relay. That relay is merged with an
 * initial LoadScreen and fed to the view model, whose view state fills the controller and whose
 * effects become toasts, routes, dialogs and sheets. Subscriptions are made in onResume and
 * collected in a disposable tied to ON_PAUSE. inject must run before the view model or dialog
 * manager is first read, because both depend on lateinit fields set there.
 */
package com.instacart.shopper.settings.impl

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.instacart.design.atoms.Text
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.confirmation.ConfirmationSheetBuilder
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.telvaren.v2.settings.SettingsUseCaseImpl
import com.instacart.telvaren.v2.view.dialog.ISDialogManagerLifecycle
import com.instacart.telvaren.v2.view.dialog.ISDialogManagerLifecycleFactory
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.app_ratings.ISAppRatingPrompt
import com.instacart.shopper.core.errors.ISErrorContent
import com.instacart.shopper.core.utils.android.R as CoreR
import com.instacart.shopper.core.utils.android.ext.toast
import com.instacart.shopper.dialog.ISDialogManagerLifecycleIFace
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.firstpartydelivery.ContactDispatchLaunchExecutorImpl
import com.instacart.shopper.firstpartydelivery.ContactDispatchLauncherImpl
import com.instacart.shopper.images.FullscreenImageViewerRoute
import com.instacart.shopper.log.Codeowner_sharedshopper_settingsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.safety.toolkit.SafetyToolkitLauncher
import com.instacart.shopper.settings.impl.databinding.IsActivitySettingsBinding
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class SettingsActivity : BaseActivity<SettingsComponent.Parent>(), Trackable {
    override fun inject(savedInstanceState: Bundle?, parent: SettingsComponent.Parent) {
        // The parent's client is cast to the generated app component so its provider methods can
        // be called directly; any other implementation throws ClassCastException at this cast.
        val appComponent = parent.settingsComponent().client as DaggerISAppComponent.ISAppComponentImpl
        val component = DaggerISAppComponent.SettingsComponentImpl(appComponent, this)
        vmFactory = ISViewModelFactory(component.settingsVMProvider)
        useCase = appComponent.settingsUseCaseImpl()
        intentProvider = appComponent.intentProvider()
        dialogManagerLifecycleFactory = ISDialogManagerLifecycleFactory()
        orientationsBottomSheet = SettingsOrientationsBottomSheet(this, appComponent.orientationsImpl(), appComponent.mapOfStringAndOrientationData())
        safetyToolkit = appComponent.safetyToolkitLauncher()
        contactDispatchLauncher = appComponent.contactDispatchLauncherImpl()
        contactDispatchLaunchExecutor = appComponent.contactDispatchLaunchExecutorImpl()
    }

    /**
     * Inflated once on first access without synchronization, which holds because only main-thread
     * lifecycle callbacks read it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { IsActivitySettingsBinding.inflate(layoutInflater) }
    /**
     * The factory is passed as a lambda, so vmFactory is read only when the view model is first
     * resolved in onResume, after inject has set it.
     */
    private val viewModel: SettingsVM by ViewModelDelegate<SettingsActivity, SettingsVM>(SettingsVM::class.java, { vmFactory }, false)
    private val dialogManagerLifecycle: ISDialogManagerLifecycleIFace by lazy {
        // Reading the factory fails fast when injection has not run yet.
        dialogManagerLifecycleFactory
        ISDialogManagerLifecycle(this)
    }

    lateinit var vmFactory: ISViewModelFactory<SettingsVM>
    lateinit var useCase: SettingsUseCaseImpl
    lateinit var intentProvider: DefaultIntentProvider
    lateinit var dialogManagerLifecycleFactory: ISDialogManagerLifecycleFactory
    lateinit var orientationsBottomSheet: SettingsOrientationsBottomSheet
    lateinit var safetyToolkit: SafetyToolkitLauncher
    lateinit var contactDispatchLauncher: ContactDispatchLauncherImpl
    lateinit var contactDispatchLaunchExecutor: ContactDispatchLaunchExecutorImpl

    /**
     * Registered with LifecycleDisposable for ON_PAUSE, pairing with the subscriptions that
     * onResume adds each time the screen resumes.
     */
    private val uiDisposable = CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_PAUSE, it) }
    /**
     * A PublishRelay never terminates and keeps no history, so events accepted while nothing is
     * subscribed are not delivered later.
     */
    private val events = PublishRelay.create<SettingsScreenEvent>()
    /**
     * The controller emits its row events into the same relay as the navigation bar.
     */
    private val controller by lazy { SettingsEpoxyController(events) }

    /**
     * For example, screenType "view" yields AnalyticsEvent("settings", "view").
     */
    override fun screenEvent(screenType: String): AnalyticsEvent = AnalyticsEvent("settings", screenType)

    private fun error(e: Throwable) {
        val team = Codeowner_sharedshopper_settingsimpl.CODEOWNER
        // When a code owner is set, the map must hold a logger for it, otherwise !! throws; with
        // no owner the shared TimberLogger is used.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.e(e, "Unexpected VM error")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the window is edge-to-edge before any content is
        // attached.
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // Applied after setContentView, so the inflated root gets padding for the system bars.
        binding.root.systemBarsPadding()

        val topNav = findViewById<TopNavigationLayout>(R.id.rootLayout)
        topNav.setTitle(R.string.title_settings)
        topNav.setNavigationIcon(Icons.Close)
        // Closing is sent to the view model as an event; the activity itself goes back only in the
        // NavigateToCloseScreen effect handler.
        topNav.setNavigationOnClickListener { events.accept(SettingsScreenEvent.CloseScreen) }

        val titleItem = topNav.addMenuItem(CoreR.string.text_help)
        // Returning true marks the menu click as handled.
        topNav.setMenuItemIcon(Icons.Help, null, titleItem).setOnMenuItemClickListener {
            events.accept(SettingsScreenEvent.ShowHelp)
            true
        }
        binding.settingsRecycler.adapter = controller.adapter
    }

    override fun onResume() {
        super.onResume()

        // Each new state is observed on the main thread, and its sections replace the controller's
        // data so the recycler is rebuilt from them.
        uiDisposable += viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { viewState -> controller.setData(viewState.sections) },
                { error(it) }
            )

        uiDisposable += viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The effect types are matched one by one; singleton effects are matched by
                    // equality rather than with is.
                    when (it) {
                        is SettingsScreenEffect.DisplayToast -> toast(it.message ?: it.messageRes?.let { res -> getString(res) })

                        is SettingsScreenEffect.RouteEffect -> startActivity(intentProvider.intentFor(it.route))

                        is SettingsScreenEffect.NavigateToAlcoholPermit -> startActivity(intentProvider.intentFor(FullscreenImageViewerRoute(
                            imageUrl = it.imageUrl,
                            title = getString(R.string.text_alcohol_permit)
                        )))

                        SettingsScreenEffect.NavigateToHealthDashboard -> startActivity(intentProvider.intentFor(Route.App.HealthDashboard()))

                        is SettingsScreenEffect.ClearBatches -> if (it.clearDisabled) {
                            // While clearing is disabled, only a toast is shown and no nuke event
                            // is posted.
                            toast(R.string.is_settings_nukeBtn_disabled)
                        } else {
                            // The nuke event carries an error content holding just the message
                            // resource and is tagged with "Settings" as its source.
                            useCase.pushNotificationHelper.postNukeEvent(ISErrorContent(null, null, R.string.is_settings_nukeBtn_msg), "Settings")
                        }

                        is SettingsScreenEffect.DisplaySwitchServers -> dialogManagerLifecycle.showSwitchServersDialog()

                        is SettingsScreenEffect.DisplaySafetyTools -> {
                            safetyToolkit.launch(this@SettingsActivity, ISHelpCenterScreen.ProfileSettings.Settings)
                        }

                        is SettingsScreenEffect.PromptForRating -> {
                            // ignoreEligibility is set so the prompt is shown with the
                            // "debug_tools" source whatever the usual eligibility checks would
                            // decide.
                            ISAppRatingPrompt.create(it.dialog, this@SettingsActivity, "debug_tools").apply {
                                ignoreEligibility = true
                            }.show()
                        }

                        is SettingsScreenEffect.ShowOrientations -> {
                            orientationsBottomSheet.show()
                        }

                        is SettingsScreenEffect.ChatIntro -> startActivity(intentProvider.intentFor(Route.Communication.ChatIntros("")))

                        is SettingsScreenEffect.NavigateToCloseScreen -> onBackPressedDispatcher.onBackPressed()

                        is SettingsScreenEffect.ConfirmNukeBatchState -> {
                            // Confirming sends NukeConfirm back through the relay to the view
                            // model; cancelling only closes the sheet.
                            ConfirmationSheetBuilder().apply {
                                title = Label(Text.fromResource(it.titleResId))
                                description = Label(Text.fromResource(it.subtitleResId))
                                confirmAction(Label(Text.fromResource(it.primaryButtonResId))) { events.accept(SettingsScreenEvent.NukeConfirm) }
                                cancelAction(Label(Text.fromResource(it.secondaryResId))) { /* no-op */ }
                            }.build().show(this@SettingsActivity)
                        }

                        SettingsScreenEffect.LaunchContactDispatchOrHelpCenter -> {
                            // Builds the help center screen for settings, which launchOrFallback
                            // receives as the route to fall back on.
                            val screen = Route.HelpCenter.Screen("settings", "profile_and_settings")
                            val launcher = contactDispatchLauncher.launchOrFallback(route = screen)
                            contactDispatchLaunchExecutor.execute(this@SettingsActivity, launcher)
                        }

                        is SettingsScreenEffect.SetupPasskeyMessage -> {
                            // With no dialog manager attached the safe call shows nothing; the
                            // zeros fill the two integer arguments, and OK only dismisses the
                            // dialog.
                            dialogManagerLifecycle.dialogManager?.showDialogOkOnly(
                                0,
                                it.message,
                                0
                            ) { dialog, _ -> dialog.dismiss() }
                        }
                    }
                },
                { error(it) }
            )

        // LoadScreen is emitted first, on every resume, before any relay event; the cast widens
        // Observable.just to the base event type so it can merge with the relay.
        uiDisposable += Observable.mergeArray(Observable.just(SettingsScreenEvent.LoadScreen as SettingsScreenEvent), events)
            .subscribe(viewModel::processInput) { error(it) }
    }
}
