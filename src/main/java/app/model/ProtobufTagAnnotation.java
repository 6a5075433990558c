/*
 * Plain object implementing the Protobuf annotation interface with one tag and
 * IntEncoding.DEFAULT; the encoder configs use it as the innermost tag-1 value of their annotation
 * maps.
 */
package app.model;

import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

import java.util.Objects;

/**
 * Description of an encoded field.
 */
public final class ProtobufTagAnnotation implements Protobuf {
    /**
     * Field number, stored as given with no range check.
     */
    public final int tag;

    public ProtobufTagAnnotation(int i) {
        this.tag = i;
    }

    /**
     * Reports Protobuf as the annotation type, so instances stand in for that annotation.
     */
    @Override
    public final Class annotationType() {
        return Protobuf.class;
    }

    /**
     * Equal only to another ProtobufTagAnnotation with the same tag, since both sides carry the
     * DEFAULT encoding.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProtobufTagAnnotation)) {
            return false;
        }
        ProtobufTagAnnotation other = (ProtobufTagAnnotation) obj;
        if (this.tag == other.tag) {
            IntEncoding intEncoding = IntEncoding.DEFAULT;
            Objects.requireNonNull(other);
            if (intEncoding.equals(intEncoding)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Only the tag varies here, so instances that are equal by equals share a hash code.
        return ((this.tag ^ 14552422) + (IntEncoding.DEFAULT.hashCode() ^ 2041407134));
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + IntEncoding.DEFAULT + ")";
    }
}
