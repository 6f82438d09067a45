/*
 * Takes the outcome of loading a list of samples, moves the work onto the owner's executor and
 * reshapes the list before handing it to the owner for delivery to the callback. A remote config
 * flag picks the path. When it is off, only four known keys are kept. When it is on, prefixed
 * samples at or under a duration limit are collapsed into one merged sample. On failure, null is
 * delivered instead. Every outcome ends with onDone being called after delivery.
 */
package com.alvotia.internal

class EventBatchProcessor(
    private val owner: BatchHost,
    private val callback: Labeled,
    private val onDone: () -> Unit
) : (Result<List<Sample>>) -> Unit {
    override operator fun invoke(result: Result<List<Sample>>) {
        dispatch(result)
    }

    /**
     * The fields are copied into locals so the posted lambda captures only these values and not
     * the processor, and the static companion function does the work.
     */
    fun dispatch(result: Result<List<Sample>>) {
        val owner2 = owner
        val callback2 = callback
        val onDone2 = onDone
        // Nothing is processed on the caller's thread: dispatch returns at once and the filtering,
        // delivery and onDone all run later on the owner's executor.
        owner.executor.post { processBatch(result, owner2, callback2, onDone2) }
    }

    private companion object {
        fun processBatch(result: Result<List<Sample>>, owner: BatchHost, callback: Labeled, onDone: () -> Unit) {
            // A failed result skips all filtering and goes to the null-delivery path below.
            if (result.isSuccess) {
                var list: List<Sample> = result.getOrThrow()
                val configKeys = owner.configKeys
                // An empty list is delivered as it is, without reading remote config.
                if (list.isNotEmpty()) {
                    val remote = configKeys.remoteConfig
                    // A missing flag counts as false, so the default is the filtered path ordered
                    // by ValueComparator2.
                    if (!remote.current.get().optBoolean(ConfigKeys.FLAG_KEY, false)) {
                        list = list.filter {
                            it.key == ConfigKeys.KEY_A || it.key == ConfigKeys.KEY_B ||
                                it.key == ConfigKeys.KEY_C || it.key == ConfigKeys.KEY_D
                        }.sortedWith(ValueComparator2())
                    } else {
                        // The limit falls back to 50 when the config has no value for LIMIT_KEY.
                        val threshold = remote.current.get().optLong(ConfigKeys.LIMIT_KEY, 50L)
                        val targetList = ArrayList<Sample>()
                        for (element in list) {
                            // Samples without the prefix are kept whatever their duration,
                            // including null.
                            if (!element.key.startsWith(ConfigKeys.PREFIX)) {
                                targetList.add(element)
                            }
                        }
                        val prefixedList = ArrayList<Sample>()
                        for (element in list) {
                            // Prefixed samples with a null duration match neither list and are
                            // dropped from the result.
                            if (element.key.startsWith(ConfigKeys.PREFIX) && element.duration != null) {
                                prefixedList.add(element)
                            }
                        }
                        // Short prefixed samples are merged into one, longer ones are kept as they are
                        val withinLimit = ArrayList<Sample>()
                        val overLimit = ArrayList<Sample>()
                        for (element in prefixedList) {
                            // For example, with threshold 50 and durations 30, 50 and 80, the
                            // first two are merged and 80 stays as its own sample.
                            if (element.duration!! <= threshold) {
                                withinLimit.add(element)
                            } else {
                                overLimit.add(element)
                            }
                        }
                        val merged = if (withinLimit.isNotEmpty()) {
                            // Null times are skipped, so minTime or maxTime is null only when
                            // every merged sample lacks it.
                            val minTime = withinLimit.mapNotNull { it.minTime }.minOrNull()
                            val maxTime = withinLimit.mapNotNull { it.maxTime }.maxOrNull()
                            val total = withinLimit.sumOf { it.duration ?: 0L }
                            // Continuing the example, the merged sample spans the earliest to
                            // latest time with total duration 80.
                            listOf(Sample(ConfigKeys.MERGED_KEY, minTime, maxTime, total))
                        } else {
                            emptyList()
                        }
                        // The final order comes from SampleOrderComparator applied to the combined
                        // list.
                        list = (targetList + overLimit + merged).sortedWith(SampleOrderComparator())
                    }
                }
                owner.deliver(callback, list)
                onDone()
                return
            }
            owner.deliver(callback, null)
            onDone()
        }
    }
}
