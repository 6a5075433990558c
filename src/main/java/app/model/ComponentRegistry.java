/*
 * Builds a VersionPublisher from a container's VersionEntry set and a shared VersionRegistry that
 * is created lazily. mapOf is the one-entry map helper that the encoders in this package call.
 */
package app.model;

import java.util.HashMap;
import java.util.Set;

public final class ComponentRegistry implements components.ComponentFactory {
    public static final ComponentRegistry INSTANCE = new ComponentRegistry();

    public static HashMap mapOf(Class type, ProtobufTagAnnotation value) {
        HashMap map = new HashMap<>();
        map.put(type, value);
        return map;
    }

    @Override
    public Object create(components.ComponentContainer container) {
        // Fails with ClassCastException unless the container is a RestrictedContainer.
        Set entries = ((components.RestrictedContainer) container).setOf(versions.VersionEntry.class);
        versions.VersionRegistry registry = versions.VersionRegistry.instance;
        if (registry == null) {
            // The second check inside the class lock stops a caller that waited here from
            // replacing a registry that another caller has just installed.
            synchronized (versions.VersionRegistry.class) {
                registry = versions.VersionRegistry.instance;
                if (registry == null) {
                    registry = new versions.VersionRegistry();
                    versions.VersionRegistry.instance = registry;
                }
            }
        }
        return new versions.VersionPublisher(entries, registry);
    }
}
