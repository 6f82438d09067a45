/*
 * Logs an error under the ':Omega:' tag for each emitted batch that is present but is not both
 * machine-using and holding a machineId; as an RxJava Consumer it only observes the stream.
 */
package com.instacart.shopper.omega.transitioner

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.log.Codeowner_sharedshopper_omega_transitionerimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.functions.Consumer

// Logs a present batch unless it uses a machine and has a machineId.
object OmegaBatchMachineIdLogger : Consumer<ISOptional<ISBatch?>> {
    override fun accept(batch: ISOptional<ISBatch?>) {
        val value = batch.value
        // An empty optional is skipped; useMachine false logs even when a machineId is set, and
        // useMachine true logs only when machineId is null.
        if (value != null && !(value.useMachine && value.machineId != null)) {
            val team: Team? = Codeowner_sharedshopper_omega_transitionerimpl.CODEOWNER
            // The !! throws if CODEOWNER names a team with no entry in teamTimberLoggers.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger
                .tag(":Omega:")
                .e("OmegaStateTransitioner missing machineId Batch[${value.id}]")
        }
    }
}
