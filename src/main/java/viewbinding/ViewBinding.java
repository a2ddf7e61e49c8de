package viewbinding;

/** androidx ViewBinding, under the name these bindings implement. */
public interface ViewBinding extends androidx.viewbinding.ViewBinding {
}
