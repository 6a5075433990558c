/*
 * Shared ObjectEncoder instance for FiveFieldMessage; its class initializer builds nested Protobuf
 * annotation maps for tags 1 to 5 once, when the class loads.
 */
package app.model;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class FiveFieldEncoderConfig implements ObjectEncoder {
    public static final FiveFieldEncoderConfig INSTANCE = new FiveFieldEncoderConfig();

    static {
        // Built inside out: the tag-1 annotation is innermost, and each ProtoTags.withTag layer
        // from 2 to 5 wraps the previous map under Protobuf.class.
        g0.h_2.b(ComponentRegistry.mapOf(Protobuf.class, ProtoTags.withTag(ComponentRegistry.mapOf(Protobuf.class, ProtoTags.withTag(ComponentRegistry.mapOf(Protobuf.class, ProtoTags.withTag(ComponentRegistry.mapOf(Protobuf.class, ProtoTags.withTag(ComponentRegistry.mapOf(Protobuf.class, new ProtobufTagAnnotation(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        FiveFieldMessage message = (FiveFieldMessage) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
