package app.model;

import com.google.firebase.encoders.proto.Protobuf;

/**
 * Encoder bound to FourFieldMessageA. The static block declares field tags 1 through 4, nested
 * with tag 1 innermost.
 */
public final class FourFieldEncoderConfigA implements e9.c_2 {
    public static final FourFieldEncoderConfigA INSTANCE = new FourFieldEncoderConfigA();

    static {
        g0.h_2.b(ComponentRegistry.mapOf(Protobuf.class, ProtoTags.withTag(ComponentRegistry.mapOf(Protobuf.class, ProtoTags.withTag(ComponentRegistry.mapOf(Protobuf.class, ProtoTags.withTag(ComponentRegistry.mapOf(Protobuf.class, new ProtobufTagAnnotation(1)), 2)), 3)), 4)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        FourFieldMessageA message = (FourFieldMessageA) obj;
        e9.d_2 context = (e9.d_2) obj2;
        throw null;
    }
}
