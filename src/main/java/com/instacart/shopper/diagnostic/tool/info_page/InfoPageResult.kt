/*
 * Intermediate results for the info page VM: ScreenLoadResult carries the title and content text,
 * and EffectResult wraps the Dismiss effect.
 */
package com.instacart.shopper.diagnostic.tool.info_page

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.mvi.MviResult

sealed class InfoPageResult: MviResult() {
    data class ScreenLoadResult(val title: ResourceText, val content: ResourceText): InfoPageResult()
    data class EffectResult(val effect: InfoPageEffect.Dismiss): InfoPageResult()
}
