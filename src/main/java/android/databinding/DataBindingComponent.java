package android.databinding;

/**
 * What the data-binding compiler would generate for this app: the component passed to every
 * binding. The app declares no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
