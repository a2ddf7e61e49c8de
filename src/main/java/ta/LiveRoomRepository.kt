package ta

import app.repository.BaseRepository
import app.repository.RequestLauncher
import kotlinx.coroutines.CoroutineScope

class LiveRoomRepository(scope: CoroutineScope, launcher: RequestLauncher) : BaseRepository(scope, launcher) {
}
