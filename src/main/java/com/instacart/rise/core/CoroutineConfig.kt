package com.instacart.rise.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The scope and dispatchers that Rise runs its work on: file work on [dispatcherIO], uploads on
 * [dispatcherNetwork] and periodic work on [dispatcherDefault].
 */
class CoroutineConfig(
    val scope: CoroutineScope,
    val dispatcherIO: CoroutineDispatcher,
    val dispatcherNetwork: CoroutineDispatcher,
    val dispatcherDefault: CoroutineDispatcher,
) {
    val fileDispatcher: CoroutineDispatcher get() = dispatcherIO

    val networkDispatcher: CoroutineDispatcher get() = dispatcherNetwork

    fun launchComputation(block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(dispatcherDefault, block = block)
}
