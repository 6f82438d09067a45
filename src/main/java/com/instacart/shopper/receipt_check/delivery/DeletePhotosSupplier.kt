/*
 * Deletes the photo files at the given paths one by one and returns Unit. A path that throws is
 * logged as a warning, and the loop moves on to the next path.
 */
package com.instacart.shopper.receipt_check.delivery

import com.instacart.shopper.log.Codeowner_sharedshopper_receipt_checkimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.functions.Supplier
import java.io.File

class DeletePhotosSupplier(
    private val photos: ArrayList<String>,
) : Supplier<Unit> {
    override fun get() {
        photos.forEach { path ->
            try {
                // File.delete returns false instead of throwing when a file is missing, and that
                // result is ignored; only exceptions reach the catch.
                File(path).delete()
            } catch (ignore: Exception) {
                val team: Team? = Codeowner_sharedshopper_receipt_checkimpl.CODEOWNER
                val logger: Logger = if (team != null) {
                    teamTimberLoggers[team]!!
                } else {
                    TimberLogger
                }
                logger.w(ignore, "Failed to delete photo $path")
            }
        }
    }
}
