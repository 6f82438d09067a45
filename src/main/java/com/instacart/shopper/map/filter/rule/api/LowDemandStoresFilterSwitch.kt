package com.instacart.shopper.map.filter.rule.api


import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class LowDemandStoresFilterSwitch(
  @JvmField val repository: MapStoreFilterRepositoryImpl
) : Function<Boolean, Observable<*>> {
  override fun apply(filtersAvailable: Boolean): Observable<*> {
    val storage = repository.lowDemandStoresFilterStorage
    // distinctUntilChanged drops a stored true following the leading true, so switchMap doesn't
    // restart for an unchanged state.
    val storedValue = storage.settingsDao
        .observe(storage.key)
        .map(LowDemandStoresValueMapper(storage))
        .map(LowDemandStoresStorageMapper)
    // Start from true, then follow the stored setting.
    return Observable.concatArray(Observable.just(true), storedValue)
        .distinctUntilChanged()
        .doOnError(LowDemandStoresErrorHandler)
        .switchMap(FilterStateSwitchMapper(repository, filtersAvailable))
  }
}
