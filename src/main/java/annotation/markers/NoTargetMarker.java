/*
 * Declares a qualifier directly below TypeUseMarker whose empty @Target keeps it out of source
 * code; it applies only as the hierarchy default and is left out of printed types.
 */
package annotation.markers;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;
import org.checkerframework.framework.qual.InvisibleQualifier;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
@SubtypeOf(TypeUseMarker.class)
@DefaultQualifierInHierarchy @InvisibleQualifier
public @interface NoTargetMarker {}
