/*
 * Unwraps an ISOptional batch for a flatMap. A present value is emitted as a one-item Observable.
 * An absent value returns the shared empty Observable, so nothing is emitted for that optional.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

class ShoppingListViewModelLoadBatchDetailsInlinedMapNotNull<T, R> : Function<ISOptional<ISBatch>, ObservableSource<ISBatch>> {
  override fun apply(`it`: ISOptional<ISBatch>): ObservableSource<ISBatch> {

    val result = `it`.value

    if (result == null) {
      return ObservableEmpty.INSTANCE as ObservableSource<ISBatch>
    } else {
      return Observable.just(result);
    }
  }
}
