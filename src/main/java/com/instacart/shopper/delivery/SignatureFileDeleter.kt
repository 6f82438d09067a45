package com.instacart.shopper.delivery

import com.instacart.shopper.dao.setting.SettingsDao
import com.instacart.shopper.data.delivery.OrderDeliveryClientSettings

import java.io.File
import java.util.concurrent.Callable

/**
 * This callable will delete the signature file referenced by the delivery client settings
 * if it exists and return it back if a path was set
 */
class SignatureFileDeleter(private val entry: SettingsDao.Entry<*>) : Callable<File?> {

  override fun call(): File? {
    val signaturePath = (entry.value as OrderDeliveryClientSettings?)?.deliverySignatureFilePath
    if (signaturePath != null) {
      val signatureFile = File(signaturePath)
      if (signatureFile.exists()) {
        // The delete result is ignored.
        signatureFile.delete()
      }

      // The file is returned even if it never existed or deletion failed.
      return signatureFile
    }

    // Null only when no settings or no path are set.
    return null
  }
}
