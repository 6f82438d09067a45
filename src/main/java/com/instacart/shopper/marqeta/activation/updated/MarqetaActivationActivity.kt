/*
 * Collects a payment card number and security code and submits them through MarqetaActivationVM.
 * Text changes, the continue button and the keyboard Done action are merged with a starting
 * ScreenLoad event into one stream that feeds viewModel.processInput. The view model answers on
 * two streams, both observed on the main thread: viewState sets the app bar and the continue
 * button, and viewEffects shows either an error alert or a completion sheet. Closing the
 * completion sheet sets RESULT_OK and finishes the activity. Results from the orientation flow
 * return through onActivityResult and are passed on to the view model as an event.
 */
package com.instacart.shopper.marqeta.activation.updated

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Lifecycle
import com.instacart.design.R as DesignCommonR
import com.instacart.design.alert.Alert
import com.instacart.design.atoms.Text
import com.instacart.design.bindings.InputTextChangesObservable
import com.instacart.design.bindings.InputTextEditorActionEventObservable
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.molecules.Section
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.information.InformationSheetBuilder
import com.instacart.telvaren.v2.view.dialog.ISDialogManagerLifecycle
import com.instacart.telvaren.v2.view.dialog.ISDialogManagerLifecycleFactory
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.utils.android.ISFourDigitCardFormatWatcher
import com.instacart.shopper.core.utils.android.R as BaseR
import com.instacart.shopper.dialog.ISDialogManagerLifecycleIFace
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPaddingWithImePadding
import com.instacart.shopper.log.Codeowner_sharedshopper_marqetaimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.marqeta.ISMarqetaRepository
import com.instacart.shopper.marqeta.activation.MarqetaEntryPoint
import com.instacart.shopper.marqeta.impl.R
import com.instacart.shopper.marqeta.impl.databinding.ActivityMarqetaActivationBinding
import com.instacart.shopper.orientation.ISOrientationBSParentActivityVM
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.coreui.R as CoreUiR
import com.telvaren.coreui.design.LocalImage
import com.telvaren.coreui.extensions.setIndicator
import com.telvaren.coreui.extensions.setup
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxbinding4.internal.AlwaysTrue
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.lang.ref.WeakReference
import javax.inject.Inject

class MarqetaActivationActivity : BaseActivity<MarqetaActivationComponent.Parent>() {

    /**
     * Holds the latest card text and starts at an empty string, so subscribing in onCreate at once
     * sends OnUpdateCard("") to the view model, right after ScreenLoad.
     */
    private val cardSubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")

    /**
     * The view-model delegates read their factories through lambdas, so a factory is only read
     * when its view model is first used, and inject must have filled these fields by then.
     */
    @Inject
    lateinit var vmFactory: ISViewModelFactory<MarqetaActivationVM>
    private val viewModel: MarqetaActivationVM by ViewModelDelegate(MarqetaActivationVM::class.java, { vmFactory }, false)

    @Inject lateinit var orientationVMFactory: ISViewModelFactory<ISOrientationBSParentActivityVM>
    private val orientationViewModel: ISOrientationBSParentActivityVM by ViewModelDelegate(ISOrientationBSParentActivityVM::class.java, { orientationVMFactory }, false)
    @Inject lateinit var dialogManagerLifecycleFactory: ISDialogManagerLifecycleFactory

    @Inject lateinit var repo: ISMarqetaRepository

    // The factory must be injected before the manager is built
    private val dialogManager: ISDialogManagerLifecycleIFace by lazy {
        dialogManagerLifecycleFactory.let { ISDialogManagerLifecycle(this) }
    }

    /**
     * Inflated on first access, which is setContentView in onCreate; no locking is used, and the
     * binding is only touched from onCreate and from callbacks moved to the main thread.
     */
    private val binding: ActivityMarqetaActivationBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMarqetaActivationBinding.inflate(layoutInflater)
    }

    override fun inject(savedInstanceState: Bundle?, component: MarqetaActivationComponent.Parent) {
        component.marqetaActivationComponent().create().inject(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The orientation view model gets every result, whatever its request code; only the check
        // below is limited to one code.
        orientationViewModel.onActivityResult(requestCode)
        // Request code of the finished orientation flow
        if (requestCode == 911) {
            viewModel.processInput(MarqetaActivationEvent.OnOrientationCompleted)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        binding.root.systemBarsPaddingWithImePadding()

        binding.activateCardAppBar.setup(
            "",
            onBackPressedDispatcher,
            Icons.Close
        )
        // The app bar starts collapsed and stays so until a view state reports loading.
        binding.activateCardAppBar.isCollapsed = true
        supportActionBar?.setIndicator(CoreUiR.drawable.is_back_black, DesignCommonR.color.ds_system_grayscale_00)

        // The watcher is given cardSubject, which turns the card field's edits into OnUpdateCard
        // events in the stream below.
        binding.paymentCardNumber.addTextChangedListener(ISFourDigitCardFormatWatcher(cardSubject))

        // When the caller passes no entry point extra, "DASHBOARD" is used; the string must match
        // a MarqetaEntryPoint name for valueOf to succeed.
        val entryPoint =
            intent.getStringExtra("key_entry_point") ?: "DASHBOARD"

        // Sources are subscribed in order, so ScreenLoad is emitted first, then the current card
        // value. Both the continue button and Done map to OnSubmit, so either one submits.
        // skipInitialValue drops the security code field's text at subscribe time, so
        // OnUpdateSecurityCode fires only on edits. Each subscription's disposable goes into a
        // CompositeDisposable handed to a LifecycleDisposable bound to ON_DESTROY.
        Observable.mergeArray<MarqetaActivationEvent>(
            Observable.just(MarqetaActivationEvent.ScreenLoad(MarqetaEntryPoint.valueOf(entryPoint))),
            cardSubject.map { MarqetaActivationEvent.OnUpdateCard(it) },
            binding.paymentContinueButton.clicks().map { MarqetaActivationEvent.OnSubmit },
            InputTextEditorActionEventObservable(binding.paymentCardSecurityCode, AlwaysTrue)
                .filter { it.actionId == EditorInfo.IME_ACTION_DONE }
                .map { MarqetaActivationEvent.OnSubmit },
            InputTextChangesObservable(binding.paymentCardSecurityCode)
                .skipInitialValue()
                .map { MarqetaActivationEvent.OnUpdateSecurityCode(it.toString()) }
        )
            .subscribe(viewModel::processInput, logThrowableAction(this))
            .addTo(CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it) })

        resources.getDimensionPixelSize(DesignCommonR.dimen.ds_space_16pt)

        // observeOn moves state handling onto the main thread because every step changes views.
        viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { viewState ->
                    // The app bar only expands while the activation is loading
                    binding.activateCardAppBar.isCollapsed = !viewState.isLoading
                    // The view model alone decides when submitting is allowed; the button just
                    // mirrors continueButtonEnabled.
                    binding.paymentContinueButton.isEnabled = viewState.continueButtonEnabled
                },
                logThrowableAction(this)
            )
            .addTo(CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it) })

        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Only two effect kinds are handled: an error alert with the view model's
                    // title and message and an OK action, or the completion sheet.
                    when (it) {
                        is MarqetaActivationVE.SubmissionError -> {
                            Alert.description(Text.value(it.message))
                                .title(Text.value(it.title))
                                .apply { primaryAction(Text.fromResource(BaseR.string.ok)) }
                                .build()
                                .show(this)
                        }

                        is MarqetaActivationVE.SubmissionSuccess -> {
                            // Logs through the code owner team's logger when a team is set,
                            // otherwise through the shared TimberLogger.
                            val team: Team? = Codeowner_sharedshopper_marqetaimpl.CODEOWNER
                            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                            logger.v("showActivationCompleted()")
                            InformationSheetBuilder()
                                .dismissOnOutsideTouch(true)
                                .description(Label(Text.fromResource(R.string.dialog_replace_card_completion_description)))
                                .closeAction(Label(Text.fromResource(R.string.dialog_replace_card_completion_button))) {
                                    // The caller receives RESULT_OK only once the user closes the
                                    // completion sheet, not at the moment submission succeeds.
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                }
                                .title(Label(Text.fromResource(R.string.dialog_completion_title)))
                                .illustration(LocalImage(R.drawable.ic_marqeta_card))
                                .dismissOnOutsideTouch(false)
                                .build()
                                .show(this)
                        }
                    }
                },
                logThrowableAction(this)
            )
            .addTo(CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it) })

        // Fills the header with the screen title and the input instructions from string resources.
        binding.headerInfo.setSection(
            Section.D(
                getString(R.string.card_input_appbar_title),
                getString(R.string.card_input_instructions)
            )
        )
    }

    // Logs the error and hands it to the screen when it can show errors
    private fun logThrowableAction(context: Context): (Throwable) -> Unit = { throwable ->
        val reference = WeakReference(context)
        TimberLogger.w(throwable)
        val errorView = reference.get()
        if (errorView is ErrorView) {
            // Runs only when the given context implements ErrorView; any other context leaves the
            // error just logged as a warning.
            ISErrorController.handleError(throwable, errorView)
        }
    }
}
