/*
 * Declares a qualifier directly below BoundedTypeParam, allowed on type uses and type parameters
 * and retained at runtime so reflection can read it.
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
@Target({ ElementType.TYPE_USE, ElementType.TYPE_PARAMETER })
@SubtypeOf(BoundedTypeParam.class)
public @interface TypeParamTag {}
