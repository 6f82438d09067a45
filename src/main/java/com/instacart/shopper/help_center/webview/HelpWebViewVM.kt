/*
 * Turns help-center web view events into one-shot effects. These effects open the help chat page
 * with auth headers, react to a reopened chat, close or hide the screen behind a chat bubble or
 * floating button, hand off to an agent, and dial support. eventToResults moves every event onto
 * ioScheduler, splits the stream by event type and merges one pipeline per type, and each pipeline
 * emits SendEffect results. resultsToEffects unwraps those results, and updateStateWithResult
 * leaves the state as it was. Bubble show and cancel run as Completables that log and swallow
 * their errors, so a rendering failure never ends the event stream.
 */
package com.instacart.shopper.help_center.webview

import android.content.Intent
import android.net.Uri
import android.telephony.PhoneNumberUtils
import com.instacart.design.R as DesignR
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.roulette.Features
import com.instacart.shopper.agent_support.SupportBatchHelper
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.api.analytics.Ahoy
import com.instacart.shopper.auth.TokenStore
import com.instacart.shopper.bug.report.ISDiskLogRouletteImpl
import com.instacart.shopper.common.PreferenceBackedShopperConfig
import com.instacart.shopper.common.SupportVendor
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.help.center.impl.R
import com.instacart.shopper.log.Codeowner_sharedshopper_help_centerimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.notification.BubbleChat
import com.instacart.shopper.notification.DefaultPushBubbleRenderer
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

class HelpWebViewVM(
    val savedShopperConfig: PreferenceBackedShopperConfig,
    val driverProvider: DriverProvider,
    val supportBatchHelper: SupportBatchHelper,
    val ahoy: Ahoy,
    val tokenStore: TokenStore,
    val ioScheduler: Scheduler,
    val analytics: HelpWebViewAnalyticsImpl,
    val phoneNumberSanitizer: HelpWebViewPhoneNumberSanitizer,
    val rouletteApi: ISDiskLogRouletteImpl,
    val pushBubbleRenderer: DefaultPushBubbleRenderer,
    val chatBubbleSpecFactory: HelpChatBubbleSpecFactory
) : MviVM<HelpWebViewEvent, HelpWebViewResult, HelpWebViewState, HelpWebViewEffect>(HelpWebViewState()) {

  override fun eventToResults(
      events: Observable<HelpWebViewEvent>
  ): Observable<HelpWebViewResult> {
    // observeOn runs before the split, so the work in every branch starts on ioScheduler, not on
    // the caller's thread. This includes the renderer calls, the driver lookup and the analytics
    // tracking.
    return events
        .compose { upstream -> upstream.observeOn(ioScheduler) }
        .compose { shared ->
          Observable.mergeArray<HelpWebViewResult>(
              shared
                  .ofType(HelpWebViewEvent.OpenHelpChat::class.java)
                  .switchMap { event ->
                    helpCenterLogger().d("Open chat from ${event.openedThrough}")
                    // The bubble is refreshed before the page opens, and andThen re-emits the
                    // event only after the refresh finishes. switchMap drops an unfinished refresh
                    // if a newer OpenHelpChat arrives.
                    bubbleRefresh(event.openedThrough).andThen(Observable.just(event))
                  }
                  .switchMap { openHelpChat ->
                    if (savedShopperConfig.liveAgentSupportVendor == SupportVendor.GENESYS) {
                      // With the GENESYS vendor, a shopper with an active batch that has Rx
                      // delivery is sent to a call instead of the chat page. A failed lookup
                      // counts as false, so the page still opens.
                      supportBatchHelper.hasActiveBatchWithRxDelivery()
                          .onErrorReturnItem(false)
                          .map { hasActiveBatch ->
                            when (hasActiveBatch) {
                              true -> HelpWebViewResult.SendEffect(HelpWebViewEffect.CallRxSupport())
                              false -> {
                                // The headers are built for this exact URL, because buildHeaders
                                // decides per URI whether credentials are attached.
                                val webViewUrl = openHelpChat.webViewUrl
                                HelpWebViewResult.SendEffect(
                                    HelpWebViewEffect.OpenHelpPage(
                                        webViewUrl = webViewUrl,
                                        headers = buildHeaders(webViewUrl)
                                    )
                                )
                              }
                            }
                          }
                          .toObservable()
                    } else {
                      // Vendors other than GENESYS always get the help page directly, with no
                      // batch check.
                      openHelpChat.webViewUrl.let { webViewUrl ->
                        Observable.just(
                            HelpWebViewResult.SendEffect(
                                HelpWebViewEffect.OpenHelpPage(
                                    webViewUrl = webViewUrl,
                                    headers = buildHeaders(webViewUrl)
                                )
                            )
                        )
                      }
                    }
                  },
              shared
                  .ofType(HelpWebViewEvent.ReopenedHelpChat::class.java)
                  .switchMap { event ->
                    helpCenterLogger().d("Reopened chat from ${event.openedThrough} to ${event.reopenedThrough}")
                    // A reopen only refreshes the bubble and emits no result. Observable.empty
                    // lets each inner stream complete once the refresh is done.
                    bubbleRefresh(event.reopenedThrough).andThen(Observable.empty<HelpWebViewResult>())
                  },
              shared
                  .ofType(HelpWebViewEvent.CloseScreen::class.java)
                  .throttleLatest(700L, TimeUnit.MILLISECONDS, ioScheduler, false)
                  .flatMapSingle {
                    cancelBubble()
                        .andThen(Single.just(HelpWebViewResult.SendEffect(HelpWebViewEffect.CloseScreen())))
                  },
              shared
                  .ofType(HelpWebViewEvent.HideScreen::class.java)
                  .throttleLatest(700L, TimeUnit.MILLISECONDS, ioScheduler, false)
                  .flatMap {
                    // With the floating chat button enabled, no system bubble is shown. Two
                    // effects are emitted in this order: show the button, then hide the screen.
                    if (rouletteApi.hasInAppFloatingChatButtonEnabled()) {
                      Observable.just(
                          HelpWebViewResult.SendEffect(HelpWebViewEffect.ShowInAppFloatingButton(it.bubbleIntent)),
                          HelpWebViewResult.SendEffect(HelpWebViewEffect.HideScreen())
                      )
                    } else {
                      // Otherwise the system bubble is shown before the screen hides. showBubble
                      // completes even when rendering fails, so HideScreen is still sent.
                      showBubble(
                          bubbleIntent = it.bubbleIntent,
                          notificationFallbackIntent = it.notificationFallbackIntent,
                          shortcutIntent = it.shortcutIntent
                      )
                          .andThen(Single.just(HelpWebViewResult.SendEffect(HelpWebViewEffect.HideScreen())))
                          .toObservable()
                    }
                  },
              shared
                  .ofType(HelpWebViewEvent.AgentHandoff::class.java)
                  .throttleLatest(700L, TimeUnit.MILLISECONDS, ioScheduler, false)
                  .map {
                    // The handoff fields pass through unchanged, throttled by the same 700 ms
                    // window as close and hide.
                    HelpWebViewResult.SendEffect(
                        HelpWebViewEffect.AgentHandoff(
                            ticketId = it.ticketId,
                            supportDap = it.supportDap,
                            transcript = it.transcript
                        )
                    )
                  },
              shared
                  .ofType(HelpWebViewEvent.DialPhoneNumber::class.java)
                  .switchMap { event ->
                    driverProvider.singleDriver().flatMapObservable { driver ->
                      val eventProperties = mapOf<String, Any>()
                      // The intercept event is tracked on every dial request, with an empty
                      // property map, before the call type is chosen.
                      analytics.analyticsApi.track(
                          AnalyticsEvent(
                              event = "carebot.android.call_specialist_intercepted",
                              properties = eventProperties
                          )
                      )
                      // Drivers that are both Wi-Fi only and partner pick get a VoIP call, and the
                      // phone URI from the event is ignored.
                      if (driver.isWifiOnly && driver.isPartnerPick()) {
                        val properties = mapOf<String, Any>()
                        analytics.analyticsApi.track(
                            AnalyticsEvent(
                                event = "carebot.android.voip_call_triggered",
                                properties = properties
                            )
                        )
                        Observable.just(HelpWebViewResult.SendEffect(HelpWebViewEffect.StartVoipCall))
                      } else {
                        // Strip whitespace and accept only numbers Android considers global phone numbers
                        event.phoneNumberUri.schemeSpecificPart
                            .filterNot { it.isWhitespace() }
                            .takeIf { PhoneNumberUtils.isGlobalPhoneNumber(it) }
                            ?.let { phoneNumber ->
                              Observable.just(
                                  HelpWebViewResult.SendEffect(HelpWebViewEffect.DialPhoneNumber(phoneNumber))
                              )
                            } ?: run {
                          // A number that fails the global check is logged with its full URI and
                          // yields no effect, so the request ends with no visible result.
                          helpCenterLogger().tag("help-center")
                              .w("Invalid phone number uri: ${event.phoneNumberUri}")
                          Observable.empty()
                        }
                      }
                    }
                  }
          )
        }
  }

  override fun resultsToEffects(
      results: Observable<HelpWebViewResult>
  ): Observable<HelpWebViewEffect> {
    // The when has no else branch, so it compiles only because SendEffect covers every result.
    // Each result therefore becomes exactly one effect.
    return results.flatMap { result ->
      when (result) {
        is HelpWebViewResult.SendEffect -> Observable.just(result.effect)
      }
    }
  }

  override fun updateStateWithResult(
      state: HelpWebViewState,
      result: HelpWebViewResult
  ): HelpWebViewState {
    // Results carry no state change, so the state stays the initial HelpWebViewState.
    return when (result) {
      is HelpWebViewResult.SendEffect -> state
    }
  }

  private fun bubbleRefresh(openedThrough: OpenedThrough): Completable {
    // Opening through a deep link, shortcut or push cancels any shown bubble. Opening from the
    // bubble itself leaves it in place.
    return when (openedThrough) {
      is OpenedThrough.DeepLink,
      is OpenedThrough.Shortcut,
      is OpenedThrough.Push -> cancelBubble()
      is OpenedThrough.Bubble -> Completable.complete()
    }
  }

  private fun showBubble(
      bubbleIntent: Intent,
      notificationFallbackIntent: Intent,
      shortcutIntent: Intent
  ): Completable {
    return Completable.fromAction {
          // Any earlier bubble is cancelled first, so at most one support bubble is shown at a
          // time.
          pushBubbleRenderer.cancelBubble()
          val context = chatBubbleSpecFactory.context
          val icon = Icons.Support.toDrawable(context, 60).apply {
            setTint(context.getColor(DesignR.color.ds_system_grayscale_80))
          }
          val experiment = Features.newExperiment("mp_shopper_help_center_chat_bubble")
          // When the experiment evaluates to "CONTROL", fallbackToNotificationAlways is true; any
          // other value leaves it false.
          val isControl =
              chatBubbleSpecFactory.rouletteApi.engagementRoulette.evaluate(experiment) == "CONTROL"
          val bubbleChat = BubbleChat(
              shopperName = context.getString(R.string.support_notification_title),
              chatPersonName = context.getString(R.string.support_notification_title),
              chatMessage = context.getString(R.string.support_notification_message),
              icon = icon,
              fallbackNotificationChannelName = context.getString(R.string.support_notification_channel_name),
              fallbackNotificationChannelDescription = context.getString(R.string.support_notification_channel_description),
              fallbackToNotificationAlways = isControl
          )
          // The renderer takes its desired height from the is_help_bubble_size dimension resource.
          val maxWidthElementResId = R.dimen.is_help_bubble_size
          pushBubbleRenderer.showBubble(
              bubbleChat = bubbleChat,
              bubblePanelIntent = bubbleIntent,
              notificationOpenContentIntent = notificationFallbackIntent,
              shortcutIntent = shortcutIntent,
              desiredHeightRes = maxWidthElementResId
          )
        }
        .doOnError {
          // The error is logged and then completed away by onErrorComplete, so the results chained
          // with andThen are still emitted.
          helpCenterLogger().e(it, "Failed to show support chat bubble")
        }
        .onErrorComplete()
        .subscribeOn(ioScheduler)
  }

  private fun cancelBubble(): Completable {
    return Completable.fromAction {
          pushBubbleRenderer.cancelBubble()
        }
        .doOnError {
          // A cancel failure is logged and swallowed, so the open, reopen and close flows continue
          // even if the renderer throws.
          helpCenterLogger().e(it, "Failed to cancel support chat bubble")
        }
        .onErrorComplete()
        .subscribeOn(ioScheduler)
  }

  private fun buildHeaders(url: String): Map<String, String> {
    // The result is an empty map when the URI needs no access token, so such pages load without
    // credentials.
    return buildMap {
      val parsedUri = Uri.parse(url)
      // Both headers are added together, and only for URIs the token store marks as needing an
      // access token. The Authorization value is the token's toString.
      if (tokenStore.needsAccessToken(parsedUri)) {
        put("Authorization", tokenStore.token.toString())
        put("Ahoy-Visitor", ahoy.visitorToken)
      }
    }
  }

  // Logger of this module's code-owner team, falling back to the default logger.
  private fun helpCenterLogger(): Logger {
    val team: Team? = Codeowner_sharedshopper_help_centerimpl.CODEOWNER
    // A non-null team must have an entry in teamTimberLoggers, or the !! throws
    // NullPointerException.
    return if (team != null) teamTimberLoggers[team]!! else TimberLogger
  }
}
