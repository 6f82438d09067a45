/*
 * Package-wide logger tagged "Whisk". It delegates to the owning team's logger when a team is set,
 * otherwise to the plain Timber logger.
 */
package com.instacart.shopper.whisk

import com.instacart.shopper.log.Codeowner_sharedshopper_whiskimpl
import com.instacart.shopper.log.TaggedLogger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

internal val logger = TaggedLogger(
    tag = "Whisk",
    delegate = run {
        val team: Team? = Codeowner_sharedshopper_whiskimpl.CODEOWNER
        // The map must contain the team, or the non-null assertion throws.
        if (team != null) teamTimberLoggers[team]!! else TimberLogger
    },
)
