package com.ixriro.iflydownandroid

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.ixriro.iflydownandroid.database.viewmodel.searchDetailByIdFromYoutubei
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the app as its host would, with Robolectric as the host: the stand-in servers on loopback,
 * the server setting pointed at them, then the launcher activity of the manifest. The user's actions
 * come from -Dapp.script, separated by ';':
 *   wait <ms> | click <id, text or description> | type <id> <text> | notification <action title> | back |
 *   scroll <id> <px> | dump | shot <png> | open <Activity> [key=value ...] | pick <uri> | pick cancel
 * (open's result=<video id> and resultList=<id>,<id> give the video screens their ResultItem extras.)
 * As the system does, an activity started for a result hands it, once finished, to the activity that started it.
 * Not a test: surefire's default includes don't match it; README shows how to run it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val stack = ArrayList<Activity>()
    private val controllers = HashMap<Activity, ActivityController<*>>()
    /** Activities started for a result, each with the activity that waits for it and its request. */
    private val requests = HashMap<Activity, Pair<Activity, Intent>>()
    /** The system picker (another app's activity, not a permission request) that the app waits on, which `pick` answers. */
    private var picker: Pair<Activity, Intent>? = null

    @Test
    fun launch() {
        println("[launcher] stand-in servers at ${StandInServers.start()}")
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val launcherClass = launcher?.component?.className?.let { runCatching { Class.forName(it) }.getOrNull() }
        if (launcherClass == null) {
            println("[launcher] ${launcher?.component?.className} isn't built yet: started the Application (${app.javaClass.name}) only")
        } else {
            println("[launcher] starting ${launcherClass.name}")
            start(launcher)
        }
        val script = System.getProperty("app.script", "wait 1500; dump")
        for (step in script.split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            println("[launcher] > $step")
            run(step)
            settle(100)
        }
    }

    private fun run(step: String) {
        val words = step.split(Regex("\\s+"), limit = 3)
        when (words[0]) {
            "wait" -> settle(words.getOrNull(1)?.toLong() ?: 1000)
            "click" -> {
                val target = step.substringAfter(' ').trim()
                val view = find(target) ?: return println("[launcher] nothing to click: $target")
                // The nearest clickable view, or the list row (a dialog's choices) around it.
                val row = generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable || it.parent is AdapterView<*> } ?: view
                // A disabled view takes no tap.
                if (!row.isEnabled) return println("[launcher] not enabled: $target")
                val list = row.parent as? AdapterView<*>
                if (list != null && !row.isClickable) list.performItemClick(row, list.getPositionForView(row), 0) else row.performClick()
            }
            "type" -> {
                val view = find(words[1]) as? TextView ?: return println("[launcher] no text field: ${words[1]}")
                view.requestFocus()
                view.text = words.getOrElse(2) { "" }
                if (view is EditText) view.onEditorAction(
                    if (view.imeOptions and EditorInfo.IME_MASK_ACTION != 0) view.imeOptions and EditorInfo.IME_MASK_ACTION
                    else EditorInfo.IME_ACTION_DONE
                )
            }
            "notification" -> {
                // A posted notification's action, by its title, as the user taps it.
                val title = step.substringAfter(' ').trim()
                val actions = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
                    .flatMap { it.actions?.toList().orEmpty() }
                actions.firstOrNull { it.title?.toString() == title }?.actionIntent?.send()
                    ?: println("[launcher] no notification action $title among ${actions.map { it.title }}")
            }
            // The Back key, down and up, to the top window, as the system delivers it.
            "back" -> roots().lastOrNull()?.let { root ->
                listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { root.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
            }
            "scroll" -> find(words[1])?.scrollBy(0, words[2].toInt()) ?: println("[launcher] nothing to scroll: ${words[1]}")
            "pick" -> {
                // The picker app's answer: the picked URI, or none when cancelled.
                val (from, request) = picker ?: return println("[launcher] no picker is open")
                picker = null
                val uri = step.substringAfter(' ').trim()
                if (uri == "cancel") shadowOf(from).receiveResult(request, Activity.RESULT_CANCELED, null)
                else shadowOf(from).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.parse(uri)))
            }
            "dump" -> roots().forEach { dump(it, 0) }
            "shot" -> shot(File(words.getOrElse(1) { "target/screens/shot.png" }))
            "open" -> {
                val intent = Intent().setClassName(app, qualify(words[1]))
                words.getOrNull(2)?.split(' ')?.forEach {
                    val (k, v) = it.split('=', limit = 2)
                    when {
                        // Parcelable extras: a video (result) or videos (resultList) by id, as the site answers for them.
                        k == "result" -> intent.putExtra(k, searchDetailByIdFromYoutubei(app, v))
                        k == "resultList" -> intent.putParcelableArrayListExtra(k, ArrayList(v.split(',').mapNotNull { searchDetailByIdFromYoutubei(app, it) }))
                        v.toIntOrNull() != null -> intent.putExtra(k, v.toInt())
                        v == "true" || v == "false" -> intent.putExtra(k, v.toBoolean())
                        else -> intent.putExtra(k, v)
                    }
                }
                start(intent)
            }
            else -> println("[launcher] unknown action: ${words[0]}")
        }
    }

    private fun qualify(name: String) = if (name.contains('.')) name else
        listOf("", ".ui", ".ui.video", ".ui.browser", ".ui.more.settings", ".receiver", ".ui.trimmer")
            .map { "${app.packageName}$it.$name" }.firstOrNull { runCatching { Class.forName(it) }.isSuccess } ?: name

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(cls, intent).setup()
        val activity = controller.get()
        controllers[activity] = controller
        stack.add(activity)
        println("[launcher] started ${cls.simpleName}")
        return activity
    }

    private fun top(): Activity? {
        // A finished activity is destroyed, as the system does, so its window goes.
        // One started for a result hands it to the activity that started it.
        stack.filter { it.isFinishing && !it.isDestroyed }.forEach { done ->
            val controller = controllers.remove(done)?.pause()
            requests.remove(done)?.let { (from, request) -> shadowOf(from).receiveResult(request, shadowOf(done).resultCode, shadowOf(done).resultIntent) }
            controller?.stop()?.destroy()
        }
        stack.removeAll { it.isFinishing || it.isDestroyed }
        return stack.lastOrNull()
    }

    /** Runs the main looper for [ms] of app time, giving background threads the same real time. */
    private fun settle(ms: Long) {
        var left = ms
        while (left > 0) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            left -= 50
            val from = top()
            val next = shadowOf(app).nextStartedActivity
            if (next != null) {
                // The same start as logged with its request code, which is negative when no result is asked.
                val request = from?.let { shadowOf(it).nextStartedActivityForResult }?.takeIf { it.requestCode >= 0 }?.let { from to next }
                if (next.component?.packageName == app.packageName) start(next).also { if (request != null) requests[it] = request }
                else {
                    if (request != null && next.action != PackageManager.ACTION_REQUEST_PERMISSIONS) picker = request
                    println("[launcher] the app asked the system for: $next")
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        return (field.get(instance) as List<View>).filter { it.isShown }
    }

    private fun find(target: String): View? {
        val id = app.resources.getIdentifier(target, "id", app.packageName)
        for (root in roots().reversed()) {
            if (id != 0) root.findViewById<View>(id)?.takeIf { it.isShown }?.let { return it }
            findText(root, target)?.let { return it }
        }
        return null
    }

    private fun findText(view: View, text: String): View? {
        if (view.isShown && ((view as? TextView)?.text?.toString() == text || view.contentDescription?.toString() == text)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun dump(view: View, depth: Int) {
        if (!view.isShown) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("[launcher] " + "  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
    }

    private fun shot(file: File) {
        val views = roots()
        if (views.isEmpty()) return println("[launcher] no window to draw")
        val width = views.maxOf { it.width }.coerceAtLeast(1)
        val height = views.maxOf { it.height }.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.BLACK)
        for (view in views) {
            val at = IntArray(2).also { view.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[launcher] wrote ${file.path}")
    }
}
