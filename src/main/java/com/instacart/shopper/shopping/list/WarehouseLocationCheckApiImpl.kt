package com.instacart.shopper.shopping.list

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.location.LocationApiInterface

/**
 * Holds the dependencies that the location check helpers read through their impl reference.
 */
class WarehouseLocationCheckApiImpl(
  val batchRepoApi: ISBatchRepoApi,
  val locationApi: LocationApiInterface,
  val rouletteApi: ShoppingListRouletteImpl,
)
