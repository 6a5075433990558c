/*
 * Shared ObjectEncoder instance for SevenFieldMessageA; its class initializer builds nested
 * Protobuf annotation maps for tags 1 to 7 once, when the class loads.
 */
package app.model;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class SevenFieldEncoderConfigA implements ObjectEncoder {
    public static final SevenFieldEncoderConfigA INSTANCE = new SevenFieldEncoderConfigA();

    static {
        // Built inside out: the tag-1 annotation is innermost, and each ProtoTags.withTag layer
        // from 2 to 7 wraps the previous map under Protobuf.class.
        g0.h_2.b(ComponentRegistry.mapOf(Protobuf.class, ProtoTags.withTag(ComponentRegistry.mapOf(Protobuf.class, ProtoTags.withTag(ComponentRegistry.mapOf(Protobuf.class, ProtoTags.withTag(ComponentRegistry.mapOf(Protobuf.class, ProtoTags.withTag(ComponentRegistry.mapOf(Protobuf.class, ProtoTags.withTag(ComponentRegistry.mapOf(Protobuf.class, ProtoTags.withTag(ComponentRegistry.mapOf(Protobuf.class, new ProtobufTagAnnotation(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        SevenFieldMessageA message = (SevenFieldMessageA) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
