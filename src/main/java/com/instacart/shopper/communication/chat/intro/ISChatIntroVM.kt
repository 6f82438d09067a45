/*
 * Runs a chat intro screen in MVI style. eventToResults turns each kind of screen event into a
 * stream of loading, content or error results. updateStateWithResult folds those results into an
 * immutable view state, and resultsToEffects turns some content results into one-off effects. The
 * save, edit and locale-click handlers each read one value of viewState, so they depend on what an
 * earlier load stored there. Locale-specific lookup of templates and greetings changes with the
 * Quebec flag from inStoreRoulette.
 */
package com.instacart.shopper.communication.chat.intro

import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.locale.fallbackLocale
import com.instacart.shopper.locale.supportedLocales
import com.instacart.shopper.log.Codeowner_sharedshopper_communicationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.roulette.instore.InStoreRouletteImpl
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction

/**
 * The initial state is an empty ISChatIntroViewState; templates and the selected locale arrive
 * only after a LoadScreenEvent is handled.
 */
class ISChatIntroVM(
    val chatRepo: ChatTemplateRepoImpl,
  val driverRepo: ISDriverRepoApi,
    val analyticsApi: ISAnalyticsApi,
  val inStoreRoulette: InStoreRouletteImpl,
  val analyticsDataBuilderFactory: ISAnalyticsDataBuilderFactoryImpl,
) : ISMviVM<ISChatIntroEvent, ISChatIntroResult, ISChatIntroViewState, ISChatIntroEffect>(
  initialState = ISChatIntroViewState()
) {

  /**
   * Each of the five event types gets its own switchMap, so a new event of a type cancels any
   * unfinished work started by the previous event of that same type.
   */
  override fun eventToResults(events: Observable<ISChatIntroEvent>): Observable<ISLce<ISChatIntroResult>> {
    // Streams of different event types run side by side, so their results can interleave in any
    // order.
    return Observable.mergeArray(
      events.ofType(ISChatIntroEvent.LoadScreenEvent::class.java).switchMap { event ->
        Observable.concatArray(
          Observable.just<ISLce<ISChatIntroResult>>(ISLce.Loading()),
          chatRepo.chatIntroTemplates()
            .map { ISChatIntroResult.LoadScreenResult(event.locale, it) }
            .toObservable()
            .map<ISLce<ISChatIntroResult>> { ISLce.Content<ISChatIntroResult>(it) }
            .onErrorReturn { ISLce.Error(throwable = it) }
        )
      },
      events.ofType(ISChatIntroEvent.IntroTemplateClick::class.java).switchMap { event ->
        val builder = analyticsDataBuilderFactory.forTracking("communications.chat.intro_template")
        // The tracking call runs when the click is mapped, once per click, before the driver
        // lookup starts.
        builder.properties.put("action", event.intro.selectedEvent)
        analyticsApi.track(builder)
        // The driver is needed because the template text is filled in by formattedMessage(driver).
        driverRepo.singleDriver()
             .toObservable()
             .map<ISLce<ISChatIntroResult>> { driver ->
               ISLce.Content(ISChatIntroResult.IntroTemplateResult(event.intro.formattedMessage(driver)))
             }
      },
      events.ofType(ISChatIntroEvent.SaveIntroClick::class.java).switchMap { event ->
        Observable.concatArray(
          Observable.just<ISLce<ISChatIntroResult>>(ISLce.Loading()),
          viewState.take(1)
            .flatMap { state ->
              val builder = analyticsDataBuilderFactory.forTracking("communications.chat.intro_template")
              // Tracking runs when the current state value arrives, before the greeting is sent.
              builder.properties.put("action", "template_saved")
              analyticsApi.track(builder)
              val params = mutableMapOf("custom_greeting" to event.intro)
              val selectedLocale = state.selectedLocale
              // With no selected locale, the request carries only custom_greeting and no locale
              // key.
              if (selectedLocale != null) {
                // Unsupported locales are sent as the fallback locale
                params["locale"] = (if (supportedLocales.contains(selectedLocale)) selectedLocale else fallbackLocale).toString()
              }
              (chatRepo.endpoint as ISChatTemplateEndpoint).setCustomGreeting(params)
                      .andThen(chatRepo.chatIntroTemplates().toObservable())
                  .map { ISChatIntroResult.SaveIntroResult(event.intro, state.selectedLocale) }
            }
            .map<ISLce<ISChatIntroResult>> { ISLce.Content<ISChatIntroResult>(it) }
            .onErrorReturn { ISLce.Error(throwable = it) }
        )
      },
      events.ofType(ISChatIntroEvent.EditIntroEvent::class.java).switchMap { event ->
        Observable.zip(
          viewState.take(1),
          driverRepo.singleDriver().toObservable(),
          BiFunction<ISChatIntroViewState, ISDriver, ISLce<ISChatIntroResult>> { state, driver ->
              val showCarousel = event.intro.isEmpty() || state.intros.map { it.formattedMessage(
                  driver
              ) }.contains(event.intro)
              // For example, an empty field hides the button and shows the carousel, and a
              // template edited by one character hides the carousel because it no longer equals
              // any formatted template.
              val showButton = event.intro.isNotEmpty()
              // Custom intros are limited to 350 characters
              val showLengthWarning = event.intro.length > 350

              // The length check is strict: 350 characters gives no warning and 351 does.
              ISLce.Content(ISChatIntroResult.EditIntroResult(showCarousel, showButton,
                  showLengthWarning))
          }
        )
      },
      events.ofType(ISChatIntroEvent.LocaleClickEvent::class.java).switchMap { event ->
        viewState.take(1).map<ISLce<ISChatIntroResult>> { state ->
          ISLce.Content(ISChatIntroResult.LocaleClickResult(event.locale, state.introPayload))
        }
      }
    )
  }

  /**
   * Only Content results yield effects, and concatMap keeps them in result order. LoadScreenResult
   * and LocaleClickResult change only state and emit no effect.
   */
  override fun resultsToEffects(results: Observable<ISLce<ISChatIntroResult>>): Observable<ISChatIntroEffect> {
    return results.concatMap { lce ->
      if (lce !is ISLce.Content) {
        return@concatMap Observable.empty<ISChatIntroEffect>()
      }
      when (val result = lce.contentPacket) {
        is ISChatIntroResult.IntroTemplateResult -> Observable.just<ISChatIntroEffect>(ISChatIntroEffect.IntroTemplateEffect(result.message))
        is ISChatIntroResult.SaveIntroResult -> Observable.just<ISChatIntroEffect>(ISChatIntroEffect.SaveIntroEffect(result.intro, result.selectedLocale))
        is ISChatIntroResult.EditIntroResult -> Observable.just<ISChatIntroEffect>(ISChatIntroEffect.EditIntroEffect(result.showCarousel, result.showButton, result.showLengthWarning))
        else -> Observable.empty<ISChatIntroEffect>()
      }
    }
  }

  /**
   * Loading sets the spinner, Content applies the matching result, and Error logs the throwable
   * and clears isLoading.
   */
  override fun updateStateWithResult(state: ISChatIntroViewState, result: ISLce<ISChatIntroResult>): ISChatIntroViewState {
    return when (result) {
      is ISLce.Loading -> state.copy(isLoading = true)
      is ISLce.Content -> {
        when (val contentPacket = result.contentPacket) {
          is ISChatIntroResult.LoadScreenResult -> {
            // With Quebec enabled only the localized templates and greeting are used
            if(inStoreRoulette.hasQuebecEnabled()){
              // With Quebec on there is no fallback: a locale with no key in
              // localizedIntroTemplates gives an empty template list, and a missing greeting gives
              // null.
              val introTemplates = contentPacket.introPayload.localizedIntroTemplates?.get(contentPacket.locale.toString())?: listOf()
              val localizedCustomGreeting = contentPacket.introPayload.localizedCustomGreeting?.get(contentPacket.locale.toString())
              state.copy(introPayload = contentPacket.introPayload,
                  intros = introTemplates,
                  isLoading = false,
                  customGreeting = localizedCustomGreeting,
                  selectedLocale = contentPacket.locale)
            } else {
              // With Quebec off, a missing locale key or a null map falls back to the
              // non-localized introTemplates and customGreeting.
              val introTemplates = contentPacket.introPayload.localizedIntroTemplates?.get(contentPacket.locale.toString())?: contentPacket.introPayload.introTemplates
              val localizedCustomGreeting = contentPacket.introPayload.localizedCustomGreeting?.get(contentPacket.locale.toString())?: contentPacket.introPayload.customGreeting
              state.copy(introPayload = contentPacket.introPayload,
                  intros = introTemplates,
                  isLoading = false,
                  customGreeting = localizedCustomGreeting,
                  selectedLocale = contentPacket.locale)
            }
          }
          is ISChatIntroResult.SaveIntroResult -> {
            // Only the greeting changes here; the other fields keep their current values.
            state.copy(customGreeting = contentPacket.intro)
          }
          is ISChatIntroResult.LocaleClickResult -> {
            // The payload stored by the last load is reused, so no network call is needed. If
            // nothing has loaded yet, the payload is null and the state is returned unchanged.
            contentPacket.introPayload?.run {
              if(inStoreRoulette.hasQuebecEnabled()){
                // Inside run, names on the right-hand side resolve to the payload's own
                // properties, because the local vals are declared only after them.
                val introTemplates = localizedIntroTemplates?.get(contentPacket.locale.toString())?: listOf()
                val localizedCustomGreeting = localizedCustomGreeting?.get(contentPacket.locale.toString())
                state.copy(
                    intros = introTemplates,
                    customGreeting = localizedCustomGreeting,
                    selectedLocale = contentPacket.locale)
              } else {
                val introTemplates = localizedIntroTemplates?.get(contentPacket.locale.toString())?: introTemplates
                // The trailing customGreeting is the payload's non-localized greeting, used when
                // the selected locale has no localized entry.
                val localizedCustomGreeting = localizedCustomGreeting?.get(contentPacket.locale.toString())?: customGreeting
                state.copy(
                    intros = introTemplates,
                    customGreeting = localizedCustomGreeting,
                    selectedLocale = contentPacket.locale)
              }
            } ?: state
          }
          else -> state
        }
      }
      is ISLce.Error -> {
        // Nothing is logged when the error carries no throwable.
        result.throwable?.let {
          val team: Team? = Codeowner_sharedshopper_communicationimpl.CODEOWNER
          // The team's logger is used when CODEOWNER names a team; otherwise the shared
          // TimberLogger is used.
          val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
          logger.e(it, "Unable to display chat templates ")
        }
        // isLoading is cleared whether or not anything was logged, and the rest of the state keeps
        // its last good values.
        state.copy(isLoading = false)
      }
    }
  }
}
