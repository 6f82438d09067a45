/*
 * Talks to the Rise backend through the lazily created OkHttp client. fetchServerConfig posts a
 * protobuf config request, turns the answer into a ServerConfig and caches it in the config store.
 * ingestEvents uploads one event bundle and uses the HTTP status to decide whether the bundle is
 * deleted. Both calls go through executeWithBackoff, and a null result from it is treated as no
 * response. The client is built only when okHttpClient.value is first read.
 */
package com.instacart.rise.core

import com.instacart.rise.executeWithBackoff
import com.instacart.rise.joinUrlPath
import com.instacart.rise.core.config.RiseConfigStore
import com.instacart.rise.core.events.buffering.EventBundle
import com.instacart.shopper.analytics.rise.RiseAnalyticsLogging
import instacart.mongoose.ingestor.v3.IngestionRequest
import instacart.rise.config.v1.ClientConfigRequest
import instacart.rise.config.v1.ClientConfigResponse
import java.io.IOException
import java.net.HttpURLConnection
import java.time.Instant
import kotlin.Lazy
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink

class RiseRepoImpl(
        private val okHttpClient: Lazy<OkHttpClient>,
        private val store: RiseConfigStore,
        private val serverConfigUrl: ServerConfigUrl,
        private val defaultServerConfig: ServerConfig,
        private val logger: RiseAnalyticsLogging
) {
    /**
     * A missing or unusable response does not end the call: it falls back from a fresh config to
     * the cached one, then to defaultServerConfig, in that order. Only a freshly decoded config is
     * written to the store.
     */
    suspend fun fetchServerConfig(): ServerConfig {
        val body = ClientConfigRequest(client_platform = store.getClientPlatform())
                .encode()
                .toRequestBody("application/protobuf".toMediaType())

        val request = Request.Builder()
                .url(joinUrlPath(serverConfigUrl.url, "rpc/instacart.rise.config.v1.ConfigService/ClientConfig"))
                .post(body)
                .build()

        // clientConfig ends up null when there is no response, a non-2xx status, an empty body or
        // a body that fails to decode, and each of these cases goes to the fallback branch below.
        val clientConfig = okHttpClient.value
                .executeWithBackoff(request, logger)
                .use { response ->
                    val contentType = response?.header("Content-Type")
                    val contentEncoding = response?.header("Content-Encoding")
                    if (response?.isSuccessful != true) {
                        if (response != null) {
                            // peekBody copies the error body for the log without consuming the
                            // response, and the surrounding use block still closes the response.
                            val responseBody = response.peekBody(Long.MAX_VALUE).string()
                            logger.log(
                                    5,
                                    "Config request failed: HTTP ${response.code}, Content-Type=$contentType, body=$responseBody",
                                    null
                            )
                        }
                        return@use null
                    }

                    val responseBody = response.body?.bytes()
                    // An empty body counts as a failure here, because decoding zero bytes would
                    // give a message with every field at its default.
                    if (responseBody == null || responseBody.isEmpty()) {
                        return@use null
                    }
                    try {
                        ClientConfigResponse.ADAPTER.decode(responseBody)
                    } catch (e: IOException) {
                        // The log records the headers and the body size so the decode failure can
                        // be matched to the response, and the result becomes null.
                        logger.log(
                                5,
                                "Failed to decode client config response: Content-Type=$contentType, Content-Encoding=$contentEncoding, bodySize=${responseBody.size}",
                                e
                        )
                        null
                    }
                }

        return clientConfig?.let {
            // The routing map flattens each routing configuration into eventId-to-destination
            // pairs and skips configurations that have no destination. toMap keeps the last pair
            // for a repeated id, so [e1, e2]→D1 followed by [e2]→D2 gives e1→D1 and e2→D2.
            val serverConfig = ServerConfig(
                    it.config_version,
                    it.default_destination!!.toRiseEventDestination(logger),
                    it.routing_configurations.flatMap { config ->
                        config.event_ids.mapNotNull { eventId ->
                            config.destination?.let { destination ->
                                Pair(eventId, destination.toRiseEventDestination(logger))
                            }
                        }
                    }.toMap(),
                    it.deprecated_destinations.map {
                        it.toRiseEventDestination(logger)
                    },
                    when {
                        // A zero or negative interval is replaced by 60 seconds. For example,
                        // flush_interval_seconds = 0 logs and yields 60L, while 30 passes through
                        // unchanged.
                        it.flush_interval_seconds > 0 -> it.flush_interval_seconds
                        else -> {
                            logger.log(
                                    5,
                                    "Invalid flush interval seconds: ${it.flush_interval_seconds}, falling back to default flush interval",
                                    null
                            )
                            60L
                        }
                    }
            )
            // Caching happens only on this success path, so a failed fetch never overwrites the
            // last good config.
            store.cacheServerConfig(serverConfig)
            serverConfig
        } ?: run {
            logger.log(
                    5,
                    "Failed to fetch server config, falling back to cached server config",
                    null
            )
            val cachedServerConfig = store.getCachedServerConfig()
            if (cachedServerConfig == null) {
                logger.log(
                        5,
                        "Failed to retrieve cached server config, falling back to default server config",
                        null
                )
            }
            // defaultServerConfig is returned without being cached, so the next failed fetch still
            // looks at the store first.
            cachedServerConfig ?: defaultServerConfig
        }
    }

    /**
     * Uploads one bundle to endpoint. The bundle is deleted only on success or on HTTP 400, and it
     * is kept when there is no response or when any other status comes back, apart from the 404
     * fallback.
     */
    suspend fun ingestEvents(
            bundle: EventBundle,
            sourceId: String,
            endpoint: String,
            fallbackEndpoint: String?
    ) {
        logger.log(3, "Ingesting events from ${bundle.name()} to $endpoint", null)
        // Built once, so every write of the body carries the same sent_at.
        val ingestionRequest =
                IngestionRequest(
                        config_version = sourceId,
                        sent_at = Instant.now()
                )
        // contentLength is not overridden, so OkHttp treats the length as unknown and streams the
        // bundle without a fixed Content-Length.
        val body = object : RequestBody() {
            override fun contentType(): MediaType? = "application/protobuf".toMediaType()

            // writeTo may run more than once, for example on a retry, and reopens bundle.source()
            // each time. Protobuf merges concatenated encodings and a later scalar field wins, so
            // config_version and sent_at are written after the bundle bytes.
            override fun writeTo(sink: BufferedSink) {
                bundle.source().use(sink::writeAll)
                sink.write(ingestionRequest.encode())
            }

        }

        val request = Request.Builder()
                .url(joinUrlPath(endpoint, "rise/ingest"))
                .post(body)
                .build()

        // A null result returns without deleting, which leaves the bundle in place for a later
        // call.
        val response = okHttpClient.value.executeWithBackoff(request, logger) ?: return
        response.use {
            if (response.isSuccessful) {
                logger.log(3, "Successfully ingested events for ${bundle.name()}", null)
                bundle.delete()
            } else {
                when (response.code) {
                    // On a 400 the bundle is deleted, so these events are dropped and not sent
                    // again.
                    HttpURLConnection.HTTP_BAD_REQUEST -> {
                        logger.log(
                                5,
                                "Failed to ingest events for ${bundle.name()}, bad request",
                                null
                        )
                        bundle.delete()
                    }
                    HttpURLConnection.HTTP_NOT_FOUND -> {
                        logger.log(
                                5,
                                "Failed to ingest events for file ${bundle.name()}, wrong endpoint. Trying fallback endpoint.",
                                null
                        )

                        // The fallback is tried only when one was given. The recursive call passes
                        // null, so at most one extra attempt happens, and a second 404 just logs
                        // and keeps the bundle. The call runs inside use, so the first response
                        // stays open until the fallback finishes.
                        fallbackEndpoint ?: return@use
                        ingestEvents(bundle, sourceId, fallbackEndpoint, null)
                    }
                    else -> {
                        // Any other status, such as 500, only logs and leaves the bundle
                        // undeleted.
                        logger.log(5, "Received ${response.code} while ingesting events for file ${bundle.name()}", null)
                    }
                }
            }
        }
    }
}
