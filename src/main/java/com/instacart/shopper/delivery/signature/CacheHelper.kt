package com.instacart.shopper.delivery.signature

import com.instacart.shopper.file.utils.FileHelperImpl

/**
 * CacheHelper -
 *
 * Helper for the cached signature image files.
 *
 */

class CacheHelper(
    val fileHelper: FileHelperImpl
)
