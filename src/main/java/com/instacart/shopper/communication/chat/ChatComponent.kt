/*
 * Declares how a parent component exposes the factory for the chat Dagger subcomponent.
 */
package com.instacart.shopper.communication.chat

import com.instacart.telvaren.v2.DaggerISAppComponent

interface ChatComponent {

    interface Parent {
        fun chatComponent(): DaggerISAppComponent.ChatComponent_b7a54f80Factory
    }
}
