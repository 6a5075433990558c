package app.model;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ModelOptionsEncoder implements ObjectEncoder {
    public static final ModelOptionsEncoder INSTANCE = new ModelOptionsEncoder();

    static {
        // Field properties for proto tags 1 to 5
        Class<Protobuf> tag1Type = Protobuf.class;
        Class<Protobuf> tag2Type = Protobuf.class;
        Class<Protobuf> tag3Type = Protobuf.class;
        Class<Protobuf> tag4Type = Protobuf.class;
        // This uses the same inside-out nesting as the other encoders: ProtobufTagAnnotation(1) sits
        // innermost, then withTag 2, 3, 4 and 5 wrap it in turn.
        maps.MapWrapper.wrap(ComponentRegistry.mapOf(Protobuf.class,
                ProtoTags.withTag(ComponentRegistry.mapOf(tag4Type, ProtoTags.withTag(ComponentRegistry.mapOf(tag3Type, ProtoTags.withTag(ComponentRegistry.mapOf(tag2Type, ProtoTags.withTag(ComponentRegistry.mapOf(tag1Type, new ProtobufTagAnnotation(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Both casts throw ClassCastException on a mismatched argument type.
        ModelOptions options = (ModelOptions) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
