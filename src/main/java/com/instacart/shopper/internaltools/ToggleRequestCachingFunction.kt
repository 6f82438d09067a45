/*
 * Sets the developer flag that forces skipping the response cache and echoes the event's disabled
 * value in a content result.
 */
package com.instacart.shopper.internaltools

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

class ToggleRequestCachingFunction(
    private val vm: InternalToolsVM
) : Function<InternalToolsEvent.ToggleRequestCachingEvent, ISLce<InternalToolsResult>> {
    override fun apply(t: InternalToolsEvent.ToggleRequestCachingEvent): ISLce<InternalToolsResult> {
        // Both branches store t.disabled itself, so forceSkipResponseCache always ends up equal to
        // it.
        if (t.disabled) {
            vm.toolsSupport.developerFlags.forceSkipResponseCache = true
        } else {
            vm.toolsSupport.developerFlags.forceSkipResponseCache = false
        }
        return ISLce.Content(InternalToolsResult.ToggleRequestCachingResult(t.disabled))
    }
}
