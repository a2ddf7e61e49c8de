package com.simple.player.http

/**
 * api 异常
 */
class ApiException(val errorMessage: String, val errorCode: Int) : Exception()
