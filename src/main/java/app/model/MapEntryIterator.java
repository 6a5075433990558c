/*
 * Walks the entries of a KeyedCollectionMap's backing map, returning each key with its collection
 * wrapped by the owning MultimapContext. It keeps the raw collection from the last next so that
 * remove can take that entry out and keep the context's totalSize in step.
 */
package app.model;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.CheckForNull;

/**
 * Iterator over the key/collection entries of a {@link KeyedCollectionMap}.
 */
public final class MapEntryIterator implements Iterator {
    @CheckForNull
    public Collection currentCollection;
    public final Iterator entryIterator;
    public final KeyedCollectionMap owner;

    public MapEntryIterator(KeyedCollectionMap keyedCollectionMap) {
        this.owner = keyedCollectionMap;
        this.entryIterator = keyedCollectionMap.map.entrySet().iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.entryIterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        Map.Entry entry = (Map.Entry) this.entryIterator.next();
        this.currentCollection = (Collection) entry.getValue();
        return new KeyCollectionEntry(entry.getKey(), this.owner.owner.wrapCollection(entry.getKey(), (Collection) entry.getValue()));
    }

    @Override // java.util.Iterator
    public final void remove() {
        Checks.checkState(this.currentCollection != null, "no calls to next() since the last call to remove()");
        this.entryIterator.remove();
        MultimapContext multimapContext = this.owner.owner;
        // The size is read before clear so totalSize drops by the real count; nulling
        // currentCollection afterwards makes a second remove without next fail the state check.
        multimapContext.totalSize = multimapContext.totalSize - this.currentCollection.size();
        this.currentCollection.clear();
        this.currentCollection = null;
    }
}
