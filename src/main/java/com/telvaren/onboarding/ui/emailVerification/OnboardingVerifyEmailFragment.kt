/*
 * Runs the email verification onboarding screen. User events from the Epoxy controller go through
 * eventsRelay and are merged with one initial ScreenLoad before reaching the view model. View
 * states come back on the main thread and go to the controller. View effects either open a route
 * for a result or pass a submitted code to the onboarding activity. A successful result from that
 * route replays ScreenLoad. Every subscription is added to disposables.
 */
package com.telvaren.onboarding.ui.emailVerification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.instacart.shopper.core.utils.android.ext.hideKeyboard
import com.instacart.shopper.log.Codeowner_featuresonboarding
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.telvaren.onboarding.DaggerOnboardingComponent
import com.telvaren.onboarding.R
import com.telvaren.onboarding.databinding.FragmentOnboardingEmailVerificationBinding
import com.telvaren.onboarding.ui.ISBaseOnboardingFragment
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

class OnboardingVerifyEmailFragment : ISBaseOnboardingFragment() {
  /**
   * This is set only between onViewCreated and onDestroyView, and the SubmitCodeToStep handler
   * dereferences it with !!.
   */
  private var _binding: FragmentOnboardingEmailVerificationBinding? = null
  override val layoutResId: Int
    get() = R.layout.fragment_onboarding_email_verification
  override val nameForAnalytics: String
    get() = "applicant.paperwork.email_verification"

  private val viewModel: OnboardingVerifyEmailVM by ViewModelDelegate<OnboardingVerifyEmailFragment, OnboardingVerifyEmailVM>(
    OnboardingVerifyEmailVM::class.java,
    {
      // The cast throws ClassCastException if the activity's component is of any other type.
      val component = onboardingActivity.component as DaggerOnboardingComponent.OnboardingComponentImpl
      ISViewModelFactory(component.onboardingVerifyEmailVMProvider)
    },
    false
  )
  /**
   * Because this is lazy, the controller is built on first use in onViewCreated, after eventsRelay
   * (declared below) holds a value.
   */
  private val epoxyController by lazy { OnboardingVerifyEmailController(resources, eventsRelay) }

  val eventsRelay: PublishRelay<OnboardingVerifyEmailEvent> = PublishRelay.create<OnboardingVerifyEmailEvent>()

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Only an OK result for this request code reloads the screen; cancelled results and other
    // request codes are ignored.
    if (requestCode == REQUEST_CODE_PROFILE_VERIFICATION_STATUS && resultCode == Activity.RESULT_OK) {
      eventsRelay.accept(OnboardingVerifyEmailEvent.ScreenLoad)
    }
  }

  override fun onDestroyView() {
    _binding = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    _binding = FragmentOnboardingEmailVerificationBinding.bind(view).apply {
      onboardingVerifyEmailContent.adapter = epoxyController.adapter
    }

    // Warnings go to the onboarding team's logger when a team is set, else to the default logger
    val team: Team? = Codeowner_featuresonboarding.CODEOWNER
    // The !! throws if teamTimberLoggers has no entry for the set team.
    fun teamLogger(): Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger

    // The leading ScreenLoad makes the view model load once per view creation, before any user
    // event.
    val controllerEvents = Observable.merge<OnboardingVerifyEmailEvent>(
      Observable.just(OnboardingVerifyEmailEvent.ScreenLoad),
      eventsRelay
    )
    val viewModelLogger = teamLogger()
    controllerEvents
      .subscribe(
        viewModel::processInput,
        { viewModelLogger.w(it) }
      ).also { disposables.add(it) }

    val viewStateLogger = teamLogger()
    // observeOn moves delivery to the main thread, because setData updates the adapter's views.
    viewModel.getViewState()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        epoxyController::setData,
        { viewStateLogger.w(it) }
      ).also { disposables.add(it) }

    val viewEffectsLogger = teamLogger()
    viewModel.getViewEffects()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        {
          when (it) {
            is OnboardingVerifyEmailEffect.NavigateToRoute -> {
              startActivityForResult(
                intentProvider.intentFor(it.route),
                REQUEST_CODE_PROFILE_VERIFICATION_STATUS
              )
            }
            is OnboardingVerifyEmailEffect.SubmitCodeToStep -> {
              // The keyboard is hidden before the code is handed to the activity for posting.
              _binding!!.onboardingVerifyEmailContent.hideKeyboard()
              onboardingActivity.postVerificationCode(it.requestId, it.code)
            }
          }
        }, { viewEffectsLogger.w(it) }
      ).also { disposables.add(it) }
  }

  companion object {
    private const val REQUEST_CODE_PROFILE_VERIFICATION_STATUS = 0x100B
  }
}
