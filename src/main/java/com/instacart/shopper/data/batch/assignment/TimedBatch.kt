/*
 * Wraps an ISBatch that has a known assignment time and computes how many milliseconds remain to
 * accept it. The remaining time counts the batch's expiration duration, in seconds, from
 * assignedAt against the time that a TrueTimeIFace supplies. The constructor copies the needed
 * fields once: a missing assignedAt throws, while a missing or non-positive duration is logged and
 * kept.
 */
package com.instacart.shopper.data.batch.assignment

import com.instacart.shopper.common.TrueTimeIFace
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISBatchType
import com.instacart.shopper.data.batch.ISWorkflow
import com.instacart.shopper.log.Codeowner_sharedshopper_datapublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import java.util.Date
import kotlin.math.min

/**
 * Wrapper around ISBatch that calculates time properties
 */
class TimedBatch(val batch: ISBatch) {

    val assignedAt: Date
    val batchType: ISBatchType?
    val expirationDuration: Int
    val workflow: ISWorkflow?
    val isLoudMode: Boolean

    init {
        // A bad duration only logs a warning. Construction continues with 0 for null, or with the
        // non-positive value as given, and either way millisLeftToAcceptBatch then returns 0
        // whenever the clock is not behind assignedAt.
        if (batch.expirationDuration == null || batch.expirationDuration!! <= 0) {
            codeownerLogger().w("[TimedBatch] Invalid expiration [batchId: ${batch.id}] [duration: ${batch.expirationDuration}]")
        }

        val assignedAt = batch.assignedAt
        if (assignedAt != null) {
            this.assignedAt = assignedAt
        } else {
            codeownerLogger().e("[TimedBatch] Cannot create batch without assignedAt [batchId: ${batch.id}]")
            throw IllegalStateException("Cannot create TimedBatch without assignedAt timestamp for batch ${batch.id}")
        }

        batchType = batch.batchType
        expirationDuration = batch.expirationDuration ?: 0
        workflow = batch.workflow
        isLoudMode = batch.isLoudMode
    }

    /**
     * expirationDuration is treated as seconds. Example: a duration of 90 with 30000 ms elapsed
     * gives 90000 - 30000 = 60000. Once elapsed reaches 90000, min caps it and the result is 0, so
     * it is never negative. A clock reading earlier than assignedAt makes elapsed negative and the
     * result larger than the full window.
     */
    fun millisLeftToAcceptBatch(trueTime: TrueTimeIFace): Long {
        val expirationMs = expirationDuration.toLong() * 1_000
        val elapsedMs = trueTime.safeNow().time - assignedAt.time
        val remainingMs = expirationMs - min(elapsedMs, expirationMs)

        // Logs on every call after expiry, not only the first.
        if (remainingMs <= 0) {
            codeownerLogger().i("[TimedBatchAcceptance] Batch expired [batchType: $batchType] [elapsedTime: $elapsedMs ms]")
        }

        return remainingMs
    }
}

/** Returns the team logger of this module's code owner, or the default logger when there is none. */
private fun codeownerLogger(): Logger {
    val team: Team? = Codeowner_sharedshopper_datapublic.CODEOWNER
    return if (team != null) {
        // The !! throws if teamTimberLoggers has no entry for this team.
        teamTimberLoggers[team]!!
    } else {
        TimberLogger
    }
}
