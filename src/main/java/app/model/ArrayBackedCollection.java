/*
 * Read-only Collection base: add, addAll, clear, remove, removeAll and retainAll are final and
 * throw UnsupportedOperationException. Iteration goes through newIterator, which returns a
 * ReadOnlyListIterator, so removing through the iterator throws too. toArray first sizes or
 * allocates the target array, then fills it from the startIndex to endIndex range of internalArray
 * or through copyInto.
 */
package app.model;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import javax.annotation.CheckForNull;

/**
 * Base for immutable collections, optionally backed by an array range; every mutating method throws.
 */
public abstract class ArrayBackedCollection extends AbstractCollection implements Serializable {
    /**
     * Zero-length seed for toArray(), so that call allocates an Object[] of exactly size()
     * elements; when size() is 0 this shared array itself is returned.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];

    @Override
    @Deprecated
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * Null here; startIndex and endIndex are read only when this returns non-null, and toArray
     * then copies that range directly.
     */
    @CheckForNull
    Object[] internalArray() {
        return null;
    }

    int startIndex() {
        throw new UnsupportedOperationException();
    }

    int endIndex() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Iterator iterator() {
        return newIterator();
    }

    public abstract ReadOnlyListIterator newIterator();

    int copyInto(Object[] objArr, int i) {
        throw null;
    }

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        Objects.requireNonNull(objArr);
        int size = size();
        int length = objArr.length;
        // The target is too short, so a new array of the caller's runtime component type is made;
        // shrinking to length 0 first means the size-length copy holds only null slots, with none
        // of the caller's elements carried over.
        if (length < size) {
            Object[] internalArray = internalArray();
            if (internalArray != null) {
                return Arrays.copyOfRange(internalArray, startIndex(), endIndex(), objArr.getClass());
            }
            if (length != 0) {
                objArr = Arrays.copyOf(objArr, 0);
            }
            objArr = Arrays.copyOf(objArr, size);
        } else if (length > size) {
            objArr[size] = null;
        }
        copyInto(objArr, 0);
        return objArr;
    }

    @Override
    @Deprecated
    public final boolean remove(@CheckForNull Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }
}
