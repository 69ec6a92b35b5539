package androidx.databinding;

/**
 * What data binding generates for the app: the interface that hands binding adapters held as
 * instances to the bindings. The project binds through static adapters only, so it has no members.
 */
public interface DataBindingComponent {
}
