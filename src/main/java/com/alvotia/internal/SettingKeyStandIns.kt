// Stand-ins for the device-signal SDK's obfuscated setting keys that ProbeRegistry lists. In the SDK
// each one decodes a hidden key and alias; these decode nothing: each gives its own name as a
// placeholder, so that the keys stay distinct.
package com.alvotia.internal

internal object FirstSettingKey : SettingKey() { override fun getKey() = "FirstSettingKey"; override fun getAlias() = "FirstSettingKey" }
internal object SecondSettingKey : SettingKey() { override fun getKey() = "SecondSettingKey"; override fun getAlias() = "SecondSettingKey" }
internal object ThirdSettingKey : SettingKey() { override fun getKey() = "ThirdSettingKey"; override fun getAlias() = "ThirdSettingKey" }
internal object FourthSettingKey : SettingKey() { override fun getKey() = "FourthSettingKey"; override fun getAlias() = "FourthSettingKey" }
internal object FifthSettingKey : SettingKey() { override fun getKey() = "FifthSettingKey"; override fun getAlias() = "FifthSettingKey" }
internal object SixthSettingKey : SettingKey() { override fun getKey() = "SixthSettingKey"; override fun getAlias() = "SixthSettingKey" }
internal object SeventhSettingKey : SettingKey() { override fun getKey() = "SeventhSettingKey"; override fun getAlias() = "SeventhSettingKey" }
internal object EighthSettingKey : SettingKey() { override fun getKey() = "EighthSettingKey"; override fun getAlias() = "EighthSettingKey" }
internal object NinthSettingKey : SettingKey() { override fun getKey() = "NinthSettingKey"; override fun getAlias() = "NinthSettingKey" }
internal object TenthSettingKey : SettingKey() { override fun getKey() = "TenthSettingKey"; override fun getAlias() = "TenthSettingKey" }
internal object EleventhSettingKey : SettingKey() { override fun getKey() = "EleventhSettingKey"; override fun getAlias() = "EleventhSettingKey" }
internal object TwelfthSettingKey : SettingKey() { override fun getKey() = "TwelfthSettingKey"; override fun getAlias() = "TwelfthSettingKey" }
internal object ThirteenthSettingKey : SettingKey() { override fun getKey() = "ThirteenthSettingKey"; override fun getAlias() = "ThirteenthSettingKey" }
internal object FourteenthSettingKey : SettingKey() { override fun getKey() = "FourteenthSettingKey"; override fun getAlias() = "FourteenthSettingKey" }
internal object FifteenthSettingKey : SettingKey() { override fun getKey() = "FifteenthSettingKey"; override fun getAlias() = "FifteenthSettingKey" }
internal object SixteenthSettingKey : SettingKey() { override fun getKey() = "SixteenthSettingKey"; override fun getAlias() = "SixteenthSettingKey" }
internal object SeventeenthSettingKey : SettingKey() { override fun getKey() = "SeventeenthSettingKey"; override fun getAlias() = "SeventeenthSettingKey" }
