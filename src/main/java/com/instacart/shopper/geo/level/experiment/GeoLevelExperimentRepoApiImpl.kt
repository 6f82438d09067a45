/*
 * Keeps the latest geo level experiments in memory, refreshing them each time the app comes to the
 * foreground and clearing them on logout. The constructor subscribes at once, each true foreground
 * update calls loadExperiments, and a successful load stores its list. Load and subscription
 * errors are only logged.
 */
package com.instacart.shopper.geo.level.experiment

import com.instacart.shopper.common.UserLogoutCallback
import com.instacart.shopper.log.Codeowner_sharedshopper_geo_level_experimentimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

/**
 * [subscribeToAppForeground] delivers app foreground updates to the given handlers,
 * [loadExperiments] delivers the loaded experiments or the load error.
 */
internal class GeoLevelExperimentRepoApiImpl(
    subscribeToAppForeground: (onError: (Throwable) -> Unit, onNext: (Boolean) -> Unit) -> Unit,
    private val loadExperiments: (
        onError: (Throwable) -> Unit,
        onSuccess: (List<ShopperGeoLevelData>) -> Unit
    ) -> Unit,
) : UserLogoutCallback {

    /**
     * Volatile so a list written by the load callback or by logout is visible to other threads; it
     * stays uninitialized until the first successful load or a logout.
     */
    @Volatile private lateinit var experiments: List<ShopperGeoLevelData>

    init {
        subscribeToAppForeground(
            { e: Throwable ->
                val team: Team? = Codeowner_sharedshopper_geo_level_experimentimpl.CODEOWNER
                // Errors are logged at debug level to the code owner team's logger when CODEOWNER
                // is set, otherwise to TimberLogger.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.d(e, "Error when subscribing to app lifecycle updates")
            },
            { isForeground: Boolean ->
                if (isForeground) {
                    // Background updates (false) are ignored; only a move to the foreground starts
                    // a load.
                    fetchExperiments()
                }
            }
        )
    }

    /** Fetch the geo level experiments. */
    private fun fetchExperiments() {
        loadExperiments(
            { e: Throwable ->
                val team: Team? = Codeowner_sharedshopper_geo_level_experimentimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.d(e, "Error when fetching geo level experiments")
            },
            { result: List<ShopperGeoLevelData> ->
                experiments = result
            }
        )
    }

    /** The experiments loaded for the user who logged out are dropped. */
    override fun logout() {
        experiments = emptyList()
    }
}
