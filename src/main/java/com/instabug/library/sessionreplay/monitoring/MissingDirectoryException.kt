/*
 * Exception whose message says the named directory does not exist.
 */
package com.instabug.library.sessionreplay.monitoring

internal class MissingDirectoryException(directoryName: String): Exception("$directoryName Doesn't exist.")
