package ta

import app.repository.BaseRepository
import app.repository.RequestLauncher
import kotlinx.coroutines.CoroutineScope

class UserRepository(scope: CoroutineScope, launcher: RequestLauncher) : BaseRepository(scope, launcher) {
}
