/*
 * As an RxJava Consumer, logs the batch id of each latest-assignment row at verbose level under
 * the ":BA:" tag.
 */
package com.instacart.shopper.dao.batch.assignment

import com.instacart.shopper.data.SelectBatchAssignmentLatest
import com.instacart.shopper.log.Codeowner_sharedshopper_daoimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.functions.Consumer

object LastAssignmentLogger : Consumer<SelectBatchAssignmentLatest> {

  override fun accept(dbo: SelectBatchAssignmentLatest) {
    val team: Team? = Codeowner_sharedshopper_daoimpl.CODEOWNER
    // Uses the code owner's team logger when a team is set, and the !! throws if that team has no
    // entry.
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    logger.tag(":BA:").v("<-- [SqlDelight] batchAssignmentLastStream ${dbo.batch_id}")
  }
}
