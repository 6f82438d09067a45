package com.instacart.shopper.delivery

import com.instacart.shopper.dao.setting.DeliverySettingsDao
import com.instacart.shopper.dao.setting.SettingsDao

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

/**
 * Deletes the signature file and all the settings for the current delivery
 */
object DeleteSettingsMapper : Function<SettingsDao, Completable> {

  override fun apply(dao: SettingsDao): Completable {
    // deleteAll runs only after the observe stream completes, so the path is read before its
    // settings are deleted.
    return Completable.concat(listOf(
        dao.observe(DeliverySettingsDao.CLIENT_SETTINGS)
            .flatMapCompletable(ClearSignatureStreamMapper),
        dao.deleteAll()
    ))
  }
}
