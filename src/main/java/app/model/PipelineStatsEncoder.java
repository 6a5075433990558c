package app.model;

public final class PipelineStatsEncoder implements encoding.ObjectEncoder {
    public static final PipelineStatsEncoder INSTANCE = new PipelineStatsEncoder();

    static {
        // Field properties for proto tags 1 to 3
        Class<ProtoTag> tag1Type = ProtoTag.class;
        Class<ProtoTag> tag2Type = ProtoTag.class;
        // Same three-level shape as the other encoders: ProtoTagValue(1), then withTag 2, then
        // withTag 3.
        maps.MapWrapper.wrap(ComponentRegistry.mapOf(ProtoTag.class, ProtoTags.withTag(ComponentRegistry.mapOf(tag2Type, ProtoTags.withTag(ComponentRegistry.mapOf(tag1Type, new ProtoTagValue(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object context) {
        PipelineStats stats = (PipelineStats) value;
        encoding.ObjectEncoderContext encoderContext = (encoding.ObjectEncoderContext) context;
        throw null;
    }
}
