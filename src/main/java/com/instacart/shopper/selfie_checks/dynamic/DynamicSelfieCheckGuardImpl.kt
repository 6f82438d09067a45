/*
 * Tracks one dynamic selfie check. It stores the latest received check and marks it started when
 * the activity starts, and it records the report ids of completed checks. forceSelfieToForeground
 * republishes the held check through the relay only while the check is started, held and not
 * completed.
 */
package com.instacart.shopper.selfie_checks.dynamic

import com.instacart.shopper.selfie_checks.dynamic.api.DynamicSelfieCheckResult
import com.jakewharton.rxrelay3.PublishRelay

internal class DynamicSelfieCheckGuardImpl : DynamicSelfieCheckGuard,
    DynamicSelfieStateCallback {
    private val restartSelfieSubject: PublishRelay<DynamicSelfieCheckResult> =
        PublishRelay.create()

    /**
     * Report ids stay here after reset, so a later check that reuses a completed id never counts
     * as active.
     */
    private val completedSelfies = mutableSetOf<String>()

    private var selfieCheckData: DynamicSelfieCheckResult? = null

    private var isSelfieStarted = false

    override fun observeDynamicSelfieRestart(): PublishRelay<DynamicSelfieCheckResult> =
        restartSelfieSubject

    override fun onSelfieStarted() {
        isSelfieStarted = true
    }

    override fun onSelfieDestroyed() {
        // Clears state only once the held check's report id is in the completed set; with no check
        // held, nothing is reset.
        val reportId = selfieCheckData?.reportId ?: false
        if (completedSelfies.contains(reportId)) {
            reset()
        }
    }

    override fun forceSelfieToForeground() {
        if (isSelfieCheckActive()) {
            selfieCheckData?.let {
                restartSelfieSubject.accept(it)
            }
        }
    }

    override fun isSelfieCheckActive(): Boolean {
        return isSelfieStarted && selfieCheckData != null && !completedSelfies.contains(selfieCheckData?.reportId)
    }

    /**
     * completedSelfies is kept across resets.
     */
    private fun reset() {
        isSelfieStarted = false
        selfieCheckData = null
    }

    override fun onSelfieCheckCompleted(reportId: String) {
        completedSelfies.add(reportId)
    }

    override fun onSelfieCheckReceived(selfieCheckData: DynamicSelfieCheckResult) {
        this.selfieCheckData = selfieCheckData
    }
}
