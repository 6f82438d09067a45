/*
 * Picks the translation toggle and the per-message manual translation states out of the view state
 * as a pair, the shape ChatMessagesCombiner takes as its second input.
 */
package com.instacart.shopper.communication.chat

import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import io.reactivex.rxjava3.functions.Function

internal object ChatTranslationStateMapper : Function<ISChatViewState, Pair<Boolean, Map<String, TranslatedTextSpec.State>>> {
  override fun apply(viewState: ISChatViewState): Pair<Boolean, Map<String, TranslatedTextSpec.State>> {
    return Pair(viewState.isTranslationEnabled, viewState.manualTranslationStates)
  }
}
