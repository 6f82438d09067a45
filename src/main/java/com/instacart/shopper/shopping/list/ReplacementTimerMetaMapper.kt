/*
 * Maps an Omega meta state to a Completable that fetches the replacement timer and then saves it.
 * It takes the first work unit id when the meta carries work units and warns when there is none.
 * It then runs the suspend request on the shared IO dispatcher, retries it, and hands the response
 * to ReplacementTimerCompletableMapper for storage.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.log.Codeowner_sharedshopper_shopping_listimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWorkUnits
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle

internal class ReplacementTimerMetaMapper(
  private val impl: ReplacementTimerRepoApiImpl,
) : Function<OmegaMeta, Completable> {
  override fun apply(meta: OmegaMeta): Completable {
    // Metas of any other type yield null here, and so does an empty id list.
    val workUnitIds = (meta as? OmegaMetaWithWorkUnits)?.workUnitIds
    val workUnitId = workUnitIds?.firstOrNull()

    if (workUnitId == null) {
      // Use the code owner's logger when one is set, else the default one
      val team: Team? = Codeowner_sharedshopper_shopping_listimpl.CODEOWNER
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
      logger.tag("In-store").w("load replacement timer with work_unit_id = null")
    }

    // The request still runs when the work unit id is null. retryExponential applies only to the
    // fetch, not to the save chained after it.
    return rxSingle(impl.ioCoroutineDispatcher) { ReplacementTimerRequestCall(impl, workUnitId).call() }
      .retryExponential(3)
      .flatMapCompletable(ReplacementTimerCompletableMapper(impl))
  }
}
