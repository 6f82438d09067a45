/*
 * Supplies the Font Awesome and DataBar typefaces and looks up Font Awesome string resources by
 * icon code. Missing lookups are logged.
 */
package com.instacart.shopper.util

import android.app.Application
import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat
import com.instacart.shopper.log.Codeowner_librariesutilities_picking
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.picking.utils.FontApi
import com.telvaren.fulfillment_utils.R

class ISFontApi(application: Application): FontApi {

    /**
     * Each font loads on first access. The !! throws if the font resource cannot be loaded.
     */
    override val fontAwesomeTypeface by lazy { ResourcesCompat.getFont(application, R.font.fontawesome_web)!! }
    override val barcodeDataBarTypeface by lazy { ResourcesCompat.getFont(application, R.font.id_automation_databar)!! }

    private val packageName = application.packageName

    override fun getFontAwesomeResourceId(resources: Resources, code: String): Int {
        // Dashes become underscores, so code "arrow-left" looks up the string named "arrow_left"
        // in this application's package.
        val resourceId = resources.getIdentifier("${code.replace("-", "_")}", "string", packageName)
        // getIdentifier returns 0 when no resource matches; the 0 is still returned to the caller
        // after logging.
        if (resourceId <= 0) {
            val team: Team? = Codeowner_librariesutilities_picking.CODEOWNER
            // Uses the team's registered logger when a code owner is set, else the default Timber
            // logger. The cast and !! throw if the team has no logger.
            val logger: Logger = if (team != null) {
                teamTimberLoggers[team]!! as TimberLogger
            } else {
                TimberLogger.Companion
            }
            logger.e("Resources: Missing string id:$code")
        }
        return resourceId
    }
}
