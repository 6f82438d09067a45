/*
 * Builds the disk logger lazily by configuring logback on first access. The setup stops the
 * context and wires an encoder, a 10 MB size trigger and a rolling file appender writing
 * app_logs.txt in logDirectory. It adds fixed-window archives app_logs.1.gz to app_logs.9.gz and
 * attaches the appender to the root logger. When logback classic is not the bound backend, or
 * setup throws, a plain named logger is returned without being cached, so the next access tries
 * again. Reads after success take the lock-free fast path.
 */
package com.instacart.telvaren.v2.log

import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.encoder.PatternLayoutEncoder
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.rolling.FixedWindowRollingPolicy
import ch.qos.logback.core.rolling.RollingFileAppender
import ch.qos.logback.core.rolling.RollingPolicy
import ch.qos.logback.core.rolling.SizeBasedTriggeringPolicy
import ch.qos.logback.core.rolling.TriggeringPolicy
import ch.qos.logback.core.util.FileSize
import com.instacart.shopper.log.TimberLogger
import java.io.File
import java.io.Serializable
import org.slf4j.Logger
import org.slf4j.LoggerFactory

// Double lock check, similar to SynchronizedLazy or LazyThreadSafe
// but it will unlock and check each time getValue is called until
// initialized
internal class DoubleLockTryUntilClassicLoggerInitializedImpl constructor(
    logDirectory: File
) : Lazy<Logger>, Serializable {

    private val logDirectory: File = logDirectory

    /**
     * Volatile so the unlocked read in value sees a logger that was fully published by the thread
     * that configured it.
     */
    @Volatile
    private var classicLogger: Logger? = null

    override val value: Logger
        get() {
            val _v1 = classicLogger
            if (_v1 != null) {
                return _v1
            }

            // The field is re-read under the lock because another thread may have finished setup
            // between the first check and acquiring the lock.
            return synchronized(this) {
                var _v2 = classicLogger
                if (_v2 == null) {
                    val loggerFactory = LoggerFactory.getILoggerFactory()
                    val rootLogger = LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME)
                    if (loggerFactory is LoggerContext && rootLogger is ch.qos.logback.classic.Logger) {
                        TimberLogger.d("Disk logger: substitute aware initialization")
                        try {
                            // Stopping the logback context also resets its existing configuration
                            // before the disk appender is added.
                            loggerFactory.stop()

                            val logEncoder = PatternLayoutEncoder().apply {
                                context = loggerFactory
                                pattern = "%d{yyyy-MM-dd HH:mm:ss.SSS z XXX} %-5level - %msg%n"
                            }

                            val triggeringPolicy = SizeBasedTriggeringPolicy<ILoggingEvent>()
                                .apply {
                                    // 10 * 1024 * 1024 = 10,485,760 bytes written to app_logs.txt
                                    // before a roll is triggered.
                                    maxFileSize = FileSize(10 * 1024 * 1024L) // 10mb
                                    context = loggerFactory
                                }

                            val appender = RollingFileAppender<ILoggingEvent>().apply {
                                context = loggerFactory
                                file = logDirectory.absolutePath + File.separator + "app_logs.txt"
                                encoder = logEncoder
                            }

                            // With indices 1 to 9, at most nine archives are kept, and the .gz
                            // suffix makes logback compress each rolled file.
                            val rollingPolicy = FixedWindowRollingPolicy().apply {
                                context = loggerFactory
                                // setParent links the policy to the appender so it rolls that
                                // appender's active file.
                                setParent(appender)

                                fileNamePattern =
                                    logDirectory.toString() + File.separator + "app_logs.%i.gz"

                                minIndex = 1
                                maxIndex = 9
                            }

                            appender.rollingPolicy = rollingPolicy
                            if (rollingPolicy is TriggeringPolicy<*>) {
                                @Suppress("UNCHECKED_CAST")
                                appender.triggeringPolicy =
                                    rollingPolicy as TriggeringPolicy<ILoggingEvent>
                            }

                            // Assigned after the check above, so the size-based policy is the
                            // trigger in effect whatever that check set.
                            appender.triggeringPolicy = triggeringPolicy
                            if (triggeringPolicy is RollingPolicy) {
                                appender.rollingPolicy = triggeringPolicy as RollingPolicy
                            }

                            // The encoder and policies are started before the appender that uses
                            // them. The appender is started before it is attached to the root
                            // logger.
                            logEncoder.start()
                            triggeringPolicy.start()
                            rollingPolicy.start()
                            appender.start()

                            rootLogger.addAppender(appender)

                            // This named logger inherits the root logger's appenders, so its
                            // output reaches the file.
                            _v2 = LoggerFactory
                                .getLogger(
                                    DoubleLockTryUntilClassicLoggerInitializedImpl::class.java.name
                                )
                            // Cached only here, after a successful setup, which makes
                            // isInitialized true and later reads skip the lock.
                            classicLogger = _v2
                            return _v2
                        } catch (e: Exception) {
                            // The failure is logged and execution falls through to the uncached
                            // fallback below.
                            TimberLogger.w(e, "Unable to initialize disk log tree")
                        }
                    }

                    // The fallback is not stored in classicLogger, so the next read repeats the
                    // whole setup attempt.
                    _v2 = LoggerFactory
                        .getLogger(
                            DoubleLockTryUntilClassicLoggerInitializedImpl::class.java.name
                        )
                }
                _v2
            }
        }

    /**
     * True only after disk setup has succeeded once, never after a fallback.
     */
    override fun isInitialized(): Boolean = classicLogger != null

    /**
     * Serialization replaces this object with an eager Lazy holding the current value, which runs
     * a setup attempt if none has succeeded.
     */
    private fun writeReplace(): Any = lazyOf(value)
}
