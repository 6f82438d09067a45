/*
 * Lets a parent component expose the factory that builds the inbox component.
 */
package com.instacart.telvaren.inbox

import com.instacart.telvaren.v2.DaggerISAppComponent

interface InboxComponent {
  interface InboxParent {
    fun inboxComponentBuilder(): DaggerISAppComponent.InboxComponentFactory
  }
}
