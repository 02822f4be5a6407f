package androidx.databinding;

/**
 * The component interface the data binding compiler generates for a module. The bindings here use
 * no instance binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
