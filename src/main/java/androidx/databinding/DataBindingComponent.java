package androidx.databinding;

/**
 * The app's binding component. The layouts use no instance binding adapters, so it declares no
 * getters; the generated bindings only pass it through.
 */
public interface DataBindingComponent {
}
