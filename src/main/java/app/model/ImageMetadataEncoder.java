/*
 * Provides the shared ObjectEncoder for ImageMetadata. Its static initializer nests tags 1, 2 and
 * 3 in one-entry maps keyed by Protobuf.class and passes the result to MapWrapper.wrap.
 */
package app.model;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ImageMetadataEncoder implements ObjectEncoder {
    public static final ImageMetadataEncoder INSTANCE = new ImageMetadataEncoder();

    static {
        // Field properties for proto tags 1 to 3
        Class<Protobuf> tag1Type = Protobuf.class;
        Class<Protobuf> tag2Type = Protobuf.class;
        maps.MapWrapper.wrap(ComponentRegistry.mapOf(Protobuf.class, ProtoTags.withTag(ComponentRegistry.mapOf(tag2Type, ProtoTags.withTag(ComponentRegistry.mapOf(tag1Type, new ProtobufTagAnnotation(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Fails with ClassCastException for any value that is not an ImageMetadata.
        ImageMetadata metadata = (ImageMetadata) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
