// Stand-in for androidx.annotation.RecentlyNonNull, the nullness marker of Android's SDK stubs;
// no served artifact holds it.
package androidx.annotation;

public @interface RecentlyNonNull {
}
