/*
 * Declares storage of the single current driver: replace it, delete it, or watch it wrapped in
 * ISOptional.
 */
package com.instacart.shopper.dao.setting

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.driver.ISDriver

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface DriverSettingsDao{

    fun updateDriver(driver : ISDriver) : Completable

    fun deleteDriver() : Completable

    fun observeDriver() : Observable<ISOptional<ISDriver>>
}
