package annotation.markers;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import jg.f0_2;

/**
 * Kept at runtime and allowed only on type uses, so reflection can read it.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE_USE)
@f0_2(TypeUseTag.class)
public @interface TypeUseMarker {}
