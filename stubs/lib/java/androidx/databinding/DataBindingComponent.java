// Stand-in for the data-binding runtime (androidx.databinding), which no registry here serves.
package androidx.databinding;

/** Holds binding adapters in the real runtime; the app's layouts use none. */
public interface DataBindingComponent {
}
