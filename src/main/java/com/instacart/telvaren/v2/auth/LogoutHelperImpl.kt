package com.instacart.telvaren.v2.auth

import androidx.appcompat.view.ContextThemeWrapper
import androidx.work.impl.WorkManagerImpl

import com.instacart.shopper.navigation.DefaultIntentProvider

/**
 * Holds the context, intent provider and work manager passed to its constructor as public
 * read-only properties.
 */
class LogoutHelperImpl constructor(
    val context: ContextThemeWrapper,
    val intentProvider: DefaultIntentProvider,
    val workManager: WorkManagerImpl
) {

}
