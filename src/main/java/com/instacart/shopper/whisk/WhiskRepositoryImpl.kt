package com.instacart.shopper.whisk

import com.instacart.telvaren.v2.util.DiskLogUploaderImpl
import io.reactivex.rxjava3.core.Scheduler

/**
 * Holds its collaborators and the IO scheduler, and declares no members of its own.
 */
class WhiskRepositoryImpl(
    private val whiskAnalytics: WhiskAnalyticsImpl,
    private val whiskEligibilityChecker: WhiskEligibilityCheckerImpl,
    private val whiskPreferences: WhiskPreferencesImpl,
    private val localLogUploadTrigger: DiskLogUploaderImpl,
    private val ioScheduler: Scheduler,
)
