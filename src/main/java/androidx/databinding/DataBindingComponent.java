package androidx.databinding;

/**
 * The binding component interface the data binding compiler writes for the app. No binding adapter
 * of the app is an instance method, so it declares no getters; the bindings pass null for it.
 */
public interface DataBindingComponent {
}
