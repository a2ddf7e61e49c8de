/*
 * Wraps one black-list call as a suspend block whose answer is the reply from operateUser.
 */
package request

import repository.LiveRoomRepository

/** Puts user [id] ([name]) on the room owner's black list. The last argument (a continuation) is ignored. */
class OperateRequest(private val id: Long, private val name: String, private val repository: LiveRoomRepository, c: Any? = null) :
    suspend () -> String {
    /**
     * The type is always "2", so this block never makes a user an admin.
     */
    override suspend fun invoke() = repository.operateUser(id, name, "2")
}
