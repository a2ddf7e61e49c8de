package ve

import app.repository.BaseRepository
import app.repository.RequestLauncher
import kotlinx.coroutines.CoroutineScope

class VideoRepository(scope: CoroutineScope, launcher: RequestLauncher) : BaseRepository(scope, launcher) {
}
