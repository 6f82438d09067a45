/*
 * Turns help center category screen events into results, view state and one-off effects for an MVI
 * view model. A load event fetches the category by slug and screen name and builds an ordered list
 * of adapter sections. Back, support and link clicks become effect results, and support and link
 * clicks are also tracked in analytics. The four event streams are merged; each result either
 * updates state in updateStateWithResult or, when it wraps an effect, is emitted by
 * resultsToEffects. Support clicks read the latest view state, so they can only act after a load
 * has filled in support.
 */
package com.instacart.shopper.help_center.category

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.help_center.HelpCenterLink
import com.instacart.shopper.help_center.ISHelpCenterApiImpl
import com.instacart.shopper.help_center.internal.Prop
import com.instacart.shopper.help_center.internal.helpCenterEvent
import com.instacart.shopper.help_center.view.ISHelpCenterAdapterSection
import com.instacart.shopper.shopper.help_center.ISHelpCenterData
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.ofType
import io.reactivex.rxjava3.kotlin.withLatestFrom
import javax.inject.Named

/**
 * The initial state has isLoading set to true, so loading is shown before any result arrives.
 */
class ISHelpCenterCategoryVM(
  private val data: ISHelpCenterData,
  @Named("help_center.category.slug") private val categorySlug: String,
  private val helpCenterApi: ISHelpCenterApiImpl,
  private val analyticsApi: AnalyticsApi,
  private val translator: HelpCategoryContentTranslator
) : ISMviVM<ISHelpCenterCategoryEvent, Result, ISHelpCenterCategoryViewState, ISHelpCenterCategoryEffect>(ISHelpCenterCategoryViewState(isLoading = true)) {

  override fun eventToResults(event: Observable<ISHelpCenterCategoryEvent>): Observable<ISLce<Result>> {
    val loadContent = event.ofType<ISHelpCenterCategoryEvent.LoadContent>()
      .switchMap {
        helpCenterApi.getHelpCenterCategory(categorySlug, data.screenName)
          .map<ISLce<Result>> { response ->
            val sections = mutableListOf<ISHelpCenterAdapterSection>()
            // Sections are ordered as the header, then the optional message, then the links or
            // NoArticles, then the optional emergency contact row.
            sections += ISHelpCenterAdapterSection.Header(response.title)
            val message = response.message
            if (message != null) {
              sections += ISHelpCenterAdapterSection.Message(message)
            }
            val links = response.links
            // The emergency contact row is enabled only when the features list contains this exact
            // flag string.
            val hasEmergencyContact = response.features.any { f -> f == "show_emergency_contact" }

            if (links.isEmpty()) {
              sections += ISHelpCenterAdapterSection.NoArticles
            } else {
              // Every link except the last gets a bottom divider, and the last gets one too when
              // the emergency row follows. For example, with three links and no flag, indices 0
              // and 1 get dividers and index 2 does not.
              sections += links.mapIndexed { index: Int, link: HelpCenterLink ->
                ISHelpCenterAdapterSection.Link(
                  title = link.title,
                  url = link.link,
                  showBottomDivider = index < links.lastIndex || hasEmergencyContact
                )
              }
            }

            if (hasEmergencyContact) {
              sections += ISHelpCenterAdapterSection.ContactEmergencyServices
            }

            val result: Result = Result.LoadContentResult(
              sections = sections,
              support = response.support,
            )
            ISLce.Content(result)
          }
          .toObservable()
          .onErrorReturn { ISLce.Error(null, it) }
          .startWith(Observable.just<ISLce<Result>>(ISLce.Loading()))
      }

    val clickBack = event.ofType<ISHelpCenterCategoryEvent.ClickBack>()
      .map {
        // Effect results carry no state change, because updateStateWithResult ignores
        // EffectResult.
        val result: Result = Result.EffectResult(ISHelpCenterCategoryEffect.CloseScreen())
        ISLce.Content(result)
      }

    val clickSupport = event.ofType<ISHelpCenterCategoryEvent.ClickSupport>()
      .withLatestFrom(viewState)
      .flatMap<ISLce<Result>> { (_, state: ISHelpCenterCategoryViewState) ->
        val support = state.support
        // Before a load succeeds, support is null, so the click emits nothing and is not tracked.
        if (support != null) {
          analyticsApi.track(hcCategoryEvent("contact_support"))
          Observable.just(
            ISLce.Content(
              Result.EffectResult(
                effect = ISHelpCenterCategoryEffect.LaunchSupport(
                  support = support
                )
              )
            ))
        } else {
          Observable.empty()
        }
      }

    // Each link click is tracked with its url and position, then becomes a navigation effect that
    // also carries the screen data.
    val clickLink = event.ofType<ISHelpCenterCategoryEvent.ClickLink>()
      .map { event ->
        analyticsApi.track(
          hcCategoryEvent(
            "link_clicked",
            Prop("link") to event.url,
            Prop("position") to event.position
          )
        )
        val result: Result =
          Result.EffectResult(ISHelpCenterCategoryEffect.NavigateToLink(data, event.url))
        ISLce.Content(result)
      }

    return Observable.mergeArray(
      loadContent,
      clickBack,
      clickSupport,
      clickLink
    )
  }

  // Category analytics event carrying the screen and category slug (null when blank) plus any extra props.
  private fun hcCategoryEvent(action: String, vararg additionalProps: Pair<Prop, Any?>) =
    helpCenterEvent("category", action) {
      // A blank slug is sent as null rather than as an empty value.
      mapOf(
        Prop("screen") to data.screenName,
        Prop("category_slug") to categorySlug.takeIf { it.isNotBlank() },
        *additionalProps
      )
    }

  override fun resultsToEffects(results: Observable<ISLce<Result>>): Observable<ISHelpCenterCategoryEffect> {
    // concatMap keeps effects in result order. Only EffectResult yields an effect; every other
    // result maps to an empty stream.
    return results.concatMap { lce: ISLce<Result> ->
      val result = lce.content()
      when (result) {
        is Result.EffectResult -> Observable.just(result.effect)
        else -> Observable.empty()
      }
    }
  }

  override fun updateStateWithResult(viewState: ISHelpCenterCategoryViewState, lce: ISLce<Result>): ISHelpCenterCategoryViewState {
    var state = viewState
    when (lce) {
      is ISLce.Content -> {
        // A successful load replaces the whole state, which clears both loading and error.
        val contentPacket = lce.contentPacket
        when (contentPacket) {
          is Result.LoadContentResult -> state = ISHelpCenterCategoryViewState(
            isLoading = false,
            error = null,
            support = contentPacket.support,
            sections = contentPacket.sections
          )
          is Result.EffectResult -> Unit
        }
      }
      is ISLce.Loading -> if (state.sections.isEmpty()) {
        // Loading and errors change the state only while no sections are shown, so a failed reload
        // keeps the content that is already on screen.
        state = state.copy(isLoading = true, error = null)
      }
      is ISLce.Error -> if (state.sections.isEmpty()) {
        state = state.copy(isLoading = false, error = lce.throwable)
      }
    }
    return state
  }
}
