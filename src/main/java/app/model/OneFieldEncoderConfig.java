/*
 * Shared ObjectEncoder instance for OneFieldMessage; its class initializer builds one Protobuf
 * annotation map once, when the class loads.
 */
package app.model;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class OneFieldEncoderConfig implements ObjectEncoder {
    public static final OneFieldEncoderConfig INSTANCE = new OneFieldEncoderConfig();

    static {
        // Only one level here: a single map from Protobuf.class to the tag-1 annotation, with no
        // ProtoTags.withTag wrapping.
        g0.h_2.b(ComponentRegistry.mapOf(Protobuf.class, new ProtobufTagAnnotation(1)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        OneFieldMessage message = (OneFieldMessage) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
