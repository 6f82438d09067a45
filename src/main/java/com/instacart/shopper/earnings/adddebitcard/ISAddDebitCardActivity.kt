/*
 * Collects a debit card's number, expiry and CVV for cashout, tokenizes it and saves it as a
 * payment method only when the token reports debit funding. onCreate injects dependencies, builds
 * the view model, loads the header text and runs a pre-verification check that can send the user
 * to SMS verification or show a blocking error sheet. A successful verification reloads the form.
 * While resumed, the three fields are debounced and combined so the view model can derive a new
 * view state, kept in currentState and handed to tokenization on save.
 */
package com.instacart.shopper.earnings.adddebitcard

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.information.InformationSheet
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.telvaren.v2.view.dialog.ISDialogManagerLifecycle
import com.instacart.telvaren.v2.view.dialog.ISDialogManagerLifecycleFactory
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.NamedScreen
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.errors.R as ErrorsR
import com.instacart.shopper.core.errors.toPresentableError
import com.instacart.shopper.core.utils.android.ISExpirationDateFormatWatcher
import com.instacart.shopper.core.utils.android.ISFourDigitCardFormatWatcher
import com.instacart.shopper.core.utils.android.R as UtilsR
import com.instacart.shopper.core.utils.android.ext.hideKeyboard
import com.instacart.shopper.data.R as DataR
import com.instacart.shopper.data.banking.CountryStrategyFactoryImpl
import com.instacart.shopper.dialog.ISDialogManagerLifecycleIFace
import com.instacart.shopper.earnings.add.debit.card.R
import com.instacart.shopper.earnings.add.debit.card.impl.databinding.ActivityAddPaymentCardBinding
import com.instacart.shopper.earnings.endpoint.PaymentMethodsApiImpl
import com.instacart.shopper.earnings.payment.methods.R as PaymentMethodsR
import com.instacart.shopper.earnings.paymentmethods.preVerify
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPaddingWithImePadding
import com.instacart.shopper.log.Codeowner_sharedshopper_earnings_add_debit_cardimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.network.dataOrError
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.coreui.R as CoreUiR
import com.telvaren.coreui.extensions.setIndicator
import com.jakewharton.rxbinding4.widget.textChanges
import com.stripe.android.model.CardFunding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * onCreate reads the lateinit fields that inject assigns, so inject has to run first or the first
 * read throws UninitializedPropertyAccessException.
 */
class ISAddDebitCardActivity : BaseActivity<DebitCardComponent.Parent>(), NamedScreen {

  companion object {
    @JvmStatic
    @SuppressLint("RxDefaultScheduler")
    fun streamTextChanges(textView: EditText): Flowable<String> {
      // textChanges emits the current text on subscribe, and skipWhile drops blank values until
      // the first non-blank one. Typing 4242 quickly yields a single emission 400 ms after the
      // last key. LATEST keeps only the newest text if downstream is busy.
      return textView.textChanges()
        .skipWhile { text -> text.isBlank() }
        .debounce(400, TimeUnit.MILLISECONDS, Schedulers.computation())
        .map { data -> data.toString() }
        .toFlowable(BackpressureStrategy.LATEST)
    }
  }

  /**
   * Registered as a field initializer so registration happens before the activity starts. Only
   * RESULT_OK reloads the form; cancelled or failed verification leaves the screen as it is.
   */
  val onVerifyAccountResult: ActivityResultLauncher<Intent> = registerForActivityResult(
      ActivityResultContracts.StartActivityForResult(),
  ) { result ->
    if (result.resultCode == RESULT_OK) {
      // viewModel is assigned in onCreate, before any verification launch can return here.
      viewModel.getDebitCardForm()
    }
  }

  override val analyticsScreen = AnalyticsScreen.Shopper.CashoutCard

  lateinit var analyticsApi: ISAnalyticsApi
  lateinit var analyticsDataBuilderFactory: ISAnalyticsDataBuilderFactoryImpl
  lateinit var paymentMethodsApi: PaymentMethodsApiImpl
  lateinit var driverRepo: ISDriverRepoApi
  lateinit var config: ShoppingConfiguration
  lateinit var dialogManagerLifecycleFactory: ISDialogManagerLifecycleFactory
  lateinit var intentProvider: DefaultIntentProvider
  lateinit var countryStrategyFactory: CountryStrategyFactoryImpl
  /**
   * Obtained through ViewModelProvider, so the same instance is returned when the activity is
   * recreated.
   */
  lateinit var viewModel: ISAddDebitCardVM

  val dialogManager: ISDialogManagerLifecycleIFace by lazy {
    // the factory must have been injected before the dialog manager is built
    dialogManagerLifecycleFactory
    ISDialogManagerLifecycle(this)
  }

  /**
   * Inflated on first access without synchronization; the accesses here run on the main thread,
   * either in lifecycle methods or after observeOn(mainThread).
   */
  val binding: ActivityAddPaymentCardBinding by lazy(LazyThreadSafetyMode.NONE) {
    ActivityAddPaymentCardBinding.inflate(layoutInflater)
  }
  /**
   * Replaced each time processInputs emits; a save before any emission tokenizes this default
   * state.
   */
  var currentState = ISAddDebitCardViewState()

  /**
   * Holds the input stream and the save request.
   */
  val uiDisposables = CompositeDisposable()
  /**
   * Holds the header load and the pre-verification request.
   */
  val disposables = CompositeDisposable()
  /**
   * Lets onResume drop the previous input subscription before adding a new one.
   * CompositeDisposable.remove also disposes it, so repeated resumes never stack duplicate field
   * streams.
   */
  private var inputDisposable: Disposable? = null

  init {
    // Ties each composite to a lifecycle event through LifecycleDisposable: uiDisposables to
    // ON_STOP, disposables to ON_DESTROY.
    LifecycleDisposable(this, Lifecycle.Event.ON_STOP, uiDisposables)
    LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
  }

  override fun finish() {
    // Hides the keyboard before the window goes away so it does not stay over the next screen.
    binding.container.hideKeyboard()
    super.finish()
  }

  fun hideProgressIndicator() {
    // Safe call: when the manager has no dialog manager, nothing happens.
    dialogManager.dialogManager?.hideProgressDialog()
  }

  override fun inject(savedInstanceState: Bundle?, parent: DebitCardComponent.Parent) {
    with (parent.debitCardComponent()) {
      analyticsApi = iSAnalyticsApi()
      analyticsDataBuilderFactory = ISAnalyticsDataBuilderFactoryImpl()
      paymentMethodsApi = paymentMethodsApi()
      driverRepo = repository()
      config = shoppingConfig()
      dialogManagerLifecycleFactory = ISDialogManagerLifecycleFactory()
      iSFeatureApi()
      intentProvider = intentProvider()
      // The analytics builder factory and the country strategy factory are created directly, not
      // taken from the component.
      countryStrategyFactory = CountryStrategyFactoryImpl()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    enableEdgeToEdgeShopper()
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    // Pads the root for system bars and the IME so the fields stay above the keyboard.
    binding.root.systemBarsPaddingWithImePadding()

    with(supportActionBar) {
      // The action bar may be null, hence the safe calls; the close icon is the home indicator,
      // handled in onOptionsItemSelected.
      this?.setIndicator(CoreUiR.drawable.ic_close_black_24dp)
      this?.setTitle(R.string.is_add_personal_debit_card)
    }

    val viewAnalyticsApi = analyticsApi
    analyticsDataBuilderFactory
    viewAnalyticsApi.track(ISAnalyticsDataBuilder("--only used for passing--").apply {
      properties.put("event_name", "view_appear")
      properties.put("event_type", "screen")
      properties.put("object", "cashout_card")
    })

    viewModel = ViewModelProvider(
        this,
        ISAddDebitCardVMFactory(
            application,
            paymentMethodsApi,
            driverRepo,
            config,
            countryStrategyFactory
        )
    )[ISAddDebitCardVM::class.java]

    val team: Team? = Codeowner_sharedshopper_earnings_add_debit_cardimpl.CODEOWNER
    // Uses the team's logger when a codeowner team is set, otherwise the default TimberLogger.
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    // The header falls back to a local note when the form has no header; failures are only logged,
    // so the layout's text stays.
    disposables += viewModel.paymentMethodsApi.paymentMethodsEndpoint.getDebitCardForm()
      .dataOrError()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ data -> binding.header.text = data.header ?: getString(R.string.is_add_payment_card_note) },
          { e -> logger.w(e) })
    binding.saveButton.setOnClickListener {
      val attemptAnalyticsApi = analyticsApi
      analyticsDataBuilderFactory
      attemptAnalyticsApi.track(ISAnalyticsDataBuilder("--only used for passing--").apply {
        properties.put("event_name", "add_debit_card_attempt")
        properties.put("event_type", "action")
        properties.put("object", "cashout_card")
      })
      binding.container.hideKeyboard()
      // Tokenizes the current field state, then branches on funding. Debit cards are saved;
      // credit, prepaid, any other funding, or a token without card data go to saveCardError with
      // a matching message.
      viewModel.getStripeToken(currentState)
          .flatMap { token ->
            val requestId = getSharedPreferences("instant_cashout", MODE_PRIVATE).getString("driver_2fa_request_id", null) ?: ""
            when (token.card?.funding) {
              CardFunding.Debit -> viewModel.paymentMethodsApi.savePaymentMethod(token.id, "card", requestId, false)
              CardFunding.Credit -> viewModel.saveCardError(PaymentMethodsR.string.is_cashout_add_card_credit_error)
              CardFunding.Prepaid -> viewModel.saveCardError(PaymentMethodsR.string.is_cashout_add_card_prepaid_error)
              else -> viewModel.saveCardError(PaymentMethodsR.string.is_cashout_add_card_error)
            }
          }
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .doOnSubscribe {
            // Runs on the main thread when the click handler subscribes, so the progress dialog
            // shows before the io work starts.
            dialogManager.dialogManager?.showProgressDialog()
          }
          .subscribe({
            hideProgressIndicator()
            val successAnalyticsApi = analyticsApi
            analyticsDataBuilderFactory
            successAnalyticsApi.track(ISAnalyticsDataBuilder("--only used for passing--").apply {
              properties.put("event_name", "add_debit_card_success")
              properties.put("event_type", "screen")
              properties.put("object", "cashout_card")
            })
            // The extra tells the caller a card was added or updated.
            setResult(RESULT_OK, Intent().putExtra("add_or_update_debit_card_status", true))
            finish()
          }, { e ->
            hideProgressIndicator()
            // On failure the header is hidden and the error text takes its place, resolved against
            // current resources.
            e.toPresentableError().let { presentableError ->
              binding.header.isVisible = false
              with(binding.cardError) {
                isVisible = true
                text = presentableError.message().getValue(resources)
              }
              val failAnalyticsApi = analyticsApi
              analyticsDataBuilderFactory
              failAnalyticsApi.track(ISAnalyticsDataBuilder("--only used for passing--").apply {
                properties.put("event_name", "add_debit_card_fail")
                properties.put("event_type", "screen")
                properties.put("object", "cashout_card")
              })
            }
          }).addTo(uiDisposables)

    }

    // Both watchers format the text as typed; the text they produce is what streamTextChanges
    // later emits.
    binding.cardNumber.addTextChangedListener(ISFourDigitCardFormatWatcher(null))
    binding.cardExpiration.addTextChangedListener(ISExpirationDateFormatWatcher())

    // The loading container covers the form from subscription until the result is handled.
    disposables += paymentMethodsApi.preVerify(this, "card")
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe { binding.loadingContainer.isVisible = true }
      .subscribe(
        { result ->
          hideProgressIndicator()
          // An invalid_token result launches SMS verification, whose result arrives in
          // onVerifyAccountResult. The two account-state codes show a sheet that closes the
          // screen. Any other code, null included, reveals the form and opens the keyboard.
          val paymentData = result.data!!
          when (paymentData.errorCode) {
            "invalid_token" -> {
              val intent = intentProvider.intentFor(
                Route.Security.Verify(
                  Route.Security.Verify.Medium.SMS,
                  ISHelpCenterScreen.Earnings.PaymentMethods
                )
              )
              // The loading container stays visible here; only a later reload of the form changes
              // the screen.
              onVerifyAccountResult.launch(intent)
            }
            "tmp_disabled_after_signed_in", "phone_recently_changed" ->
              renderErrorDialog(paymentData.errorTitle, paymentData.errorMessage)
            else -> {
              binding.loadingContainer.isVisible = false
              window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }
          }
        },
        {
          hideProgressIndicator()
          // Any failure of the check ends in the generic error sheet, which also finishes the
          // activity.
          renderErrorDialog(null, getString(ErrorsR.string.error_something_wrong_try_again))
        }
      )
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> {
        // Routes the close icon through the back dispatcher, so it behaves like the back gesture.
        onBackPressedDispatcher.onBackPressed()
        return true
      }
    }
    return super.onOptionsItemSelected(item)
  }

  override fun onResume() {
    super.onResume()
    // subscribe to the streams for watching when the user enters data for their card info fields
    inputDisposable?.let { uiDisposables.remove(it) }
    // combineLatest emits only after all three fields have produced text, then on each change with
    // the latest values of the other two. For example, 4242 4242 4242 4242, 12/30 and 123 form one
    // FieldInputs. concatMap runs processInputs one at a time, so results are applied in arrival
    // order.
    uiDisposables += Flowable.combineLatest(
        streamTextChanges(binding.cardNumber),
        streamTextChanges(binding.cardExpiration),
        streamTextChanges(binding.cardCvv),
        Function3 { number: String, expiration: String, cvv: String -> FieldInputs(number, expiration, cvv) }
    ).observeOn(AndroidSchedulers.mainThread())
        .concatMap { inputs ->
          viewModel.processInputs(currentState, inputs)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        }
        .subscribe(
          { value -> currentState = value },
          { e ->
            val reference = WeakReference<Context>(this)
            TimberLogger.w(e)
            val context = reference.get()
            // The error ends the stream until the next onResume. It is always logged and passed to
            // ISErrorController only when this activity is an ErrorView.
            if (context is ErrorView) {
              ISErrorController.handleError(e, context)
            }
          }).also { inputDisposable = it }
  }

  /**
   * A null message falls back to the generic error text and a null title omits the title.
   * Confirming finishes the activity, and outside touches do not dismiss the sheet.
   */
  fun renderErrorDialog(titleText: String?, message : String?) {
    val text = message ?: getString(ErrorsR.string.error_something_wrong_try_again)
    val informationSheet = InformationSheet {
      title = titleText?.let { Label(text = Text.value(it)) }
      message(Label(text = Text.value(text)))
      confirmAction(Label(text = Text.fromResource(UtilsR.string.ok))) { finish() }
      dismissOnOutsideTouch = false
    }
    informationSheet.show(this)
  }

  /**
   * Only sets an error: a valid field keeps whatever error it already shows. The message inserts
   * the field's resource name into the cannot-be-empty text.
   */
  fun renderErrorIfInvalid(field: EditText, isValid: Boolean, fieldNameResId: Int) {
    if (!isValid) {
      field.error = getString(
        DataR.string.is_validation_cannotBeEmpty,
        getString(fieldNameResId)
      )
    }
  }
}
