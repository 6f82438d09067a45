/*
 * Carries the context that split-install checks use to create a SplitInstallManager.
 */
package com.instacart.shopper.split_install

import androidx.appcompat.view.ContextThemeWrapper

class SplitInstallCheckerImpl(
    val context: ContextThemeWrapper
)
