/*
 * Declares a component whose Parent supplies the factory the worker uses to reach app
 * dependencies.
 */
package com.instacart.shopper.app.health.serveroutage

import com.instacart.telvaren.v2.DaggerISAppComponent.OutageCommunicationComponent_ca4b7d9eFactory

interface OutageCommunicationComponent {

  interface Parent {
    fun outageCommunicationComponent(): OutageCommunicationComponent_ca4b7d9eFactory
  }
}
