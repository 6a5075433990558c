package app.model;

import com.google.firebase.encoders.proto.Protobuf;

/**
 * Encoder bound to OneFieldMessage. Only field tag 1 is declared, with no further nesting.
 */
public final class OneFieldEncoderConfig implements e9.c_2 {
    public static final OneFieldEncoderConfig INSTANCE = new OneFieldEncoderConfig();

    static {
        g0.h_2.b(ComponentRegistry.mapOf(Protobuf.class, new ProtobufTagAnnotation(1)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        OneFieldMessage message = (OneFieldMessage) obj;
        e9.d_2 context = (e9.d_2) obj2;
        throw null;
    }
}
