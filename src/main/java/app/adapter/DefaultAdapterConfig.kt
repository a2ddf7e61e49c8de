package app.adapter

/** A list's starting data; null until the list loads. */
class DefaultAdapterConfig(val data: List<Any>?)
