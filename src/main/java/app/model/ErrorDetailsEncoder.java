/*
 * Provides a single shared ObjectEncoder for ErrorDetails. Its static block nests three layers of
 * one-entry maps keyed by Protobuf.class before handing them to MapWrapper.wrap.
 */
package app.model;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ErrorDetailsEncoder implements ObjectEncoder {
    public static final ErrorDetailsEncoder INSTANCE = new ErrorDetailsEncoder();

    static {
        // Field properties for proto tags 1 to 3
        Class<Protobuf> tag1Type = Protobuf.class;
        // Both locals equal Protobuf.class; they differ only in which layer they key.
        Class<Protobuf> tag2Type = Protobuf.class;
        // ProtobufTagAnnotation(1) sits at the center, withTag 2 wraps it, and withTag 3 wraps that.
        maps.MapWrapper.wrap(ComponentRegistry.mapOf(Protobuf.class, ProtoTags.withTag(ComponentRegistry.mapOf(tag2Type, ProtoTags.withTag(ComponentRegistry.mapOf(tag1Type, new ProtobufTagAnnotation(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Any value other than an ErrorDetails fails here with ClassCastException.
        ErrorDetails details = (ErrorDetails) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
