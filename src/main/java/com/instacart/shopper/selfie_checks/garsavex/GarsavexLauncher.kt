/*
 * Runs a two-step selfie check, a consent screen followed by the Garsavex flow, and reports one
 * result per run through `onResult`. `launch` stores the status result, builds consent data from
 * its content and starts the consent screen. An OK consent result starts Garsavex with the stored
 * reference id and session URL. A `Done` response posts the result in the background and reports
 * COMPLETED. The stored status result is the shared state between `launch` and both callbacks, and
 * `onDestroy` clears it and disposes any pending post.
 */
package com.instacart.shopper.selfie_checks.garsavex

import android.app.Activity
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.shopper.log.Codeowner_sharedshopper_selfiechecksimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.selfie_checks.Launcher
import com.instacart.shopper.selfie_checks.SelfieCheckLauncher
import com.instacart.shopper.selfie_checks.api.SelfieCheckProtoImpl
import com.instacart.shopper.selfie_checks.api.SelfieCheckStatusResult
import com.instacart.shopper.selfie_checks.api.SelfieCheckType
import com.instacart.shopper.selfie_checks.consent.PrivacyConsentData
import com.instacart.shopper.selfie_checks.consent.SelfieCheckConsentData
import com.instacart.shopper.selfie_checks.consent.SelfieCheckConsentRoute
import com.instacart.shopper.selfie_checks.consent.SelfieCheckData
import com.instacart.shopper.selfie_checks.consent.VerificationData
import com.instacart.shopper.garsavex.GarsavexContractFactoryImpl
import com.instacart.shopper.garsavex.GarsavexRequest
import com.instacart.shopper.garsavex.GarsavexResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.properties.Delegates

/**
 * The caller must be both an `ActivityResultCaller` and a `LifecycleOwner` so that one object can
 * register the result callbacks and drive cleanup.
 */
class GarsavexLauncher<T>(
    caller: T,
    private val onResult: (SelfieCheckLauncher.Result) -> Unit,
    private val selfieCheckProto: SelfieCheckProtoImpl,
    private val intentProvider: DefaultIntentProvider,
    garsavexContractFactory: GarsavexContractFactoryImpl
) : Launcher, DefaultLifecycleObserver where T : ActivityResultCaller, T : LifecycleOwner {
    /**
     * Assigning a new value, including null, disposes the previous subscription, so only the most
     * recent result post stays alive.
     */
    private var disposable: Disposable? by Delegates.observable(null) { _, old, _ ->
        old?.dispose()
    }

    /**
     * Registration happens during construction because androidx requires
     * `registerForActivityResult` to be called before the caller reaches STARTED.
     */
    private val garsavexActivityResultCaller = caller.registerForActivityResult(
        garsavexContractFactory.create()
    ) { garsavexResponse ->
        val result = when (garsavexResponse) {
            // Depends on the status result stored by `launch`. If `onDestroy` has cleared it,
            // `Done` is reported as FAILED.
            GarsavexResponse.Done -> {
                val garsavexSelfieCheckStatusResult = selfieCheckStatusResult

                if (garsavexSelfieCheckStatusResult == null) {
                    log().a("Reference Id missing; garsavex selfie check result not posted")

                    SelfieCheckLauncher.Result.FAILED
                } else {
                    val referenceId = garsavexSelfieCheckStatusResult.vendorInfo?.referenceId
                    if (referenceId == null) {
                        log().a("Reference Id missing; garsavex selfie check result not posted")

                        SelfieCheckLauncher.Result.FAILED
                    } else {
                        // The post is fire-and-forget: it runs on the io scheduler, and errors are
                        // only logged. COMPLETED is returned straight away, without waiting for
                        // the server.
                        disposable = selfieCheckProto.processSelfieCheckResult(referenceId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(
                                onError = { log().e(it, "Selfie check post result error") }
                            )

                        SelfieCheckLauncher.Result.COMPLETED
                    }
                }
            }
            // A user cancel in Garsavex maps to CANCELLED, while an unrecognised response counts
            // as FAILED and an explicit error as ERROR.
            GarsavexResponse.Canceled -> SelfieCheckLauncher.Result.CANCELLED
            GarsavexResponse.Unknown -> SelfieCheckLauncher.Result.FAILED
            is GarsavexResponse.Error -> SelfieCheckLauncher.Result.ERROR
        }

        // Every Garsavex response, including the failure branches above, ends in exactly one
        // `onResult` call.
        onResult(result)
    }

    /**
     * Handles the consent screen. Only an OK result with a stored status moves on to the second
     * step.
     */
    private val privacyConsentResultCaller = caller.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        val selfieCheckStatus = selfieCheckStatusResult
        // Any other result code (for example RESULT_CANCELED from a back press) or a cleared
        // status is reported as CANCELLED, not FAILED.
        if (activityResult.resultCode == Activity.RESULT_OK &&
            selfieCheckStatus != null
        ) {
            val sessionUrl = selfieCheckStatus.vendorInfo.sessionUrl

            if (sessionUrl == null) {
                log().a("Garsavex Session Url missing; selfie check not launched")

                onResult(SelfieCheckLauncher.Result.FAILED)
            } else {
                // A missing reference id becomes an empty string, and Garsavex is still launched
                // with it.
                val referenceId = selfieCheckStatus.vendorInfo.referenceId.orEmpty()

                val request = GarsavexRequest(referenceId, sessionUrl)
                // Chains into the Garsavex step, whose callback above produces the final result.
                garsavexActivityResultCaller.launch(request, null)
            }
        } else {
            onResult(SelfieCheckLauncher.Result.CANCELLED)
        }
    }

    /**
     * Declared after the registrations, but only the callbacks read it, and they run later than
     * construction.
     */
    private var selfieCheckStatusResult: SelfieCheckStatusResult? = null

    init {
        // Observes the caller's lifecycle so that `onDestroy` can release the subscription and the
        // stored state.
        caller.lifecycle.addObserver(this)
    }

    override fun launch(selfieCheckStatusResult: SelfieCheckStatusResult) {
        // Stored before validation, so even the early FAILED return leaves it set, and each new
        // `launch` overwrites it.
        this.selfieCheckStatusResult = selfieCheckStatusResult

        // Identity verification copies both the privacy and verification sections. Every other
        // type uses the top-level content, with a null disclosure turned into an empty string.
        val consentData = when (selfieCheckStatusResult.type) {
            SelfieCheckType.IDENTITY_VERIFICATION -> {
                selfieCheckStatusResult.content?.identityVerificationData?.let { identityVerification ->
                    SelfieCheckConsentData.IdentityVerification(
                        privacyConsent = PrivacyConsentData(
                            title = identityVerification.privacyConsent.title,
                            disclosure = identityVerification.privacyConsent.disclosure,
                            checkbox = identityVerification.privacyConsent.checkbox
                        ),
                        verification = VerificationData(
                            title = identityVerification.verification.title,
                            description = identityVerification.verification.description,
                            disclosure = identityVerification.verification.disclosure
                        )
                    )
                }
            }
            else -> selfieCheckStatusResult.content?.let { content ->
                SelfieCheckConsentData.SelfieCheckVerification(
                    SelfieCheckData(
                        title = content.title,
                        description = content.description,
                        disclosure = content.disclosure.orEmpty()
                    )
                )
            }
        }

        // The caller receives FAILED for this launch.
        if (consentData == null) {
            log().a("Consent data missing; selfie check not launched")
            onResult(SelfieCheckLauncher.Result.FAILED)
            return
        }

        // The route wraps the consent data so that the intent provider can build the consent
        // screen intent.
        val selfieCheckConsentRoute = SelfieCheckConsentRoute(consentData)
        intentProvider.intentFor(selfieCheckConsentRoute).run {
            privacyConsentResultCaller.launch(this, null)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Drops an in-flight result post so it cannot deliver after the owner is gone.
        disposable?.dispose()
        owner.lifecycle.removeObserver(this)
        // With this cleared, a callback delivered afterwards reports FAILED from Garsavex or
        // CANCELLED from consent.
        selfieCheckStatusResult = null
    }

    // Uses the owning team's logger when one is registered, else the default one
    private fun log(): Logger {
        // A null code owner falls back to the default `TimberLogger`.
        val team: Team? = Codeowner_sharedshopper_selfiechecksimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Every log line from this launcher is tagged "selfies-garsavex".
        return logger.tag("selfies-garsavex")
    }
}
