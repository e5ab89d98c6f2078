package annotation.markers;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import jg.f0_2;
import jg.h;
import jg.q;

/**
 * An empty Target means it cannot be written on any program element, only used as a member type of
 * another annotation.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
@f0_2(TypeUseMarker.class)
@h @q
public @interface NoTargetMarker {}
