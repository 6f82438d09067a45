/*
 * Wraps a log file Uri in a content result carrying ShareLogsEffect, which
 * ResultsToEffectsFunction passes on to the view.
 */
package com.instacart.shopper.internaltools

import android.net.Uri
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

object ShareLogsUriFunction : Function<Uri, ISLce<InternalToolsResult>> {
    override fun apply(t: Uri): ISLce<InternalToolsResult> {
        return ISLce.Content(InternalToolsResult.ViewEffectResult(InternalToolsEffect.ShareLogsEffect(t)))
    }
}
