package annotation.markers;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import jg.e;
import jg.f0_2;
import jg.h;
import jg.i0_2;

/**
 * Kept at runtime; it may be placed on a type parameter declaration or on any type use.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE_PARAMETER, ElementType.TYPE_USE })
@e(types = Void.class, value = {i0_2.UPPER_BOUND, i0_2.LOWER_BOUND})
@f0_2({})
@h
public @interface BoundedTypeParam {}
