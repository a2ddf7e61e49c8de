package app.viewbinding

/** The live SMS login's binding under the name its screen uses. */
typealias ActivitySmsLoginBinding = SmsLoginBinding
