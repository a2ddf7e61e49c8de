package barcode

/** A decoded code (its text). */
typealias DecodeResult = com.google.zxing.Result
