/*
 * Holds an ISConfiguration given at construction; it declares no other behavior.
 */
package com.instacart.telvaren.v2.versioning

import com.instacart.telvaren.v2.ISConfiguration

class SupportedVersionInfoImpl(
        internal val config: ISConfiguration
)
