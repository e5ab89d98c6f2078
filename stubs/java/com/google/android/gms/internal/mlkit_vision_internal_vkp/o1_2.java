// Stand-in for GeneratedMessageLite.Builder of the protobuf-lite runtime shaded into ML Kit's
// vision-internal-vkp (obfuscated o1_2): d_3 is the message being built, f_3 tells that o() has
// handed it out, and l() gives the builder its own copy before the next change.
package com.google.android.gms.internal.mlkit_vision_internal_vkp;

public abstract class o1_2<M, B> {
    protected M d_3;
    protected boolean f_3;

    @SuppressWarnings("unchecked")
    protected o1_2(M defaultInstance) {
        this.d_3 = (M) ((u1_2<?, ?>) defaultInstance).w(t1_2.NEW_MUTABLE_INSTANCE.ordinal() + 1, null, null);
    }

    /**
     * Copies on every call; protobuf's builder copies only after its message was built.
     */
    @SuppressWarnings("unchecked")
    protected final void l() {
        d_3 = (M) ((u1_2<?, ?>) d_3).copy();
    }

    public final M o() {
        if (!f_3) {
            ((u1_2<?, ?>) d_3).makeImmutable();
            f_3 = true;
        }
        return d_3;
    }
}
