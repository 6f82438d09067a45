/*
 * Keeps the driver in one settings DAO fixed at id 0 and type "driver", under the key "driver".
 * Writes go straight to that DAO. Reads come from one shared stream that wraps each entry's value
 * in ISOptional, drops consecutive repeats, and replays the latest value to each new subscriber.
 */
package com.instacart.shopper.dao.setting

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.driver.ISDriver
import com.jakewharton.rx3.replayingShare

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class DriverSettingsDaoImpl(impl: SettingsDaoFactoryImpl) : DriverSettingsDao{

    companion object{
        private val driverKey = SettingsDao.Key("driver", SettingsSerializers.DRIVER)
    }

    private val dao = impl.create(0, "driver")

    /**
     * Lazy, so the stream is built once, on first observe; replayingShare keeps one upstream
     * subscription while anyone is subscribed.
     */
    private val sharedObservable by lazy {
        dao.observe(driverKey)
            .map { entry -> ISOptional(entry.value) }
            .distinctUntilChanged()
            .replayingShare()
    }

    override fun updateDriver(driver: ISDriver): Completable {
        return dao.set(driverKey, driver)
    }

    override fun deleteDriver(): Completable {
        // Uses deleteAll rather than delete(driverKey), so the whole driver-scoped DAO is cleared.
        return dao.deleteAll()
    }

    override fun observeDriver(): Observable<ISOptional<ISDriver>> {
        return sharedObservable
    }
}
