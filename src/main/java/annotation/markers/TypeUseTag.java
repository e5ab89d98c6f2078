/*
 * Declares the top of a second qualifier hierarchy, since its empty @SubtypeOf lists no
 * supertypes; TypeUseMarker and NoTargetMarker descend from it.
 */
package annotation.markers;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE_USE)
@SubtypeOf({})
public @interface TypeUseTag {}
