// Stand-in for GeneratedMessageLite of the protobuf-lite runtime shaded into ML Kit's
// vision-internal-vkp (obfuscated u1_2), with the members the pipeline messages call. A message
// answers w(method, ...) for the runtime, by t1_2 ordinal plus one: 4 gives a new mutable instance,
// 5 a new builder. The message info (B) is kept as given; nothing reads fields by it here.
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class u1_2<M, B> implements Cloneable {
    private static final Map<Class<?>, Object> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public static <T> void A(Class<T> type, T defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    public static Object B(Object defaultInstance, String info, Object[] objects) {
        return new Object[]{info, objects};
    }

    public static <E> d2_2<E> s() {
        return new d2_2<>(Collections.<E>emptyList(), false);
    }

    public static <E> d2_2<E> t(d2_2<E> list) {
        return new d2_2<>(list, true);
    }

    @SuppressWarnings("unchecked")
    public final B x() {
        return (B) w(t1_2.NEW_BUILDER.ordinal() + 1, null, null);
    }

    public abstract Object w(int method, Object arg, Object arg2);

    /** A copy that shares the lists, which are no longer modifiable once the message is built. */
    final Object copy() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Freezes only the d2_2 list fields found by reflection; protobuf's makeImmutable also freezes
     * nested messages and unknown fields.
     */
    final void makeImmutable() {
        for (Class<?> type = getClass(); type != u1_2.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == d2_2.class) {
                    field.setAccessible(true);
                    try {
                        d2_2<?> list = (d2_2<?>) field.get(this);
                        if (list != null) {
                            list.makeImmutable();
                        }
                    } catch (IllegalAccessException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        }
    }
}
