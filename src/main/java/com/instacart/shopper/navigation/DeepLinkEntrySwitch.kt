/*
 * Lets a feature redirect or drop a DeepLinkDispatch match: path parameters and query values are
 * merged into one map, the predicate sees that map, and the match comes back unchanged, rebuilt to
 * call alternativeMethod, or replaced by null.
 */
package com.instacart.shopper.navigation

import com.airbnb.deeplinkdispatch.DeepLinkEntry
import com.airbnb.deeplinkdispatch.DeepLinkMatchResult
import com.airbnb.deeplinkdispatch.DeepLinkUri
import com.instacart.shopper.log.Codeowner_sharedshopper_navigationpublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

/**
 * Modifies deeplink for any parent route [route]
 * [shouldModify] Checks the deeplink parameters to decide whether the match is switched
 * [alternativeMethod] Method to route to when [shouldModify] returns true; when null the match is dropped.
 * */
data class DeepLinkEntrySwitch(
    val route: String,
    val alternativeMethod: String?,
    val shouldModify: (Map<String, String>) -> Boolean
) {
    internal fun modify(
        result: DeepLinkMatchResult,
        uri: DeepLinkUri
    ): DeepLinkMatchResult? {
        val allQueryParams = mutableMapOf<String, String>()
        // The path parameters captured by the match for this uri seed the map, and a missing entry
        // gives an empty map.
        result.parameterMap[uri].orEmpty().toMap(allQueryParams)
        uri.queryParameterNames().forEach { queryName ->
            uri.queryParameterValues(queryName).forEach {
                if (result.parameterMap[uri].orEmpty().containsKey(queryName)) {
                    val team = Codeowner_sharedshopper_navigationpublic.CODEOWNER
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.tag("DeepLinkDelegate").w(
                        "Duplicate parameter name in path and query param: $queryName"
                    )
                }
                // Query values overwrite path values of the same name, and for a repeated name the
                // last value wins, so ?a=1&a=2 leaves a=2.
                allQueryParams[queryName] = it
            }
        }
        if (!shouldModify(allQueryParams)) {
            return result
        }
        if (alternativeMethod != null) {
            // The replacement keeps the matched template and class and carries the merged map as
            // its only parameter map, keyed by this uri.
            return DeepLinkMatchResult(
                DeepLinkEntry.MethodDeeplinkEntry(
                    result.deeplinkEntry.uriTemplate,
                    result.deeplinkEntry.className,
                    alternativeMethod
                ),
                mapOf(uri to allQueryParams)
            )
        }
        return null
    }
}
