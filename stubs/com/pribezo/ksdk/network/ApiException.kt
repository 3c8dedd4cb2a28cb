// Stand-in for the maker's SDK (not served by any registry): errors of the network layer.
package com.pribezo.ksdk.network

open class ApiException(val code: Int = -1, message: String?) : RuntimeException(message)

/** A failed HTTP exchange, mapped to a message by the request handler. */
class ApiConnectExceptioin(code: Int, msg: String?) : ApiException(code, msg)

/** An error that is already handled and shows nothing. */
class IgnoreException : RuntimeException()
