// Stand-in for the scanning SDK's IdCaptureScanner: which zones of a document ID capture reads.
package com.belritra.datacapture.id.capture

interface IdCaptureScanner
