package com.instacart.shopper.handoff.customer

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

/**
 * Wraps content, even null, as a Content state rather than an Error.
 */
object RefreshMetaWrapContent: Function<ISPSHandoffListVm.ISHandoffListContent?, ISLce<ISPSHandoffListVm.ISHandoffListContent>> {
   override fun apply(content: ISPSHandoffListVm.ISHandoffListContent?): ISLce<ISPSHandoffListVm.ISHandoffListContent> {
      return ISLce.Content(content)
   }
}
