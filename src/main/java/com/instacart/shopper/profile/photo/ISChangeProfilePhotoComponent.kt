/*
 * Declares the hook a parent graph implements to hand out the change-profile-photo component
 * factory.
 */
package com.instacart.shopper.profile.photo

import com.instacart.telvaren.v2.DaggerISAppComponent

interface ISChangeProfilePhotoComponent {
  interface Parent {
    fun changeProfilePhotoComponent(): DaggerISAppComponent.ISChangeProfilePhotoComponent_f26b50b3Factory
  }
}
