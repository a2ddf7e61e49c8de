/*
 * Gives tests read access to BackendServer's state: the events the app sent, the tasks it cleared,
 * and a seed table's rows, which can also be appended to. The rows are the table's own
 * JsonObjects, since Gson's asJsonObject returns the same element cast, so editing a returned row
 * changes what the server serves.
 */
package backend

import com.google.gson.JsonObject

/** What the stand-in keeps, for tests: the events the app sent, the tasks it cleared, a seed table's rows. */
val BackendServer.sentEvents: List<Map<String, Any>> get() = events
val BackendServer.tasksCleared: Set<String> get() = clearedTasks
/**
 * getValue throws NoSuchElementException for a table name that is not in tables.
 */
fun BackendServer.rows(table: String): List<JsonObject> = tables.getValue(table).map { it.asJsonObject }
fun BackendServer.addRow(table: String, row: JsonObject) = tables.getValue(table).add(row)
