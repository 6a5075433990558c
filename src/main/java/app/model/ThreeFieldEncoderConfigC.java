package app.model;

/**
 * Encoder bound to ThreeFieldMessageC. The static block declares field tags 1 through 3, with tag
 * 1 innermost.
 */
public final class ThreeFieldEncoderConfigC implements e9.c_2 {
    public static final ThreeFieldEncoderConfigC INSTANCE = new ThreeFieldEncoderConfigC();

    static {
        g0.h_2.b(ComponentRegistry.register(MessageType.class, FieldBinding.withTag(ComponentRegistry.register(MessageType.class, FieldBinding.withTag(ComponentRegistry.register(MessageType.class, new ProtobufTagAnnotation(1)), 2)), 3)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        ThreeFieldMessageC message = (ThreeFieldMessageC) obj;
        e9.d_2 context = (e9.d_2) obj2;
        throw null;
    }
}
