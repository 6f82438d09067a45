// Stand-in for Ktor's kotlinx-serialization ProtoBuf support (io.ktor:ktor-serialization-kotlinx-protobuf),
// which the registry does not serve: registers the generic kotlinx-serialization converter for
// application/protobuf with the given ProtoBuf format.
package io.ktor.serialization.kotlinx.protobuf

import io.ktor.http.ContentType
import io.ktor.serialization.Configuration
import io.ktor.serialization.kotlinx.serialization
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.protobuf.ProtoBuf

@OptIn(ExperimentalSerializationApi::class)
fun Configuration.protobuf(
    protobuf: ProtoBuf = ProtoBuf,
    contentType: ContentType = ContentType.Application.ProtoBuf,
) {
    serialization(contentType, protobuf)
}
