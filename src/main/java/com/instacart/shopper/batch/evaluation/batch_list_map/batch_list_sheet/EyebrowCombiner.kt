/*
 * Combines the latest eyebrow with the latest value of a second optional stream into one sheet
 * result, which is always Content and never Loading or Error.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.shopper.common.ISOptional
import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.functions.BiFunction

internal object EyebrowCombiner :
  BiFunction<ISOptional<EyebrowData>, ISOptional<*>, ISLce<BatchListSheetResult>> {

  // The eyebrow is only shown while there is no content
  override fun apply(
    eyebrow: ISOptional<EyebrowData>,
    content: ISOptional<*>
  ): ISLce<BatchListSheetResult> {
    // An eyebrow next to any non-empty content yields EyebrowResult(null), so even an error
    // eyebrow is hidden.
    val value = eyebrow.value?.takeIf { content.isEmpty }
    return ISLce.Content(EyebrowResult(value))
  }
}
