package androidx.databinding;

/**
 * The component interface the data binding compiler writes for each app, with a getter for each
 * class whose instance binding adapters the layouts use. This app's layouts use none, so it is
 * empty; the runtime names the type in its signatures.
 */
public interface DataBindingComponent {
}
