package app.model;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ResultSummaryEncoder implements ObjectEncoder {
    public static final ResultSummaryEncoder INSTANCE = new ResultSummaryEncoder();

    static {
        // Field properties for proto tags 1 to 2
        Class<Protobuf> tag1Type = Protobuf.class;
        // There are two levels: the inner map holds ProtobufTagAnnotation(1), and withTag adds tag 2
        // around it.
        maps.MapWrapper.wrap(ComponentRegistry.mapOf(Protobuf.class, ProtoTags.withTag(ComponentRegistry.mapOf(tag1Type, new ProtobufTagAnnotation(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object context) {
        ResultSummary summary = (ResultSummary) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
