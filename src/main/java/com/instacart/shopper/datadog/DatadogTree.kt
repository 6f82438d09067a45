/*
 * Forwards log entries to Datadog when their priority passes a filter, and sends DEBUG entries
 * only if the sampler allows it. Each entry's tag and attributes are flattened into a map, with
 * nested attributes converted to JSON, and then sent through the current logger. The logger is
 * built at construction without shopper data. onConfigChange replaces it with one that also
 * carries shopper and store attributes. When no SDK core is present, every call goes to a logger
 * that discards it.
 */
package com.instacart.shopper.datadog

import androidx.collection.ArrayMap
import androidx.collection.SimpleArrayMap
import com.datadog.android.api.feature.FeatureSdkCore
import com.datadog.android.event.NoOpEventMapper
import com.datadog.android.log.Logger
import com.datadog.android.log.Logs
import com.datadog.android.log.LogsConfiguration
import com.datadog.android.log.model.LogEvent
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.instacart.telvaren.v2.log.DatadogConfigurationImpl
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.data.driver.PartnerPickRole
import com.instacart.shopper.log.CompositeTree
import com.instacart.shopper.log.DriverDependentCompositeTree
import com.instacart.shopper.log.LogArray
import com.instacart.shopper.log.LogAttribute
import com.instacart.shopper.log.LogData
import com.instacart.shopper.log.LogPriority
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.versioning.IsSupportedAppVersionLogicImpl

class DatadogTree constructor(
    private val config: DatadogConfigurationImpl,
    private val datadogLoggerFactory: DatadogLoggerFactoryHolder,
    datadogUserInfoReceiverImpl: DatadogUserInfoReceiverImpl,
    private val sampler: DatadogSamplerImpl,
    private val isSupportedAppVersionLogic: IsSupportedAppVersionLogicImpl,
) : CompositeTree.Tree, DriverDependentCompositeTree {

    private val gson by lazy { Gson() }

    /**
     * The first logger carries no shopper attributes. Entries logged before the first
     * onConfigChange lack them.
     */
    internal var logger: DatadogLoggerFactory.DatadogLogger = newLogger(null)

    /**
     * IGNORABLE and VERBOSE are dropped, and DEBUG depends on the sampler's one-time decision.
     */
    override fun isLoggable(priority: LogPriority): Boolean = when (priority) {
        LogPriority.IGNORABLE,
        LogPriority.VERBOSE -> {
            false
        }

        LogPriority.INFO,
        LogPriority.WARNING,
        LogPriority.ERROR,
        LogPriority.ASSERT,
        LogPriority.CRITICAL,
        LogPriority.CRASH -> {
            true
        }

        LogPriority.DEBUG -> {
            sampler.logDebug
        }
    }

    override fun log(data: CompositeTree.LogData) {
        val attributes = listOfNotNull<LogAttribute>()
        logger.log(
            priority = data.priority,
            tag = data.tag,
            throwable = data.throwable,
            message = data.message,
            attributes = (data.attributes + attributes).toList()
        )
    }

    private fun DatadogLoggerFactory.DatadogLogger.log(
        priority: LogPriority,
        tag: String?,
        throwable: Throwable?,
        message: String?,
        attributes: List<LogAttribute>
    ) {
        // log_tag is put first, so an attribute with the same key overwrites it. Later attributes
        // also overwrite earlier ones that share a key.
        val extractValues =  buildMap<String, Any?> {
            if (tag != null) {
                put("log_tag", tag)
            }
            for (attribute in attributes) {
                put(attribute.key, attribute.extractValue(gson))
            }
        }
        // If the message is null, the throwable's message is used, then its class simple name,
        // then an empty string. For example, a message-less IllegalStateException becomes
        // "IllegalStateException".
        val finalMessage = message
            ?: throwable?.message
            ?: throwable?.javaClass?.simpleName.orEmpty()
        when (priority) {
            LogPriority.DEBUG -> d(finalMessage, throwable, extractValues)
            LogPriority.INFO -> i(finalMessage, throwable, extractValues)
            LogPriority.WARNING -> w(finalMessage, throwable, extractValues)
            LogPriority.ERROR,
            LogPriority.ASSERT,
            LogPriority.CRITICAL,
            LogPriority.CRASH -> e(finalMessage, throwable, extractValues)

            // These priorities are also excluded by isLoggable, so this branch only matters if a
            // caller bypasses that check.
            LogPriority.IGNORABLE,
            LogPriority.VERBOSE -> {/*ignore*/ }
        }
    }

    private fun newLogger(driverInfo: ISDriver?): DatadogLoggerFactory.DatadogLogger {

        // CUSTOM uses the same service name as DEV.
        val serviceName = when (config.config.envType) {
            ShoppingConfiguration.EnvType.PROD -> "app.shopper.android"
            ShoppingConfiguration.EnvType.STAGING -> "app.shopper.android.stg"
            ShoppingConfiguration.EnvType.DEV -> "app.shopper.android.dev"
            ShoppingConfiguration.EnvType.DEV_QA -> "app.shopper.android.qa"
            ShoppingConfiguration.EnvType.STAGING_PERSONAL -> "app.shopper.android.personal"
            ShoppingConfiguration.EnvType.CUSTOM -> "app.shopper.android.dev"
        }
        val isSupportedVersion = isSupportedAppVersionLogic.isSupported()
        // Without an SDK core, the no-op logger is returned, and the attribute calls below have no
        // effect.
        val logger = if (datadogLoggerFactory.sdkCore != null) {
            Logger.Builder(datadogLoggerFactory.sdkCore)
                .setNetworkInfoEnabled(true)
                .setRemoteSampleRate(if (isSupportedVersion) 100f else 0f)
                .setService(serviceName)
                .build().also {
                    // Logs with a no-op event mapper are enabled on the same core every time a logger
                    // is built. The cast throws if the core is not a FeatureSdkCore.
                    val mapper = NoOpEventMapper<LogEvent>()
                    val sdkCore =
                        datadogLoggerFactory.sdkCore as FeatureSdkCore
                    Logs.enable(
                        LogsConfiguration.Builder().setEventMapper(mapper).build(),
                        sdkCore
                    )
                }.let(::DatadogLoggerImpl)
        } else {
            // no op
            NoopDatadogLogger
        }

        // With no driver, the logger is returned without shopper attributes or tags.
        driverInfo ?: return logger

        val appTrack = driverInfo.appTrack

        // These three calls use the value-first overload.
        logger.addAttribute(driverInfo.id, "shopper_id")
        logger.addAttribute(driverInfo.primaryZoneId, "primary_zone_id")
        logger.addAttribute(driverInfo.country.id, "country_id")
        logger.addAttribute(gson.toJsonTree(driverInfo.roles).asJsonArray)
        logger.addAttribute("app_track", appTrack)
        logger.addAttribute("version", "4.481.5")

        if (driverInfo.partnerPickRole != PartnerPickRole.NONE) {
            logger.addAttribute("partner_pick_role", driverInfo.partnerPickRole.tag)
        }
        if (driverInfo.isCarrotworkAssociate) {
            logger.addAttribute()
        }
        logger.addTag(key = "build_configuration", value = "release")

        // An empty or null track is tagged as the literal text "null" so the tag always has a
        // value.
        logger.addTag(key = "app_track", value = if (appTrack.isNullOrEmpty()) "null" else appTrack)
        // The values are interpolated into strings, so a null id is sent as the text "null".
        logger.addAttribute("warehouse_id", "${driverInfo.currentOrRecentWarehouseId}")
        logger.addAttribute(
            "warehouse_location_id",
            "${driverInfo.currentOrRecentWarehouseLocationId}"
        )

        return logger
    }

    override fun onConfigChange(anyDriver: ISDriver) {
        // The logger is rebuilt instead of mutated, so every attribute reflects this driver. The
        // Datadog user id is also set globally to the driver id.
        logger = newLogger(anyDriver)
        com.datadog.android.Datadog.setUserInfo(
            id = "${anyDriver.id}",
            extraInfo = emptyMap(),
        )
    }
}

/**
 * Converts a log attribute into a JSON element; nested data attributes become JSON objects.
 */
fun LogAttribute.extractValue(gson: Gson): JsonElement = when (this) {
    is LogArray -> gson.toJsonTree(value).asJsonArray
    is LogData -> {
        // Nested LogData values are converted recursively, and each level becomes a JSON object
        // keyed by attribute key.
        val map: SimpleArrayMap<String, JsonElement> = ArrayMap()
        for (attribute in value) {
            map.put(attribute.key, attribute.extractValue(gson))
        }
        gson.toJsonTree(map).asJsonObject
    }
    is LogValue -> gson.toJsonTree(value)
}
