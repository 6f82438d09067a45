/*
 * Fetches feature toggles and experiment variants from a remote service through Retrofit, caches
 * them in a SQLDelight database and answers evaluation calls from memory. Construction starts an
 * asynchronous read of the disk cache into diskFeatures. beginPolling launches a loop on the
 * supervised scope that calls fetchFeatures once per interval, and triggerFetchFeatures runs one
 * extra fetch. A stored fetch replaces networkFeatures, rewrites the cache and clears isFirstPoll,
 * so evaluateFeature reads network data from then on; stopPolling sets isFirstPoll again, so
 * evaluations go back to the disk data. Developer overrides from the delegate take precedence over
 * both, and matched features marked for tracking are reported as exposure events.
 */
package com.instacart.roulette

import android.content.pm.PackageManager
import android.os.SystemClock
import android.util.Log
import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.roulette.data.MatchReason
import com.instacart.roulette.networking.FeaturesRequest
import com.instacart.roulette.networking.RouletteService
import com.instacart.roulette.networking.Serializer
import com.instacart.roulette.roulette.DatabaseImpl
import com.instacart.shopper.analytics.structured.StructuredCommonExposure
import com.instacart.shopper.analytics.structured.StructuredRouletteClientExposureEvent
import com.instacart.shopper.analytics.structured.StructuredRouletteReason
import com.instacart.shopper.roulette.RouletteDelegateImpl
import com.squareup.sqldelight.db.SqlDriver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.util.concurrent.atomic.AtomicInteger
import kotlin.LazyThreadSafetyMode

/**
 * Implementation for fetching experiments and feature flags from Roulette
 *
 * How it works:
 * - Initialization:
 *      - On client initialization, kick off a call to read from the on-disk cache of persisted features asynchronously
 * - Evaluation
 *      - While [isFirstPoll] is set, evaluate against the on-disk cache of features ([diskFeatures])
 *      - Otherwise evaluate against [networkFeatures] which is populated by the result of the network call
 */
internal class RouletteClientImpl(
    context: ContextThemeWrapper,
    apiKey: String,
    baseUrl: String,
    dispatcher: CoroutineDispatcher,
    driver: SqlDriver,
    clientProvider: () -> OkHttpClient,
    private val appVersion: String,
    private val domain: String,
    private val delegate: RouletteDelegateImpl?
) : RouletteClient {

    /** Fastpath - if false, there is no polling in progress */
    private var _isPolling: Boolean = false

    /** The running polling loop, cancelled by [stopPolling]. */
    @Volatile
    private var pollingJob: Job? = null

    /**
     * Wait between fetches in the polling loop: 300000 ms, or five minutes. It is the same after a
     * failed fetch as after a successful one.
     */
    private val pollingIntervalMillis: Long = 300000L

    /**
     * Computed on first access from the host package's versionName, and falls back to "Unknown"
     * when the package lookup throws or versionName is null. NONE mode takes no lock, so
     * concurrent first reads may each run the lookup.
     */
    private val SDK_VERSION: String by lazy(LazyThreadSafetyMode.NONE) {
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "Unknown"
        } catch (e: PackageManager.NameNotFoundException) {
            "Unknown"
        }
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the scope and its other coroutines. The
     * handler sends exceptions that escape launch blocks to errorLog.
     */
    private val scope = CoroutineScope(
        dispatcher + SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
            errorLog("Unhandled exception", throwable)
        }
    )

    /** Features returned by the latest successful network call, keyed by feature name. */
    @Volatile
    private var networkFeatures: Map<String, com.instacart.roulette.networking.Feature> = emptyMap()

    /** On-disk cache of the features. This is to provide fallback data if we can't get network features out in time.
     * This is populated from [readDiskFeaturesAsync] */
    @Volatile
    private var diskFeatures: Deferred<Map<String, com.instacart.roulette.networking.Feature>>? = null

    /** We use this value to decide if we should read from [networkFeatures] or [diskFeatures] when [getFeatures]
     * is called */
    @Volatile
    private var isFirstPoll = true

    // Optional set of features to request; only sent when not empty.
    @Volatile
    internal var featureFilter: Set<String> = emptySet()

    /**
     * Generation counter: triggerFetchFeatures increments it before fetching, and fetchFeatures
     * drops a response if the counter changed while the request was in flight. Example: a polling
     * fetch reads 0, then a manual trigger bumps it to 1 and reads 1, so the polling result is
     * dropped and only the manual one is stored.
     */
    private val pollingId = AtomicInteger()
    /**
     * Per-feature count of tracked exposures, written in evaluateFeature while holding a lock on
     * this map.
     */
    private val exposureCounts = mutableMapOf<String, Int>()

    /**
     * Inputs of the request whose response was last stored, set just before networkFeatures.
     * trackFeature attaches them to each exposure event under "input".
     */
    @Volatile
    private var latestRequestProperties: Map<String, Any?>? = null
    /**
     * Its features table holds the last stored response, which readDiskFeaturesAsync reads back.
     */
    private val database = DatabaseImpl(driver)

    /**
     * Replaced as a whole by clientParameters(), so a request being built keeps the map it already
     * read.
     */
    @Volatile
    private var clientParameters: Map<String, Any> = emptyMap()

    /**
     * Assigned once in init from the Retrofit instance built there.
     */
    private val api: RouletteService

    /**
     * diskFeatures is still null here, so the async branch runs and its Deferred is stored. The
     * first evaluation can then await a read that is already in progress.
     */
    init {
        diskFeatures = diskFeatures.takeIf { it != null && it.isCancelled.not() }
            ?: scope.async { readDiskFeaturesAsync() }
                .also {
                    diskFeatures = it
                }

        // The HTTP client is built on the first call rather than at construction. Requests carry
        // the API key and SDK version as their User-Agent, e.g. "shopper-android roulette-android-(1.2)".
        val httpClient = lazy { ClientWithUserAgent(clientProvider, "$apiKey roulette-android-($SDK_VERSION)").invoke() }
        // Media type the kotlinx.serialization converter uses for request and response bodies.
        val contentType = "application/json".toMediaType()

        // Unknown JSON keys are skipped instead of failing decoding, so fields the server adds
        // don't break parsing of the features response.
        val format = Json {
            ignoreUnknownKeys = true
        }

        // Retrofit's builder throws IllegalArgumentException when baseUrl is malformed or its path
        // doesn't end in '/', so a bad baseUrl fails construction.
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(format.asConverterFactory(contentType))
            .callFactory(LazyCallFactory(httpClient))
            .build()

        // Retrofit generates the implementation from the annotations on RouletteService.
        api = retrofit.create(RouletteService::class.java)
    }

    /**
     * Loads every cached row, converts it back to the network type and keys it by feature name.
     * Any Throwable is logged and yields an empty map, so evaluations then return defaults instead
     * of throwing.
     */
    private fun readDiskFeaturesAsync(): Map<String, com.instacart.roulette.networking.Feature> = try {
        database.featureQueries.selectAll().executeAsList()
            .map { it.toNetworkFeature() }
            .associateBy { it.feature_name }
    } catch (e: Throwable) {
        errorLog("Failed to read the Roulette features from disk", e)
        emptyMap()
    }

    override fun clientParameters(parameters: Map<String, Any>) {
        // toMap copies, so later changes to the caller's map do not alter what the next request
        // sends.
        clientParameters = parameters.toMap()
    }

    /**
     * Only the first call in a polling period launches the loop and, when a delegate exists,
     * analytics collection. Repeated calls ignore their onFetched. After stopPolling, a new call
     * starts a fresh loop.
     */
    override fun beginPolling(onFetched: () -> Unit) {
        if (!_isPolling) {
            debugLog("beginPolling called, starting polling")
            _isPolling = true
            // Kept so that stopPolling can cancel the loop even while it is in its delay or in a
            // request.
            pollingJob = scope.launch { startPolling(onFetched) }

            if (delegate == null) return

            // Not stored, so stopPolling does not cancel analytics collection.
            scope.launch { delegate.startAnalyticsCollecting() }
        } else {
            debugLog("beginPolling called, but already started polling. Nothing will happen")
        }
    }

    override fun stopPolling() {
        debugLog("stopping polling")

        _isPolling = false
        // Clearing the flag alone would end the loop only at its next check. Cancelling also
        // interrupts a delay or a request in progress.
        pollingJob?.cancel()
        pollingJob = null
        // networkFeatures is left in place but is not read while isFirstPoll is set.
        isFirstPoll = true // We want to use the `diskFeatures` when polling is paused
    }

    /**
     * Each iteration waits the full interval after the fetch ends, so the period is fetch time
     * plus interval. onFetched runs on the main dispatcher, and only after a response was stored.
     */
    private suspend fun startPolling(onFetched: () -> Unit) {
        // The flag and the job's state are checked between iterations; a stop cancels the loop.
        while (_isPolling && currentCoroutineContext().isActive) {
            val wasSuccess = fetchFeatures()

            if (wasSuccess) {
                scope.launch(Dispatchers.Main) { onFetched() }
            }

            safeDelay(pollingIntervalMillis)
        }
    }

    /**
     * One-off fetch, independent of the polling loop. Bumping pollingId first makes any polling
     * fetch already in flight drop its result, so this call's response is the one stored.
     */
    override fun triggerFetchFeatures(onCompletion: () -> Unit, onFailure: () -> Unit) {
        scope.launch {
            pollingId.getAndIncrement()
            if (fetchFeatures()) {
                // Both callbacks are launched as children of the outer coroutine, on the main
                // dispatcher.
                launch(Dispatchers.Main) { onCompletion() }
            } else {
                launch(Dispatchers.Main) { onFailure() }
            }
        }
    }

    /** Returns true if fetchFeatures was successful */
    private suspend fun fetchFeatures(): Boolean {
        // A Throwable from building the request, the network call or decoding counts as failure,
        // and networkFeatures, isFirstPoll and the cache are then left unchanged.
        try {
            // This local shadows the field. It is compared with the field again once the response
            // arrives.
            val pollingId = pollingId.get()
            val pair = newRequestAndProperties()
            val featuresRequest = pair.first
            val requestProperties = pair.second

            // elapsedRealtime is monotonic, so the logged duration is unaffected by wall-clock
            // changes.
            val startTime = SystemClock.elapsedRealtime()

            val result = api.features(featuresRequest)

            val endTime = SystemClock.elapsedRealtime()
            debugLog("Fetched ${result.features.size} features in ${endTime - startTime} ms")

            // A triggerFetchFeatures call began after this request, so its response is newer.
            // Returning false here also skips onFetched in the polling loop.
            if (pollingId != this.pollingId.get()) {
                debugLog("Polling ID $pollingId does not match ${this.pollingId} - not saving result")
                return false
            }

            latestRequestProperties = requestProperties

            // If the server lists a feature name twice, associateBy keeps the last entry.
            networkFeatures = result.features.associateBy { it.feature_name }
            // From now on, getFeatures returns networkFeatures without waiting on the disk read.
            isFirstPoll = false

            try {
                // The cache is replaced as a whole, so features the server dropped go too.
                database.transaction {
                    database.featureQueries.deleteAll()
                    // Done inside a transaction, so an insert failure rolls back the delete and
                    // the previous cache stays intact.
                    result.features.forEach { database.featureQueries.insertFeature(it.toCacheFeature()) }
                }
            } catch (e: Throwable) {
                errorLog("Failed to cache features", e)
                // Continue - to the app this is still a success since no exception was thrown
            }

            return true
        } catch (e: Throwable) {
            errorLog("Failed to fetch features", e)
            return false
        }
    }

    /**
     * Catches every Throwable, including the CancellationException thrown when stopPolling cancels
     * the job mid-delay. startPolling's isActive check then ends the loop.
     */
    private suspend fun safeDelay(ms: Long) {
        try {
            delay(ms)
        } catch (e: Throwable) {
            errorLog("Delay exception", e)
        }
    }

    /**
     * Builds the wire request plus a map of the same inputs for analytics. Example: domain
     * "Shopper" is sent as "shopper" in both the request and the map.
     */
    internal fun newRequestAndProperties(): Pair<FeaturesRequest, Map<String, Any?>> {
        val sdkVersionStr = "roulette-android-($SDK_VERSION)"
        val domainStr = domain.lowercase()

        // Each parameter value is converted with Serializer.toJsonElement. The properties map
        // keeps the raw values.
        val jsonObject = JsonObject(
            clientParameters.map { (key, value) -> key to Serializer.toJsonElement(value) }.toMap()
        )

        // An empty filter becomes null, so the request passes null for features instead of an
        // empty list, and properties gets no "features" key.
        val filters = featureFilter.takeIf { it.isNotEmpty() }

        val featuresRequest = FeaturesRequest(
            sdk = sdkVersionStr,
            domain = domainStr,
            app_version = appVersion,
            client_params = jsonObject,
            features = filters
        )

        val properties = mutableMapOf<String, Any?>()
        properties["platform"] = "android"
        properties["sdk"] = sdkVersionStr
        properties["domain"] = domainStr
        properties["app_version"] = appVersion
        properties["client_params"] = clientParameters
        filters?.let { properties["features"] = it }

        return featuresRequest to properties
    }

    /**
     * The cast holds because evaluateFeature returns a Toggle for every FeatureToggle, override
     * results included.
     */
    override fun evaluate(
        toggle: FeatureToggle
    ): Boolean = (evaluateFeature(toggle, shouldTrackExposure = true) as EvaluationResult.Toggle).value

    /**
     * Same lookup, but with no debug log, exposure event or exposure count.
     */
    override fun debugEvaluate(
        toggle: FeatureToggle
    ): Boolean = (evaluateFeature(toggle, shouldTrackExposure = false) as EvaluationResult.Toggle).value

    override fun <T> evaluate(
        experiment: FeatureExperiment<T>
    ): T {
        // The value is stored as Any?, so this cast is unchecked and relies on this experiment's
        // stringToValue and defaultValue producing T.
        @Suppress("UNCHECKED_CAST")
        return (evaluateFeature(experiment, shouldTrackExposure = true) as EvaluationResult.Experiment).value as T
    }

    override fun <T> debugEvaluate(
        experiment: FeatureExperiment<T>
    ): T {
        @Suppress("UNCHECKED_CAST")
        return (evaluateFeature(experiment, shouldTrackExposure = false) as EvaluationResult.Experiment).value as T
    }

    /**
     * Lets one evaluation path serve both feature kinds. Experiment holds its value untyped, and
     * callers cast it back.
     */
    internal sealed class EvaluationResult {
        data class Toggle(val value: Boolean) : EvaluationResult()
        data class Experiment(val value: Any?) : EvaluationResult()
    }

    /**
     * Resolution order is developer overrides when enabled, then the map from getFeatures, then
     * the feature's default. An overridden evaluation returns before exposure tracking, so it
     * emits no event.
     */
    internal fun evaluateFeature(
        feature: Feature,
        shouldTrackExposure: Boolean
    ): EvaluationResult {
        val overrides = delegate?.developerRouletteOverrides
        if (overrides?.areOverridesEnabled() == true) {
            when (feature) {
                is FeatureToggle -> {
                    // A null override means the feature is not overridden, and evaluation falls
                    // through to the normal lookup.
                    overrides.override(feature)?.let {
                        return EvaluationResult.Toggle(it)
                    }
                }
                is FeatureExperiment<*> -> {
                    overrides.override(feature)?.let {
                        return EvaluationResult.Experiment(it)
                    }
                }
            }
        }

        if (shouldTrackExposure) {
            debugLog("Evaluating feature ${feature.name}")
        }

        // Can block the calling thread until the disk read finishes; see getFeatures.
        val serverResponse = getFeatures()[feature.name]

        // Reported only for tracked evaluations of features that the server both flagged for
        // tracking and matched. A non-matching feature emits nothing even when flagged.
        if (shouldTrackExposure &&
            serverResponse != null &&
            serverResponse.track_exposure &&
            serverResponse.isMatch
        ) {
            debugLog("Tracking single exposure for ${feature.name}")
            trackFeature(serverResponse)
            synchronized(exposureCounts) {
                exposureCounts[feature.name] = (exposureCounts[feature.name] ?: 0) + 1
            }
        }

        return when (feature) {
            is FeatureToggle -> {
                // A feature missing from the map evaluates to false.
                val result = serverResponse?.isMatch ?: false
                EvaluationResult.Toggle(result)
            }
            is FeatureExperiment<*> -> {
                val evaluationResult = if (serverResponse == null) {
                    // No cached value for this feature, return the default
                    feature.defaultValue
                } else {
                    try {
                        // The variant is uppercased first, so a server variant "treatment" is
                        // passed as "TREATMENT". If conversion throws IllegalArgumentException,
                        // the default is returned.
                        feature.stringToValue(serverResponse.variant.uppercase())
                    } catch (e: IllegalArgumentException) {
                        errorLog(
                            "Failed to convert feature to variant for feature: ${feature.name}, " +
                                "variant: ${serverResponse.variant}. " +
                                "Maybe the casing or spelling is wrong in your enum? " +
                                "Returning default value ${feature.defaultValue}",
                            e
                        )
                        feature.defaultValue
                    }
                }
                EvaluationResult.Experiment(evaluationResult)
            }
        }
    }

    private fun debugLog(
        message: String
    ) {
        // Logging goes only through the delegate. With no delegate, messages are dropped.
        delegate?.log(Log.DEBUG, message, null)
    }

    private fun errorLog(
        message: String,
        throwable: Throwable
    ) {
        delegate?.log(Log.ERROR, message, throwable)
    }

    /**
     * Builds the exposure payload from the matched feature plus the latest request inputs. It is
     * sent only when a delegate exists and analyticsApi.get() returns non-null.
     */
    private fun trackFeature(
        feature: com.instacart.roulette.networking.Feature
    ) {
        val exposureProperties = mutableMapOf<String, Any?>()
        exposureProperties["feature_name"] = feature.feature_name
        exposureProperties["variant"] = feature.variant
        exposureProperties["version"] = feature.version
        exposureProperties["ruleset"] = feature.ruleset
        exposureProperties["partition_key"] = feature.partition_key
        exposureProperties["partition_value"] = feature.partition_value
        exposureProperties["reason"] = feature.reason
        exposureProperties["track_exposure"] = feature.track_exposure
        latestRequestProperties?.let {
            exposureProperties["input"] = it
        }

        if (delegate != null) {
            // Unrecognised reason strings map to UNKNOWN. The next when is used as a value with no
            // else branch, so every MatchReason constant must be mapped there before the code
            // compiles.
            val matchReason = when (feature.reason) {
                "precondition_failed_with_match" -> MatchReason.PRECONDITION_FAILED_WITH_MATCH
                "static_assignment" -> MatchReason.STATIC_ASSIGNMENT
                "no_match" -> MatchReason.NO_MATCH
                "ruleset" -> MatchReason.RULESET
                "precondition_failed_with_no_match" -> MatchReason.PRECONDITION_FAILED_WITH_NO_MATCH
                else -> MatchReason.UNKNOWN
            }
            val reason = when (matchReason) {
                MatchReason.RULESET -> StructuredRouletteReason.RULESET
                MatchReason.UNKNOWN -> StructuredRouletteReason.UNKNOWN
                MatchReason.STATIC_ASSIGNMENT -> StructuredRouletteReason.STATIC_ASSIGNMENT
                MatchReason.PRECONDITION_FAILED_WITH_MATCH -> StructuredRouletteReason.PRECONDITION_FAILED_WITH_MATCH
                MatchReason.PRECONDITION_FAILED_WITH_NO_MATCH ->
                    StructuredRouletteReason.PRECONDITION_FAILED_WITH_NO_MATCH
                MatchReason.NO_MATCH -> StructuredRouletteReason.NO_MATCH
            }
            // version is widened to Long for the structured event.
            delegate.analyticsApi.get()?.trackEvent(
                StructuredRouletteClientExposureEvent(
                    StructuredCommonExposure(
                        feature.feature_name,
                        feature.variant,
                        feature.version.toLong(),
                        reason,
                        feature.ruleset,
                        feature.partition_key,
                        feature.partition_value
                    ),
                    exposureProperties
                )
            )
        }
    }

    /** Get features. While [isFirstPoll] is set return the on-disk cached values, otherwise return the features
     * from the network */
    private fun getFeatures(): Map<String, com.instacart.roulette.networking.Feature> {
        // Before the first stored network response, runBlocking holds the calling thread until the
        // disk read completes. If the thread is interrupted, an empty map is returned, so
        // evaluations fall back to defaults.
        if (isFirstPoll) {
            return try {
                runBlocking {
                    // Reuses the read started in init; a new read is started and stored only if
                    // that one was cancelled.
                    val deferred = diskFeatures.takeIf { it != null && it.isCancelled.not() }
                        ?: scope.async { readDiskFeaturesAsync() }
                            .also {
                                diskFeatures = it
                            }

                    deferred.await()
                }
            } catch (e: InterruptedException) {
                // In case we get interrupted
                emptyMap()
            }
        }

        return networkFeatures
    }
}

/** Cache rows keep version and track_exposure as INTEGER columns. */
private fun com.instacart.roulette.networking.Feature.toCacheFeature() = com.instacart.roulette.cache.Feature(
    feature_name = feature_name,
    variant = variant,
    version = version.toLong(),
    ruleset = ruleset,
    partition_key = partition_key,
    partition_value = partition_value,
    reason = reason,
    track_exposure = if (track_exposure) 1L else 0L,
)

/**
 * Inverse of toCacheFeature: any nonzero track_exposure reads as true, and version is narrowed
 * back to Int.
 */
private fun com.instacart.roulette.cache.Feature.toNetworkFeature() = com.instacart.roulette.networking.Feature(
    feature_name = feature_name,
    variant = variant,
    version = version.toInt(),
    ruleset = ruleset,
    partition_key = partition_key,
    partition_value = partition_value,
    reason = reason,
    track_exposure = track_exposure != 0L,
)
