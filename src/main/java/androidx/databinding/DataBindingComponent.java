package androidx.databinding;

/**
 * Holds the binding adapter instances of the app. The app declares no instance binding adapters,
 * so it has no methods.
 */
public interface DataBindingComponent {
}
