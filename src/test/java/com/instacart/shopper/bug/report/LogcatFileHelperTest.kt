/*
 * Checks how LogcatFileHelper.extractData reads a log file into report data. Each test writes a
 * file into a JUnit temporary folder through logFile, runs the helper with a source label, and
 * asserts on the fields it returns. The dates come from lines that carry a timestamp, and the
 * batch and delivery ids come only from lines tagged BugReportMeta. An empty file, or a file whose
 * name does not end in .txt, changes which of these fields are filled.
 */
package com.instacart.shopper.bug.report

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogcatFileHelperTest {

  @get:Rule
  val folder = TemporaryFolder()

  private val helper = LogcatFileHelper()

  /**
   * Lines are joined with \n and no trailing newline; with no lines the file is written empty,
   * which the empty-file test relies on.
   */
  private fun logFile(name: String, vararg lines: String): File =
    folder.newFile(name).apply { writeText(lines.joinToString("\n")) }

  @Test
  fun datesComeFromTheFirstAndLastStampedLinesAndIdsOnlyFromTaggedLines() {
    val file = logFile(
      "disk_log.txt",
      "12-14 08:00:00.000 I/App: started",
      "12-14 08:01:00.000 I/BugReportMeta: batchId: 42 orderDeliveryIds: [7, 8]",
      "12-14 08:02:00.000 I/Other: batchId: 99 orderDeliveryIds: [100]",
      "12-14 08:03:00.000 I/BugReportMeta: batchId: 42 orderDeliveryIds: [8, 9]",
      "12-14 08:04:00.000 I/App: stopped",
    )

    val data = helper.extractData(file, "shake")

    assertEquals("12-14 08:00:00.000", data.startDate)
    assertEquals("12-14 08:04:00.000", data.endDate)
    // The Other line's 99 and 100 are ignored, and 42, found on two tagged lines, is listed once.
    assertEquals(listOf(42L), data.batchIds)
    // Ids from both tagged lines are merged in first-seen order with the shared 8 kept once: [7,
    // 8] then [8, 9] gives 7, 8, 9.
    assertEquals(listOf(7L, 8L, 9L), data.orderDeliveryIDs)
    assertEquals("shake", data.source)
    assertEquals("disk_log.txt", data.logName)
  }

  @Test
  fun anEmptyFileReportsEmptyDatesAndNoIds() {
    val data = helper.extractData(logFile("empty.txt"), "worker")

    // With no lines to read, both dates hold the literal text Empty file rather than null.
    assertEquals("Empty file", data.startDate)
    assertEquals("Empty file", data.endDate)
    assertEquals(emptyList<Long>(), data.batchIds)
    assertEquals(0L, data.sizeBytes)
  }

  @Test
  fun idsAreOnlyReadFromTextFiles() {
    val file = logFile(
      "disk_log.log",
      "12-14 08:01:00.000 I/BugReportMeta: batchId: 42 orderDeliveryIds: [7]",
    )

    val data = helper.extractData(file, "worker")

    assertEquals(emptyList<Long>(), data.batchIds)
    assertEquals(emptyList<Long>(), data.orderDeliveryIDs)
    // The date is still read from the .log file; only the id scan is limited to .txt names.
    assertEquals("12-14 08:01:00.000", data.startDate)
  }
}
