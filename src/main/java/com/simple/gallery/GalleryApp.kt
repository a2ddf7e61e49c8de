/*
 * Prepares the app when its process starts. It reads keys and channel settings from an asset file,
 * passes them to the parameter helper and the live-library initializer, and registers any ARouter
 * route tables found on the class path. It then builds the OkDownload singleton and listens for
 * package installs. The settings must be loaded first, because initEnter takes chid and domain
 * from them.
 */
package com.simple.gallery

import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.core.LogisticsCenter
import com.live.lib.base.core.LiveInit
import com.live.lib.base.http.ParamUtils
import com.simple.player.component.broadcast.AppSateBroadcast
import com.liulishuo.okdownload.OkDownload
import java.io.File
import java.net.JarURLConnection
import java.util.Properties

/** The app's start: settings from assets/app.properties, then the libraries and routes. */
class GalleryApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // use closes the asset stream even if load throws; a missing app.properties stops startup
        // with an IOException.
        val settings = Properties().apply { assets.open("app.properties").use { load(it) } }
        // getProperty returns null for a key absent from the file, so any of these settings may be
        // null.
        ParamUtils.encryptKey = settings.getProperty("encryptKey")
        ParamUtils.appKey = settings.getProperty("appKey")
        LiveInit.initEnter(this, settings.getProperty("chid"), settings.getProperty("domain"))
        registerRoutes()
        // OkDownload's own provider would give it the context; no provider starts on this host (set once per process).
        runCatching { OkDownload.setSingletonInstance(OkDownload.Builder(this).build()) }
        // Installs reach the app only through a receiver registered at run time (target SDK 34).
        val added = IntentFilter(Intent.ACTION_PACKAGE_ADDED).apply { addDataScheme("package") }
        // RECEIVER_NOT_EXPORTED blocks broadcasts from other apps, but system broadcasts such as
        // ACTION_PACKAGE_ADDED still arrive.
        ContextCompat.registerReceiver(this, AppSateBroadcast(), added, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * ARouter finds its generated route tables by scanning dex files, as its build plugin would
     * otherwise register them; where there are none (a JVM host) they are registered from the
     * class path, and ARouter's start is finished again with them.
     */
    private fun registerRoutes() {
        // getResources returns every class-path location holding this folder, whether a directory
        // or a jar.
        val pkg = "com/alibaba/android/arouter/routes"
        // A jar entry com/alibaba/android/arouter/routes/ARouter$$Root$$app.class is stripped to
        // ARouter$$Root$$app.class, kept by the Root filter, then mapped to
        // com.alibaba.android.arouter.routes.ARouter$$Root$$app; distinct drops names seen in two
        // locations.
        val names = javaClass.classLoader!!.getResources(pkg).toList().flatMap { url ->
            when (url.protocol) {
                "file" -> File(url.toURI()).list().orEmpty().toList()
                "jar" -> (url.openConnection() as JarURLConnection).jarFile.entries().toList()
                    .map { it.name }.filter { it.startsWith("$pkg/") }.map { it.removePrefix("$pkg/") }
                else -> emptyList()
            }
        }.filter { n -> listOf("Root", "Providers", "Interceptors").any { n.startsWith("ARouter\$\$$it\$\$") } }
            .map { "com.alibaba.android.arouter.routes." + it.removeSuffix(".class") }.distinct()
        // With no tables found, no reflection runs and ARouter's start is left untouched.
        if (names.isEmpty()) return
        // The null receiver below means register is static; setAccessible lets it be called even
        // though it is not public.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
            .apply { isAccessible = true }
        names.forEach { register.invoke(null, it) }
        // afterInit runs only after the loop, so it sees every registered table.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit")
            .apply { isAccessible = true }.invoke(null)
    }
}
