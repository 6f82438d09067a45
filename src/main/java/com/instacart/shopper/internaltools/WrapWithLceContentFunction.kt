/*
 * Wraps any result in ISLce.Content, for use after a step succeeds so its output joins the LCE
 * stream.
 */
package com.instacart.shopper.internaltools

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

object WrapWithLceContentFunction : Function<InternalToolsResult, ISLce<InternalToolsResult>> {
    override fun apply(t: InternalToolsResult): ISLce<InternalToolsResult> {
        return ISLce.Content(t)
    }
}
