/*
 * Turns a stream of onboarding events into loading, content and error results, then folds those
 * results into state and one-off effects. Most event branches read the current step from the
 * latest state, post step data through the repository, and run the answer through toStepLce. When
 * the answer is a FINAL step, they first wait for getDriverSavingLocally to deliver Content.
 * updateStateWithResult stores CurrentStep results as the new state, and resultsToEffects turns
 * OpenExternally and StartGarsavexResult into effects. Branches that read the current step do
 * nothing until a step is in state, normally loaded by a GetCurrentStepEvent.
 */
package com.telvaren.onboarding.ui

import android.annotation.SuppressLint
import com.instacart.shopper.onboarding.utils.renderers.action.defaults.OnboardingTransitionType
import com.instacart.shopper.roulette.RouletteApi
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import com.telvaren.onboarding.data.ISOnboardingRepository
import com.telvaren.onboarding.data.ISVendorResponseParser
import com.telvaren.onboarding.model.ISOnboardingStep
import com.telvaren.onboarding.model.ISSignupStep
import com.telvaren.onboarding.model.ISSignupStepPostData
import com.telvaren.onboarding.model.ISSignupStepType
import com.telvaren.onboarding.model.ISStepPostData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Takes the repository for step reads and posts, RouletteApi for the initial-poll wait in
 * toStepLce, and the parser that turns Garsavex responses into a step status. The state starts as
 * a default OnboardingVS with no step.
 */
@SuppressLint("RxSubscribeOnError")
class ISOnboardingVM(
    val onboardingRepo: ISOnboardingRepository,
    val rouletteApi: RouletteApi,
    val vendorResponseParser: ISVendorResponseParser
) :
    ISMviVM<OnboardingEvent, OnboardingResult, OnboardingVS, OnboardingVE>(
        OnboardingVS()
    ) {

    /**
     * Each event type gets its own branch. Because of switchMap, a new event of a type drops the
     * unfinished request of the previous event of that same type. Because the branches are merged,
     * events of different types run side by side, and their results interleave in arrival order.
     */
    override fun eventToResults(eventsObservable: Observable<OnboardingEvent>): Observable<ISLce<OnboardingResult>> {
        return Observable.mergeArray(
            eventsObservable.ofType(OnboardingEvent.GetCurrentStepEvent::class.java)
                .switchMap {
                    // Needs no current step, so this is the branch that fills state with the first
                    // step; every later branch that reads currentStep depends on it.
                    onboardingRepo.getOnboardingStep().toStepLce()
                },
            eventsObservable.ofType(OnboardingEvent.GoBackEvent::class.java)
                .switchMap {
                    // blockingFirst takes the state as it is now. With no step loaded, the event
                    // is dropped without any Loading or Error, because the empty Observable emits
                    // nothing.
                    val currentStep = getViewState().blockingFirst().step?.currentStep ?: return@switchMap Observable.empty()
                    onboardingRepo.postOnboardingStep(
                        ISSignupStepPostData(
                            currentStep,
                            data = ISStepPostData(goBack = true)
                        )
                    ).flatMap {
                        // On a FINAL step, the branch waits for the first Content item from
                        // getDriverSavingLocally and then passes on the posted step. If that
                        // source ends without Content, firstOrError fails, and if it errors,
                        // onErrorReturn still yields the posted step. So a FINAL answer is never
                        // turned into an Error here.
                        if (it.type == ISSignupStepType.FINAL.label) {
                            onboardingRepo.getDriverSavingLocally()
                                .filter {
                                    it is ISLce.Content
                                }
                                .firstOrError()
                                .map { _ -> it }
                                .onErrorReturn { _ ->
                                    it
                                }
                        } else {
                            // Any non-final step goes straight to toStepLce.
                            Single.just(it)
                        }
                    }.toStepLce()
                },
            eventsObservable.ofType(OnboardingEvent.CompleteCurrentStepEvent::class.java)
                .switchMap { stepEvent ->
                    val currentStep = getViewState().blockingFirst().step?.currentStep ?: return@switchMap Observable.empty()
                    // The transition type sets at most one of goBack, completed or skip; the
                    // others stay null. provisioningAvailable and cardId are only filled on their
                    // own steps. For example, PREVIOUS on VEHICLE_MODALITY_SELECTION gives goBack
                    // = true and cardId = modalityId, with completed, skip and
                    // provisioningAvailable all null.
                    val postData = ISStepPostData(
                        goBack = if (stepEvent.type == OnboardingTransitionType.PREVIOUS) true else null,
                        completed = if (stepEvent.type == OnboardingTransitionType.NEXT) true else null,
                        action = stepEvent.action,
                        skip = if (stepEvent.type == OnboardingTransitionType.SKIPPED) true else null,
                        provisioningAvailable = if (currentStep == ISOnboardingStep.VIRTUAL_CARD_PROVISIONING.label)
                            stepEvent.supportsNfc
                        else null,
                        cardId = if (currentStep == ISOnboardingStep.VEHICLE_MODALITY_SELECTION.label)
                            stepEvent.modalityId
                        else null
                    )

                    onboardingRepo.postOnboardingStep(
                        ISSignupStepPostData(
                            currentStep,
                            data = postData
                        )
                    ).flatMap {
                        // Uses the same FINAL wait as the go-back branch, so completion of the
                        // last step still yields the step when local saving produces no Content.
                        if (it.type == ISSignupStepType.FINAL.label) {
                            onboardingRepo.getDriverSavingLocally()
                                .filter {
                                    it is ISLce.Content
                                }
                                .firstOrError()
                                .map { _ -> it }
                                .onErrorReturn { _ ->
                                    it
                                }
                        } else {
                            Single.just(it)
                        }
                    }
                        .toStepLce()
                },
            eventsObservable.ofType(OnboardingEvent.PostEligibility::class.java)
                .switchMap { stepEvent ->
                    val currentStep = getViewState().blockingFirst().step?.currentStep ?: return@switchMap Observable.empty()
                    // Sends only meetsRequirements, without a completed flag, so the answer step
                    // depends on the eligibility value alone.
                    onboardingRepo.postOnboardingStep(
                        ISSignupStepPostData(
                            currentStep,
                            data = ISStepPostData(
                                meetsRequirements = stepEvent.eligible
                            )
                        )
                    ).flatMap {
                        if (it.type == ISSignupStepType.FINAL.label) {
                            onboardingRepo.getDriverSavingLocally()
                                .filter {
                                    it is ISLce.Content
                                }
                                .firstOrError()
                                .map { _ -> it }
                                .onErrorReturn { _ ->
                                    it
                                }
                        } else {
                            Single.just(it)
                        }
                    }.toStepLce()
                },
            eventsObservable.ofType(OnboardingEvent.PostCarAvailability::class.java)
                .switchMap { stepEvent ->
                    val currentStep = getViewState().blockingFirst().step?.currentStep ?: return@switchMap Observable.empty()
                    // Sends only carAvailable. The step that comes back, FINAL or not, goes
                    // through the same path as the other posts.
                    onboardingRepo.postOnboardingStep(
                        ISSignupStepPostData(
                            currentStep,
                            data = ISStepPostData(
                                carAvailable = stepEvent.available
                            )
                        )
                    ).flatMap {
                        if (it.type == ISSignupStepType.FINAL.label) {
                            onboardingRepo.getDriverSavingLocally()
                                .filter {
                                    it is ISLce.Content
                                }
                                .firstOrError()
                                .map { _ -> it }
                                .onErrorReturn { _ ->
                                    it
                                }
                        } else {
                            Single.just(it)
                        }
                    }.toStepLce()
                },
            eventsObservable.ofType(OnboardingEvent.PostRoleSelectionEvent::class.java)
                .switchMap { roleEvent ->
                    val currentStep = getViewState().blockingFirst().step?.currentStep ?: return@switchMap Observable.empty()
                    // Marks the step completed and sends the role's value together with the action
                    // from the event.
                    onboardingRepo.postOnboardingStep(
                        ISSignupStepPostData(
                            currentStep,
                            data = ISStepPostData(
                                completed = true,
                                role = roleEvent.role.value,
                                action = roleEvent.action
                            )
                        )
                    ).flatMap {
                        if (it.type == ISSignupStepType.FINAL.label) {
                            onboardingRepo.getDriverSavingLocally()
                                .filter {
                                    it is ISLce.Content
                                }
                                .firstOrError()
                                .map { _ -> it }
                                .onErrorReturn { _ ->
                                    it
                                }
                        } else {
                            Single.just(it)
                        }
                    }.toStepLce()
                },
            eventsObservable.ofType(OnboardingEvent.OpenExternally::class.java)
                .switchMap { event ->
                    Observable.just(OnboardingResult.OpenExternally(uri = event.uri))
                        .map<ISLce<OnboardingResult>> { ISLce.Content(it) }
                        .onErrorReturn {
                            // Observable.just here emits only its item, so this branch gives
                            // Loading followed by Content. The uri then reaches the UI through
                            // resultsToEffects and not through state.
                            ISLce.Error(
                                throwable = it
                            )
                        }
                        .startWithItem(ISLce.Loading())
                },
            eventsObservable.ofType(OnboardingEvent.PostVmProvisionEvent::class.java)
                .switchMap { stepEvent ->
                    val currentStep = getViewState().blockingFirst().step?.currentStep ?: return@switchMap Observable.empty()
                    // A skipped event sends skip together with the NFC support flag. Any other
                    // event sends only completed = true, so supportsNfc is sent only on the skip
                    // path.
                    val postData = if (stepEvent.skipped)
                        ISStepPostData(
                            skip = stepEvent.skipped,
                            provisioningAvailable = stepEvent.supportsNfc
                        )
                    else ISStepPostData(
                        completed = true
                    )
                    onboardingRepo.postOnboardingStep(
                        ISSignupStepPostData(
                            currentStep,
                            data = postData
                        )
                    ).flatMap {
                        if (it.type == ISSignupStepType.FINAL.label) {
                            onboardingRepo.getDriverSavingLocally()
                                .filter {
                                    it is ISLce.Content
                                }
                                .firstOrError()
                                .map { _ -> it }
                                .onErrorReturn { _ ->
                                    it
                                }
                        } else {
                            Single.just(it)
                        }
                    }.toStepLce()
                },
            eventsObservable.ofType(OnboardingEvent.SubmitStoreSelection::class.java)
                .switchMap { stepEvent ->
                    val currentStep = getViewState().blockingFirst().step?.currentStep ?: return@switchMap Observable.empty()
                    // Marks the step completed and sends the list of stores from the event as
                    // selectedStores.
                    onboardingRepo.postOnboardingStep(
                        ISSignupStepPostData(
                            currentStep,
                            data = ISStepPostData(
                                completed = true,
                                selectedStores = stepEvent.selectedStores
                            )
                        )
                    ).flatMap {
                        if (it.type == ISSignupStepType.FINAL.label) {
                            onboardingRepo.getDriverSavingLocally()
                                .filter {
                                    it is ISLce.Content
                                }
                                .firstOrError()
                                .map { _ -> it }
                                .onErrorReturn { _ ->
                                    it
                                }
                        } else {
                            Single.just(it)
                        }
                    }.toStepLce()
                },
            eventsObservable.ofType(OnboardingEvent.PostEmailVerification::class.java)
                .switchMap { stepEvent ->
                    val currentStep = getViewState().blockingFirst().step?.currentStep ?: return@switchMap Observable.empty()
                    // Sends requestId and validationCode without a completed flag, so the step
                    // that comes back depends on the code being checked.
                    onboardingRepo.postOnboardingStep(
                        ISSignupStepPostData(
                            currentStep,
                            data = ISStepPostData(
                                requestId = stepEvent.requestId,
                                validationCode = stepEvent.validationCode
                            )
                        )
                    ).flatMap {
                        if (it.type == ISSignupStepType.FINAL.label) {
                            onboardingRepo.getDriverSavingLocally()
                                .filter {
                                    it is ISLce.Content
                                }
                                .firstOrError()
                                .map { _ -> it }
                                .onErrorReturn { _ ->
                                    it
                                }
                        } else {
                            Single.just(it)
                        }
                    }.toStepLce()
                },

            eventsObservable.ofType(OnboardingEvent.StartGarsavexRequest::class.java)
                .switchMap {
                    // Unlike the branches above, this one does not read the state once. It waits
                    // for the first state whose step is ID_VERIFICATION, and until that state
                    // arrives only Loading has been emitted.
                    val garsavexResult = getViewState().filter {
                        it.step?.currentStep == ISOnboardingStep.ID_VERIFICATION.label
                    }.take(1)
                        .map {
                            val vendorData = it.step?.data?.identifyVerificationData?.vendorData
                            val sessionUrl = vendorData?.sessionUrl
                            // Content needs both vendorData and its sessionUrl. A missing
                            // vendorData and a missing sessionUrl both end in an Error with the
                            // same message.
                            vendorData?.let {
                                if (sessionUrl != null) {
                                    ISLce.Content(
                                        OnboardingResult.StartGarsavexResult(
                                            referenceId = vendorData.referenceId,
                                            sessionUrl = sessionUrl
                                        )
                                    )
                                } else {
                                    ISLce.Error(
                                        throwable = IllegalStateException("Vendor data must be present for garsavex request")
                                    )
                                }
                            } ?: ISLce.Error(throwable = IllegalStateException("Vendor data must be present for garsavex request"))
                        }

                    // Loading comes first, so state shows loading until the vendor data is
                    // checked. The Content is then turned into StartGarsavexVE by
                    // resultsToEffects.
                    garsavexResult.startWithItem(ISLce.Loading())
                },

            eventsObservable.ofType(OnboardingEvent.PostGarsavexResponse::class.java)
                .switchMap { stepEvent ->
                    getViewState().filter {
                        // Waits for an ID_VERIFICATION state the same way, so a response that
                        // arrives before that step is loaded is held until it is.
                        it.step?.currentStep == ISOnboardingStep.ID_VERIFICATION.label
                    }.take(1)
                        .switchMap {
                            // The filter above only passes states whose step and currentStep are
                            // set. reportId is asserted non-null before the post.
                            val currentStep = it.step?.currentStep!!
                            val vendorSdkData = it.step!!.data?.identifyVerificationData?.reportId!!
                            // The raw response from the event is parsed into the status value sent
                            // with the report id.
                            val sdkResponse = vendorResponseParser.parseGarsavexResponse(stepEvent.response)

                            onboardingRepo.postOnboardingStep(
                                ISSignupStepPostData(
                                    currentStep,
                                    data = ISStepPostData(
                                        identifyVerificationReportId = vendorSdkData,
                                        status = sdkResponse
                                    )
                                )
                            ).flatMap {
                                if (it.type == ISSignupStepType.FINAL.label) {
                                    onboardingRepo.getDriverSavingLocally()
                                        .filter {
                                            it is ISLce.Content
                                        }
                                        .firstOrError()
                                        .map { _ -> it }
                                        .onErrorReturn { _ ->
                                            it
                                        }
                                } else {
                                    Single.just(it)
                                }
                            }.toStepLce()
                        }
                },

            eventsObservable.ofType(OnboardingEvent.PrivacyConsentForIDVGivenEvent::class.java)
                .switchMap {
                    // Makes no network call. It re-emits the ID_VERIFICATION step in state with
                    // the consent flag set, and updateStateWithResult stores that flag. Later,
                    // toStepLce reads the flag back when the step is fetched again.
                    getViewState().filter {
                        it.step?.currentStep == ISOnboardingStep.ID_VERIFICATION.label
                    }.take(1)
                        .map<ISLce<OnboardingResult>> {
                            val step = it.step!!
                            ISLce.Content(OnboardingResult.CurrentStep(step, isPrivacyConsentForIDVGiven = true))
                        }
                }
        )
    }

    /**
     * Only Content carrying OpenExternally or StartGarsavexResult produces an effect. CurrentStep,
     * Loading and Error give none. Each inner Observable emits at most one item and completes at
     * once.
     */
    override fun resultsToEffects(results: Observable<ISLce<OnboardingResult>>): Observable<OnboardingVE> {
        return results.switchMap<OnboardingVE> {
            when (it) {
                is ISLce.Content -> {
                    when (val contentPacket = it.contentPacket) {
                        is OnboardingResult.CurrentStep -> {
                            Observable.empty()
                        }
                        is OnboardingResult.OpenExternally -> {
                            Observable.just(OpenExternally(contentPacket.uri))
                        }
                        is OnboardingResult.StartGarsavexResult -> {
                            Observable.just(
                                StartGarsavexVE(
                                    referenceId = contentPacket.referenceId,
                                    sessionUrl = contentPacket.sessionUrl
                                )
                            )
                        }
                    }
                }
                else -> Observable.empty()
            }
        }
    }

    /**
     * Loading and Error change only isLoading and error, so the step already in state stays shown.
     * A CurrentStep result builds a fresh state, so any field not passed here takes its default.
     * Other content leaves the state as it was.
     */
    override fun updateStateWithResult(
        viewState: OnboardingVS,
        lce: ISLce<OnboardingResult>
    ): OnboardingVS {
        return when (lce) {
            is ISLce.Loading -> {
                // Clearing error at the start of each request means an old failure stops showing
                // once a new request begins.
                viewState.copy(isLoading = true, error = null)
            }
            is ISLce.Error -> {
                viewState.copy(isLoading = false, error = lce.throwable)
            }
            is ISLce.Content -> {
                when (val packet = lce.contentPacket) {
                    is OnboardingResult.CurrentStep -> {
                        // isPrivacyConsentForIDVGiven comes from the result and is not carried
                        // over from the old state. It stays true only if toStepLce or the consent
                        // branch set it.
                        OnboardingVS(
                            isLoading = false,
                            error = null,
                            step = packet.step,
                            isPrivacyConsentForIDVGiven = packet.isPrivacyConsentForIDVGiven
                        )
                    }
                    else -> viewState
                }
            }
        }
    }

    /**
     * Written as an extension inside the class so it can use rouletteApi and the state stream.
     * Every step request passes through here: it emits Loading first, then Content with a
     * CurrentStep, or Error if the request or the chain fails.
     */
    fun Single<ISSignupStep>.toStepLce(): Observable<ISLce<OnboardingResult>> {
        return this.flatMapObservable {
            // On the ID verification step the privacy consent flag is read once the initial poll is done
            if (it.currentStep == ISOnboardingStep.ID_VERIFICATION.label) {
                // onErrorComplete lets a failed poll wait continue to the state read. take(1) uses
                // the latest state, so the consent already given survives a refetch of the
                // ID_VERIFICATION step.
                rouletteApi.awaitInitialPollComplete(true)
                    .onErrorComplete()
                    .andThen(getViewState()).take(1)
                    .map { vs -> Pair(it, vs.isPrivacyConsentForIDVGiven) }
            } else {
                // For any other step the consent flag is false. Since CurrentStep replaces the
                // state, moving off ID verification resets it.
                Observable.just(Pair(it, false))
            }
        }
            .map<ISLce<OnboardingResult>> { pair ->
                val step = pair.first.run {
                    // Both waitlist steps are shown without back navigation, whatever the server
                    // sent in allowBack.
                    if (listOf(ISOnboardingStep.WAITLIST.label, ISOnboardingStep.WAITLIST_CHANGE_ROLE.label).contains(currentStep)) {
                        // Only allowBack changes; for example, a WAITLIST step from the server
                        // with allowBack = true is stored with allowBack = false and every other
                        // field kept.
                        copy(allowBack = false)
                    } else this
                }
                // The pair's second value becomes isPrivacyConsentForIDVGiven, which
                // updateStateWithResult writes into the new state.
                ISLce.Content(OnboardingResult.CurrentStep(step, pair.second))
            }
            .onErrorReturn {
                // A failed post or fetch becomes an Error item instead of ending the branch, so
                // later events of the same type are still handled.
                ISLce.Error(
                    throwable = it
                )
            }
            .startWithItem(ISLce.Loading())
    }
}
