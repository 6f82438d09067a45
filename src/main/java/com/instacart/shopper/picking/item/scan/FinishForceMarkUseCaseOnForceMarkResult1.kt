package com.instacart.shopper.picking.item.scan

import com.instacart.shopper.data.orderitem.ISItem

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class `FinishForceMarkUseCase$onForceMarkResult$1`<T, R>(
  private val useCase: FinishForceMarkUseCase,
) : Function<ISItem, Observable<ItemScanResult>> {
  /**
   * The picked item yields exactly one effect that moves to the quantify screen.
   */
  override fun `apply`(response: ISItem): Observable<ItemScanResult> = response.let { result ->
    Observable.just(
        ItemScanResult.Effect(
        ItemScanViewEffect.MoveToQuantifyScreen(result, useCase.itemPickingType))
    )
  }
}
