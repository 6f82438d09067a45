/*
 * Exception whose message says the named file does not exist.
 */
package com.instabug.library.sessionreplay.monitoring

internal class MissingFileException(fileName: String) : Exception("$fileName Doesn't exist.")
