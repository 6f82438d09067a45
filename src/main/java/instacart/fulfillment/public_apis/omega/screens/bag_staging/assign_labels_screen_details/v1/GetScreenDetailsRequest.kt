/*
 * Defines a proto3 request message holding two int64 ids, together with the adapter that sizes,
 * encodes, decodes and redacts it. Decoding reads tags until the end marker, keeps tags 1 and 2,
 * and gathers all other tags as unknown fields that encoding writes back out. Both encoders skip
 * zero ids, so a zero id and an absent id produce the same bytes. Equality and hashing include the
 * unknown fields.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.assign_labels_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Both ids default to 0, and after a round trip an id that was never set looks the same as one set
 * to 0.
 */
class GetScreenDetailsRequest(
    @field:WireField(
        tag =1, adapter =
            "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "batchId",
        schemaIndex =0,

    )

    val batch_id:Long=0L,
    @field:WireField(
        tag =2, adapter =
            "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "orderDeliveryId",
        schemaIndex =1,

    )

    val order_delivery_id:Long=0L,unknownFields: ByteString=okio.ByteString.EMPTY
): Message<GetScreenDetailsRequest,Nothing>(ADAPTER,unknownFields){
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
    override fun newBuilder():Nothing {throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")}
    /**
     * Each parameter defaults to the current value, so copy(batch_id = 5) changes only that one
     * field.
     */
    fun  copy(batch_id:Long=
        this.batch_id, order_delivery_id:Long=this.order_delivery_id,unknownFields: ByteString=this.unknownFields):GetScreenDetailsRequest{return GetScreenDetailsRequest(batch_id,order_delivery_id,unknownFields)}

    /**
     * Unknown fields are part of equality, so two messages with the same ids but different unknown
     * bytes are not equal.
     */
    override fun equals(other: Any?):Boolean{if(other===this)return true; if(other !is GetScreenDetailsRequest)return false; return unknownFields ==other.unknownFields&&batch_id ==other.batch_id&&order_delivery_id ==other.order_delivery_id}

    /**
     * A cached value of 0 means the hash has not been computed yet, so a hash that really is 0 is
     * recomputed on every call.
     */
    override fun hashCode():Int{var result=super.hashCode; if(result != 0)return result; result=unknownFields.hashCode(); result=result *37+batch_id.hashCode(); result=result *37+order_delivery_id.hashCode(); super.hashCode=result
        return result}

    /**
     * The output leaves out the unknown fields.
     */
    override fun toString():String{var result=mutableListOf<String>(); result.add("batch_id="+batch_id);
    result.add("order_delivery_id="+order_delivery_id); return result.joinToString(prefix="GetScreenDetailsRequest{",separator=", ",postfix="}")}
    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField val ADAPTER:ProtoAdapter<GetScreenDetailsRequest> =
            object:ProtoAdapter<GetScreenDetailsRequest>(FieldEncoding.LENGTH_DELIMITED,GetScreenDetailsRequest::class
                ,"type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_staging.assign_labels_screen_details.v1.GetScreenDetailsRequest",
                Syntax.PROTO_3,null,"instacart/fulfillment/public_apis/omega/screens/bag_staging/assign_labels_screen_details/v1/assign_labels_screen_details.proto"){
                // The size starts from the raw unknown bytes and adds each nonzero field. With
                // batch_id 0 and order_delivery_id 5, only tag 2 is counted.
                override fun encodedSize(value: GetScreenDetailsRequest):Int{var size=value.unknownFields.size
                    if(value.batch_id!= 0L)size+=ProtoAdapter.INT64.encodedSizeWithTag(1,value.batch_id)
                    if(value.order_delivery_id!= 0L)size+=ProtoAdapter.INT64.encodedSizeWithTag(2,value.order_delivery_id)
                    return size}

                // Fields are written in tag order, followed by the stored unknown bytes.
                override fun encode(writer: ProtoWriter,value: GetScreenDetailsRequest) {if(value.batch_id!= 0L)ProtoAdapter.INT64.encodeWithTag(writer,1,value.batch_id)
                    if(value.order_delivery_id!= 0L)ProtoAdapter.INT64.encodeWithTag(writer,2,value.order_delivery_id)
                    writer.writeBytes(value.unknownFields)}

                // The reverse writer fills from the back, so writing in the opposite order
                // produces the same bytes as the forward encoder.
                override fun encode(writer: ReverseProtoWriter,value: GetScreenDetailsRequest) {writer.writeBytes(value.unknownFields)
                    if(value.order_delivery_id!= 0L)ProtoAdapter.INT64.encodeWithTag(writer,2,value.order_delivery_id)
                    if(value.batch_id!= 0L)ProtoAdapter.INT64.encodeWithTag(writer,1,value.batch_id)}

                // If a tag appears more than once, the last value wins.
                override fun decode(reader: ProtoReader):GetScreenDetailsRequest{var batch_id=0L; var order_delivery_id=0L; val token=reader.beginMessage(); while(true){val tag=reader.nextTag(); when(tag){-1->break; 1->batch_id=ProtoAdapter.INT64.decode(reader); 2->order_delivery_id=ProtoAdapter.INT64.decode(reader); else->reader.readUnknownField(tag)}}
                    return GetScreenDetailsRequest(batch_id,order_delivery_id,reader.endMessageAndGetUnknownFields(token))}

                // Only the unknown fields are dropped, and both ids are kept.
                override fun redact(value: GetScreenDetailsRequest):GetScreenDetailsRequest{return value.copy(unknownFields=ByteString.EMPTY)}

            }; }
}
