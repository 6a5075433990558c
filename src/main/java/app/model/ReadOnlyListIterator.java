/*
 * Base list iterator whose add, set and remove are final and always throw
 * UnsupportedOperationException, leaving traversal to subclasses; ArrayBackedCollection returns
 * this type from newIterator.
 */
package app.model;

import java.util.Iterator;
import java.util.ListIterator;

/**
 * An Iterator that does not support change.
 */
public abstract class ReadOnlyListIterator implements ListIterator, Iterator {
    @Override
    @Deprecated
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    @Deprecated
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
