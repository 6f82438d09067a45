package com.instacart.shopper.picking.item.scan

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.orderitem.ISItem

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class `FinishForceMarkUseCase$onForceMarkResult$1`<T, R>(
  private val useCase: FinishForceMarkUseCase,
) : Function<ISOptional<ISItem>, Observable<ItemScanResult>> {
  /**
   * An empty optional throws IllegalArgumentException instead of emitting. A present item yields
   * exactly one effect that moves to the quantify screen.
   */
  override fun `apply`(response: ISOptional<ISItem>): Observable<ItemScanResult> = requireNotNull(response.value) {
    "Required value was null."
  }.let { result ->
    Observable.just(
        ItemScanResult.Effect(
        ItemScanViewEffect.MoveToQuantifyScreen(result, useCase.itemPickingType))
    )
  }
}
