/*
 * Binds annotated members of an object to views under a root, using reflection. inject walks from
 * the target's own class up the superclass chain and stops at the first class whose name starts
 * with android., androidx. or java., so members declared there are never scanned. Fields get
 * findViewById results, which may be null. Click methods get one listener per id. A set of ids
 * shared across the whole walk means the class walked first, which is the most derived one, wins
 * any id claimed twice.
 */
package lib.frame.module.ui;

import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

/**
 * Fills {@link BindView} fields and wires {@link OnClick} methods of a target, walking its class chain
 * up to the framework classes. Ids missing from the root are skipped.
 */
public class ViewInjector {

    public static void inject(final Object target, View root) {
        if (target == null || root == null) {
            return;
        }
        Set<Integer> clickIds = new HashSet<>();
        for (Class<?> c = target.getClass(); c != null && !isFramework(c); c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                BindView b = f.getAnnotation(BindView.class);
                if (b != null) {
                    f.setAccessible(true);
                    try {
                        // A field whose type does not fit the found view throws
                        // IllegalArgumentException, which is logged, and the field is skipped.
                        f.set(target, root.findViewById(b.value()));
                    } catch (IllegalAccessException | IllegalArgumentException e) {
                        lib.frame.utils.Log.e("ViewInjector", f.getName() + ": " + e);
                    }
                }
            }
            for (final Method m : c.getDeclaredMethods()) {
                OnClick o = m.getAnnotation(OnClick.class);
                if (o == null) {
                    continue;
                }
                m.setAccessible(true);
                for (int id : o.value()) {
                    View v = root.findViewById(id);
                    // a subclass and its super class may annotate the same override
                    if (v == null || !clickIds.add(id)) {
                        continue;
                    }
                    // Exceptions thrown inside the annotated method are unwrapped from
                    // InvocationTargetException, so the click fails with the original runtime
                    // exception. A checked exception is wrapped in a RuntimeException.
                    v.setOnClickListener(view -> {
                        try {
                            m.invoke(target, view);
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        } catch (InvocationTargetException e) {
                            Throwable t = e.getCause();
                            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
                        }
                    });
                }
            }
        }
    }

    private static boolean isFramework(Class<?> c) {
        String n = c.getName();
        return n.startsWith("android.") || n.startsWith("androidx.") || n.startsWith("java.");
    }
}
