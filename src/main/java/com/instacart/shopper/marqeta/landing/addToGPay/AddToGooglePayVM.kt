/*
 * Turns screen events into results and one-shot effects for the add-to-Google-Pay screen. A
 * screen-load event probes the device: whether a Google Pay package is installed, whether NFC
 * hardware exists and is switched on, and whether Google's card emulation service is the default
 * payment handler. It packs those flags into a ScreenLoadResult that replaces the view state.
 * Every other event records an analytics event and wraps a fixed view effect in an EffectResult,
 * which leaves state untouched and is passed to the view by resultsToEffects.
 */
package com.instacart.shopper.marqeta.landing.addToGPay

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.nfc.NfcManager
import android.nfc.cardemulation.CardEmulation
import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.shopper.api.analytics.ISAnalytics
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.core.utils.android.ext.hasNfc
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.ofType

class AddToGooglePayVM(
    private val ctx: ContextThemeWrapper,
    private val analyticsApi: ISAnalyticsApi,
    private val analyticsDataBuilder: ISAnalyticsDataBuilderFactoryImpl,
) : ISMviVM<AddToGooglePayEvent, AddToGooglePayResult, AddToGooglePayViewState, AddToGooglePayViewEffect>(
    initialState = AddToGooglePayViewState(),
) {

    /**
     * Each event type is filtered into its own branch and the branches are merged, so results come
     * out in the order events arrive; an event type with no branch here produces nothing.
     */
    override fun eventToResults(shared: Observable<AddToGooglePayEvent>): Observable<ISLce<AddToGooglePayResult>> {
        return Observable.mergeArray(
            shared.ofType<AddToGooglePayEvent.ScreenLoadEvent>()
                .map {
                    val isGooglePayAvailable: Boolean =
                        try {
                            // Looks up whichever package getGooglePayUri picks: REL if REL is
                            // installed without NBU, otherwise NBU. With neither installed the
                            // lookup throws and the flag is false.
                            ctx.getPackageManager().getPackageInfo(
                                getGooglePayUri(
                                    ctx.getPackageManager(),
                                ),
                                PackageManager.GET_ACTIVITIES,
                            )
                            true
                        } catch (e: PackageManager.NameNotFoundException) {
                            false
                        }
                    val hasNfc = ctx.hasNfc()
                    // Without NFC hardware the default-payment check is skipped, the unsupported
                    // event is tracked, and the flag is false.
                    val isGooglePayDefault: Boolean = if (!hasNfc) {
                        analyticsApi.track(ISAnalyticsDataBuilder("marqeta.virtual_card.nfc_unsupported"))
                        false
                    } else {
                        val nfcAdapter = (ctx.getSystemService(Context.NFC_SERVICE) as? NfcManager)?.defaultAdapter
                        // A null manager or adapter also ends here, tracked with the same
                        // unsupported event as missing hardware.
                        if (nfcAdapter != null) {
                            // Checks whether Google Pay's card emulation service is the default for payments
                            CardEmulation.getInstance(nfcAdapter)
                                .isDefaultServiceForCategory(
                                    ComponentName(
                                        "com.google.android.gms",
                                        "com.google.android.gms.tapandpay.hce.service.TpHceService",
                                    ),
                                    CardEmulation.CATEGORY_PAYMENT,
                                )
                        } else {
                            analyticsApi.track(ISAnalyticsDataBuilder("marqeta.virtual_card.nfc_unsupported"))
                            false
                        }
                    }
                    // A missing NFC manager or adapter counts as NFC off instead of throwing.
                    val isNfcOn = (ctx.getSystemService(Context.NFC_SERVICE) as? NfcManager)?.defaultAdapter?.isEnabled ?: false
                    // True only when the package lookup succeeded and Google's service is the
                    // default; for example, installed but not default gives false.
                    val isGooglePayDownloaded = isGooglePayAvailable && isGooglePayDefault
                    // The four flags are passed by position, so their order must match the
                    // parameter order of ScreenLoadResult.
                    ISLce.Content(
                        AddToGooglePayResult.ScreenLoadResult(
                            isGooglePayAvailable,
                            isNfcOn,
                            ctx.hasNfc(),
                            isGooglePayDownloaded,
                        ),
                    )
                },
            shared.ofType<AddToGooglePayEvent.NavigateToVirtualMarqetaActivityEvent>()
                .map {
                    // The four button branches share one analytics event name and differ only in
                    // the type property and the effect they emit.
                    analyticsApi.track(
                        analyticsDataBuilder.forTracking("marqeta.virtual_card.provision.clicked")
                            .with(
                                ISAnalytics.Prop("type") to "gpay_add",
                            ),
                    )
                    ISLce.Content(AddToGooglePayResult.EffectResult(AddToGooglePayViewEffect.NavigateToVirtualMarqetaActivityEffect))
                },
            shared.ofType<AddToGooglePayEvent.DownloadGooglePayEvent>()
                .map {
                    analyticsApi.track(
                        analyticsDataBuilder.forTracking("marqeta.virtual_card.provision.clicked")
                            .with(
                                ISAnalytics.Prop("type") to "gpay_download",
                            ),
                    )
                    ISLce.Content(AddToGooglePayResult.EffectResult(AddToGooglePayViewEffect.DownloadGooglePayEffect))
                },
            shared.ofType<AddToGooglePayEvent.TurnTNCOnEvent>()
                .map {
                    analyticsApi.track(
                        analyticsDataBuilder.forTracking("marqeta.virtual_card.provision.clicked")
                            .with(
                                ISAnalytics.Prop("type") to "nfc_settings",
                            ),
                    )
                    ISLce.Content(AddToGooglePayResult.EffectResult(AddToGooglePayViewEffect.TurnTNCOnEffect))
                },
            shared.ofType<AddToGooglePayEvent.MakeGooglePayDefaultEvent>()
                .map {
                    analyticsApi.track(
                        analyticsDataBuilder.forTracking("marqeta.virtual_card.provision.clicked")
                            .with(
                                ISAnalytics.Prop("type") to "gpay_default",
                            ),
                    )
                    ISLce.Content(AddToGooglePayResult.EffectResult(AddToGooglePayViewEffect.MakeGooglePayDefaultEffect))
                },
            shared.ofType<AddToGooglePayEvent.AddedVirtualMarqetaEvent>()
                .map {
                    // The two provisioning-outcome branches log provision_result with status
                    // success for AddedVirtualMarqetaEvent and failure for
                    // CanceledProvisionMarqetaEvent.
                    analyticsApi.track(
                        analyticsDataBuilder.forTracking("marqeta.virtual_card.provision_result")
                            .with(
                                ISAnalytics.Prop("status") to "success",
                            ),
                    )
                    ISLce.Content(AddToGooglePayResult.EffectResult(AddToGooglePayViewEffect.AddedVirtualMarqetaEffect))
                },
            shared.ofType<AddToGooglePayEvent.CanceledProvisionMarqetaEvent>()
                .map {
                    analyticsApi.track(
                        analyticsDataBuilder.forTracking("marqeta.virtual_card.provision_result")
                            .with(
                                ISAnalytics.Prop("status") to "failure",
                            ),
                    )
                    ISLce.Content(AddToGooglePayResult.EffectResult(AddToGooglePayViewEffect.CanceledProvisionMarqetaEffect))
                },
        )
    }

    /**
     * Only Content values carrying an EffectResult become effects; screen-load results and
     * non-content Lce values are dropped, and concatMap keeps effects in result order.
     */
    override fun resultsToEffects(lceResultsObservable: Observable<ISLce<AddToGooglePayResult>>): Observable<AddToGooglePayViewEffect> {
        return lceResultsObservable
            .ofType<ISLce.Content<AddToGooglePayResult>>()
            .concatMap { lce ->
                when (val result = lce.contentPacket) {
                    is AddToGooglePayResult.EffectResult -> Observable.just(result.effect)
                    else -> Observable.empty()
                }
            }
    }

    /**
     * Effect results keep the previous state, so a view effect never changes what the screen
     * shows; only a screen load rebuilds it.
     */
    override fun updateStateWithResult(
        lastState: AddToGooglePayViewState,
        lce: ISLce<AddToGooglePayResult>,
    ): AddToGooglePayViewState {
        // Null content, handled by the final branch, keeps the previous state; a ScreenLoadResult
        // replaces the whole state with its four flags, built by position.
        val result = lce.content()
        return when (result) {
            is AddToGooglePayResult.EffectResult -> {
                lastState
            }

            is AddToGooglePayResult.ScreenLoadResult -> AddToGooglePayViewState(
                result.isGPayDownloaded,
                result.isNFCOn,
                result.hasNfc,
                result.isGPayDefault,
            )

            null -> lastState
        }
    }
}
