/*
 * Wraps a ContextThemeWrapper, exposed as a Java field, with no other members.
 */
package com.instacart.shopper.data.rpc

import androidx.appcompat.view.ContextThemeWrapper

internal class ProtoImageHelperImpl(@JvmField val appContext: ContextThemeWrapper)
