package androidx.databinding;

/**
 * What the data-binding compiler generates for an app without binding adapters: an empty
 * component. databinding-runtime names it but does not hold it.
 */
public interface DataBindingComponent {
}
