// Stands in for the device-signal SDK's BuildInfo: the fields of android.os.Build that the SDK
// reports, in the order its collector passes them.
package com.alvotia.internal

data class BuildInfo(
    val board: String?,
    val bootloader: String?,
    val brand: String?,
    val device: String?,
    val fingerprint: String?,
    val hardware: String?,
    val host: String?,
    val id: String?,
    val mediaPerformanceClass: Int?,
    val product: String?,
    val radioVersion: String?,
    val serial: String?,
    val socManufacturer: String?,
    val socModel: String?,
    val supportedAbis: List<*>?,
    val abis32Bit: List<*>?,
    val abis64Bit: List<*>?,
    val tags: String?,
    val buildTime: Long,
    val user: String?,
    val display: String?,
)
