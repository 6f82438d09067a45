/*
 * Watches status changes of the capture context; each invalid status outside a short ignore list
 * is logged with its code and message, and a ScanResult.Error is pushed to the relay so
 * subscribers learn scanning failed.
 */
package com.instacart.shopper.scan.belritra

import com.instacart.shopper.log.Codeowner_sharedshopper_scanimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.scan.ScanResult
import com.jakewharton.rxrelay3.Relay
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.capture.DataCaptureContextListener
import com.belritra.datacapture.core.common.ContextStatus

class BelritraErrorHandler(
    @JvmField val publisher: Relay<ScanResult>
) : DataCaptureContextListener {

    override fun onStatusChanged(
        dataCaptureContext: DataCaptureContext,
        status: ContextStatus
    ) {
        super.onStatusChanged(dataCaptureContext, status)
        if (!status.isValid) {
            when (status.code) {
                // Invalid statuses with these codes cause neither a log entry nor an error result,
                // while any other invalid code causes both; valid statuses cause nothing.
                0,
                1,
                1025,
                1032 -> {
                    // These status codes are not reported as errors.
                }

                else -> {
                    val team: Team? = Codeowner_sharedshopper_scanimpl.CODEOWNER
                    val logger: Logger = if (team != null) {
                        teamTimberLoggers[team]!!
                    } else {
                        TimberLogger
                    }
                    logger.e(
                        "Belritra error code ${status.code} message ${status.message}"
                    )

                    // A new Error instance is emitted for each reported status, so repeated
                    // failures reach subscribers repeatedly.
                    publisher.accept(ScanResult.Error())
                }
            }
        }
    }
}
