package com.live.lib.base.model

import androidx.annotation.Keep

/** The payment's answer: resultStatus 9000 is paid, others (6001 left, 4000 failed) are not. */
@Keep
class PayAliResult(val resultStatus: String, val memo: String)
