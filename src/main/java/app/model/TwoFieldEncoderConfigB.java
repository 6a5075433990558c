/*
 * Shared ObjectEncoder instance for TwoFieldMessageB; its class initializer builds nested Protobuf
 * annotation maps for tags 1 and 2 once.
 */
package app.model;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class TwoFieldEncoderConfigB implements ObjectEncoder {
    public static final TwoFieldEncoderConfigB INSTANCE = new TwoFieldEncoderConfigB();

    static {
        // A single ProtoTags.withTag layer wraps the tag-1 map with tag 2.
        g0.h_2.b(ComponentRegistry.mapOf(Protobuf.class, ProtoTags.withTag(ComponentRegistry.mapOf(Protobuf.class, new ProtobufTagAnnotation(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        TwoFieldMessageB message = (TwoFieldMessageB) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
