/*
 * hasMultipleRunnerHandoffsRemaining is true only above one, so exactly one remaining handoff
 * returns false.
 */
package com.instacart.shopper.omega.state.meta

interface OmegaMetaWithRunnerHandoffs {
    val runnerHandoffsRemaining: Int

    fun hasMultipleRunnerHandoffsRemaining(): Boolean {
        return runnerHandoffsRemaining > 1
    }
}
