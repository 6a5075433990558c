/*
 * Exposes a single ObjectEncoder instance for EventDetails. Class initialization first creates
 * INSTANCE, then builds nine nested one-entry maps, each keyed by the Protobuf annotation class,
 * and hands the outermost map to MapWrapper.wrap. encode begins by casting its value to
 * EventDetails and its context to ObjectEncoderContext.
 */
package app.model;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class EventDetailsEncoder implements ObjectEncoder {
    public static final EventDetailsEncoder INSTANCE = new EventDetailsEncoder();

    static {
        // Field properties for proto tags 1 to 9
        Class<Protobuf> tag1Type = Protobuf.class;
        // The eight locals tag1Type through tag8Type all hold the same Class object, and the
        // outermost layer uses Protobuf.class directly.
        Class<Protobuf> tag2Type = Protobuf.class;
        Class<Protobuf> tag3Type = Protobuf.class;
        Class<Protobuf> tag4Type = Protobuf.class;
        Class<Protobuf> tag5Type = Protobuf.class;
        Class<Protobuf> tag6Type = Protobuf.class;
        Class<Protobuf> tag7Type = Protobuf.class;
        Class<Protobuf> tag8Type = Protobuf.class;
        // There are nine levels, built from the inside out. The innermost map holds
        // ProtobufTagAnnotation(1), and each enclosing withTag adds the next number, up to 9.
        maps.MapWrapper.wrap(ComponentRegistry.mapOf(Protobuf.class,
                ProtoTags.withTag(ComponentRegistry.mapOf(tag8Type,
                ProtoTags.withTag(ComponentRegistry.mapOf(tag7Type,
                ProtoTags.withTag(ComponentRegistry.mapOf(tag6Type,
                ProtoTags.withTag(ComponentRegistry.mapOf(tag5Type,
                ProtoTags.withTag(ComponentRegistry.mapOf(tag4Type, ProtoTags.withTag(ComponentRegistry.mapOf(tag3Type, ProtoTags.withTag(ComponentRegistry.mapOf(tag2Type, ProtoTags.withTag(ComponentRegistry.mapOf(tag1Type, new ProtobufTagAnnotation(1)), 2)), 3)), 4)), 5)),
                6)), 7)), 8)), 9)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // The cast throws ClassCastException when the encoder is given any type other than
        // EventDetails.
        EventDetails details = (EventDetails) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
