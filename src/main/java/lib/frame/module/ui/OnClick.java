/*
 * A runtime method annotation that lists view ids. ViewInjector looks up each id and makes a tap
 * on that view call the method with the tapped view.
 */
package lib.frame.module.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method taking one View that {@link ViewInjector} sets as click listener of each given id.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnClick {
    int[] value();
}
