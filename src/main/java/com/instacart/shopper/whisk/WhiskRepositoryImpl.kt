/*
 * Bundles Whisk analytics, eligibility, package preferences, a disk log uploader and an IO
 * scheduler into one holder that has no logic of its own.
 */
package com.instacart.shopper.whisk

import com.instacart.telvaren.v2.util.DiskLogUploaderImpl
import io.reactivex.rxjava3.core.Scheduler

class WhiskRepositoryImpl(
    internal val whiskAnalytics: WhiskAnalyticsImpl,
    internal val whiskEligibilityChecker: WhiskEligibilityCheckerImpl,
    internal val whiskPreferences: WhiskPreferencesImpl,
    internal val localLogUploadTrigger: DiskLogUploaderImpl,
    internal val ioScheduler: Scheduler,
)
