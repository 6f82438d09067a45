/*
 * Runs the carousel screen as a view model. Incoming events split into three streams that merge
 * into results. Results fold into state, and each EffectResult becomes a one-shot effect. Only
 * ScreenLoaded changes state.
 */
package com.instacart.shopper.educational.carousel

import com.instacart.shopper.mvi.MviVM
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.rxSingle

/**
 * Starts with loading set, so the screen shows progress until the first ScreenLoad answers.
 */
class EducationalCarouselVM(
    val carouselRepo: EducationalCarouselRepoImpl,
    val onboardingUtilsRepo: OnboardingUtilsRepoImpl
) : MviVM<EducationalCarouselEvent, EducationalCarouselResult, EducationalCarouselState, EducationalCarouselEffect>(
    EducationalCarouselState(loading = true)
) {

  override fun eventToResults(sharedEvents: Observable<EducationalCarouselEvent>): Observable<EducationalCarouselResult> {

    val openHelpCenter = sharedEvents
        .ofType(OpenHelpCenter::class.java)
        .map { EffectResult(effect = OpenHelpCenterEffect()) }

    // flatMap keeps earlier loads running, so two ScreenLoad events can both deliver results, in
    // the order they finish.
    val getWelcomeDetails = sharedEvents
        .ofType(ScreenLoad::class.java)
        .flatMap { event ->
          rxSingle { carouselRepo.getEducationalCarouselData(event.type) }
              .toObservable()
              .map { response ->
                ScreenLoaded(response, type = event.type)
              }
        }

    val completeStep = sharedEvents.ofType(CompleteStep::class.java)
          .flatMap {
            // The explicit type widens EffectResult, so onErrorReturn can supply the error
            // mapper's broader result type.
            onboardingUtilsRepo.completeStep(it.step)
                .map<EducationalCarouselResult>(CompleteStepSuccessMapper)
                .onErrorReturn(CompleteStepErrorMapper)
          }

    return Observable.mergeArray(
        getWelcomeDetails,
        openHelpCenter,
        completeStep
    )

  }

  override fun updateStateWithResult(state: EducationalCarouselState, result: EducationalCarouselResult): EducationalCarouselState {
    // For example, a response with no header gives a null pageTitle, while loading still turns
    // false.
    return when(result) {
      is ScreenLoaded -> state.copy(
          type = result.type,
          loading = false,
          pageTitle = result.data.header_?.title,
          carousel = result.data.carousel?.items,
          pageFooter = result.data.footer
      )
      else -> state
    }
  }

  override fun resultsToEffects(results: Observable<EducationalCarouselResult>): Observable<out EducationalCarouselEffect> {
    return results.flatMap {
      when(it) {
        is EffectResult -> Observable.just(it.effect)
        else -> Observable.empty()
      }
    }
  }
}
