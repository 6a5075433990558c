/*
 * Presents the values stored under one key of a MapBasedMultimap as a live Collection. Each change
 * goes to the delegate, adjusts the multimap's totalSize by the actual size change, and maps the
 * key in root.map when values first appear or unmaps it once they are gone. A view built on an
 * ancestor view leaves map bookkeeping to the top-level view and throws
 * ConcurrentModificationException once that ancestor's delegate is replaced.
 */
package app.model;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Objects;

import javax.annotation.CheckForNull;

public class WrappedCollection extends AbstractCollection {
    @CheckForNull
    public final WrappedCollection ancestor;
    @CheckForNull
    public final Collection ancestorDelegate;
    public final Object key;
    /**
     * Not final, because a top-level view may swap in the collection that the map now holds for
     * its key.
     */
    public Collection delegate;
    public final MapBasedMultimap root;

    public WrappedCollection(MapBasedMultimap root, Object key, Collection delegate, WrappedCollection ancestor) {
        this.root = root;
        this.key = key;
        this.delegate = delegate;
        this.ancestor = ancestor;
        this.ancestorDelegate = ancestor == null ? null : ancestor.delegate;
    }

    @Override
    public final boolean add(Object obj) {
        // Refreshing first lets a view whose key was emptied and refilled write into the map's
        // current collection. Emptiness is captured before adding so that the key is mapped only
        // on the step from empty to non-empty.
        refreshDelegate();
        boolean isEmpty = this.delegate.isEmpty();
        boolean add = this.delegate.add(obj);
        if (add) {
            this.root.totalSize = this.root.totalSize + 1;
            if (isEmpty) {
                addToMap();
            }
        }
        return add;
    }

    @Override
    public final boolean addAll(Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        // size() also refreshes the delegate. totalSize grows by the real change, so a delegate
        // that drops duplicates is counted correctly: at size 2, adding three values with one
        // duplicate gives size 4 and adds 2.
        int size = size();
        boolean addAll = this.delegate.addAll(collection);
        if (addAll) {
            MapBasedMultimap root = this.root;
            root.totalSize = (this.delegate.size() - size) + root.totalSize;
            if (size == 0) {
                addToMap();
            }
        }
        return addAll;
    }

    final void refreshDelegate() {
        if (this.ancestor != null) {
            this.ancestor.refreshDelegate();
            // A nested view stays valid only while its ancestor still uses the delegate captured
            // when the view was built.
            if (this.ancestor.delegate != this.ancestorDelegate) {
                throw new ConcurrentModificationException();
            }
        } else if (this.delegate.isEmpty()) {
            Collection collection = (Collection) this.root.map.get(this.key);
            if (collection != null) {
                this.delegate = collection;
            }
        }
    }

    @Override
    public final void clear() {
        int size = size();
        if (size != 0) {
            this.delegate.clear();
            this.root.totalSize -= size;
            removeEmptyFromMap();
        }
    }

    @Override
    public final boolean contains(@CheckForNull Object obj) {
        refreshDelegate();
        return this.delegate.contains(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        refreshDelegate();
        return this.delegate.containsAll(collection);
    }

    @Override
    public final boolean equals(@CheckForNull Object obj) {
        if (obj == this) {
            return true;
        }
        refreshDelegate();
        return this.delegate.equals(obj);
    }

    final void addToMap() {
        if (this.ancestor != null) {
            this.ancestor.addToMap();
        } else {
            this.root.map.put(this.key, this.delegate);
        }
    }

    final void removeEmptyFromMap() {
        if (this.ancestor != null) {
            // The top-level view checks whether its own delegate is empty before dropping the key.
            this.ancestor.removeEmptyFromMap();
        } else if (this.delegate.isEmpty()) {
            this.root.map.remove(this.key);
        }
    }

    @Override
    public final int hashCode() {
        refreshDelegate();
        return this.delegate.hashCode();
    }

    @Override
    public final Iterator iterator() {
        refreshDelegate();
        return new WrappedCollectionIterator(this);
    }

    @Override
    public final boolean remove(@CheckForNull Object obj) {
        refreshDelegate();
        boolean remove = this.delegate.remove(obj);
        if (remove) {
            this.root.totalSize--;
            removeEmptyFromMap();
        }
        return remove;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int size = size();
        boolean removeAll = this.delegate.removeAll(collection);
        if (removeAll) {
            MapBasedMultimap root = this.root;
            // The change is negative here: a size of 5 shrinking to 3 adds -2 to totalSize.
            root.totalSize = (this.delegate.size() - size) + root.totalSize;
            removeEmptyFromMap();
        }
        return removeAll;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        // There is no empty-argument shortcut, since retaining nothing clears every value.
        Objects.requireNonNull(collection);
        int size = size();
        boolean retainAll = this.delegate.retainAll(collection);
        if (retainAll) {
            MapBasedMultimap root = this.root;
            root.totalSize = (this.delegate.size() - size) + root.totalSize;
            removeEmptyFromMap();
        }
        return retainAll;
    }

    @Override
    public final int size() {
        refreshDelegate();
        return this.delegate.size();
    }

    @Override
    public final String toString() {
        refreshDelegate();
        return this.delegate.toString();
    }
}
