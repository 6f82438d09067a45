package com.alvotia.internal

/**
 * Delivers a fetch result to the specified target.
 */
internal class ResultCallback2(
    private val owner: TimedFetcher,
    private val callback: (Result<*>) -> Unit,
) : (Result<*>) -> Unit {

    override fun invoke(result: Result<*>) {
        postResult(result)
    }

    fun postResult(result: Result<*>) {
        val handledOwner = owner
        val handledCallback = callback
        // Runs on the owner's checksum source, not the calling thread.
        ThreadRunner.post(handledOwner.checksumSource) {
            val error = result.exceptionOrNull()
            if (error == null) {
                // A successful result is expected to hold a FileChecksum or null.
                val checksum = result.getOrNull() as FileChecksum?
                handledOwner.currentCallback?.takeIf {
                    it.state.compareAndSet(0, 3)
                }?.let {
                    handledCallback(
                        Result.success(
                            FetchResult(
                                handledOwner.lazyName.value as String,
                                checksum
                            )
                        )
                    )
                }
            } else {
                handledOwner.currentCallback?.takeIf {
                    it.state.compareAndSet(0, 3)
                }?.let {
                    handledCallback(Result.failure<Any?>(error))
                }
            }
        }
    }
}
