package com.instacart.telvaren.v2

/**
 * Holds only the component reference and declares no create method.
 */
class ISChangeProfilePhotoComponent_f26b50b3Factory(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
)
