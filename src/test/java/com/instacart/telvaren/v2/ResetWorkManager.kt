package com.instacart.telvaren.v2

import androidx.work.impl.WorkManagerImpl
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Lets the WorkManager that a test started finish its running work and queued database tasks, closes
 * its database, then forgets it. Robolectric deletes the test's files once it ends, and a query still
 * running on them takes the whole test JVM down in SQLite's native code.
 */
fun resetWorkManager() {
    val instance = WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }
    (instance.get(null) as WorkManagerImpl?)?.let { workManager ->
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end &&
            runCatching { workManager.workDatabase.workSpecDao().getRunningWork().isNotEmpty() }.getOrDefault(false)) {
            Thread.sleep(20)
        }
        val drained = CountDownLatch(1)
        workManager.workTaskExecutor.executeOnTaskThread { drained.countDown() }
        drained.await(10, TimeUnit.SECONDS)
        workManager.closeDatabase()
    }
    instance.set(null, null)
    WorkManagerImpl.setDelegate(null)
}
