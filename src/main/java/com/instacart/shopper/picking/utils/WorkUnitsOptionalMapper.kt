/*
 * Wraps a meta in an optional that holds it when it carries work units and is empty otherwise.
 * metaWithWorkUnits applies the same per-item mapping.
 */
package com.instacart.shopper.picking.utils

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWorkUnits

import io.reactivex.rxjava3.functions.Function

object WorkUnitsOptionalMapper : Function<OmegaMeta, ISOptional<OmegaMetaWithWorkUnits?>> {
    override fun apply(meta: OmegaMeta): ISOptional<OmegaMetaWithWorkUnits?> {
        return ISOptional((meta as? OmegaMetaWithWorkUnits))
    }
}
