/*
 * Pulls the meta out of a target; the cast throws when meta is not an OmegaMeta.
 */
package com.instacart.shopper.omega.transitioner

import com.instacart.shopper.omega.OmegaTarget
import com.instacart.shopper.omega.state.meta.OmegaMeta
import io.reactivex.rxjava3.functions.Function

object OmegaMetaExtractor : Function<OmegaTarget, OmegaMeta> {
    override fun apply(state: OmegaTarget): OmegaMeta = state.meta as OmegaMeta
}
