package com.instacart.shopper.commando

import com.instacart.shopper.map.filter.rule.api.FilterStateSwitchMapper
import com.instacart.shopper.map.filter.rule.api.LowDemandStoresErrorHandler
import com.instacart.shopper.map.filter.rule.api.LowDemandStoresStorageMapper
import com.instacart.shopper.map.filter.rule.api.LowDemandStoresValueMapper
import com.instacart.shopper.map.filter.rule.api.MapStoreFilterRepositoryImpl

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class CommandoReposApiImpl(
  @JvmField val commandDao: Any
) : Function<Boolean, Observable<*>> {
  override fun apply(filtersAvailable: Boolean): Observable<*> {
    // commandDao must be a MapStoreFilterRepositoryImpl; any other object throws
    // ClassCastException on each apply.
    val repository = commandDao as MapStoreFilterRepositoryImpl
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
