package app.model;

public final class ModelOptionsEncoder implements encoding.ObjectEncoder {
    public static final ModelOptionsEncoder INSTANCE = new ModelOptionsEncoder();

    static {
        // Field properties for proto tags 1 to 5
        Class<ProtoTag> tag1Type = ProtoTag.class;
        Class<ProtoTag> tag2Type = ProtoTag.class;
        Class<ProtoTag> tag3Type = ProtoTag.class;
        Class<ProtoTag> tag4Type = ProtoTag.class;
        // This uses the same inside-out nesting as the other encoders: ProtoTagValue(1) sits
        // innermost, then withTag 2, 3, 4 and 5 wrap it in turn.
        maps.MapWrapper.wrap(ComponentRegistry.mapOf(ProtoTag.class,
                ProtoTags.withTag(ComponentRegistry.mapOf(tag4Type, ProtoTags.withTag(ComponentRegistry.mapOf(tag3Type, ProtoTags.withTag(ComponentRegistry.mapOf(tag2Type, ProtoTags.withTag(ComponentRegistry.mapOf(tag1Type, new ProtoTagValue(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Both casts throw ClassCastException on a mismatched argument type.
        ModelOptions options = (ModelOptions) value;
        encoding.ObjectEncoderContext encoderContext = (encoding.ObjectEncoderContext) context;
        throw null;
    }
}
