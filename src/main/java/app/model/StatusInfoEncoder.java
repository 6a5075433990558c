/*
 * Holds the shared ObjectEncoder for StatusInfo. Its static block wraps a single map from
 * Protobuf.class to tag 1, with no withTag layers.
 */
package app.model;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class StatusInfoEncoder implements ObjectEncoder {
    public static final StatusInfoEncoder INSTANCE = new StatusInfoEncoder();

    static {
        // Field properties for proto tag 1
        maps.MapWrapper.wrap(ComponentRegistry.mapOf(Protobuf.class, new ProtobufTagAnnotation(1)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Any value that is not a StatusInfo fails this cast with ClassCastException.
        StatusInfo info = (StatusInfo) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
