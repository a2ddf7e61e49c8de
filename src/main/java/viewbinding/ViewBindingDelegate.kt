package viewbinding

/** The activity binding delegate, under the name most screens import. */
typealias ViewBindingDelegate<T> = delegate.ViewBindingDelegate<T>
