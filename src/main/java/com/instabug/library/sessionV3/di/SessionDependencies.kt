/*
 * Gathers the session module's collaborators as lazily built singletons. Each Lazy runs its block
 * once, on the first read of value; Kotlin's default lazy is synchronized, so later reads share
 * that one instance. Both rating detectors get the same session executor and the same
 * configuration objects.
 */
package com.instabug.library.sessionV3.di

import com.instabug.library.internal.storage.cache.dbv2.IBGDbManager
import com.instabug.library.sessionV3.configurations.RateDetectionConfigurations
import com.instabug.library.sessionV3.configurations.SessionConfigurations
import com.instabug.library.sessionV3.ratingDialogDetection.DefaultRatingDetector
import com.instabug.library.sessionV3.ratingDialogDetection.RatingDialogDetector
import com.instabug.library.sessionV3.ratingDialogDetection.RatingDialogState
import com.instabug.library.sessionV3.sync.SessionSyncHandler
import com.instabug.library.util.threading.PoolProvider

/**
 * Hold only session dependencies
 **/
internal object SessionDependencies {

    /**
     * Resolved through IBGDbManager.getInstance() on every read instead of being cached here.
     */
    private val dbManager: IBGDbManager
        get() = IBGDbManager.getInstance()

    /**
     * Backed by a plain HashMap, which does no locking of its own; each key maps to a list of
     * untyped values.
     */
    val sessionMapLazy: Lazy<MutableMap<String, List<Any>>> = lazy {
        HashMap()
    }

    /**
     * SessionLifecycleCallbacks casts this value to SessionActivityTracker, so the detector type
     * has to keep that interface.
     */
    val ratingDetectionManagerLazy: Lazy<RatingDialogDetector> = lazy {
        RatingDialogDetector(
            PoolProvider.getSessionExecutor(),
            RatingDialogState(),
            RateDetectionConfigurations,
            SessionConfigurations
        )
    }

    val ratingDialogDetectorLazy: Lazy<DefaultRatingDetector> = lazy {
        DefaultRatingDetector(
            rateDetectionConfigurations = RateDetectionConfigurations,
            sessionConfigurations = SessionConfigurations,
            executor = PoolProvider.getSessionExecutor()
        )
    }

    val syncManagerLazy: Lazy<SessionSyncHandler> = lazy {
        SessionSyncHandler()
    }
}
