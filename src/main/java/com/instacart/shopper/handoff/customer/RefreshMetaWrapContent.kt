package com.instacart.shopper.handoff.customer

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

/**
 * Wraps content as a Content state rather than an Error.
 */
object RefreshMetaWrapContent: Function<Any, ISLce<Any?>> {
   override fun apply(content: Any): ISLce<Any?> {
      return ISLce.Content(content)
   }
}
