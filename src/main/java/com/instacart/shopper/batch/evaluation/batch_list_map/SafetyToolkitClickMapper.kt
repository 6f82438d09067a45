/*
 * Turns a safety toolkit click event into content holding a view effect that launches the safety
 * toolkit for the event's help center screen.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.functions.Function

internal object SafetyToolkitClickMapper : Function<SafetyToolkitClickEvent, ISLce<BatchListMapResult>> {
    override fun apply(event: SafetyToolkitClickEvent): ISLce<BatchListMapResult> =
        ISLce.Content(ViewEffectResult(LaunchSafetyToolkitEffect(event.helpCenterScreen)))
}
