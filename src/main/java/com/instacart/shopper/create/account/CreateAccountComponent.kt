/*
 * Lets the activity's parent supply the factory that inject uses to build create-account
 * dependencies.
 */
package com.instacart.shopper.create.account

import com.instacart.telvaren.v2.DaggerISAppComponent

interface CreateAccountComponent {
  interface Parent {
    fun createAccountComponent(): DaggerISAppComponent.CreateAccountComponent_49ec06e2Factory
  }
}
