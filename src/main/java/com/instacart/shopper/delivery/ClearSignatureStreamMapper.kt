package com.instacart.shopper.delivery

import com.instacart.shopper.dao.setting.SettingsDao

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

/**
 * Gets the signature file referenced by the delivery client settings and deletes it if it exists
 */
object ClearSignatureStreamMapper : Function<SettingsDao.Entry<*>, Completable> {

  override fun apply(entry: SettingsDao.Entry<*>): Completable {
    // The returned File is discarded. Deletion reruns on each subscription, and thrown errors
    // become onError.
    return Completable.fromCallable(SignatureFileDeleter(entry))
  }
}
