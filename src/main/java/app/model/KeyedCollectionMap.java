/*
 * Map view from each key to its value collection, backed by a map that is either the owner
 * MultimapContext's own map or another map of key to collection. Lookups return collections
 * wrapped by the owner. Every removal path subtracts the removed values from owner.totalSize and
 * clears the removed collection.
 */
package app.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.annotation.CheckForNull;

/**
 * Map view of the multimap: each key maps to its collection of values.
 */
public final class KeyedCollectionMap extends BaseMapView {
    public final transient Map map;
    public final MultimapContext owner;

    public KeyedCollectionMap(MultimapContext multimapContext, Map map) {
        this.owner = multimapContext;
        this.map = map;
    }

    @Override
    public final void clear() {
        Map map = this.map;
        MultimapContext multimapContext = this.owner;
        Map map2 = multimapContext.map;
        // Over the owner's whole map, every collection and the map are cleared in one pass and
        // totalSize is reset to 0; otherwise entries are removed one at a time through
        // MapEntryIterator, which lowers totalSize per entry.
        if (map == map2) {
            for (Collection collection : (Collection<Collection>) map2.values()) {
                collection.clear();
            }
            multimapContext.map.clear();
            multimapContext.totalSize = 0;
            return;
        }
        MapEntryIterator entryIterator = new MapEntryIterator(this);
        while (entryIterator.hasNext()) {
            entryIterator.next();
            entryIterator.remove();
        }
    }

    @Override
    public final boolean containsKey(@CheckForNull Object obj) {
        Map map = this.map;
        Objects.requireNonNull(map);
        // A backing map that rejects the key's type or a null key throws; that is reported as
        // absent instead of propagating.
        try {
            return map.containsKey(obj);
        } catch (ClassCastException | NullPointerException unused) {
            return false;
        }
    }

    @Override
    public final boolean equals(@CheckForNull Object obj) {
        return this == obj || this.map.equals(obj);
    }

    @Override
    @CheckForNull
    public final Object get(@CheckForNull Object obj) {
        Map map = this.map;
        Objects.requireNonNull(map);
        Object obj2 = null;
        try {
            obj2 = map.get(obj);
        } catch (ClassCastException | NullPointerException unused) {
        }
        Collection collection = (Collection) obj2;
        if (collection == null) {
            return null;
        }
        // The result is whatever owner.wrapCollection builds from the key and the stored
        // collection; a null result above means the key is absent.
        return this.owner.wrapCollection(obj, collection);
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public final Set keySet() {
        return this.owner.keySet();
    }

    @Override
    @CheckForNull
    public final Object remove(@CheckForNull Object obj) {
        Collection collection = (Collection) this.map.remove(obj);
        if (collection == null) {
            return null;
        }
        // The removed values are copied into a new collection from createCollection, which must be
        // an ArrayList for the cast below. For example, removing a key with 3 values when
        // totalSize is 10 returns a 3-element copy, drops totalSize to 7 and empties the original.
        Collection copy = this.owner.createCollection();
        ((ArrayList) copy).addAll(collection);
        MultimapContext multimapContext = this.owner;
        multimapContext.totalSize = multimapContext.totalSize - collection.size();
        collection.clear();
        return copy;
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final String toString() {
        return this.map.toString();
    }
}
