package com.instacart.shopper.map.filter.rule.api

import com.instacart.shopper.log.Codeowner_sharedshopper_map_filter_rule_apiimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs a failure to read the stored filter state; the error still reaches the subscriber.
 */
internal object LowDemandStoresErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        val team: Team? = Codeowner_sharedshopper_map_filter_rule_apiimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.w(t, "Map Filter: Storage Error.")
    }
}
