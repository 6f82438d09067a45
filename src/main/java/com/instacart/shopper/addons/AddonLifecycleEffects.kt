/*
 * Outcomes AddonPushHandler chooses between when an add-on push arrives: render it or ignore it.
 */
package com.instacart.shopper.addons

interface AddonLifecycleEffects {
    enum class Effect {
        Render,
        Ignore,
    }
}
