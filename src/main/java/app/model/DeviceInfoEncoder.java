package app.model;

public final class DeviceInfoEncoder implements encoding.ObjectEncoder {
    public static final DeviceInfoEncoder INSTANCE = new DeviceInfoEncoder();

    static {
        // Field properties for proto tags 1 to 5
        Class<ProtoTag> tag1Type = ProtoTag.class;
        Class<ProtoTag> tag2Type = ProtoTag.class;
        Class<ProtoTag> tag3Type = ProtoTag.class;
        Class<ProtoTag> tag4Type = ProtoTag.class;
        // The nesting runs from the inside out: ProtoTagValue(1) innermost, then withTag 2, 3, 4
        // and 5 wrapping it.
        maps.MapWrapper.wrap(ComponentRegistry.mapOf(ProtoTag.class,
                ProtoTags.withTag(ComponentRegistry.mapOf(tag4Type, ProtoTags.withTag(ComponentRegistry.mapOf(tag3Type, ProtoTags.withTag(ComponentRegistry.mapOf(tag2Type, ProtoTags.withTag(ComponentRegistry.mapOf(tag1Type, new ProtoTagValue(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Both casts throw ClassCastException on a mismatched argument type.
        DeviceInfo info = (DeviceInfo) value;
        encoding.ObjectEncoderContext encoderContext = (encoding.ObjectEncoderContext) context;
        throw null;
    }
}
