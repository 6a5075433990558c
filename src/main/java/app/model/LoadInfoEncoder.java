package app.model;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class LoadInfoEncoder implements ObjectEncoder {
    public static final LoadInfoEncoder INSTANCE = new LoadInfoEncoder();

    static {
        // Field properties for proto tags 1 to 2
        Class<Protobuf> tag1Type = Protobuf.class;
        // The inner map carries ProtobufTagAnnotation(1); the single withTag call adds tag 2 outside it.
        maps.MapWrapper.wrap(ComponentRegistry.mapOf(Protobuf.class, ProtoTags.withTag(ComponentRegistry.mapOf(tag1Type, new ProtobufTagAnnotation(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object context) {
        LoadInfo info = (LoadInfo) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
