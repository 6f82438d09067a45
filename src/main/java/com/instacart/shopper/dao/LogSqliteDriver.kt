/*
 * Wraps another SqlDriver and passes every call through to it, turning exceptions from execute and
 * executeQuery into SqliteDriverException that carries the failing SQL. A statement executed on
 * the main thread is logged as a DbWriteOnMainThreadException and handed to the IO scheduler. The
 * call then returns before the statement runs, and a failure only reaches the log. Those
 * background subscriptions are held in disposables until close, which the graph callback triggers.
 */
package com.instacart.shopper.dao

import android.os.Looper
import com.instacart.shopper.core.errors.SqliteDriverException
import com.instacart.shopper.core.utils.android.MainThreadCheckerImpl
import com.instacart.shopper.dagger.graph.DaggerGraphCallback
import com.instacart.shopper.dao.thread.scheduling.DbWriteOnMainThreadException
import com.instacart.shopper.log.Codeowner_sharedshopper_daoimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.db.SqlPreparedStatement
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

class LogSqliteDriver constructor(
  private val deferred: SqlDriver,
  mainThreadChecker: MainThreadCheckerImpl,
) : SqlDriver, DaggerGraphCallback {

  private val disposables = CompositeDisposable()

  override fun close() {
    // Clearing first disposes any main-thread write still queued, so it is not sent to a driver
    // that is about to close.
    disposables.clear()
    deferred.close()
  }

  override fun currentTransaction(): Transacter.Transaction? {
    return deferred.currentTransaction()
  }

  override fun execute(identifier: Int?, sql: String, parameters: Int, binders: ((SqlPreparedStatement) -> Unit)?) {
    // This is a lambda, so the message string is built only when a failure is reported.
    val msg = { "Failed to execute:\n$sql" }

    val isMain = Looper.getMainLooper().thread === Thread.currentThread()
    if (isMain) {
      val team: Team? = Codeowner_sharedshopper_daoimpl.CODEOWNER
      // The !! throws if teamTimberLoggers has no entry for a non-null team.
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
      logger.e(DbWriteOnMainThreadException())

      // A write on the main thread is reported and then run on the IO scheduler instead
      val errorLogger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
      Completable.fromAction {
        try {
          deferred.execute(identifier, sql, parameters, binders)
        } catch (ex: Exception) {
          // This goes through onError below to errorLogger, never to the caller of execute.
          throw SqliteDriverException(msg(), ex)
        }
      }
        .subscribeOn(Schedulers.io())
        .subscribeBy(
          onError = { errorLogger.e(it) }
        )
        .addTo(disposables)
    } else {
      try {
        deferred.execute(identifier, sql, parameters, binders)
      } catch (ex: Exception) {
        throw SqliteDriverException(msg(), ex)
      }
    }
  }

  override fun executeQuery(
    identifier: Int?,
    sql: String,
    parameters: Int,
    binders: ((SqlPreparedStatement) -> Unit)?
  ): SqlCursor {
    val msg = { "Failed to execute query:\n$sql" }

    val cursor = try {
      deferred.executeQuery(identifier, sql, parameters, binders)
    } catch (ex: Exception) {
      throw SqliteDriverException(msg(), ex)
    }

    // The same message lambda is passed along with the cursor to LogSqlCursor.
    return LogSqlCursor(msg, cursor)
  }

  override fun newTransaction(): Transacter.Transaction {
    return deferred.newTransaction()
  }

  override fun onDestroyGraph() {
    close()
  }

}
