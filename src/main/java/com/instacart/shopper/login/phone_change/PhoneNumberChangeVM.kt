/*
 * Runs a multi-step phone number change flow as a unidirectional loop: each user event becomes one
 * or more results, each result is folded into a screen state, and a few results also become
 * one-time effects. Server steps come from the repository on Load, after a form submit, after
 * identity verification or after SMS sign-in, and arrive as DisplayNextStep, which the reducer
 * turns into the matching screen state. SMS code sending and sign-in go through SmsAuthApi, and
 * the code screen reports typed codes back into this view model through a callback. Most event
 * handlers read the latest viewState and drop the event with a warning when the current screen is
 * not the one they expect. The form's retry count is carried across results: each submit posts the
 * current count and then raises it.
 */
package com.instacart.shopper.login.phone_change

import androidx.compose.ui.text.input.TextFieldValue
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.inputs.spec.CodeInputSpec
import com.instacart.design.compose.molecules.specs.ServiceMessageSpec
import com.instacart.shopper.composite_text.spanned.parseAsHtmlRichText
import com.instacart.shopper.core.errors.toTextSpec
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.login.phone.number.change.impl.R
import com.instacart.shopper.login.phone_change.ChangePhoneFormEvent.FormContinueClicked
import com.instacart.shopper.login.phone_change.IdentityVerificationEvent.OnGarsavexResponse
import com.instacart.shopper.login.phone_change.IdentityVerificationEvent.StartGarsavexRequest
import com.instacart.shopper.login.phone_change.IdentityVerificationState.GarsavexVerificationState
import com.instacart.shopper.login.phone_change.NewPhoneVerificationEvent.PhoneInputChanged
import com.instacart.shopper.login.phone_change.NewPhoneVerificationEvent.SendCodeClicked
import com.instacart.shopper.login.phone_change.PhoneChangeFlowEffect.LaunchGarsavex
import com.instacart.shopper.login.phone_change.PhoneChangeFlowEvent.Load
import com.instacart.shopper.login.phone_change.PhoneChangeFlowResult.DisplayNextStep
import com.instacart.shopper.login.phone_change.PhoneChangeFlowResult.ShowError
import com.instacart.shopper.login.phone_change.PhoneChangeFlowState.Loading
import com.instacart.shopper.login.phone_change.RedirectToLoginEvent.LoginClicked
import com.instacart.shopper.login.phone_change.SmsCodeVerificationEvent.RetrySendCodeClicked
import com.instacart.shopper.login.phone_change.network.ChangePhoneStepPostData
import com.instacart.shopper.login.phone_change.network.ChangePhoneStepPostData.VerificationStepData
import com.instacart.shopper.login.phone_change.network.FieldType
import com.instacart.shopper.login.phone_change.network.PhoneNumberChangeRepoImpl
import com.instacart.shopper.login.phone_change.network.PhoneNumberChangeStep
import com.instacart.shopper.login.phone_change.network.PhoneNumberChangeStep.SmsCodeStep
import com.instacart.shopper.login.phone_change.network.PhoneNumberChangeStepResult
import com.instacart.shopper.login.phone_change.phone_form.InputFieldSpec
import com.instacart.shopper.login.phone_change.phone_form.PrimaryButtonSpec
import com.instacart.shopper.login.phone_change.phone_form.toInputType
import com.instacart.shopper.login.phone_change.phone_form.toKeyboardOptions
import com.instacart.shopper.login.utils.Country
import com.instacart.shopper.login.utils.withRegion
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.mvi.asLce
import com.instacart.shopper.otp.verification.phone.PhoneVerificationResult.CodeSent
import com.instacart.shopper.otp.verification.phone.PhoneVerificationResult.VerificationFailed
import com.instacart.shopper.otp.verification.phone.SignInResult
import com.instacart.shopper.otp.verification.phone.SmsAuthApi
import com.instacart.shopper.otp.verification.phone.SmsAuthCredential
import com.instacart.shopper.garsavex.GarsavexResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.withLatestFrom

/**
 * Starts in Loading, and nothing is fetched until a Load event arrives. Form submits, identity
 * verification and the SMS code screen all read values from the state that earlier steps built.
 */
class PhoneNumberChangeVM(
    private val phoneNumberChangeRepo: PhoneNumberChangeRepoImpl,
    private val translator: PhoneNumberChangeStepTranslator,
    private val smsAuthApi: SmsAuthApi,
    private val countryHelper: CountryHelper
) : MviVM<PhoneChangeFlowEvent, PhoneChangeFlowResult, PhoneChangeFlowState, PhoneChangeFlowEffect>(
    Loading()
) {

    /**
     * Builds one stream per event type and merges them, so each handler runs on its own. The form
     * submit uses switchMap, so a new click drops the pending request from an earlier click. Code
     * sending, code entry and resend use flatMap, so overlapping requests all emit their results.
     */
    override fun eventToResults(events: Observable<PhoneChangeFlowEvent>): Observable<PhoneChangeFlowResult> {
        return Observable.mergeArray<PhoneChangeFlowResult>(
            events.ofType(Load::class.java)
                .flatMap { loadEvent ->
                    phoneNumberChangeRepo.getNextStep()
                        .map { stepResult ->
                            when (stepResult) {
                                is PhoneNumberChangeStepResult.Failure -> ShowError()
                                is PhoneNumberChangeStepResult.Success -> DisplayNextStep(stepResult.step)
                            }
                        }.toObservable()
                },
            events.ofType(FormContinueClicked::class.java)
                .withLatestFrom(viewState)
                .switchMap  { (form, state) ->
                    countryHelper.supportedCountriesProvider.getCountries()
                        .toObservable()
                        .map(CountryLookup(countryHelper))
                        .first(Country())
                        .flatMapObservable { country ->
                            if (state !is ChangePhoneFormState) {
                                // A submit that arrives while another screen is shown produces no
                                // result, so the state stays as it is.
                                logger().w("Expected ChangePhoneFormState but was " + state::class.simpleName)
                                return@flatMapObservable Observable.empty()
                            }

                            // The country is the first item emitted by the country list after
                            // CountryLookup maps it, or a default Country() when nothing is
                            // emitted. Both numbers are formatted with it. The new number is
                            // formatted only when it is present and is otherwise posted as null.
                            val postData = ChangePhoneStepPostData.ChangePhoneFormData(
                                oldPhoneNumber = withRegion(form.oldPhoneNumber, country),
                                newPhoneNumber = form.newPhoneNumber?.let { withRegion(it, country) },
                                firstName = form.firstName,
                                lastName = form.lastName,
                                retryCount = state.retryCount
                            )

                            // Passed to asLce as its initial result. In the reducer it sets the
                            // button to loading and raises retryCount by one. postData already
                            // holds the count from before the click, so the first submit from a
                            // new form posts 1 and the next one posts 2.
                            val initialResult = ChangePhoneFormResult.FormButtonLoading()
                            postForNextStep(postData, initialResult)
                        }
                },
            events.ofType(ChangePhoneFormEvent.FormInputChanged::class.java)
                .withLatestFrom(viewState)
                .switchMap { (inputEvent, state) ->
                    if (state !is ChangePhoneFormState) {
                        logger().w("Expected ChangePhoneFormState but was " + state::class.simpleName)
                        return@switchMap Observable.empty()
                    }
                    // Fields are matched by key. An event whose key is not in the current form is
                    // logged and dropped.
                    val index = state.fields.indexOfFirst { it.key == inputEvent.key }
                    if (index < 0) {
                        logger().w("Field key ${inputEvent.key} not found.")
                        return@switchMap Observable.empty()
                    }

                    // The change is made on a new list, so the list held by the current state is
                    // not modified. The reducer then swaps in the whole list.
                    val newFields = ArrayList(state.fields).also {
                        val newField = it[index].copy(inputValue = inputEvent.value)
                        it[index] = newField
                    }

                    Observable.just(ChangePhoneFormResult.FormUpdated(fields = newFields))
                },
            events.ofType(ManualHelpEvent.ActionButtonClicked::class.java)
                .map { PhoneChangeFlowResult.SendEffect(PhoneChangeFlowEffect.OpenUrl(it.url)) },
            events.ofType(StartGarsavexRequest::class.java)
                .withLatestFrom(viewState)
                .filter { (_, state) -> state is GarsavexVerificationState }
                .map { (_, state) ->
                    (state as? GarsavexVerificationState)?.let {
                        // A blank session URL cannot be launched. In that case the flow falls
                        // through to the warning and ShowError instead of emitting
                        // StartGarsavexResult.
                        val sessionUrl = it.vendorSessionUrl
                        if (sessionUrl.isNotBlank()) {
                            return@map IdentityVerificationResult.StartGarsavexResult(
                                referenceId = it.vendorReferenceId,
                                sessionUrl = sessionUrl
                            )
                        }
                    }
                    // The filter above already rules out other state types, so this line is
                    // reached only when the session URL is blank. ShowError becomes the generic
                    // error state in the reducer.
                    logger().w("Expected neither nullable nor blank Garsavex vendor data")
                    ShowError()
                },
            events.ofType(OnGarsavexResponse::class.java)
                .withLatestFrom(viewState)
                .filter { (_, state) -> state is IdentityVerificationState }
                .switchMap { (action, state) ->
                    val status = when (action.garsavexResponse) {
                        // Canceled, Done and Error each map to a status that is posted. Unknown
                        // maps to null, and no request is sent for it.
                        GarsavexResponse.Canceled -> VerificationStepData.VerificationStatus.CANCELED
                        GarsavexResponse.Done -> VerificationStepData.VerificationStatus.DONE
                        is GarsavexResponse.Error -> VerificationStepData.VerificationStatus.ERROR
                        GarsavexResponse.Unknown -> null
                    }
                    // The filter above guarantees this cast. The report id is kept as a string in
                    // the state and is checked for blank below.
                    val reportID = (state as IdentityVerificationState).reportId
                    // With no status or a blank report id, the flow goes straight to the error
                    // state and makes no network call.
                    if (status == null || reportID.isBlank()) {
                        Observable.just(ShowError())
                    } else {
                        // The report id string is turned into an Int because the step data needs a
                        // number.
                        val postData = VerificationStepData(
                            reportId = Integer.parseInt(reportID),
                            status = status
                        )
                        // No initial result is given, so no loading result is handed to asLce
                        // while the verification status is posted.
                        postForNextStep(postData, null)
                    }
                },

            events.ofType(LoginClicked::class.java)
                .map { PhoneChangeFlowResult.SendEffect(PhoneChangeFlowEffect.NavigateToDeeplink(it.url)) },
            events.ofType(SendCodeClicked::class.java)
                .withLatestFrom(viewState)
                .flatMap { (_, state) ->
                    if (state !is NewPhoneVerificationState) {
                        // Send clicks are ignored unless the new phone screen is showing.
                        logger().w("Expected NewPhoneVerificationState but was " + state::class.simpleName)
                        return@flatMap Observable.empty()
                    }

                    // The typed digits are sent as they are, with "+1" in front. For example,
                    // typing 5551234567 sends +15551234567. The same string is later kept in the
                    // code step and used for resends and the final post.
                    val phoneNumber = "+1${state.phoneNumberInput.inputValue.text}"

                    val initialResult = NewPhoneVerificationResult.ButtonLoading()
                    // Built before the request so that CodeSent can emit it. Its callback sends
                    // each code change back through processInput as CodeEntered, which links the
                    // code screen's input to the handler below.
                    val codeSent = DisplayNextStep(
                        SmsCodeStep(phoneNumber) { value ->
                            processInput(SmsCodeVerificationEvent.CodeEntered(value))
                        }
                    )
                    // A failed verification and a stream error both become DisplayError, and the
                    // reducer clears the button's loading flag for both. Only CodeSent moves the
                    // flow on to the code screen.
                    smsAuthApi.verifyPhoneNumber(phoneNumber).map {
                        when(it) {
                            is CodeSent -> codeSent
                            is VerificationFailed -> {
                                // Only the second part of the pair returned by toTextSpec is used
                                // as the shown message.
                                NewPhoneVerificationResult.DisplayError(it.error.toTextSpec().second)
                            }
                        }
                    }.asLce(
                        initialResult,
                        { NewPhoneVerificationResult.DisplayError(it.toTextSpec().second) },
                        { it }
                    )
                },
            events.ofType(PhoneInputChanged::class.java)
                .map { NewPhoneVerificationResult.UpdatePhoneInput(it.changed) },
            events.ofType(SmsCodeVerificationEvent.CodeEntered::class.java)
                .withLatestFrom(viewState).flatMap { (event, state) ->
                    if (state !is SmsCodeVerificationState) {
                        // Code changes are ignored unless the code screen is showing.
                        logger().w("Expected SmsCodeVerificationState but was " + state::class.simpleName)
                        return@flatMap Observable.empty()
                    }
                    // Codes shorter than six characters only update the shown value. This matches
                    // the six-character limit set on the code input. For example, "123" just shows
                    // "123", while "123456" shows the code and starts sign-in.
                    if (event.code.annotatedString.text.length < 6) {
                        return@flatMap Observable.just(SmsCodeVerificationResult.UpdateCode(event.code))
                    }

                    // Loading is emitted before the sign-in result, and any stream error becomes
                    // DisplayError, so the spinner is cleared on every outcome.
                    smsAuthApi.signInWithCredential(SmsAuthCredential.SmsCode(event.code.annotatedString.text))
                        .toObservable()
                        .flatMap {
                            when (it) {
                                is SignInResult.Failure -> {
                                    // On failure, the typed code stays visible and the error is
                                    // shown under it.
                                    Observable.just<PhoneChangeFlowResult>(
                                        SmsCodeVerificationResult.UpdateCode(event.code),
                                        SmsCodeVerificationResult.DisplayError(it.error.toTextSpec().second)
                                    )
                                }
                                is SignInResult.Success -> {
                                    // Emitted at once, so the full code stays on screen while the
                                    // next step is requested.
                                    val updateCodeResult = Observable.just(
                                        SmsCodeVerificationResult.UpdateCode(event.code)
                                    )
                                    // After a successful sign-in, the number verified on this
                                    // screen is posted. A failed post shows its error on the new
                                    // phone screen's result type. The reducer drops that result
                                    // with a warning if the code screen is still showing.
                                    val nextStepRequestResult = phoneNumberChangeRepo
                                        .postForNextStep(ChangePhoneStepPostData.NewPhoneStepData(state.phoneNumber))
                                        .map { stepResult ->
                                            when (stepResult) {
                                                is PhoneNumberChangeStepResult.Failure ->
                                                    NewPhoneVerificationResult.DisplayError(stepResult.error.toTextSpec().second)
                                                is PhoneNumberChangeStepResult.Success -> DisplayNextStep(stepResult.step)
                                            }
                                        }
                                        .toObservable()
                                    // Both streams are merged. UpdateCode arrives first and the
                                    // next step follows when the post completes.
                                    Observable.merge<PhoneChangeFlowResult>(updateCodeResult, nextStepRequestResult)
                                }
                            }
                        }
                        .startWith(Observable.just(SmsCodeVerificationResult.Loading()))
                        .onErrorReturn { SmsCodeVerificationResult.DisplayError(it.toTextSpec().second) }
                },
            events.ofType(RetrySendCodeClicked::class.java)
                .withLatestFrom(viewState).flatMap { (_, state) ->
                    if (state !is SmsCodeVerificationState) {
                        // Resend clicks are ignored unless the code screen is showing.
                        logger().w("Expected SmsCodeVerificationState but was " + state::class.simpleName)
                        return@flatMap Observable.empty()
                    }
                    // The code is sent again to the number stored in the code screen state.
                    // CodeSent makes the reducer show a message that includes that number.
                    smsAuthApi.verifyPhoneNumber(state.phoneNumber).map {
                        when(it) {
                            is CodeSent -> {
                                // The reducer turns this into the resend message and clears
                                // loading.
                                SmsCodeVerificationResult.CodeSent()
                            }
                            is VerificationFailed -> {
                                SmsCodeVerificationResult.DisplayError(it.error.toTextSpec().second)
                            }
                        }
                    }.asLce(
                        SmsCodeVerificationResult.Loading(),
                        { SmsCodeVerificationResult.DisplayError(it.toTextSpec().second) },
                        { it }
                    )
                }
        )

    }

    /**
     * Used by form submits and identity verification. A Failure result and a stream error both
     * become the generic ShowError state, while Success becomes DisplayNextStep. initialResult may
     * be null when no loading result is wanted.
     */
    private fun postForNextStep(data: ChangePhoneStepPostData, initialResult: PhoneChangeFlowResult?) =
        phoneNumberChangeRepo
            .postForNextStep(data)
            .map { stepResult ->
                when (stepResult) {
                    is PhoneNumberChangeStepResult.Failure -> ShowError()
                    is PhoneNumberChangeStepResult.Success -> DisplayNextStep(stepResult.step)
                }
            }
            .asLce(initialResult, { ShowError() }, { it })

    /**
     * Only SendEffect and StartGarsavexResult produce effects. Every other result changes state
     * only.
     */
    override fun resultsToEffects(results: Observable<PhoneChangeFlowResult>): Observable<PhoneChangeFlowEffect> =
        results.flatMap { result ->
            when (result) {
                is PhoneChangeFlowResult.SendEffect -> Observable.just(result.effect)
                is IdentityVerificationResult.StartGarsavexResult -> Observable.just(
                    LaunchGarsavex(result.referenceId, result.sessionUrl)
                )
                else -> Observable.empty()
            }
        }

    /**
     * Works out the next screen from the current state and one result. Results meant for a screen
     * that is not showing are logged and leave the state as it is.
     */
    override fun updateStateWithResult(
        state: PhoneChangeFlowState,
        result: PhoneChangeFlowResult
    ): PhoneChangeFlowState {
        // A SendEffect or StartGarsavexResult leaves the state unchanged, because resultsToEffects
        // handles those.
        return when (result) {
            is DisplayNextStep -> {
                // Steps that cannot be shown leave the current state untouched
                val nextState: PhoneChangeFlowState = when (val step = result.step) {
                    is PhoneNumberChangeStep.ChangePhoneFormStep -> {
                        // An alert from the server, if present, is shown as a Detriment-styled
                        // service message with no extra actions.
                        val data = step.data
                        val alert = data.alert?.let {
                            ServiceMessageSpec(ServiceMessageSpec.ColorStyle.Detriment, it.title, it.message, null, null)
                        }
                        // Only the last field gets toKeyboardOptions(true), so the keyboard
                        // options on the final input differ from those on earlier inputs.
                        val fields = data.formFields.mapIndexed { index, field ->
                            val isLast = index == data.formFields.lastIndex
                            InputFieldSpec(
                                field.key,
                                field.label.toTextSpec(),
                                field.type.toKeyboardOptions(isLast),
                                field.type.toInputType()
                            )
                        }
                        // A new form starts with the button not loading and a retry count of 1.
                        // Typed values and the count may be replaced from the previous form below.
                        ChangePhoneFormState(
                            step.title.toTextSpec(),
                            data.banner?.toTextSpec(),
                            alert,
                            fields,
                            PrimaryButtonSpec(step.action.text.toTextSpec(), false),
                            NavigationIconSpec.close(NavigationIconSpec.ClickOption.InvokeOnBackPressed),
                            1
                        )
                    }
                    is PhoneNumberChangeStep.IdentityVerificationStep -> {
                        // Only the GARSAVEX vendor gives a screen. Any other vendor keeps the
                        // current state.
                        val verificationData = step.data.identityVerificationData
                        when (verificationData.vendor) {
                            PhoneNumberChangeStep.IdentityVerificationStep.Vendor.GARSAVEX -> {
                                val vendorData = verificationData.vendorData
                                val sessionUrl = vendorData.sessionUrl
                                // A Garsavex state is built only when a usable session URL arrived.
                                // Otherwise null keeps the current screen.
                                if (sessionUrl.isNotBlankNorNull()) {
                                    // The non-null assertion on sessionUrl relies on the check
                                    // above. A missing message becomes an empty string, and a
                                    // missing disclaimer becomes empty text after it is parsed as
                                    // HTML rich text.
                                    GarsavexVerificationState(
                                        verificationData.identityVerificationReportId,
                                        vendorData.referenceId,
                                        sessionUrl!!,
                                        step.title.toTextSpec(),
                                        ResourceText(R.string.take_photo),
                                        verificationData.takePhotoPageMessage ?: "",
                                        (verificationData.takePhotoPageDisclaimer ?: "")
                                            .parseAsHtmlRichText(TextStyleSpec.AccentLegalLink),
                                        step.data.bannerUrl
                                    )
                                } else {
                                    // Returning null here makes the outer when return the current
                                    // state unchanged.
                                    logger().w("Incorrect Garsavex sessionUrl, received: " + vendorData.sessionUrl)
                                    null
                                }
                            }
                            PhoneNumberChangeStep.IdentityVerificationStep.Vendor.UNKNOWN -> {
                                // An unknown vendor keeps the current screen.
                                logger().w("Incorrect vendor, received: " + verificationData.vendor)
                                null
                            }
                        }
                    }
                    is PhoneNumberChangeStep.ManualHelpStep -> {
                        val data = step.data
                        // The button's event carries the URL, and eventToResults turns it into an
                        // OpenUrl effect when it is clicked.
                        ManualHelpState(
                            step.title.toTextSpec(),
                            data.body.toTextSpec(),
                            data.bodyButtonText.toTextSpec(),
                            ManualHelpEvent.ActionButtonClicked(data.bodyButtonUrl)
                        )
                    }
                    is PhoneNumberChangeStep.RedirectToLoginStep -> {
                        val data = step.data
                        val action = step.action
                        // The login button's event carries the action URL, which eventToResults
                        // sends as a NavigateToDeeplink effect.
                        RedirectToLoginState(
                            step.title.toTextSpec(),
                            data.banner.toTextSpec(),
                            NetworkImage(data.imageUrl, null),
                            action.text.toTextSpec(),
                            LoginClicked(action.url)
                        )
                    }
                    is PhoneNumberChangeStep.NewPhoneVerificationStep -> {
                        // The screen has a single phone field with the key "phone", marked as last
                        // for its keyboard options. It starts with the button not loading and no
                        // error.
                        val type = FieldType.PHONE
                        NewPhoneVerificationState(
                            step.title.toTextSpec(),
                            InputFieldSpec(
                                "phone",
                                ResourceText(R.string.phone_number_field_label),
                                type.toKeyboardOptions(true),
                                type.toInputType()
                            ),
                            NewPhoneVerificationState.ButtonSpec(step.action.text.toTextSpec(), false),
                            null,
                            NavigationIconSpec.close(NavigationIconSpec.ClickOption.InvokeOnBackPressed)
                        )
                    }
                    is PhoneNumberChangeStep.UnknownStep -> {
                        // Unknown steps keep the current screen.
                        logger().w("Unknown step")
                        null
                    }
                    is SmsCodeStep -> SmsCodeVerificationState(
                        ResourceText(R.string.sms_code_entry_title),
                        CodeInputSpec(
                            TextFieldValue(),
                            step.onCodeChanged,
                            6,
                            ResourceText(R.string.enter_code_field_label),
                            FieldType.CODE.toKeyboardOptions(false)
                        ),
                        step.phoneNumber,
                        null,
                        null,
                        ResendCodeSpec(ResourceText(R.string.resend_code), RetrySendCodeClicked()),
                        false,
                        NavigationIconSpec.close(NavigationIconSpec.ClickOption.InvokeOnBackPressed)
                    )
                } ?: return state

                // Keep the values already typed into the form
                val properUpdateState = if (state is ChangePhoneFormState && nextState is ChangePhoneFormState) {
                    // Typed values are matched by key. A field that is new to the refreshed form
                    // keeps its own initial value.
                    val newFields = nextState.fields.map { newField ->
                        state.fields.firstOrNull { it.key == newField.key }
                            ?.let { newField.copy(inputValue = it.inputValue) } ?: newField
                    }
                    // Only the field values are replaced. The title, alert, button and other parts
                    // come from the new form.
                    nextState.copy(fields = newFields)

                } else {
                    nextState
                }

                // A form that is replaced by another form keeps its retry count. For example, if
                // the server sends the form again after a submit that raised the count to 2, the
                // new state has 2 instead of going back to 1.
                if (properUpdateState is ChangePhoneFormState && state is ChangePhoneFormState) {
                    properUpdateState.copy(retryCount = state.retryCount)
                } else {
                    properUpdateState
                }
            }
            is ShowError -> PhoneChangeFlowState.Error()
            is ChangePhoneFormResult -> {
                // Form results that arrive after the flow has left the form are dropped.
                if (state !is ChangePhoneFormState) {
                    logger().w("Expected ChangePhoneFormState but was " + state::class.simpleName)
                    return state
                }
                when (result) {
                    is ChangePhoneFormResult.FormButtonLoading -> state.copy(
                        primaryButtonSpec = PrimaryButtonSpec(
                            text = state.primaryButtonSpec.text,
                            loading = true
                        ),
                        retryCount = state.retryCount + 1
                    )
                    is ChangePhoneFormResult.FormUpdated -> state.copy(fields = result.fields)
                }
            }
            is PhoneChangeFlowResult.SendEffect -> state
            is NewPhoneVerificationResult -> {
                // New phone results that arrive on another screen are dropped.
                if (state !is NewPhoneVerificationState) {
                    logger().w("Expected NewPhoneVerificationState but was " + state::class.simpleName)
                    return state
                }
                when (result) {
                    is NewPhoneVerificationResult.ButtonLoading -> {
                        // The button keeps its text and gets a true flag, which UpdatePhoneInput
                        // and DisplayError set back to false.
                        state.copy(
                            buttonSpec = NewPhoneVerificationState.ButtonSpec(
                                state.buttonSpec.text, true
                            )
                        )
                    }
                    is NewPhoneVerificationResult.UpdatePhoneInput -> {
                        // Editing the number clears the button's loading flag. Any earlier error
                        // message is kept.
                        val newNumberInput = state.phoneNumberInput.copy(
                            inputValue = result.changed.value
                        )

                        state.copy(
                            phoneNumberInput = newNumberInput,
                            buttonSpec = NewPhoneVerificationState.ButtonSpec(
                                state.buttonSpec.text, false
                            )
                        )
                    }
                    is NewPhoneVerificationResult.DisplayError -> {
                        // The error is shown and the button flag is cleared so the user can try
                        // again.
                        state.copy(
                            buttonSpec = NewPhoneVerificationState.ButtonSpec(
                                state.buttonSpec.text, false
                            ),
                            errorMessage = result.message
                        )
                    }
                }
            }
            is SmsCodeVerificationResult -> {
                // Code screen results that arrive on another screen are dropped.
                if (state !is SmsCodeVerificationState) {
                    logger().w("Expected SmsCodeVerificationState but was " + state::class.simpleName)
                    return state
                }

                when (result) {
                    is SmsCodeVerificationResult.UpdateCode -> state.copy(
                        codeInput = state.codeInput.copy(value = result.code)
                    )
                    is SmsCodeVerificationResult.CodeSent -> {
                        // After a resend, the code-sent message shows the number the code went to.
                        state.copy(
                            isLoading = false,
                            codeSentMessage = ResourceTextWithFormatArgs(
                                R.string.is_sms_verification_resend_x,
                                listOf(state.phoneNumber)
                            )
                        )
                    }
                    is SmsCodeVerificationResult.DisplayError -> {
                        // Any earlier code-sent message is kept next to the new error.
                        state.copy(
                            errorMessage = result.message,
                            isLoading = false
                        )
                    }
                    is SmsCodeVerificationResult.Loading -> {
                        // Only the loading flag changes. The typed code and messages stay as they
                        // are.
                        state.copy(
                            isLoading = true
                        )
                    }
                }
            }
            is IdentityVerificationResult.StartGarsavexResult -> state
        }
    }

}

// The spec with another typed value; every other property is kept.
private fun CodeInputSpec.copy(value: TextFieldValue): CodeInputSpec = CodeInputSpec(
    value, onValueChange, maxLength, placeholderText, keyboardOptions, keyboardActions, enabled,
    validity, autoFocusKeyboard, onFocusChange, testTag
)
