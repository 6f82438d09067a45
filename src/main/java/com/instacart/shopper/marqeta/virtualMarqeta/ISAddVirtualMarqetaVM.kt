/*
 * Runs the step-by-step flow that adds a payment card to the device wallet. Events from the screen
 * become results, results become one-shot effects for the screen to perform, and results are also
 * folded into the view state. The steps are: get the wallet id, create a wallet when none is
 * active, get the stable hardware id, ask the driver repository to tokenize the card,
 * push-tokenize on the device, then cache the returned token. The wallet id is kept in view state
 * between steps so that the tokenize call can read it. Failures wrapped as Error results only
 * change state and never produce an effect.
 */
package com.instacart.shopper.marqeta.virtualMarqeta

import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import com.google.android.gms.tapandpay.issuer.UserAddress
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.api.driver.ISTokenizeRequest
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.log.Codeowner_sharedshopper_marqetaimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.marqeta.impl.R
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable
import retrofit2.HttpException
import java.util.Locale

/**
 * Starts from a default view state. ctx supplies the user-facing error strings, driverRepo makes
 * the tokenize call, and config receives the provisioned token.
 */
class ISAddVirtualMarqetaVM(
    private val ctx: ContextThemeWrapper,
    private val driverRepo: ISDriverRepoApi,
    private val config: ShoppingConfiguration
) : ISMviVM<ISAddVirtualMarqetaEvent, ISAddVirtualMarqetaResult, ISAddVirtualMarqetaVS, ISAddVirtualMarqetaVE>(ISAddVirtualMarqetaVS()) {

    /**
     * Each event type is split off with ofType and mapped on its own, and the streams are merged,
     * so results come out in arrival order. The happy path goes StartProvisioning or
     * OnWalletCreated, then WalletIdReceived, then StableHardwareIdReceived, then
     * OnCardProvisioned. Each step's result makes resultsToEffects ask the screen for the next
     * step.
     */
    override fun eventToResults(eventObservable: Observable<ISAddVirtualMarqetaEvent>): Observable<ISLce<ISAddVirtualMarqetaResult>> =
        Observable.mergeArray<ISLce<ISAddVirtualMarqetaResult>>(
            eventObservable.ofType(ISAddVirtualMarqetaEvent.StartProvisioning::class.java)
                .map { ISLce.Content(ISAddVirtualMarqetaResult.GetWalletIdResult) },
            eventObservable.ofType(ISAddVirtualMarqetaEvent.WalletIdReceived::class.java)
                .map { ISLce.Content(ISAddVirtualMarqetaResult.GetStableHardwareIdResult(it.walletId)) },
            eventObservable.ofType(ISAddVirtualMarqetaEvent.ErrorGettingActiveWallet::class.java)
                .map {
                    // Any status code other than the two handled ones becomes an Error whose text
                    // includes the raw code, so the user sees which code the wallet returned.
                    when (val statusCode = it.statusCode) {
                        // No active wallet yet: create one first
                        15002 -> ISLce.Content(ISAddVirtualMarqetaResult.CreateWalletResult)
                        // Tap and pay is not supported
                        15009 -> ISLce.Error(
                            contentPacket = ISAddVirtualMarqetaResult.Error(ctx.getString(R.string.tap_and_pay_unsupported))
                        )
                        else -> ISLce.Error(
                            contentPacket = ISAddVirtualMarqetaResult.Error(ctx.getString(R.string.tap_and_pay_error_x, statusCode))
                        )
                    }
                },
            eventObservable.ofType(ISAddVirtualMarqetaEvent.OnWalletCreated::class.java)
                .map { ISLce.Content(ISAddVirtualMarqetaResult.GetWalletIdResult) },
            eventObservable.ofType(ISAddVirtualMarqetaEvent.OnErrorWhenCreatingWallet::class.java)
                .map {
                    // An Error result ends the flow here, because resultsToEffects ignores Error
                    // results and so no further effect is emitted.
                    ISLce.Error(
                        contentPacket = ISAddVirtualMarqetaResult.Error(ctx.getString(R.string.error_creating_wallet))
                    )
                },
            eventObservable.ofType(ISAddVirtualMarqetaEvent.StableHardwareIdReceived::class.java)
                .flatMap {
                    // concatArray emits Loading before the network result, so the reducer turns on
                    // isLoading and clears any earlier error first. Because of flatMap, a repeated
                    // StableHardwareIdReceived starts another request alongside the first instead
                    // of replacing it. The wallet id is read from the current view state, so
                    // WalletIdReceived must already have gone through updateStateWithResult, which
                    // stores it.
                    Observable.concatArray(
                        Observable.just(ISLce.Loading<ISAddVirtualMarqetaResult>()),
                        driverRepo.tokenizeCard(
                            ISTokenizeRequest(
                                pushProvisioningAppVersion = it.pushProvisioningAppVersion,
                                walletAccountId = viewState.blockingFirst().walletId!!,
                                stableHardwareId = it.stableHardwareId
                            )
                        ).toObservable().map { response ->
                            PushTokenizeRequest.Builder().setOpaquePaymentCard(response.opaquePaymentCard.toByteArray())
                                .setNetwork(
                                    // Card network code expected by PushTokenizeRequest
                                    when (response.network.uppercase(Locale.US)) {
                                        "VISA" -> 4
                                        "MASTERCARD" -> 3
                                        "AMEX" -> 1
                                        "DISCOVER" -> 2
                                        "INTERAC" -> 5
                                        else -> -1
                                    }
                                ).setTokenServiceProvider(
                                    // Token service provider code expected by PushTokenizeRequest
                                    when (response.tokenServiceProvider) {
                                        "TOKEN_PROVIDER_VISA" -> 4
                                        "TOKEN_PROVIDER_MASTERCARD" -> 3
                                        "TOKEN_PROVIDER_AMEX" -> 2
                                        "TOKEN_PROVIDER_EFTPOS" -> 6
                                        "TOKEN_PROVIDER_DISCOVER" -> 5
                                        "TOKEN_PROVIDER_INTERAC" -> 7
                                        "TOKEN_PROVIDER_OBERTHUR" -> 8
                                        "TOKEN_PROVIDER_PAYPAL" -> 9
                                        else -> -1
                                    }
                                )
                                .setDisplayName(response.displayName)
                                .setLastDigits(response.lastDigits)
                                .setUserAddress(
                                    UserAddress.newBuilder().setName(response.userAddress.name)
                                        .setAddress1(response.userAddress.address1)
                                        .setAddress2(response.userAddress.address2)
                                        .setCountryCode(response.userAddress.country)
                                        .setPostalCode(response.userAddress.postalCode)
                                        .setLocality(response.userAddress.city)
                                        .setPhoneNumber(response.userAddress.phone).build()
                                )
                                .build()

                        }
                            .map<ISLce<ISAddVirtualMarqetaResult>> {
                                // Typed as the stream's ISLce so that onErrorReturn can return an
                                // Error into the same stream.
                                ISLce.Content(ISAddVirtualMarqetaResult.PushTokenizeResult(it))
                            }.onErrorReturn { t: Throwable ->
                                if (t !is HttpException || t.code() != 422) {
                                    // Any failure other than an HTTP 422 is logged as a warning. A
                                    // 422 still produces the same user error below but is not
                                    // logged. The team-specific logger is used when a code owner
                                    // is set; otherwise the shared TimberLogger is used.
                                    val team = Codeowner_sharedshopper_marqetaimpl.CODEOWNER
                                    // The !! assumes that the map has a logger registered for
                                    // every non-null team.
                                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                                    logger.w("Provisioning error => ${t.message}")
                                }
                                // Every tokenize or mapping failure reaches the user as the same
                                // generic message. onErrorReturn ends this inner stream with that
                                // Error instead of letting the error reach the merged stream.
                                ISLce.Error(
                                    contentPacket = ISAddVirtualMarqetaResult.Error(ctx.getString(R.string.generic_error_add_card))
                                )
                            }
                    )
                },
            eventObservable.ofType(ISAddVirtualMarqetaEvent.ErrorGettingStableHardwareId::class.java)
                .map {
                    // The status code is formatted into the message. For example, a code of 15
                    // would appear wherever the string puts its placeholder.
                    ISLce.Error(
                        contentPacket = ISAddVirtualMarqetaResult.Error(
                            ctx.getString(R.string.error_getting_stablehardwareid_x, it.statusCode)
                        )
                    )
                },
            eventObservable.ofType(ISAddVirtualMarqetaEvent.OnCardProvisioned::class.java)
                .map {
                    // The token is stored as a side effect inside map, before
                    // CardProvisionedResult is emitted. The cache is therefore already written
                    // when the CardProvisioned effect reaches the screen, and each
                    // OnCardProvisioned event overwrites it.
                    config.cachedPaymentCardToken = it.token
                    ISLce.Content(ISAddVirtualMarqetaResult.CardProvisionedResult)
                },
            eventObservable.ofType(ISAddVirtualMarqetaEvent.OnErrorWhileProvisioning::class.java)
                .map { ISLce.Content(ISAddVirtualMarqetaResult.CloseScreenResult) }
        )

    /**
     * Only Content results are considered, so Loading and Error never produce an effect. concatMap
     * keeps effects in the order their results arrived.
     */
    override fun resultsToEffects(resultObservable: Observable<ISLce<ISAddVirtualMarqetaResult>>): Observable<ISAddVirtualMarqetaVE> =
        resultObservable.ofType(ISLce.Content::class.java)
            .concatMap {
                // Every Content result is cast to this VM's result type. Result types with no
                // matching branch produce no effect.
                when (val result = it.contentPacket as ISAddVirtualMarqetaResult) {
                    is ISAddVirtualMarqetaResult.GetWalletIdResult -> Observable.just(
                        ISAddVirtualMarqetaVE.GetWalletId
                    )
                    is ISAddVirtualMarqetaResult.CreateWalletResult -> Observable.just(
                        ISAddVirtualMarqetaVE.CreateWallet
                    )
                    is ISAddVirtualMarqetaResult.GetStableHardwareIdResult -> Observable.just(
                        ISAddVirtualMarqetaVE.GetStableHardwareId
                    )
                    is ISAddVirtualMarqetaResult.PushTokenizeResult -> Observable.just(
                        ISAddVirtualMarqetaVE.PushTokenize(result.pushTokenizeRequest)
                    )
                    is ISAddVirtualMarqetaResult.CardProvisionedResult -> {
                        // This uses the same logger selection as the provisioning-error path, but
                        // logs at debug level.
                        val team = Codeowner_sharedshopper_marqetaimpl.CODEOWNER
                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                        logger.d("Provisioning was successful, closing screen!")
                        Observable.just(
                            ISAddVirtualMarqetaVE.CardProvisioned
                        )
                    }
                    is ISAddVirtualMarqetaResult.CloseScreenResult -> Observable.just(
                        ISAddVirtualMarqetaVE.CloseScreen
                    )
                    else -> Observable.empty()
                }
            }

    /**
     * Reduces each result into a new immutable state by copying. Content results keep isLoading
     * and error unchanged, except for the one Content case below.
     */
    override fun updateStateWithResult(
        currentState: ISAddVirtualMarqetaVS,
        result: ISLce<ISAddVirtualMarqetaResult>
    ): ISAddVirtualMarqetaVS =
        when (result) {
            is ISLce.Loading -> currentState.copy(isLoading = true, error = null)
            is ISLce.Error -> {
                // The message comes from the packet when it is an Error result. Otherwise it is
                // the throwable's message. Only when both are missing does it fall back to an
                // empty string, because the elvis operator binds to the else branch.
                val contentPacket = result.contentPacket as ISAddVirtualMarqetaResult?
                val errorMessage =
                    if (contentPacket is ISAddVirtualMarqetaResult.Error) contentPacket.message else result.throwable?.message
                        ?: ""

                currentState.copy(
                    isLoading = false,
                    error = errorMessage
                )
            }
            is ISLce.Content -> {
                // GetStableHardwareIdResult is the only result that changes state. It stores the
                // wallet id that the tokenize request reads later through viewState.
                when (val contentPacket = result.contentPacket as ISAddVirtualMarqetaResult) {
                    is ISAddVirtualMarqetaResult.GetStableHardwareIdResult -> currentState.copy(
                        walletId = contentPacket.walletId
                    )
                    else -> currentState
                }
            }
        }
}
