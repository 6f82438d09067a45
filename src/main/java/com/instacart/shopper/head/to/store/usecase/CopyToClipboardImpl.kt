/*
 * Holds only the themed app context and defines no behaviour.
 */
package com.instacart.shopper.head.to.store.usecase

import androidx.appcompat.view.ContextThemeWrapper

public class CopyToClipboardImpl(
    internal val appContext: ContextThemeWrapper,
)
