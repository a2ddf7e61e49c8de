/*
 * Acts as the MediaStore provider in Robolectric tests. install registers it under
 * MediaStore.AUTHORITY. Each insert keeps a copy of the row and routes writes to the returned URI
 * into a file in a fresh temporary directory, and query answers that file's path.
 */
package testing

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream

/** The phone's album (MediaStore) for tests: keeps the inserted pictures' rows and files. */
class Album : ContentProvider() {
    /**
     * Rows in insert order; the id in each returned URI is the row's 1-based position here, which
     * update relies on.
     */
    val rows = mutableListOf<ContentValues>()
    private val dir = File(System.getProperty("java.io.tmpdir"), "album-" + System.nanoTime()).apply { mkdirs() }

    fun file(uri: Uri) = File(dir, uri.lastPathSegment!!)
    override fun onCreate() = true
    override fun getType(uri: Uri) = "image/*"
    /**
     * After the first insert the URI ends in /1, and writes to it land in the file named 1 in dir,
     * because the content resolver's shadow is given that file's stream for that exact URI.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        rows += ContentValues(values)
        return ContentUris.withAppendedId(uri, rows.size.toLong()).also {
            shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerOutputStream(it, FileOutputStream(file(it)))
        }
    }
    /**
     * Changes the row at the URI's id minus one and reports one row changed.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) =
        1.also { rows[uri.lastPathSegment!!.toInt() - 1].putAll(values) }
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    /**
     * Ignores projection, selection and sort, and answers one row holding only the DATA column:
     * the path of the URI's file.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
        MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { addRow(arrayOf(file(uri).path)) }

    companion object {
        fun install(): Album = Robolectric.setupContentProvider(Album::class.java, MediaStore.AUTHORITY)
    }
}
