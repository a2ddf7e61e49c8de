package databinding

/** The player pages' bindings that the app's binding classes already are (same layout, same views). */
typealias ActivitySimplePlay222Binding = app.binding.SimplePlay222Binding
