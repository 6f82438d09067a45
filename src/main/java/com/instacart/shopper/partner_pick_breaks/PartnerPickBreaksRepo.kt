/*
 * Declares the break operations: reading the current break and the presets as Singles, and
 * creating, deleting, starting, ending and toggling handoffs as result-less Completables.
 */
package com.instacart.shopper.partner_pick_breaks

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface PartnerPickBreaksRepo {

    fun fetchCurrentBreak(): Single<PartnerPickCurrentBreak>

    fun fetchBreakPresets(): Single<PartnerPickBreakPresets>

    fun createBreakPreset(minutes: Int): Completable

    fun deleteBreakPreset(presetId: Long): Completable

    fun startBreak(presetId: Long): Completable

    fun endBreakEarly(): Completable

    fun updateHandoffsEnabled(enabled: Boolean): Completable
}
