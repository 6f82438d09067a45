// Stand-in for the device-signal SDK's NFC antenna layout: the antennas' positions and the
// device's size and fold.
package com.alvotia.internal

class AntennaPosition(@JvmField val x: Int, @JvmField val y: Int)

class NfcAntennaLayout(
    @JvmField val antennas: List<AntennaPosition>,
    @JvmField val deviceHeight: Int,
    @JvmField val deviceWidth: Int,
    @JvmField val foldable: Boolean,
)
