/*
 * Shows a page of payment-card sections driven by an MVI view model: each view state sets the
 * loader, the top bar title and the list fed by CardsPageSectionController, and events from that
 * list flow through a relay into the view model's processInput. One-off effects from the view
 * model go to handleEffect, which opens sheets, another app, deep links or other routes, or
 * finishes the screen. Intent extras read in inject set the onboarding mode, a title override, the
 * help step name and whether back is allowed, and these flags steer navigation, the help-center
 * choice and back handling. ScreenLoad is sent on every resume, after each token-readiness
 * emission and after a confirmed card reorder.
 */
package com.instacart.shopper.payment.cards.page

import android.app.Activity
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.instacart.design.atoms.Text
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.confirmation.ConfirmationSheetBuilder
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.R
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.addCallbackWithResult
import com.instacart.shopper.core.utils.android.ext.startActivity
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.log.Codeowner_sharedshopper_payment_cards_pageimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.payment.cards.NewGooglePayApiImpl
import com.instacart.shopper.payment.cards.TapAndPayHelperImpl
import com.instacart.shopper.payment.cards.page.impl.databinding.ActivityCardsPageBinding
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.selfie_checks.RequiresSelfieCheck
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import com.instacart.shopper.payment.cards.R as CardsR

class CardsPageActivity : BaseActivity<CardsPageComponent.Parent>(), Trackable, RequiresSelfieCheck {

    @Inject
    internal lateinit var vmFactory: ISViewModelFactory<CardsPageVM>
    /**
     * The factory is passed as a lambda rather than a value, so the lateinit vmFactory is read
     * only when the delegate calls it, not at construction before inject has set it.
     */
    private val vm: CardsPageVM by ViewModelDelegate(CardsPageVM::class.java, { vmFactory }, false)
    private val disposables = CompositeDisposable()
    /**
     * The section controller pushes user events into this relay, and onCreate forwards them to the
     * view model. A PublishRelay emits only to current subscribers, so events pushed before that
     * subscription are dropped.
     */
    private val events = PublishRelay.create<CardsPageEvent>()
    /**
     * This is lazy because resources is usable only once the activity is attached, so the
     * controller is built on first use in onCreate.
     */
    private val uiController by lazy { CardsPageSectionController(resources) }
    @Inject
    internal lateinit var intentProvider: DefaultIntentProvider

    @Inject
    internal lateinit var googlePayApi: NewGooglePayApiImpl

    @Inject
    internal lateinit var tapAndPayHelper: TapAndPayHelperImpl

    private var isOnboarding = false

    private var title: String? = null

    private var stepName: String? = null

    override fun inject(
        savedInstance: Bundle?,
        injector: CardsPageComponent.Parent
    ) {
        // These extras are read before injection and before the onCreate observer subscribes, so
        // every flag is set before anything uses it. Missing extras give false, null, null and
        // true.
        isOnboarding = intent.getBooleanExtra("is_onboarding", false)
        title = intent.getStringExtra("title")
        stepName = intent.getStringExtra("step_name")
        canGoBack = intent.getBooleanExtra("can_go_back", true)
        injector.cardsPageComponent().create().inject(this)
    }

    override fun screenEvent(screenName: String): AnalyticsEvent {
        return AnalyticsEvent(
            "payment_cards.landing_page",
            screenName
        )
    }

    /**
     * NONE is enough because the binding is touched only from lifecycle callbacks and main-thread
     * subscribers.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCardsPageBinding.inflate(layoutInflater)
    }

    // Logger of the team owning this screen, falling back to the default logger
    private fun teamLogger(): Logger {
        val team: Team? = Codeowner_sharedshopper_payment_cards_pageimpl.CODEOWNER
        // When CODEOWNER is non-null, teamTimberLoggers must hold an entry for it, or the !!
        // throws.
        return if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }

    override fun lifecycleObserver() = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            enableEdgeToEdgeShopper()
            setContentView(binding.root)
            binding.root.systemBarsPadding()

            // An error ends this stream, so the screen shows the error and finishes instead of
            // staying with stale state.
            disposables += vm.viewState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { state ->
                        binding.loader.isVisible = state.loading
                        // The title extra, when given, always wins over the title in the state.
                        binding.paymentCardsPageTopBar.title = title
                            ?: state.pageTitle
                        // The loader and the content are never visible together: a loading state
                        // hides the list and shows the loader.
                        binding.pageContent.isVisible = !state.loading
                        uiController.setData(state.pageComponents, events)
                    },
                    {
                        showIDSError(it)
                        finish()
                    }
                )

            // Effects are observed on the main thread because handleEffect shows sheets and starts
            // activities.
            disposables += vm.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ::handleEffect,
                    {
                        showIDSError(it)
                        finish()
                    }
                )
            val eventsLogger = teamLogger()
            // If processInput throws, RxJava routes the exception to this error handler, which
            // logs it, and the subscription ends.
            disposables += events.subscribe(vm::processInput) { eventsLogger.e(it) }

            val tapAndPayLogger = teamLogger()
            // The token result itself is discarded. Each emission becomes a fresh ScreenLoad, on
            // top of the one onResume sends, so the page reloads once the check answers.
            disposables += tapAndPayHelper.isTokenReadyToPay()
                .map { ScreenLoad(isOnboarding, tapAndPayHelper) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(vm::processInput) { tapAndPayLogger.e(it) }

            binding.paymentCardsPageTopBar.apply {
                setLiftOnScroll(true)
                // When back is not allowed, no navigation icon or listener is set. A click goes
                // through the dispatcher, so the back callback in init decides what happens.
                if (canGoBack) {
                    navigationIcon = if (isOnboarding) Icons.Close else Icons.ArrowLeft
                    setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
                }
                addMenuItem(R.string.text_help).setIcon(Icons.Help.toDrawable(context, null))
                // The listener does not check which item was clicked, so any menu item opens help.
                // It returns true to consume the click.
                setOnMenuItemClickListener {
                    vm.processInput(OpenHelpCenter())
                    true
                }
            }
            binding.pageContent.setAdapter(uiController.adapter)
        }

        override fun onResume(owner: LifecycleOwner) {
            // This runs on every resume, including the return from any launched activity, so the
            // page reloads each time.
            vm.processInput(ScreenLoad(isOnboarding, tapAndPayHelper))
        }
    }

    private fun handleEffect(effect: CardsPageEffect) {
        when (effect) {
            is ShowReportCardSheet -> {
                // Confirming sends ConfirmDeactivateCard to the view model. The cancel action does
                // nothing beyond closing the sheet.
                ConfirmationSheetBuilder().apply {
                    title = Label(Text.fromResource(CardsR.string.marqeta_report_card_title))
                    confirmAction(Label(Text.fromResource(CardsR.string.marqeta_report_and_deactivate_card)))
                    {
                        vm.processInput(ConfirmDeactivateCard())
                    }
                    cancelAction(Label(Text.fromResource(R.string.go_back))) {}
                    description = Label(Text.fromResource(CardsR.string.marqeta_report_card_description))
                }.build().show(this)
            }

            is ViewCardInWallet -> {
                val packageManager = packageManager
                // The first package is tried first. If it is not installed, the second is checked
                // and used. If neither is found, the first name stays, getLaunchIntentForPackage
                // returns null for it, and nothing is launched.
                var packageName = "com.google.android.apps.nbu.paisa.user"
                try {
                    packageManager.getPackageInfo(packageName, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    try {
                        packageManager.getPackageInfo(
                            "com.google.android.apps.walletnfcrel",
                            0
                        )
                        packageName = "com.google.android.apps.walletnfcrel"
                    } catch (e: PackageManager.NameNotFoundException) {
                        // Neither app found; keep the first package name
                    }
                }
                val intent = packageManager.getLaunchIntentForPackage(packageName)
                if (intent != null) {
                    startActivity(intent)
                }
            }

            is PerformActionLink -> {
                val intent =
                    intentProvider.intentFor(Route.DeepLink(effect.link))
                // Only during onboarding, links whose host is one of these two are launched for a
                // result, so a RESULT_OK completes the step. For example, a link with host
                // marqeta_setup while onboarding goes to activityForResult; the same link outside
                // onboarding is just started.
                if (isOnboarding && Uri.parse(effect.link).host in listOf(
                        "provision_virtual_card",
                        "marqeta_setup"
                    )
                ) {
                    activityForResult.launch(intent)
                } else {
                    startActivity(intent)
                }
            }

            is NavigateToReorderCard -> {
                // This is launched for a result so that a confirmed reorder (RESULT_OK) reloads
                // the page through onReorderCardConfirm.
                onReorderCardConfirm.launch(
                    intentProvider.intentFor(Route.ReorderCard.ModeConfirm)
                )
            }

            is ShowCardErrorSheetEffect -> {
                val confirmLabel = effect.error.confirm_action?.label
                val confirmLink = effect.error.confirm_action?.link
                // The sheet needs both a non-empty label and link. If either is missing or empty,
                // the problem is logged and no sheet is shown.
                if (confirmLabel.isNullOrEmpty() || confirmLink.isNullOrEmpty()) {
                    teamLogger().e(IllegalArgumentException("Card error sent but no link or label, should not be happening"))
                } else {
                    ConfirmationSheetBuilder().apply {
                        title = Label(Text.value(effect.error.sheet_title))
                        confirmAction(
                            Label(
                                Text.value(confirmLabel)
                            )
                        ) {
                            // The confirm button sends the link back to the view model instead of
                            // opening it here.
                            vm.processInput(ErrorSheetActionLink(confirmLink))
                        }
                        cancelAction(Label(Text.fromResource(R.string.go_back))) {}
                        description = Label(Text.value(effect.error.sheet_message))
                    }.build().show(this)
                }
            }

            is OpenHelpCenterEffect -> {
                // Only onboarding with a step name picks the onboarding help screen for that step.
                // Every other case falls back to the payment-card help screen.
                val screen = if (isOnboarding && stepName.isNotBlankNorNull()) {
                    ISHelpCenterScreen.Onboarding(stepName!!)
                } else {
                    ISHelpCenterScreen.MyPaymentCard
                }
                startActivity(
                    intentProvider.intentFor(
                        Route.HelpCenter.Screen(
                            screen.screenName,
                            screen.grouping
                        )
                    ),
                    Direction.RIGHT_IN_LEFT_OUT
                )
            }

            is Error -> {
                showIDSError(effect.error)
            }

            is AddCardToWalletEffect -> {
                // During onboarding, provisioning is launched for a result, so success completes
                // the payment-card step. Otherwise the wallet route is opened with whether a
                // physical card is available.
                if (isOnboarding) {
                    activityForResult.launch(
                        intentProvider.intentFor(Route.PaymentCardRoutes.ProvisionVirtualCard())
                    )
                } else {
                    startActivity(
                        intentProvider.intentFor(
                            Route.PaymentCardRoutes.UseGooglePay(
                                effect.physicalPaymentCardAvailable
                            )
                        )
                    )
                }
            }

            is DigitalCardNotSupportedEffect -> {
                startActivity(
                    intentProvider.intentFor(
                        Route.PaymentCardRoutes.NFCNotSupported()
                    )
                )
            }

            is CloseScreen -> {
                finish()
            }
        }
    }

    /**
     * Registering in a property initializer happens at construction, before the activity starts,
     * which registerForActivityResult requires.
     */
    private val onReorderCardConfirm = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            vm.processInput(ScreenLoad(isOnboarding, tapAndPayHelper))
        }
    }

    /**
     * The initializer runs during construction, before inject, so the value read from the intent
     * there is not overwritten.
     */
    private var canGoBack = true

    private val activityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK advances the step. A cancelled or failed flow leaves the page as
                // it was.
                vm.processInput(CompletePaymentCardStep())
            }
        }


    init {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
        onBackPressedDispatcher.addCallbackWithResult(this) {
            // When back is not allowed, the callback returns true for every back press. During
            // onboarding it sends GoBack and returns true. Outside onboarding it returns false.
            // This applies to the toolbar arrow too, since that arrow goes through the same
            // dispatcher.
            if (!canGoBack) {
                true
            } else {
                if (isOnboarding) {
                    vm.processInput(GoBack())
                    true
                } else {
                    false
                }
            }
        }
    }
}
