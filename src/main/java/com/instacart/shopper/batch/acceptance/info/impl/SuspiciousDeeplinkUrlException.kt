/*
 * Throwable whose message embeds the rejected URL; its PresentableError members are delegated to a
 * GenericPresentableError2 instance.
 */
package com.instacart.shopper.batch.acceptance.info.impl

import com.instacart.shopper.core.errors.GenericPresentableError2
import com.instacart.shopper.core.errors.PresentableError

internal class SuspiciousDeeplinkUrlException(url: String) :
    Throwable("Unhandled URL due to not being valid: $url"),
    PresentableError by GenericPresentableError2()
