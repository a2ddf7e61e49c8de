package base;

/** androidx ViewBinding, under the name these bindings implement. */
public interface Binding extends androidx.viewbinding.ViewBinding {
}
