package ve

import app.repository.BaseRepository
import app.repository.RequestLauncher
import kotlinx.coroutines.CoroutineScope

class AgentIncomeRepository(scope: CoroutineScope, launcher: RequestLauncher) : BaseRepository(scope, launcher) {
    // videos, topics, tags, banners, anchors, ads

    // account, agent, invites, wallet, messages, tasks, app
}
