package app.utils

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Build
import android.os.Environment
import android.os.Process
import android.provider.MediaStore
import android.widget.Toast
import androidx.annotation.RequiresApi
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.roundToLong

/**
 * Gives true only when the receiver is a valid index into the list. A null list gives false, so
 * callers need no separate null check. For example, 3 against a three-item list is false, because
 * the last index is 2.
 */
fun <T> Int.isIndexInBounds(queue: List<T>?): Boolean {
    return queue?.let { it ->
        this >= 0 && this < it.size
    } ?: false
}

/**
 * Finds the running-process entry whose pid matches this process and compares its name with the
 * package name. A process declared with a suffix, such as "pkg:remote", gives false. A null
 * process list or no matching entry leaves the result false.
 */
fun Context.isMainProcess(): Boolean {
    val pid = Process.myPid()

    var result = false

    (getSystemService(
            Context.ACTIVITY_SERVICE
    ) as ActivityManager).runningAppProcesses?.let { processes ->
        processes.forEach { info ->
            if (info.pid == pid) {
                result = packageName == info.processName
            }
        }
    }

    return result
}

fun Context.isPatchProcess(): Boolean {
    var result = false

    (getSystemService(
            Context.ACTIVITY_SERVICE
    ) as ActivityManager).runningAppProcesses?.let { processes ->
        processes.forEach { info ->
            if (info.pid == Process.myPid()) {
                // The current process counts as the patch process when its name ends with "patch",
                // for example "pkg:patch".
                result = info.processName.endsWith("patch")
            }
        }
    }

    return result
}

/**
 * hasPermission checks this first, because isGranted is annotated to require API 23.
 */
inline val isAtLeastMarshmallow: Boolean
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

@RequiresApi(Build.VERSION_CODES.M)
fun Activity.isGranted(permission: String): Boolean {
    return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}

/**
 * Below API 23 the check short-circuits to true without calling isGranted.
 */
fun Activity.hasPermission(permission: String): Boolean {
    return !isAtLeastMarshmallow || isGranted(permission)
}

/**
 * Accepts only a non-null Activity that is not finishing. isDestroyed is only checked from API 17,
 * so older devices rely on the finishing flag alone.
 */
inline fun Context?.isActivityValid(): Boolean {
    return this != null && this is Activity && !isFinishing
            && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !isDestroyed)
}

/**
 * These Cursor getters read the current row by MediaStore audio column name, so the cursor must
 * already be positioned on a row.
 */
val Cursor.album: String get() = getString(getColumnIndex(MediaStore.Audio.Media.ALBUM))
val Cursor.albumId: String get() = getString(getColumnIndex(MediaStore.Audio.Media.ALBUM_ID))
val Cursor.albumKey: String get() = getString(getColumnIndex(MediaStore.Audio.Media.ALBUM_KEY))
val Cursor.artist: String get() = getString(getColumnIndex(MediaStore.Audio.Media.ARTIST))
val Cursor.artistKey: String get() = getString(getColumnIndex(MediaStore.Audio.Media.ARTIST_KEY))
/**
 * Reflects on the framework's ActivityThread.currentApplication. Any exception is printed, and the
 * function then returns null.
 */
fun getCurrentApplication(): Application? {
    var application: Application? = null
    try {
        // Obtains the running Application through the hidden ActivityThread API
        val atClass = Class.forName("android.app.ActivityThread")
        val method = atClass.getDeclaredMethod("currentApplication")
        method.isAccessible = true
        application = method.invoke(null) as Application
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return application
}


val Cursor.data: String get() = getString(getColumnIndex(MediaStore.Audio.Media.DATA))
/**
 * Numeric columns such as dates, size and year are read as Long and returned as decimal text.
 */
val Cursor.dateAdded: String get() = getLong(getColumnIndex(MediaStore.Audio.Media.DATE_ADDED)).toString()
val Cursor.dateModified: String get() = getLong(getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED)).toString()
val Cursor.displayName: String get() = getString(getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME))
val Cursor.duration: Long get() = getLong(getColumnIndex(MediaStore.Audio.Media.DURATION))
val Cursor.mimeType: String get() = getString(getColumnIndex(MediaStore.Audio.Media.MIME_TYPE))
fun String.getFileNameFromUrl(): String? {
    var url = this
    var fileName: String? = null
    if (url.isNotEmpty()) {
        var index: Int = url.lastIndexOf('#')
        // The test is index > 0, so a '#' or '?' in the first position is left in place.
        if (index > 0) {
            url = url.substring(0, index)
        }
        index = url.lastIndexOf('?')
        if (index > 0) {
            url = url.substring(0, index)
        }
        index = url.lastIndexOf('/')
        if (index >= 0) {
            url = url.substring(index + 1)
        }
        val pattern: Pattern = Pattern.compile("[a-zA-Z_0-9.\\-()%]+")
        val matcher: Matcher = pattern.matcher(url)
        // An empty last segment, as from a URL ending in '/', gives null.
        if (matcher.matches() && url.isNotEmpty()) {
            fileName = url
        }
    }

    return fileName
}
/**
 * Lower-cases the text with the default locale before comparing, so ".FLAC" also matches.
 */
fun String.isFLAC(): Boolean = toLowerCase(Locale.getDefault()).endsWith(".flac")
fun String.isRTMP(): Boolean = toLowerCase(Locale.getDefault()).startsWith("rtmp://")
fun String.md5(): String = Md5Util.hexdigest(this)

fun Float?.floatOrDefault(defaultValue: Float = 0F): Float = this ?: defaultValue

fun Int?.intOrDefault(defaultValue: Int = 0): Int = this ?: defaultValue

fun Long?.longOrDefault(defaultValue: Long = 0L): Long = this ?: defaultValue

fun Boolean?.booleanOrDefault(defaultValue: Boolean = false): Boolean = this ?: defaultValue

/**
 * Reads in 2048-byte chunks until read returns 0 or -1. Only the output buffer is closed here, so
 * the caller still owns the input stream.
 */
fun InputStream.readAsBytes(): ByteArray? {
    var result: ByteArray? = null
    ByteArrayOutputStream().use {
        val buffer = ByteArray(2048)
        var n: Int
        while (read(buffer, 0, buffer.size).also { n = it } > 0) {
            it.write(buffer, 0, n)
        }
        result = it.toByteArray()
    }

    return result
}

fun Context.showToast(message: String?) {
    // The Toast is created and shown inside the posted runnable, not on the caller's stack.
    MainThreadHandler.getHandler().post {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}

fun String.toSdcardPath(): String = "${Environment.getExternalStorageDirectory().absolutePath}/${this}"

/**
 * Formats milliseconds as mm:ss with the seconds rounded. For example, 125400 gives 2 minutes and
 * 5.4 seconds, which rounds to 5, so the result is "02:05". Minutes are not capped at 59.
 */
fun Int.formatDuration(): String {
    val minutes = this / 60000
    val seconds = ((this % 60000).toFloat() / 1000).roundToLong()

    val sb = StringBuilder()
    sb.append(if (minutes < 10) "0" else "").append(minutes).append(":")
    sb.append(if (seconds < 10) "0" else "").append(seconds)
    return sb.toString()
}

fun Long.formatDuration(): String {
    val minutes = this / 60000
    // The remainder is always below 60000, so converting it to Int cannot overflow.
    val seconds = ((this % 60000).toInt().toFloat() / 1000).roundToLong()

    val sb = StringBuilder()
    sb.append(if (minutes < 10) "0" else "").append(minutes).append(":")
    sb.append(if (seconds < 10) "0" else "").append(seconds)
    return sb.toString()
}

val Cursor.size: String get() = getLong(getColumnIndex(MediaStore.Audio.Media.SIZE)).toString()
val Cursor.title: String get() = getString(getColumnIndex(MediaStore.Audio.Media.TITLE))
val Cursor.titleKey: String get() = getString(getColumnIndex(MediaStore.Audio.Media.TITLE_KEY))
val Cursor.year: String get() = getLong(getColumnIndex(MediaStore.Audio.Media.YEAR)).toString()

/**
 * Setting the package keeps the broadcast inside this app. FLAG_CANCEL_CURRENT replaces an
 * existing PendingIntent that has the same request code and action. FLAG_IMMUTABLE is added only
 * from API 23, where it exists.
 */
fun Context.getPendingIntent(requestCode: Int, action: String): PendingIntent {
    val pkgName = applicationContext.packageName
    val intent = Intent(action)
    intent.setPackage(pkgName)
    val flag =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
    } else {
        PendingIntent.FLAG_CANCEL_CURRENT
    }
    return PendingIntent.getBroadcast(this, requestCode, intent, flag)
}

/**
 * Looks up a resource by name and type, such as ("icon", "drawable"), in the app's own package. It
 * returns 0 when there is no match.
 */
fun Context.getResourceId(name: String, className: String): Int {
    val resources = applicationContext.resources
    val pkgName = applicationContext.packageName

    return resources.getIdentifier(name, className, pkgName)
}

/**
 * A null or empty name gives null without calling Class.forName. A lookup failure is printed, and
 * the result is null.
 */
fun String?.loadClassByName(): Class<*>? {
    var clazz: Class<*>? = null
    try {
        if (this != null && this.isNotEmpty()) {
            clazz = Class.forName(this)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return clazz
}
