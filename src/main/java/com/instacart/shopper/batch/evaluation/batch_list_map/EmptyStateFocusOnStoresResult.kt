/*
 * A BatchListMapResult that carries a list of store locations.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.location.Location

data class EmptyStateFocusOnStoresResult(val locations: ArrayList<Location>) : BatchListMapResult()
