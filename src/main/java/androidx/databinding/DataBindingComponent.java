package androidx.databinding;

/**
 * Written by the data-binding compiler into each app that uses data binding (no library carries
 * it); this app's layouts declare no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
