/*
 * Builds an ARouter postcard for each screen, attaches the extras that screen reads, and calls
 * navigation() on it.
 */
package app.route

import com.alibaba.android.arouter.launcher.ARouter
import com.simple.player.utils.ARouterUrl.Player

/** Opens the app's screens by their ARouter paths, with the extras their `@Autowired` fields read. */
object ArouterNavigator {
    /**
     * Opens a route that needs no extras.
     */
    fun navigate(path: String) {
        ARouter.getInstance().build(path).navigation()
    }

    fun openVip() = navigate(Player.URL_PLAY_VIP)

    /** [type] picks the record list: "1" viewed, "2" downloaded, "3" bought, "4" liked. */
    fun openCategory(type: String) {
        ARouter.getInstance().build(Player.URL_PLAY_HD).withString("type", type).navigation()
    }

    fun toPlay(vid: String?) {
        // A null vid is still put as the vid extra.
        ARouter.getInstance().build(Player.URL_PLAY_SIMPLE).withString("vid", vid).navigation()
    }

    fun toPlayWithTag(vid: String, tagId: String) {
        // The tag id travels under the key tId, while toSearchTag uses tid; each key must match
        // what its target screen reads.
        ARouter.getInstance().build(Player.URL_PLAY_SIMPLE222).withString("vid", vid).withString("tId", tagId).navigation()
    }

    /** As above, the tag being a sort type. */
    fun toPlayWithTag(vid: String, sortType: Int) = toPlayWithTag(vid, sortType.toString())

    /** The videos of a tag, or of a search when [isSearch] (then [tid] is the search text). */
    fun toSearchTag(tid: String, tName: String?, isSearch: Boolean) {
        // The plain and 222 play and list screens are separate routes and take different extras.
        ARouter.getInstance().build(Player.URL_PLAY_MORE222).withString("tid", tid)
            .withString("tName", tName).withBoolean("isSearch", isSearch).navigation()
    }

    fun openVideoTag(id: String, tagName: String, title: String, type: Int) {
        ARouter.getInstance().build(Player.URL_PLAY_MORE).withString("id", id).withString("tagName", tagName)
            .withString("title", title).withInt("type", type).navigation()
    }

    /** The scanner of an identity card's QR code; [enter] tells the screen where it was opened from. */
    fun openQrScan(enter: String) {
        ARouter.getInstance().build(Player.URL_PLAY_QR_SCAN).withString("enter", enter).navigation()
    }

    /** The password login; with [exit] it closes the other screens and signs the current account out. */
    fun openPasswordLogin(exit: Boolean) {
        ARouter.getInstance().build(Player.URL_PLAY_PASSWORD_LOGIN).withBoolean("exit", exit).navigation()
    }

    fun openGame(gameId: String) {
        // This route is a literal path string, not a Player constant, so it must match the route
        // declared by the game screen.
        ARouter.getInstance().build("/game/detail").withString("gid", gameId).navigation()
    }
}
