package com.instacart.telvaren.v2.view.dialog

/**
 * Declares no members, so it holds no state or behavior.
 */
class ISDialogManagerLifecycleFactory
