// Stand-in for the scanning SDK's IdCaptureSettings: the settings an IdCapture is made with.
package com.belritra.datacapture.id.capture

class IdCaptureSettings
