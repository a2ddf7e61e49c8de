/*
 * Returns a stored file's bytes by path, or null when nothing is stored there, and tells whether a
 * token is still a key of the users map.
 */
package backend

/** For tests: the files the stand-in stores (COS uploads under /cos/), and whether [token] still signs someone in. */
fun BackendServer.file(path: String): ByteArray? = files[path]
fun BackendServer.signsIn(token: String): Boolean = users.containsKey(token)
