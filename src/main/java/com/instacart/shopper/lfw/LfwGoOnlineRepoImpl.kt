package com.instacart.shopper.lfw

import com.instacart.shopper.log.Codeowner_sharedshopper_lfw_apiimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

// Team logger tagged for LFW messages
internal val logger: Logger
    get() {
        // Re-evaluated on every access; without a codeowner team it falls back to TimberLogger.
        val team = Codeowner_sharedshopper_lfw_apiimpl.CODEOWNER
        val teamLogger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        return teamLogger.tag(":LFW:")
    }
