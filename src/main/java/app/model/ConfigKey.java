/*
 * Declares ConfigKey, a final class that overrides equals and hashCode.
 */
package app.model;

public final class ConfigKey {
    @Override
    public final boolean equals(Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
