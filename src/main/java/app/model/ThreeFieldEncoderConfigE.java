/*
 * Shared ObjectEncoder instance for OpaqueValue; its class initializer builds nested Protobuf
 * annotation maps for tags 1 to 3 once.
 */
package app.model;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ThreeFieldEncoderConfigE implements ObjectEncoder {
    public static final ThreeFieldEncoderConfigE INSTANCE = new ThreeFieldEncoderConfigE();

    static {
        // Tag 1 is innermost, then ProtoTags.withTag layers 2 and 3 wrap it under Protobuf.class.
        g0.h_2.b(ComponentRegistry.mapOf(Protobuf.class, ProtoTags.withTag(ComponentRegistry.mapOf(Protobuf.class, ProtoTags.withTag(ComponentRegistry.mapOf(Protobuf.class, new ProtobufTagAnnotation(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        OpaqueValue message = (OpaqueValue) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
