/*
 * Offers a single ObjectEncoder for PipelineStats. When the class initializes, INSTANCE is
 * created, and then three nested one-entry maps keyed by Protobuf.class are built and given to
 * MapWrapper.wrap.
 */
package app.model;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class PipelineStatsEncoder implements ObjectEncoder {
    public static final PipelineStatsEncoder INSTANCE = new PipelineStatsEncoder();

    static {
        // Field properties for proto tags 1 to 3
        Class<Protobuf> tag1Type = Protobuf.class;
        // This is the same Class object as tag1Type.
        Class<Protobuf> tag2Type = Protobuf.class;
        // Same three-level shape as the other encoders: ProtobufTagAnnotation(1), then withTag 2, then
        // withTag 3.
        maps.MapWrapper.wrap(ComponentRegistry.mapOf(Protobuf.class, ProtoTags.withTag(ComponentRegistry.mapOf(tag2Type, ProtoTags.withTag(ComponentRegistry.mapOf(tag1Type, new ProtobufTagAnnotation(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Both arguments are cast up front, so a value of the wrong type raises ClassCastException
        // here.
        PipelineStats stats = (PipelineStats) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
