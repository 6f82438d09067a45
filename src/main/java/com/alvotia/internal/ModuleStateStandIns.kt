// Stand-ins for the device-signal SDK's obfuscated module states that DefaultModulesProvider lists. In
// the SDK each one reads a hidden module's state; these read nothing: no flag is set and the level is 0.
package com.alvotia.internal

internal object FirstModuleState : BaseSignalState() { override fun getFlag() = false; override fun getLevel() = 0 }
internal object SecondModuleState : BaseSignalState() { override fun getFlag() = false; override fun getLevel() = 0 }
internal object ThirdModuleState : BaseSignalState() { override fun getFlag() = false; override fun getLevel() = 0 }
internal object FourthModuleState : BaseSignalState() { override fun getFlag() = false; override fun getLevel() = 0 }
internal object FifthModuleState : BaseSignalState() { override fun getFlag() = false; override fun getLevel() = 0 }
internal object SignaturesState : BaseSignalState() { override fun getFlag() = false; override fun getLevel() = 0; fun flags() = ExtraPackageFlags.flags() }
