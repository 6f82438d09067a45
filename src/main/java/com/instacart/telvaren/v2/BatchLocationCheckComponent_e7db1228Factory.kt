package com.instacart.telvaren.v2

/**
 * Keeps only the app component reference; it holds no other state.
 */
class BatchLocationCheckComponent_e7db1228Factory(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
)
