package app.model;

public final class LoadInfoEncoder implements encoding.ObjectEncoder {
    public static final LoadInfoEncoder INSTANCE = new LoadInfoEncoder();

    static {
        // Field properties for proto tags 1 to 2
        Class<ProtoTag> tag1Type = ProtoTag.class;
        // The inner map carries ProtoTagValue(1); the single withTag call adds tag 2 outside it.
        maps.MapWrapper.wrap(ComponentRegistry.mapOf(ProtoTag.class, ProtoTags.withTag(ComponentRegistry.mapOf(tag1Type, new ProtoTagValue(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object context) {
        LoadInfo info = (LoadInfo) value;
        encoding.ObjectEncoderContext encoderContext = (encoding.ObjectEncoderContext) context;
        throw null;
    }
}
