package bindingcore;

/** androidx ViewBinding, under the name these bindings implement. */
public interface LayoutBinding extends androidx.viewbinding.ViewBinding {
}
