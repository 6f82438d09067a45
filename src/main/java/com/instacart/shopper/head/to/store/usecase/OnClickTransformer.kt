package com.instacart.shopper.head.to.store.usecase

import com.instacart.shopper.head.to.store.models.HeadToStoreEvent
import com.instacart.shopper.head.to.store.models.HeadToStoreResult
import com.instacart.shopper.head.to.store.models.OnClick
import io.reactivex.rxjava3.core.Observable

/**
 * Transforms an on-click entity to a supplier of a sheet result
 */
public class OnClickTransformer {
    fun transform(events: (HeadToStoreEvent) -> Unit, onClick: OnClick): Observable<HeadToStoreResult.SheetResult> =
        Observable.defer(OnClickSheetSupplier(onClick, this, events))
}
