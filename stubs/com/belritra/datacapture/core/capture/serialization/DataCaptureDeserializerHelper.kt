// Stand-in for the scanning SDK's DataCaptureDeserializerHelper marker: a helper that a mode
// deserializer calls back while it reads JSON.
package com.belritra.datacapture.core.capture.serialization

interface DataCaptureDeserializerHelper
