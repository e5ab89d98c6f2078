// Stand-in for Internal.ProtobufList of the protobuf-lite runtime shaded into ML Kit's
// vision-internal-vkp (obfuscated d2_2): a list that a() says may still change; once its message is
// built it refuses changes.
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class d2_2<E> extends AbstractList<E> {
    private final List<E> items;
    private boolean modifiable;

    d2_2(Collection<E> items, boolean modifiable) {
        this.items = new ArrayList<>(items);
        this.modifiable = modifiable;
    }

    public boolean a() {
        return modifiable;
    }

    void makeImmutable() {
        modifiable = false;
    }

    private void checkModifiable() {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public E set(int index, E element) {
        checkModifiable();
        return items.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        checkModifiable();
        items.add(index, element);
    }

    @Override
    public E remove(int index) {
        checkModifiable();
        return items.remove(index);
    }
}
