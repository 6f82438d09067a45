/*
 * Shows a page for one payment card type, read from the launching intent's "CARD_TYPE" extra, and
 * drives it from an MVI view model. The card type is read and the dependencies are injected first.
 * The lifecycle observer's onCreate then builds the view and subscribes to the view model's state
 * and effect streams, and sends events from the page sections back to the view model as inputs.
 * Each onResume sends a ScreenLoad for the card type. Effects open a confirmation sheet, a wallet
 * app, deep links, the reorder flow or the help center. The Rx subscriptions are held in one
 * CompositeDisposable tied to ON_DESTROY.
 */
package com.instacart.shopper.payment.card.page

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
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
import com.instacart.shopper.core.utils.android.ext.startActivity
import com.instacart.shopper.log.Codeowner_sharedshopper_payment_card_pageimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.payment.card.page.impl.databinding.ActivityCardPageBinding
import com.instacart.shopper.payment.cards.NewGooglePayApiImpl
import com.instacart.shopper.payment.cards.R as CardsR
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import instacart.fulfillment.public_apis.payment_cards.v1.CardType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

/** Logger of the team owning this screen, falling back to the shared one. */
private val logger: Logger
    get() {
        // The team logger is chosen only when the code owner constant is non-null; otherwise the
        // shared TimberLogger is used.
        val team = Codeowner_sharedshopper_payment_card_pageimpl.CODEOWNER
        return if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }

/**
 * Also implements Trackable, so its screen analytics event is tagged with the card type.
 */
class CardPageActivity : BaseActivity<CardPageComponent.Parent>(), Trackable {

    /**
     * Inflated once on first use and reused. LazyThreadSafetyMode.NONE fits because the binding is
     * only touched from lifecycle callbacks and main-thread subscriptions.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityCardPageBinding.inflate(layoutInflater) }
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * The section controller pushes UI events into this relay, and onCreate forwards them to
     * vm.processInput.
     */
    private val events = PublishRelay.create<CardPageEvent>()

    override fun screenEvent(screenResume: String): AnalyticsEvent {
        return AnalyticsEvent("payment_cards.card_page", screenResume, mapOf("CARD_TYPE" to cardType.name))
    }

    /**
     * Reads the CardType with the typed getSerializable on API 33 and above, and the deprecated
     * untyped call below that. If the extra is missing or of another type, `as?` gives null and
     * the outer `as CardType` throws. The catch logs this and finishes the activity instead of
     * crashing.
     */
    override fun inject(bundle: Bundle?, injector: CardPageComponent.Parent) {
        try {
            @Suppress("DEPRECATION")
            cardType = (if (Build.VERSION.SDK_INT >= 33) {
                intent.extras?.getSerializable(
                    "CARD_TYPE", CardType::class.java)
            } else {
                intent.extras?.getSerializable("CARD_TYPE")
            } as? CardType) as CardType
            // The subcomponent is built with the card type, so the injected view model factory is
            // scoped to it.
            injector.cardPageComponent().create(cardType).inject(this)
        } catch (e: Exception) {
            logger.e(IllegalArgumentException("No CardType provided", e))
            finish()
        }
    }

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity is started. RESULT_OK from the reorder confirm screen reloads the page
     * so the new card state appears.
     */
    private val onReorderCardConfirm = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            vm.processInput(ScreenLoad(cardType))
        }
    }


    /**
     * Shares the events relay, so clicks inside sections reach the view model without a reference
     * to it.
     */
    private val uiController: CardPageSectionController = CardPageSectionController(relay = events)

    override fun lifecycleObserver(): LifecycleObserver = object: DefaultLifecycleObserver {

        override fun onCreate(owner: LifecycleOwner) {
            enableEdgeToEdgeShopper()
            setContentView(binding.rootView)
            binding.rootView.systemBarsPadding()

            // Loader and content visibility are mutually exclusive on viewState.loading. An error
            // ends the stream, so the page shows it and closes instead of sitting stale.
            disposables += vm.viewState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewState ->
                    binding.loader.visibility = if (viewState.loading) View.VISIBLE else View.GONE
                    binding.pageContent.visibility = if (!viewState.loading) View.VISIBLE else View.GONE
                    binding.paymentCardPageTopBar.setTitle(viewState.pageTitle)
                    uiController.setData(viewState.pageContent)
                }, { error ->
                    showIDSError(error)
                    finish()
                })

            disposables += vm.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ effect ->
                    when (effect) {
                        is ShowReportCardSheet -> ConfirmationSheetBuilder().apply {
                            description = Label(Text.fromResource(CardsR.string.marqeta_report_card_description))
                            title = Label(Text.fromResource(CardsR.string.marqeta_report_card_title))
                            // Confirming sends ConfirmDeactivateCard to the view model; the cancel
                            // action does nothing beyond dismissing.
                            confirmAction(Label(Text.fromResource(CardsR.string.marqeta_report_and_deactivate_card))) { vm.processInput(ConfirmDeactivateCard()) }
                            cancelAction(Label(Text.fromResource(R.string.go_back))) { _ -> }
                        }.build().show(this@CardPageActivity)
                        is ViewCardInWallet -> {
                            val packageManager = packageManager
                            // Prefer the Google Pay app; use Google Wallet only when it alone is installed.
                            var googlePayPackage = "com.google.android.apps.nbu.paisa.user"
                            // If neither package is installed, googlePayPackage keeps its first
                            // value, getLaunchIntentForPackage returns null, and the null branch
                            // below handles it.
                            try {
                                packageManager.getPackageInfo("com.google.android.apps.nbu.paisa.user", 0)
                            } catch (e: PackageManager.NameNotFoundException) {
                                try {
                                    packageManager.getPackageInfo("com.google.android.apps.walletnfcrel", 0)
                                    googlePayPackage = "com.google.android.apps.walletnfcrel"
                                } catch (ignored: PackageManager.NameNotFoundException) {
                                }
                            }
                            val intent = packageManager.getLaunchIntentForPackage(googlePayPackage)
                            if (intent == null) {
                                // Play services availability is logged only to help diagnose why
                                // no launch intent was found.
                                val isAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this@CardPageActivity) == ConnectionResult.SUCCESS
                                logger.w("Intent for Google Wallet is null, are google play services available? $isAvailable")
                                // Returns from this effect's lambda only; the effect subscription
                                // stays active for later effects.
                                return@subscribe
                            }
                            startActivity(intent)
                        }
                        is PerformActionLink -> startActivity(intentProvider.intentFor(Route.DeepLink(effect.link)))
                        is NavigateToReorderCard -> onReorderCardConfirm.launch(intentProvider.intentFor(Route.ReorderCard.ModeConfirm))
                        is Error -> showIDSError(effect.error)
                        is OpenHelpCenterEffect -> startActivity(intentProvider.intentFor(Route.HelpCenter.Screen("my_payment_card", "getting_started")), Direction.RIGHT_IN_LEFT_OUT)
                    }
                }, { error ->
                    showIDSError(error)
                    finish()
                })

            // Errors here are logged but not shown, because the relay only carries UI events.
            disposables += events.subscribe(vm::processInput) { error ->
                logger.e(error)
            }
            with(binding) {
                with(paymentCardPageTopBar) {
                    isCollapsed = true
                    navigationIcon = Icons.ArrowLeft
                    setNavigationOnClickListener { finish() }
                    addMenuItem(getString(R.string.text_help)).setMenuItemIcon(
                        icon = Icons.Help
                    ).setOnMenuItemClickListener {
                        // The help tap goes through the view model, which is expected to answer
                        // with OpenHelpCenterEffect, handled above with a right-in transition.
                        vm.processInput(OpenHelpCenter())
                        true
                    }
                }
                // The adapter is attached after the subscriptions above are set up.
                pageContent.adapter = uiController.adapter
            }
        }

        // Runs on every resume, including the first one after onCreate, so this is also where the
        // initial load happens.
        override fun onResume(owner: LifecycleOwner) {
            vm.processInput(ScreenLoad(cardType))
        }

    }


    /**
     * Set in inject. It is read by screenEvent, onResume and the reorder result callback, so those
     * depend on inject having succeeded.
     */
    private lateinit var cardType: CardType

    @Inject lateinit var vmFactory: ISViewModelFactory<CardPageVM>
    @Inject lateinit var intentProvider: DefaultIntentProvider
    @Inject lateinit var googlePayApi: NewGooglePayApiImpl
    /**
     * The factory is passed as a lambda, so it is read only when vm is first accessed, after
     * injection has filled vmFactory.
     */
    private val vm by ViewModelDelegate(CardPageVM::class.java, { vmFactory }, false)

    /**
     * Hands the shared disposables to LifecycleDisposable with ON_DESTROY, so the subscriptions
     * made in onCreate are tied to destruction of this activity.
     */
    init {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
    }
}
