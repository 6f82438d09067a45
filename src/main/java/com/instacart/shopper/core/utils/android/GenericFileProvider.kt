/*
 * Subclasses androidx FileProvider with nothing added, so the app has its own provider class to
 * declare.
 */
package com.instacart.shopper.core.utils.android

import androidx.core.content.FileProvider

class GenericFileProvider : FileProvider()
