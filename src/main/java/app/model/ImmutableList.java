/*
 * Implements a read-only, random-access List built entirely on size() and get(i). Searching,
 * copying, iteration, sublists, hashing and equality all derive from those two methods, and the
 * four index-based mutators throw UnsupportedOperationException. Empty results reuse
 * RegularImmutableList.EMPTY and the shared EMPTY iterator.
 */
package app.model;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

public abstract class ImmutableList extends ArrayBackedCollection implements List, RandomAccess {
    /**
     * One iterator shared by every empty list, so listIterator never allocates for them.
     */
    public static final ImmutableListIterator EMPTY = new ImmutableListIterator(RegularImmutableList.EMPTY, 0);

    @Override
    public final int indexOf(@CheckForNull Object obj) {
        int index = -1;
        // A null argument returns -1 without scanning, and of never stores null.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            // The argument's equals is called, so its notion of equality decides the match. The
            // first hit stops the scan.
            if (obj.equals(get(i))) {
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    public final int lastIndexOf(@CheckForNull Object obj) {
        int index = -1;
        if (obj == null) {
            return -1;
        }
        for (int i = size() - 1; i >= 0; i--) {
            if (obj.equals(get(i))) {
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    @Deprecated
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(@CheckForNull Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public int copyInto(Object[] objArr, int i) {
        int size = size();
        for (int i2 = 0; i2 < size; i2++) {
            objArr[i + i2] = get(i2);
        }
        return i + size;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ReadOnlyListIterator readOnlyIterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final ReadOnlyListIterator listIterator(int i) {
        int i2 = size();
        // Position i may equal size, which gives an iterator at the end. For size 3, i=3 is
        // allowed and i=4 throws.
        if (i < 0 || i > i2) {
            throw new IndexOutOfBoundsException(Preconditions.positionIndexMessage(i, i2, "index"));
        } else if (isEmpty()) {
            return EMPTY;
        } else {
            return new ImmutableListIterator(this, i);
        }
    }

    @Override
    @Deprecated
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ImmutableList subList(int i, int i2) {
        Preconditions.checkPositionIndexes(i, i2, size());
        int size = i2 - i;
        // Ranges are checked first. A full range returns this list and an empty range returns
        // EMPTY; otherwise subList(1, 4) on five elements yields a three-element view starting at
        // 1.
        if (size == size()) {
            return this;
        }
        if (size == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new SubListView(this, i, size);
    }

    @Override
    public final int hashCode() {
        int size = size();
        // Starts at 1 and folds each element in as h*31 + hash, the List.hashCode formula, so
        // equal lists of other types hash alike. For [a, b] the result is (31 + a.hashCode())*31 +
        // b.hashCode().
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    @Override
    public final boolean equals(@CheckForNull Object obj) {
        boolean result = false;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // A RandomAccess list is compared by index. Any other list is walked with its iterator, in
        // step with this one.
        if (list instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                if (!ValueEquality.equal(get(i), list.get(i))) {
                    return false;
                }
            }
            return true;
        }
        ReadOnlyListIterator listIterator = listIterator(0);
        Iterator it = list.iterator();
        do {
            ImmutableListIterator immutableListIterator = (ImmutableListIterator) listIterator;
            // When this list runs out, the lists are equal only if the other iterator is also
            // spent. If the other runs out first or an element differs, the loop ends and false is
            // returned.
            if (!immutableListIterator.hasNext()) {
                if (!it.hasNext()) {
                    result = true;
                }
                return result;
            }
        } while (it.hasNext() && ValueEquality.equal(((ImmutableListIterator) listIterator).next(), it.next()));
        return result;
    }

    public static ImmutableList of(Object first, Object second) {
        Object[] elements = {first, second};
        for (int i = 0; i < 2; i++) {
            // Nulls are rejected, and the message names the failing index.
            if (elements[i] == null) {
                throw new NullPointerException(text.Strings.concat("at index ", i));
            }
        }
        return fromArray(elements, 2);
    }

    public static ImmutableList fromArray(Object[] elements, int i) {
        if (i == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new RegularImmutableList(elements, i);
    }
}
