/*
 * Gives true only for a picking meta whose noCustomerInteractions flag is true. Any other meta
 * type, or a false or null flag, gives false.
 */
package com.instacart.shopper.picking.utils

import com.instacart.shopper.omega.state.OmegaStatePicking
import com.instacart.shopper.omega.state.meta.OmegaMeta

import io.reactivex.rxjava3.functions.Function

object NoCustomerInteractionsMapper : Function<OmegaMeta, Boolean> {
    override fun apply(meta: OmegaMeta): Boolean {
        return (meta as? OmegaStatePicking.MetaPicking)?.noCustomerInteractions == true
    }
}
