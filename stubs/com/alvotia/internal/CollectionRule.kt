// Stand-in for the device-signal SDK's file-collection rule: a name and the path lists it reads.
package com.alvotia.internal

class CollectionRule(
    @JvmField val name: String,
    @JvmField val firstPaths: List<String>,
    @JvmField val secondPaths: List<String>,
    @JvmField val thirdPaths: List<String>?,
)
