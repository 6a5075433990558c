/*
 * Supplies one shared ObjectEncoder for DeviceInfo. Its static block builds five layers of
 * one-entry maps keyed by the Protobuf annotation class and passes the outermost map to
 * MapWrapper.wrap. encode starts by casting both of its arguments.
 */
package app.model;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class DeviceInfoEncoder implements ObjectEncoder {
    /**
     * Assigned before the static block runs, because Java runs static initializers in source
     * order.
     */
    public static final DeviceInfoEncoder INSTANCE = new DeviceInfoEncoder();

    static {
        // Field properties for proto tags 1 to 5
        Class<Protobuf> tag1Type = Protobuf.class;
        // Every tag local holds Protobuf.class, so each layer uses the same key.
        Class<Protobuf> tag2Type = Protobuf.class;
        Class<Protobuf> tag3Type = Protobuf.class;
        Class<Protobuf> tag4Type = Protobuf.class;
        // The nesting runs from the inside out: ProtobufTagAnnotation(1) innermost, then withTag 2, 3, 4
        // and 5 wrapping it.
        maps.MapWrapper.wrap(ComponentRegistry.mapOf(Protobuf.class,
                ProtoTags.withTag(ComponentRegistry.mapOf(tag4Type, ProtoTags.withTag(ComponentRegistry.mapOf(tag3Type, ProtoTags.withTag(ComponentRegistry.mapOf(tag2Type, ProtoTags.withTag(ComponentRegistry.mapOf(tag1Type, new ProtobufTagAnnotation(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object value, Object context) {
        DeviceInfo info = (DeviceInfo) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
