/*
 * Reports whether the dynamic_receipt_ocr split module is currently installed. As a Callable it
 * can be handed to an executor or run directly. It returns true as soon as the module is present.
 * Otherwise it logs a warning and returns false.
 */
package com.instacart.shopper.split_install

import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.instacart.shopper.log.Codeowner_sharedshopper_split_installimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import java.util.concurrent.Callable

class DynamicReceiptOcrInstalledCheck(
    private val impl: SplitInstallCheckerImpl
) : Callable<Boolean> {
    override fun call(): Boolean {
        // Play Core lists the modules installed right now, not ones still downloading.
        val splitModules = SplitInstallManagerFactory.create(impl.context).installedModules
        if (splitModules.contains("dynamic_receipt_ocr")) return true else {
            // Use the owning team's logger when one is registered, otherwise the default logger
            val team: Team? = Codeowner_sharedshopper_split_installimpl.CODEOWNER
            val logger: Logger = if (team != null) {
                // The !! throws if a team is set but has no entry in teamTimberLoggers.
                teamTimberLoggers[team]!!
            } else {
                TimberLogger
            }
            logger.w("The module dynamic_receipt_ocr is not installed.")
            return false
        }
    }
}
