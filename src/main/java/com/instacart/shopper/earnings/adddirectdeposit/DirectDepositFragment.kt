/*
 * Collects direct-deposit bank details for the driver's region (Canada, USA or Australia), shows
 * only that region's fields and renders the Stripe terms text with a tappable agreement part.
 * `inject` builds the view model factory, `onCreate` reads the onboarding flag, and
 * `onCreateView`/`onViewCreated` bind the layout and wire the keyboard Done actions. `onResume`
 * subscribes to the view model's states and effects and merges screen loads, retry and save
 * clicks, terms taps and text changes into one event stream for `processInput`. `onPause` clears
 * these subscriptions, so they exist only while the fragment is resumed; analytics are sent when
 * onboarding and whenever the state carries an error.
 */
package com.instacart.shopper.earnings.adddirectdeposit

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import coil.imageLoader
import coil.load
import com.instacart.design.R as DesignR
import com.instacart.design.bindings.InputTextChangesObservable
import com.instacart.design.inputs.utils.PasswordVisibilityHelper
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.BaseFragment
import com.instacart.shopper.api.analytics.ISAnalytics
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.utils.android.R as CoreUtilsR
import com.instacart.shopper.core.utils.android.ext.hideKeyboard
import com.instacart.shopper.core.utils.android.ext.toast
import com.instacart.shopper.data.banking.CountryStrategyFactoryImpl
import com.instacart.shopper.earnings.add.direct.deposit.R as DepositR
import com.instacart.shopper.earnings.add.direct.deposit.impl.R
import com.instacart.shopper.earnings.add.direct.deposit.impl.databinding.FragmentDirectDepositBinding
import com.instacart.shopper.earnings.adddirectdeposit.roulette.DirectDepositRouletteImpl
import com.instacart.shopper.earnings.stripe.StripeCreatorImpl
import com.instacart.shopper.locale.getResourcesByLocale
import com.instacart.shopper.localization.Region
import com.instacart.shopper.log.TimberLogger
import com.telvaren.coreui.R as CoreUiR
import com.telvaren.coreui.extensions.setTextOrError
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference

/**
 * Gets its dependencies through `inject` from the `DirectDepositComponent.Parent` component given
 * by `BaseFragment`.
 */
class DirectDepositFragment : BaseFragment<DirectDepositComponent.Parent>() {
  companion object

  /**
   * Carries events raised from callbacks outside the view streams, such as a tap on the terms
   * span. It is merged into the event stream in `onResume`; a `PublishRelay` does not replay, so
   * an event accepted while nothing is subscribed is lost.
   */
  private val asyncEvents = PublishRelay.create<DirectDepositEvent>()

  /**
   * Set in `inject`. The delegate receives it through a lambda, so the field is read only when the
   * delegate invokes that lambda, which must happen after `inject` has run.
   */
  lateinit var vmFactory: DirectDepositVmFactory

  private val viewModel: DirectDepositVM by ViewModelDelegate(DirectDepositVM::class.java, { vmFactory }, false)

  /**
   * Chooses the terms strings and save button label, turns on the view-appear, view-disappear and
   * field-error analytics, and is sent with every save event.
   */
  var isOnboarding: Boolean = false

  /**
   * Holds the three subscriptions made in `onResume`. `clear` in `onPause` disposes them but keeps
   * the container usable for the next resume.
   */
  private val uiDisposables = CompositeDisposable()

  /**
   * Non-null only between view binding and `onDestroyView`; the `binding` getter throws a
   * `NullPointerException` outside that window, including in stream callbacks that run after the
   * view is gone.
   */
  private var _binding: FragmentDirectDepositBinding? = null
  private val binding: FragmentDirectDepositBinding
    get() = _binding!!

  private lateinit var analyticsApi: ISAnalyticsApi
  private lateinit var analyticsDataBuilderFactory: ISAnalyticsDataBuilderFactoryImpl

  /**
   * Pulls every dependency from the app component's providers, casting each to its expected
   * interface; a provider returning another type fails here with a `ClassCastException`. It fills
   * `analyticsApi` and `vmFactory`, which `onResume`, `onStart` and the view model rely on.
   */
  override fun inject(savedInstanceState: Bundle?, parentComponent: DirectDepositComponent.Parent) {
    val appComponent = parentComponent.directDepositComponent().iSAppComponentImpl
    analyticsApi = appComponent.iSAnalyticsApiImplProvider.get() as ISAnalyticsApi
    analyticsDataBuilderFactory = ISAnalyticsDataBuilderFactoryImpl()
    val appContext = appComponent.context()
    val paymentMethodsApi = appComponent.paymentMethodsApiImpl()
    val driverRepoApi = appComponent.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi
    val configuration = appComponent.iSConfigurationProvider.get() as ShoppingConfiguration
    val vmAnalyticsApi = appComponent.iSAnalyticsApiImplProvider.get() as ISAnalyticsApi
    val countryStrategyFactory = CountryStrategyFactoryImpl()
    val stripeCreator = StripeCreatorImpl()
    val rouletteClient = appComponent.rouletteClientImplProvider.get() as RouletteClient
    val rouletteImpl = DirectDepositRouletteImpl(rouletteClient)
    vmFactory = DirectDepositVmFactory(
      appContext,
      vmAnalyticsApi,
      driverRepoApi,
      configuration,
      countryStrategyFactory,
      rouletteImpl,
      paymentMethodsApi,
      stripeCreator
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Both a missing arguments bundle and a missing key give false, i.e. the regular
    // non-onboarding screen.
    isOnboarding = arguments?.getBoolean("is_onboarding", false) ?: false
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflates without attaching to `container`, since the fragment manager adds the returned root
    // itself.
    _binding = FragmentDirectDepositBinding.bind(inflater.inflate(R.layout.fragment_direct_deposit, container, false))
    return binding.root
  }

  override fun onDestroyView() {
    // Dropped before `super` so no reference to the destroyed view hierarchy outlives it.
    _binding = null
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()

    // Every state re-renders the whole screen. Content and save button show only when not loading
    // and without error, so the loader and error views replace them.
    viewModel.viewState.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
      binding.isDirectDepositLoader.isVisible = it.isLoading
      binding.isDirectDepositContent.isVisible = !it.isLoading && it.error == null
      binding.isDirectDepositSaveContainer.isVisible = !it.isLoading && it.error == null

      // The agreement part of the terms text is highlighted and opens the Stripe terms when tapped
      val driverLocale = it.region.locale
      // When the fragment is detached, `context` is null and the terms text keeps whatever it
      // showed before.
      context?.let { attachedContext ->
        val applicationContext = attachedContext.applicationContext
        val html = applicationContext.getString(if (isOnboarding) R.string.text_stripe_tos_full_onboarding else R.string.text_stripe_tos_full)
        val tosAgreementText = applicationContext.getString(if (isOnboarding) R.string.text_stripe_tos_agreement_onboarding else R.string.text_stripe_tos_agreement)
        val builder = SpannableStringBuilder()
        builder.append(html)
        builder.append(" ")
        val textColor = ContextCompat.getColor(applicationContext, DesignR.color.ds_brand_primary_regular)
        // Recorded after the separating space, so the colour starts exactly at the agreement text.
        // For example, a 40-character full text gives `colorStart` 41.
        val colorStart = builder.length
        builder.append(tosAgreementText)
        builder.setSpan(ForegroundColorSpan(textColor), colorStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // `indexOf` returns the first occurrence, so the clickable range equals the coloured range
        // only when the full text does not itself contain the agreement text.
        val agreementStart = builder.toString().indexOf(tosAgreementText)
        builder.setSpan(
          object : ClickableSpan() {
            override fun onClick(widget: View) {
              // Uses the locale of the state that built this span, so the opened terms follow the
              // region shown at that time.
              asyncEvents.accept(DirectDepositEvent.ShowStripeTosClicked(driverLocale))
            }

            override fun updateDrawState(ds: TextPaint) {
              super.updateDrawState(ds)
              // Keeps the span's colour from `super` but removes the default link underline.
              ds.isUnderlineText = false
            }
          },
          agreementStart,
          agreementStart + tosAgreementText.length,
          Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        with(binding.isDirectDepositStripeTos) {
          text = SpannedString(builder)
          // `LinkMovementMethod` is what lets the `ClickableSpan` receive taps; a transparent
          // highlight avoids a coloured block while pressed.
          movementMethod = LinkMovementMethod.getInstance()
          highlightColor = Color.TRANSPARENT
        }
      }

      // Exactly one region's fields are visible for each state; those of the other two regions are
      // hidden but keep their text.
      binding.isDirectDepositCaTransitNumberEt.isVisible = it.region == Region.CAN
      binding.isDirectDepositCaFiEt.isVisible = it.region == Region.CAN
      binding.isDirectDepositCaAccNumberEt.isVisible = it.region == Region.CAN
      binding.isDirectDepositUsRoutingNumberEt.isVisible = it.region == Region.USA
      binding.isDirectDepositUsAccNumberEt.isVisible = it.region == Region.USA
      binding.isDirectDepositAusBsbNumberEt.isVisible = it.region == Region.AUS
      binding.isDirectDepositAusAccNumberEt.isVisible = it.region == Region.AUS
      // When the flag is set, the text and errors of the fields are left untouched, so what the
      // user typed stays as it is.
      if (!it.skipUpdatingNumbersUi) {
        binding.isDirectDepositCaTransitNumberEt
          .setTextOrError(it.transitNumber.value, it.transitNumber.error)
        binding.isDirectDepositCaFiEt
          .setTextOrError(it.financialInstitution.value, it.financialInstitution.error)
        binding.isDirectDepositCaAccNumberEt
          .setTextOrError(it.canadaAccNumber.value, it.canadaAccNumber.error)
        binding.isDirectDepositUsRoutingNumberEt
          .setTextOrError(it.routingNumber.value, it.routingNumber.error)
        binding.isDirectDepositUsAccNumberEt
          .setTextOrError(it.usAccountNumber.value, it.usAccountNumber.error)
        binding.isDirectDepositAusBsbNumberEt
          .setTextOrError(it.ausBsbNumber.value, it.ausBsbNumber.error)
        binding.isDirectDepositAusAccNumberEt
          .setTextOrError(it.ausAccNumber.value, it.ausAccNumber.error)
      }

      // Fires once per erroring field for each emitted state, so a state repeated with the same
      // errors is tracked again. The Australian account field is reported as "ausAccountNumber".
      if (isOnboarding) {
        if (it.transitNumber.error != null) {
          trackFieldError("transitNumber")
        }
        if (it.financialInstitution.error != null) {
          trackFieldError("financialInstitution")
        }
        if (it.canadaAccNumber.error != null) {
          trackFieldError("canadaAccNumber")
        }
        if (it.routingNumber.error != null) {
          trackFieldError("routingNumber")
        }
        if (it.usAccountNumber.error != null) {
          trackFieldError("usAccountNumber")
        }
        if (it.ausBsbNumber.error != null) {
          trackFieldError("ausBsbNumber")
        }
        if (it.ausAccNumber.error != null) {
          trackFieldError("ausAccountNumber")
        }
      }

      // The `when` has no `else`, so `Region` must have only these three values for this
      // expression to compile; the result is a drawable resource id, not a URL.
      val imageUrl = when (it.region) {
        Region.CAN -> R.drawable.direct_deposit_ca
        Region.USA -> R.drawable.direct_deposit_us
        Region.AUS -> R.drawable.direct_deposit_au
      }
      with(binding.isDirectDepositImage) {
        load(imageUrl, context.imageLoader)
      }

      val error = it.error
      // The error message is shown and tracked for every state carrying one, whether or not
      // onboarding.
      binding.isDirectDepositErrorGroup.isVisible = error != null
      binding.isDirectDepositError.text = error

      if (error != null) {
        val errorBuilder = ISAnalyticsDataBuilder("applicant.paperwork.direct_deposit_setup.error")
        errorBuilder.with(ISAnalytics.Prop("error") to error)
        analyticsApi.track(errorBuilder)
      }
    }, logThrowableAction(context)).addTo(uiDisposables)

    // One-time effects: open the Stripe agreement in a browser, or confirm the save.
    viewModel.viewEffects.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
      when (it) {
        is DirectDepositVE.ShowStripTos -> {
          // Resolves the URL from resources for the requested locale; with no context it falls
          // back to an empty string.
          val url = context
            ?.let { ctx -> getResourcesByLocale(ctx, it.locale) }
            ?.getString(DepositR.string.is_stripe_url_agreement) ?: ""
          startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
        }
        is DirectDepositVE.CloseView -> {
          (activity as? AppCompatActivity)?.toast(R.string.is_direct_deposit_saved)
          (context as? DirectDepositSaver)?.onDirectDepositSaved()
        }
      }
    }, logThrowableAction(context)).addTo(uiDisposables)

    // Subscribed anew on every resume, so `ScreenLoad` is emitted again each time the screen
    // returns to the foreground; retry clicks reload in the same way.
    val state =
      Observable.mergeArray<DirectDepositEvent>(
        Observable.just(DirectDepositEvent.ScreenLoad),
        binding.isDirectDepositRetry.clicks().map { DirectDepositEvent.ScreenLoad },
        asyncEvents,
        binding.isDirectDepositSave.clicks().map {
          // Reads the fields of all three regions, hidden ones included, and leaves it to the view
          // model to pick those for the current region.
          val routingNumber = binding.isDirectDepositUsRoutingNumberEt.text.toString()
          val accNumber = binding.isDirectDepositUsAccNumberEt.text.toString()

          val transitNumber = binding.isDirectDepositCaTransitNumberEt.text.toString()
          val financialInstitution = binding.isDirectDepositCaFiEt.text.toString()
          val canadaAccNumber = binding.isDirectDepositCaAccNumberEt.text.toString()

          val ausBsb = binding.isDirectDepositAusBsbNumberEt.text.toString()
          val ausAccNumber = binding.isDirectDepositAusAccNumberEt.text.toString()

          DirectDepositEvent.OnSaveClicked(
            isOnboarding,
            routingNumber,
            accNumber,
            transitNumber,
            financialInstitution,
            canadaAccNumber,
            ausBsb,
            ausAccNumber
          )
        },
        Observable.combineLatest(
          InputTextChangesObservable(binding.isDirectDepositUsRoutingNumberEt)
            .map { it.toString() },
          InputTextChangesObservable(binding.isDirectDepositUsAccNumberEt)
            .map { it.toString() },
          InputTextChangesObservable(binding.isDirectDepositCaTransitNumberEt)
            .map { it.toString() },
          InputTextChangesObservable(binding.isDirectDepositCaFiEt)
            .map { it.toString() },
          InputTextChangesObservable(binding.isDirectDepositCaAccNumberEt)
            .map { it.toString() },
          InputTextChangesObservable(binding.isDirectDepositAusBsbNumberEt)
            .map { it.toString() },
          InputTextChangesObservable(binding.isDirectDepositAusAccNumberEt)
            .map { it.toString() },
        ) { usRoutingNumberUi, usAccNumberUi, caTransitNumberUi, casFiUi, caAccNumberUi, ausBsbNumberUi, ausAccNumberUi ->
          DirectDepositEvent.OnInputChanged(
            usRoutingNumberUi,
            usAccNumberUi,
            caTransitNumberUi,
            casFiUi,
            caAccNumberUi,
            ausBsbNumberUi,
            ausAccNumberUi
          )
        }.distinctUntilChanged()
      )
    state.subscribe({
      // Every event from the merged stream goes to the view model, which answers through the
      // `viewState` and `viewEffects` streams subscribed above.
      viewModel.processInput(it)
    }, logThrowableAction(context)).addTo(uiDisposables)
  }

  // Logs the error and hands it to the hosting screen when it can show errors
  private fun logThrowableAction(context: Context?): (Throwable) -> Unit = { e ->
    val reference = WeakReference(context)
    TimberLogger.w(e)
    val errorContext = reference.get()
    if (errorContext is ErrorView) {
      ISErrorController.handleError(e, errorContext)
    }
  }

  override fun onStart() {
    super.onStart()

    // Paired with `onStop`, so each visible period during onboarding produces one appear and one
    // disappear event.
    if (isOnboarding) {
      val directDepositSetupBuilder = ISAnalyticsDataBuilder("applicant.paperwork.direct_deposit_setup.view_appear")
      directDepositSetupBuilder.properties["type"] = "fragment"
      analyticsApi.track(directDepositSetupBuilder)
    }
  }

  override fun onStop() {
    super.onStop()

    if (isOnboarding) {
      val directDepositSetupBuilder = ISAnalyticsDataBuilder("applicant.paperwork.direct_deposit_setup.view_disappear")
      directDepositSetupBuilder.properties["type"] = "fragment"
      analyticsApi.track(directDepositSetupBuilder)
    }
  }

  override fun onPause() {
    super.onPause()
    // Pairs with the resubscription in `onResume`; after this, state updates no longer touch the
    // views.
    uiDisposables.clear()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Replaces the binding made in `onCreateView` with one bound to the same returned view.
    _binding = FragmentDirectDepositBinding.bind(view)

    // The last field of each region submits on Done. It hides the keyboard and calls
    // `performClick` so the save goes through the same click stream as a tap; returning true
    // consumes the action, while other actions fall through to default handling.
    with(binding.isDirectDepositCaAccNumberEt) {
      imeOptions = EditorInfo.IME_ACTION_DONE
      setOnEditorActionListener { _, actionId, _ ->
        return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE) {
          hideKeyboard()
          binding.isDirectDepositSave.performClick()
          true
        } else false
      }
    }
    with(binding.isDirectDepositUsAccNumberEt) {
      imeOptions = EditorInfo.IME_ACTION_DONE
      setOnEditorActionListener { _, actionId, _ ->
        return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE) {
          hideKeyboard()
          binding.isDirectDepositSave.performClick()
          true
        } else false
      }
    }
    with(binding.isDirectDepositAusAccNumberEt) {
      imeOptions = EditorInfo.IME_ACTION_DONE
      setOnEditorActionListener { _, actionId, _ ->
        return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE) {
          hideKeyboard()
          binding.isDirectDepositSave.performClick()
          true
        } else false
      }
    }

    // During onboarding the button reads "next", otherwise "save".
    binding.isDirectDepositSave.setButtonText(
      if (isOnboarding) {
        getString(CoreUtilsR.string.next)
      } else getString(CoreUiR.string.is_save)
    )
    // Applied to all seven bank fields of every region, whichever of them is currently visible.
    PasswordVisibilityHelper(binding.isDirectDepositUsRoutingNumberEt).setup()
    PasswordVisibilityHelper(binding.isDirectDepositUsAccNumberEt).setup()
    PasswordVisibilityHelper(binding.isDirectDepositCaTransitNumberEt).setup()
    PasswordVisibilityHelper(binding.isDirectDepositCaFiEt).setup()
    PasswordVisibilityHelper(binding.isDirectDepositCaAccNumberEt).setup()
    PasswordVisibilityHelper(binding.isDirectDepositAusBsbNumberEt).setup()
    PasswordVisibilityHelper(binding.isDirectDepositAusAccNumberEt).setup()
  }

  private fun trackFieldError(name: String) {
    // Each call sends one event tagged with the fixed field label passed by the state renderer.
    val event = ISAnalyticsDataBuilder("applicant.paperwork.direct_deposit_setup.field_error")
    event.with(ISAnalytics.Prop("field_name") to name)
    analyticsApi.track(event)
  }
}
