/*
 * Wraps a list of StorePoint entries as one map payload.
 */
package com.instacart.shopper.empty_state_recommendations.impl.repository

import instacart.fulfillment.public_apis.lfw.shared.v1.StorePoint

data class EmptyStateMapData(val stores: List<StorePoint>)
