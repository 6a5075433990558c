/*
 * Provides one shared ObjectEncoder for TimingStats. Its static initializer builds three layers of
 * one-entry maps, each keyed by Protobuf.class, and passes the outer one to MapWrapper.wrap.
 */
package app.model;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class TimingStatsEncoder implements ObjectEncoder {
    /**
     * Created before the static block runs, because Java initializes statics in source order.
     */
    public static final TimingStatsEncoder INSTANCE = new TimingStatsEncoder();

    static {
        // Field properties for proto tags 1 to 3
        Class<Protobuf> tag1Type = Protobuf.class;
        Class<Protobuf> tag2Type = Protobuf.class;
        // There are three levels: ProtobufTagAnnotation(1) innermost, then withTag 2 and withTag 3
        // wrapping it.
        maps.MapWrapper.wrap(ComponentRegistry.mapOf(Protobuf.class, ProtoTags.withTag(ComponentRegistry.mapOf(tag2Type, ProtoTags.withTag(ComponentRegistry.mapOf(tag1Type, new ProtobufTagAnnotation(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // A value of any other type throws ClassCastException here.
        TimingStats stats = (TimingStats) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
