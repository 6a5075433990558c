/*
 * Final type with its own equals and hashCode overrides; ThreeFieldEncoderConfigE.encode casts to
 * it.
 */
package app.model;

public final class OpaqueValue {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
