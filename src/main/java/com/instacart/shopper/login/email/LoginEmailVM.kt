/*
 * Drives the email-and-code login screen as an MVI view model. UI events become result streams,
 * each result is folded into a new LoginEmailState, and a successful login also becomes a
 * navigation effect. Submitting an email validates it, requests a code and starts a per-second
 * resend countdown; entering the code verifies it and exchanges the returned assertion for auth
 * tokens. Later requests read their inputs back from viewState: the device profiling session id
 * saved at screen load, and the email and code session id saved after a send. Email validation and
 * error logging sit in the companion object, shared by the streams and the reducer.
 */
package com.instacart.shopper.login.email

import android.util.Patterns
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.design.compose.molecules.specs.buttons.LinkButtonSpec
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.auth.AuthIdentityContext
import com.instacart.shopper.auth.AuthenticationRepoApiImpl
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.log.Codeowner_sharedshopper_login_emailimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.login.utils.R
import com.instacart.shopper.login.utils.makeAssertionParams
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.otp.verification.email.EmailAuthApi
import com.instacart.shopper.otp.verification.email.SendOtpToEmailResult
import com.instacart.shopper.otp.verification.email.VerifyOtpResult
import com.instacart.shopper.security.profiling.DeviceProfiler
import com.instacart.shopper.splash.screen.SplashRoute
import com.instacart.shopper.util.LoginTimeFormatterImpl
import dagger.Lazy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.TimeUnit

/**
 * The email API is wrapped in dagger Lazy, so it is created only on the first get() call, which
 * happens when a code is first sent or verified.
 */
class LoginEmailVM(
    private val emailAuthApi: Lazy<EmailAuthApi>,
    private val authRepo: AuthenticationRepoApiImpl,
    private val computationScheduler: Scheduler,
    private val timeFormatter: LoginTimeFormatterImpl,
    private val deviceProfiler: DeviceProfiler,
    private val analytics: AnalyticsApi,
) : MviVM<LoginEmailEvent, LoginEmailResult, LoginEmailState, LoginEmailEffect>(LoginEmailState()) {

    /**
     * One button spec lives as long as the view model and is reused in every ResendCodeContent the
     * reducer builds; its click feeds a ResendCode event back through processInput.
     */
    private val resendCodeButtonSpec = LinkButtonSpec(
        text = ResourceText(R.string.otp_verification_resend_code),
        onClick = { processInput(LoginEmailEvent.ResendCode()) }
    )

    /**
     * Each event type is filtered into its own stream and mapped with switchMap. A new event of
     * one type disposes any work still running from the previous event of that same type, such as
     * a pending request or countdown. The other types' streams keep running.
     */
    override fun eventToResults(events: Observable<LoginEmailEvent>): Observable<LoginEmailResult> {
        val screenLoad = events
            .ofType(LoginEmailEvent.ScreenLoad::class.java)
            .switchMap {
                // ScreenLoad is emitted at once to clear the loading flag. The device profiling
                // session id arrives whenever profileDevice emits and is stored as tmxSessionId,
                // which the authenticate call uses later.
                Observable.merge(
                    Observable.just(LoginEmailResult.ScreenLoad()),
                    deviceProfiler.profileDevice(emptyList())
                        .map { result -> LoginEmailResult.ThreatMetrixSessionLoad(result.sessionId) }
                )
            }

        val dismissError = events
            .ofType(LoginEmailEvent.DismissError::class.java)
            .switchMap {
                // Clearing an error reuses Error with a null throwable. The reducer maps that to
                // errorContentSpec = null and leaves email unchanged.
                Observable.just(LoginEmailResult.Error(throwable = null))
            }

        val ctaClicked = events
            .ofType(LoginEmailEvent.CtaClicked::class.java)
            .switchMap { ctaClicked ->
                val emailValidity = emailValidity(ctaClicked.email)
                val email = ctaClicked.email

                when (emailValidity) {
                    Validity.Valid -> {
                        // Tracked only for a valid email, once per click that reaches this branch.
                        analytics.track(AnalyticsEvent("login.login_with_email_continue_cta_clicked"))
                        // concat keeps the order, so Loading reaches the reducer before any send
                        // result. The state is read once with take(1) to pick up the stored
                        // sessionId, which may still be null before any code was sent.
                        Observable.concat(
                            Observable.just(LoginEmailResult.Loading()),
                            viewState.take(1).flatMap { state ->
                                val sessionId = state.sessionId
                                emailAuthApi.get().sendOtpToEmail(email, sessionId)
                                    .flatMapObservable { result ->
                                        when (result) {
                                            is SendOtpToEmailResult.Success -> {
                                                // The first value comes straight from the response.
                                                // The interval below then recomputes it from the
                                                // same nextCodeAtUnixSec on every tick instead of
                                                // decrementing, so late ticks do not make it drift.
                                                val secondsUntilNextCode =
                                                    timeFormatter.getSecondsUntilNextCode(result.nextCodeAtUnixSec)
                                                Observable.concat(
                                                    Observable.just(
                                                        LoginEmailResult.OtpSent(
                                                            email = email,
                                                            sessionId = result.sessionId,
                                                            secondsUntilNextCode = secondsUntilNextCode
                                                        )
                                                    ),
                                                    Observable.interval(1, 1, TimeUnit.SECONDS, computationScheduler)
                                                        .map {
                                                            // interval waits one second before its first tick,
                                                            // then ticks every second on computationScheduler.
                                                            // takeUntil passes the tick that yields 0 and then
                                                            // completes, so the last update hides the countdown.
                                                            // Example: 3 seconds left at OtpSent gives updates
                                                            // of 2, 1 and 0.
                                                            timeFormatter.getSecondsUntilNextCode(result.nextCodeAtUnixSec)
                                                        }
                                                        .takeUntil { countdown -> countdown == 0L }
                                                        .map { countdown ->
                                                            LoginEmailResult.UpdateResendCodeContent(
                                                                secondsUntilNextCode = countdown
                                                            )
                                                        }
                                                )
                                            }
                                            is SendOtpToEmailResult.Failure -> {
                                                // A failed send is logged at INFO when suppressError
                                                // is set and at WARNING otherwise. The typed email
                                                // goes into the Error result so the reducer keeps it
                                                // in the field.
                                                logError(
                                                    message = "Send OTP call failed with error",
                                                    throwable = result.error,
                                                    suppressError = result.suppressError
                                                )
                                                Observable.just(
                                                    LoginEmailResult.Error(
                                                        throwable = result.error,
                                                        email = email
                                                    )
                                                )
                                            }
                                        }
                                    }
                            }
                        )
                    }
                    is Validity.Error -> {
                        // The logger is picked the same way as in logError. Only a warning is
                        // written; the entered email itself is not logged.
                        val team = Codeowner_sharedshopper_login_emailimpl.CODEOWNER
                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                        logger.tag("Login with email OTP").w("Invalid email entered by user")
                        // No request is made. The reducer puts the validation error on the field
                        // and clears loading.
                        Observable.just(
                            LoginEmailResult.InvalidEmail(
                                error = emailValidity,
                                email = email
                            )
                        )
                    }
                }
            }

        val resendCode = events
            .ofType(LoginEmailEvent.ResendCode::class.java)
            .switchMap {
                // Tracked on each resend click, before any request is made.
                analytics.track(AnalyticsEvent("login.login_with_email_otp_resend_clicked"))
                // The event carries no email, so the email stored in state by the last OtpSent or
                // Error result is used.
                viewState.take(1).flatMap { state ->
                    val email = state.email

                    // After Loading, the state is read a second time for the sessionId. OtpSent
                    // set it from the previous send, so the new request passes that id.
                    Observable.concat(
                        Observable.just(LoginEmailResult.Loading()),
                        viewState.take(1).flatMap { state1 ->
                            val sessionId = state1.sessionId

                            emailAuthApi.get().sendOtpToEmail(email, sessionId)
                                .flatMapObservable { result ->
                                    when (result) {
                                        is SendOtpToEmailResult.Success -> {
                                            // Success and failure are handled as on the CTA path.
                                            // switchMap has already disposed any countdown started
                                            // by an earlier resend.
                                            val secondsUntilNextCode =
                                                timeFormatter.getSecondsUntilNextCode(result.nextCodeAtUnixSec)
                                            Observable.concat(
                                                Observable.just(
                                                    LoginEmailResult.OtpSent(
                                                        email = email,
                                                        sessionId = result.sessionId,
                                                        secondsUntilNextCode = secondsUntilNextCode
                                                    )
                                                ),
                                                Observable.interval(1, 1, TimeUnit.SECONDS, computationScheduler)
                                                    .map {
                                                        timeFormatter.getSecondsUntilNextCode(result.nextCodeAtUnixSec)
                                                    }
                                                    .takeUntil { countdown -> countdown == 0L }
                                                    .map { countdown ->
                                                        LoginEmailResult.UpdateResendCodeContent(
                                                            secondsUntilNextCode = countdown
                                                        )
                                                    }
                                            )
                                        }
                                        is SendOtpToEmailResult.Failure -> {
                                            logError(
                                                message = "Send OTP call failed with error",
                                                throwable = result.error,
                                                suppressError = result.suppressError
                                            )
                                            Observable.just(
                                                LoginEmailResult.Error(
                                                    throwable = result.error,
                                                    email = email
                                                )
                                            )
                                        }
                                    }
                                }
                        }
                    )
                }
            }

        val otpEntered = events
            .ofType(LoginEmailEvent.OtpEntered::class.java)
            .doOnNext {
                // Tracked in doOnNext before switchMap, so every OtpEntered event is counted, even
                // one whose verification a newer entry cancels.
                analytics.track(AnalyticsEvent("login.login_with_email_otp_entered"))
            }
            .switchMap { otpEntered ->
                val otp = otpEntered.otp

                Observable.concat(
                    Observable.just(LoginEmailResult.Loading()),
                    viewState.take(1).flatMap { state ->
                        emailAuthApi.get().run {
                            val email = state.email
                            // A null sessionId becomes an empty string before verifyOtp is called.
                            val sessionId = state.sessionId.orEmpty()
                            verifyOtp(email, sessionId, otp)
                        }.flatMapObservable { result ->
                            when (result) {
                                is VerifyOtpResult.Success -> {
                                    // The assertion from a verified code is exchanged for auth
                                    // tokens, together with provider "email" and the device
                                    // profiling session id saved at screen load.
                                    authRepo.authenticate(
                                        params = makeAssertionParams(
                                            assertion = result.assertion,
                                            provider = "email",
                                            sessionId = state.tmxSessionId,
                                        ),
                                        context = AuthIdentityContext(true, null),
                                    ).toObservable()
                                        .doOnNext { authResult ->
                                            authRepo.setAuthenticationTokens(authResult)
                                            // Tokens are stored and success is tracked before the
                                            // map to LoginSuccessful. Tokens are therefore saved
                                            // before the navigation effect is produced.
                                            analytics.track(AnalyticsEvent("login.login_with_email_otp_success"))
                                        }
                                        .map<LoginEmailResult> { LoginEmailResult.LoginSuccessful }
                                        .onErrorReturn { throwable ->
                                            logError(
                                                message = "Initiate login failed",
                                                throwable = throwable
                                            )
                                            // A failure from authenticate, or one thrown inside
                                            // the doOnNext above, becomes an Error. The throwable
                                            // is wrapped in LoginEmailThrowable with its message,
                                            // and no email is passed.
                                            LoginEmailResult.Error(
                                                throwable = LoginEmailThrowable(
                                                    message = throwable.message,
                                                    cause = throwable
                                                )
                                            )
                                        }
                                }
                                is VerifyOtpResult.Failure -> {
                                    logError(
                                        message = "Verify OTP call failed with error",
                                        throwable = result.error,
                                        suppressError = result.suppressError
                                    )
                                    // A rejected code clears loading and shows the error.
                                    // showEnterOtpView is left untouched, so the code entry stays
                                    // visible.
                                    Observable.just(LoginEmailResult.Error(throwable = result.error))
                                }
                            }
                        }
                    }
                )
            }

        // mergeArray subscribes to all five streams at once and passes their results on in arrival
        // order.
        return Observable.mergeArray(
            screenLoad,
            dismissError,
            ctaClicked,
            resendCode,
            otpEntered
        )
    }

    /**
     * Wraps any throwable as an Error result, so the reducer shows it through the same
     * errorContentSpec path as request failures.
     */
    override fun errorResult(throwable: Throwable): LoginEmailResult = LoginEmailResult.Error(throwable)

    /**
     * Only LoginSuccessful produces an effect, navigation to the splash route. The when has no
     * else branch, so every result type must be listed here.
     */
    override fun resultsToEffects(results: Observable<LoginEmailResult>): Observable<LoginEmailEffect> =
        results.concatMap<LoginEmailEffect> { result ->
            when (result) {
                is LoginEmailResult.LoginSuccessful ->
                    Observable.just(LoginEmailEffect.Navigate(route = SplashRoute()))
                is LoginEmailResult.Error,
                is LoginEmailResult.InvalidEmail,
                is LoginEmailResult.Loading,
                is LoginEmailResult.OtpSent,
                is LoginEmailResult.UpdateResendCodeContent,
                is LoginEmailResult.ThreatMetrixSessionLoad,
                is LoginEmailResult.ScreenLoad -> Observable.empty()
            }
        }

    /**
     * Each branch copies the current state and changes only the fields it names. All other fields
     * keep their values from earlier results.
     */
    override fun updateStateWithResult(
        currentState: LoginEmailState,
        result: LoginEmailResult
    ): LoginEmailState = when (result) {
        is LoginEmailResult.ScreenLoad -> currentState.copy(
            isLoading = false
        )
        is LoginEmailResult.ThreatMetrixSessionLoad -> currentState.copy(
            tmxSessionId = result.sessionId
        )
        is LoginEmailResult.Loading -> currentState.copy(
            isLoading = true
        )
        is LoginEmailResult.LoginSuccessful -> currentState.copy(
            isLoading = false
        )
        is LoginEmailResult.Error -> {
            // An Error with a blank email keeps the current email, then validity is recomputed
            // from it. An error after a valid send therefore leaves the field marked Valid. The
            // error's primary action dispatches DismissError.
            val email = if(result.email.isBlank()) currentState.email else result.email
            val emailValidity = emailValidity(email)

            currentState.copy(
                email = email,
                emailValidity = emailValidity,
                isLoading = false,
                errorContentSpec = result.throwable?.toErrorSpec(
                    onPrimaryAction = { processInput(LoginEmailEvent.DismissError()) }
                )
            )
        }
        is LoginEmailResult.InvalidEmail -> currentState.copy(
            email = result.email,
            emailValidity = result.error,
            isLoading = false,
        )
        is LoginEmailResult.OtpSent -> {
            // OtpSent switches to the code entry view, clears any error and stores the new session
            // id for verify and resend. Example: 30 seconds left shows the countdown with its
            // formatted text, and 0 hides it.
            val secondsUntilNextCode = result.secondsUntilNextCode
            currentState.copy(
                email = result.email,
                emailValidity = Validity.Valid,
                isLoading = false,
                errorContentSpec = null,
                showEnterOtpView = true,
                sessionId = result.sessionId,
                otpInputContent = OtpInputContent { inputOtp ->
                    // Submit only once a full six-digit code has been entered
                    if (inputOtp.length == 6) {
                        // Inputs of any other length are ignored. Each length-6 value fires a new
                        // OtpEntered, which cancels any verification still in flight.
                        processInput(LoginEmailEvent.OtpEntered(otp = inputOtp))
                    }
                },
                resendCodeContent = ResendCodeContent(
                    showCountdown = secondsUntilNextCode > 0,
                    resendCodeButtonSpec = resendCodeButtonSpec,
                    resendCodeCountdownText = timeFormatter.formatResendCountdownText(secondsUntilNextCode)
                )
            )
        }
        is LoginEmailResult.UpdateResendCodeContent -> {
            // Ticks replace only resendCodeContent, so email, error and loading set by other
            // results stay as they are. Example: 1 shows the countdown and 0 hides it.
            val secondsUntilNextCode = result.secondsUntilNextCode

            currentState.copy(
                resendCodeContent = ResendCodeContent(
                    showCountdown = secondsUntilNextCode > 0,
                    resendCodeButtonSpec = resendCodeButtonSpec,
                    resendCodeCountdownText = timeFormatter.formatResendCountdownText(secondsUntilNextCode)
                )
            )
        }
    }

    companion object {
        /**
         * Null, blank, or any string that Android's Patterns.EMAIL_ADDRESS does not match in full
         * is an error. For example, a value with no @ fails.
         */
        fun emailValidity(email: String?): Validity =
            if (email.isNullOrBlank() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                Validity.Error(
                    text = ResourceText(com.instacart.shopper.login.email.impl.R.string.enter_email_invalid_email_error)
                )
            } else {
                Validity.Valid
            }

        fun logError(message: String, throwable: Throwable?, suppressError: Boolean = false) {
            // suppressError lowers the level from WARNING to INFO. The team logger is used when a
            // code owner is set, otherwise the plain TimberLogger.
            val level = if (suppressError) Logger.Level.INFO else Logger.Level.WARNING
            val team = Codeowner_sharedshopper_login_emailimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.tag("Login with email OTP").log(level, throwable, message)
        }
    }
}
