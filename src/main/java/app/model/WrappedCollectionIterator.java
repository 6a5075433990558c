/*
 * Iterates a WrappedCollection's delegate and checks on each hasNext and next that the owner still
 * uses the same collection. Removals through the iterator also update the multimap's totalSize and
 * the key's mapping.
 */
package app.model;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

public class WrappedCollectionIterator implements Iterator {
    public final WrappedCollection owner;
    public final Collection collection;
    public final Iterator iterator;

    public WrappedCollectionIterator(WrappedCollection owner) {
        this.owner = owner;
        collection = owner.delegate;
        iterator = (collection instanceof List) ? ((List) collection).listIterator() : collection.iterator();
    }

    public WrappedCollectionIterator(WrappedCollection owner, Iterator iterator) {
        this.owner = owner;
        collection = owner.delegate;
        this.iterator = iterator;
    }

    final void checkForComodification() {
        owner.refreshDelegate();
        // A changed delegate means the owner now reads a different collection, so continuing would
        // walk stale data.
        if (owner.delegate != collection) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        checkForComodification();
        return iterator.hasNext();
    }

    @Override
    public final Object next() {
        checkForComodification();
        return iterator.next();
    }

    @Override
    public final void remove() {
        // The underlying iterator removes the element; totalSize then drops by one, and an emptied
        // key is unmapped.
        iterator.remove();
        WrappedCollection owner = this.owner;
        owner.root.totalSize--;
        owner.removeEmptyFromMap();
    }
}
