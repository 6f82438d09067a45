/*
 * Drives the fullscreen info message screen as a reactive state machine. Incoming events become
 * loading, content or error results, and content results that carry an effect are turned into
 * one-off link or close effects. Each result passed to updateStateWithResult is folded into an
 * immutable state copy. Loading a message goes through the repository interface, so its failures
 * arrive as error results rather than ending the stream.
 */
package com.instacart.shopper.fullscreen_takeover

import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable

class FullscreenInfoMessageVM(
  val fullscreenMessageRepoApi: FullscreenMessageRepoApi
) :  ISMviVM<FullscreenInfoMessageEvent, FullscreenInfoMessageResult, FullscreenInfoMessageState, FullscreenInfoMessageEffect>(
  initialState = FullscreenInfoMessageState(isLoading = false)) {

  override fun eventToResults(events: Observable<FullscreenInfoMessageEvent>): Observable<ISLce<FullscreenInfoMessageResult>> {
    // switchMap drops a still-running load when a newer ScreenLoadEvent arrives, so only the
    // latest message type reaches state. Because onErrorReturn sits inside the switchMap, a
    // failure ends only that one load, and the merged stream keeps serving later events.
    return Observable.mergeArray(
      events.ofType(FullscreenInfoMessageEvent.ScreenLoadEvent::class.java).switchMap { event ->
        val loadedResult = fullscreenMessageRepoApi.getIntroMessageResponse(event.messageType)
          .map { FullscreenInfoMessageResult.ContentLoadedResult(it) }
          .map<ISLce<FullscreenInfoMessageResult>> { ISLce.Content(it) }
        // Emit loading first, then the loaded content; failures become an error result
        Observable.concat<ISLce<FullscreenInfoMessageResult>>(Observable.just(ISLce.Loading()), loadedResult.toObservable())
          .onErrorReturn { ISLce.Error(throwable = it) }
      },
      events.ofType(FullscreenInfoMessageEvent.HelpCenterClickedEvent::class.java).map {
        // Help center and button clicks change no screen fields. They are wrapped as Content only
        // so that resultsToEffects can pull the link back out.
        val effect = FullscreenInfoMessageEffect.OpenLinkEffect(it.helpArticleUrl)
        ISLce.Content<FullscreenInfoMessageResult>(FullscreenInfoMessageResult.EffectResult(effect))
      },
      events.ofType(FullscreenInfoMessageEvent.ButtonClickedEvent::class.java).map {
        val effect = FullscreenInfoMessageEffect.OpenLinkEffect(it.link)
        ISLce.Content<FullscreenInfoMessageResult>(FullscreenInfoMessageResult.EffectResult(effect))
      },
      events.ofType(FullscreenInfoMessageEvent.CloseScreenEvent::class.java).map {
        val effect = FullscreenInfoMessageEffect.CloseScreenEffect
        ISLce.Content<FullscreenInfoMessageResult>(FullscreenInfoMessageResult.EffectResult(effect))
      }
    )
  }

  override fun resultsToEffects(results: Observable<ISLce<FullscreenInfoMessageResult>>): Observable<FullscreenInfoMessageEffect> {
    // ofType with the raw Content class loses the generic type, hence the cast below. concatMap
    // keeps effects in result order, and a ContentLoadedResult yields nothing here.
    return results.ofType(ISLce.Content::class.java).concatMap { contentResult ->
      val effectResult = contentResult.contentPacket as FullscreenInfoMessageResult
      if(effectResult is FullscreenInfoMessageResult.EffectResult) {
        Observable.just(effectResult.effect)
      } else Observable.empty()
    }

  }

  override fun updateStateWithResult(state: FullscreenInfoMessageState, result: ISLce<FullscreenInfoMessageResult>): FullscreenInfoMessageState {
    return when (result) {
      is ISLce.Loading -> {
        state.copy(isLoading = true, error = null)
      }
      is ISLce.Content -> {
        val resultContent = result.contentPacket
        // A null messageContent overwrites every displayed field with null. Effect results skip
        // the copy and keep the fields as they were.
        val newState = if(resultContent is FullscreenInfoMessageResult.ContentLoadedResult){
          val messageContent = resultContent.messageContent
          state.copy(
            title = messageContent?.title,
            body = messageContent?.body,
            illustrationUrl = messageContent?.imageUrl,
            primaryButtonText = messageContent?.actions?.primaryButton?.text,
            primaryButtonLink = messageContent?.actions?.primaryButton?.link,
            secondaryButtonText = messageContent?.actions?.secondaryButton?.text,
            secondaryButtonLink = messageContent?.actions?.secondaryButton?.link,
            helpCenterArticleUrl = messageContent?.helpCenterUrl
          )
        } else state
        // Any Content result, effects included, ends loading and clears a previous error.
        newState.copy(isLoading = false, error = null)
      }
      is ISLce.Error -> {
        // An error keeps the last loaded fields alongside the throwable.
        state.copy(error = result.throwable, isLoading = false)
      }
    }
  }
}
