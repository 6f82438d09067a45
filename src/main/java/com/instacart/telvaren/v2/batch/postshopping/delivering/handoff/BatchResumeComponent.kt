/*
 * Declares the parent interface that exposes the factory for batch resume dependencies.
 */
package com.instacart.telvaren.v2.batch.postshopping.delivering.handoff

import com.instacart.telvaren.v2.DaggerISAppComponent

interface BatchResumeComponent {
    interface Parent {
        fun batchResumeComponent(): DaggerISAppComponent.BatchResumeComponentFactory
    }
}
