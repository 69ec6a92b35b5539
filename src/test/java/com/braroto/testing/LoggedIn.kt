package com.braroto.testing

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import bankserver.BankServer
import com.braroto.features.overview.OverviewActivity
import com.braroto.features.start.StartActivity
import com.braroto.login.presentation.activity.LoginActivity
import com.elroro.CoreIntegrator
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.atomic.AtomicReference

/**
 * A job test's start, as StartActivityTest runs it: the stand-in bank server, the enrolled device stored,
 * StartActivity -> LoginActivity -> the customer's PIN typed on the keypad -> the started OverviewActivity.
 * [before] changes the server's data before the app starts (e.g. what the login answers).
 */
class LoggedIn(before: (BankServer) -> Unit = {}) {

    val server: BankServer = BankServer.start()
    val overview: OverviewActivity

    init {
        before(server)
        enrol(server)
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val login = next(start, LoginActivity::class.java)
        typePin(login, server.data.customer()["PIN"] as String)
        overview = next(login, OverviewActivity::class.java)
    }

    companion object {
        /** Stores the stand-in bank's first enrolled device on this one, as a finished provisioning leaves it. */
        fun enrol(server: BankServer) {
            val device = server.data.list("devices").first()
            val preferences = CoreIntegrator.getPreferenceProvider()
            listOf("NACTIVA", "NLICENCIA", "SHARED").forEach { preferences.storeForm(it, device[it] as String) }
            preferences.saveBoolean("PROVISION_COMPLETED", true)
        }

        /** Opens the PIN keypad of [login] and types [pin] on it. */
        fun typePin(login: Activity, pin: String) {
            login.findViewById<View>(com.braroto.R.id.ibPin)?.performClick()
            idle()
            type(login.window.decorView, pin)
        }

        /** The program's start on the data set's enrolled device, up to login showing its PIN keypad. */
        fun atLogin(server: BankServer): LoginActivity {
            enrol(server)
            val login = next(Robolectric.buildActivity(StartActivity::class.java).setup().get(), LoginActivity::class.java)
            login.findViewById<View>(com.braroto.R.id.ibPin)?.performClick()
            idle()
            return login
        }

        /** Types [digits] on the PIN keypad shown under [root]. */
        fun type(root: View, digits: String) {
            val keys = listOf(com.elroro.R.id.ibPinKey00, com.elroro.R.id.ibPinKey01, com.elroro.R.id.ibPinKey02,
                com.elroro.R.id.ibPinKey03, com.elroro.R.id.ibPinKey04, com.elroro.R.id.ibPinKey05, com.elroro.R.id.ibPinKey06,
                com.elroro.R.id.ibPinKey07, com.elroro.R.id.ibPinKey08, com.elroro.R.id.ibPinKey09)
            digits.forEach { tap(root.findViewById<View>(keys[it - '0'])) }
        }

        /** Runs the main looper's work and lets network answers (on the HTTP worker thread) arrive, until [done]. */
        fun waitFor(what: String, done: () -> Boolean) {
            val end = System.currentTimeMillis() + 30_000
            while (!done() && System.currentTimeMillis() < end) {
                idle()
                Thread.sleep(20)
            }
            assertTrue(what, done())
        }

        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /** Lets [millis] of the main looper's clock pass (delayed posts, animation frames) and runs what falls due. */
        fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis))

        /** Every text shown under [view] (TextViews, buttons, fields). */
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

        /** Taps the shown view with [text] (or its nearest clickable parent) as a finger does (see [tap]); fails if none shows it. */
        fun tap(root: View, text: String) {
            fun find(v: View): View? = when {
                v is TextView && v.text.toString() == text && v.isShown -> v
                v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
                else -> null
            }
            var v: View? = find(root) ?: throw AssertionError("no \"$text\" in ${texts(root)}")
            while (v != null && !v.isClickable) v = v.parent as? View
            tap(v!!)
        }

        fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

        /** [view]'s id name, or its class's name when it has none (for a failure's message). */
        fun name(view: View): String = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)

        /**
         * Taps [view] as a finger does: fails unless it is shown with a width and a height on the screen, and is what a
         * finger at its centre hits (no clickable view drawn over it there: a later sibling of it or of an ancestor). While
         * it is disabled, or its window takes no touches (a screen waiting on the server sets that), the finger waits.
         */
        fun tap(view: View) {
            val name = name(view)
            waitFor("$name is enabled and its window takes touches") {
                view.isEnabled && (view.rootView.layoutParams as? WindowManager.LayoutParams)?.run { flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE == 0 } ?: true
            }
            assertTrue("$name is shown", view.isShown)
            assertTrue("$name has a size (${view.width}x${view.height})", view.width > 0 && view.height > 0)
            fun xy(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }
            val (x, y) = xy(view).let { it[0] + view.width / 2 to it[1] + view.height / 2 }
            fun over(v: View): Boolean = v.isShown && xy(v).let { x - it[0] in 0 until v.width && y - it[1] in 0 until v.height } &&
                (v.isClickable || v is ViewGroup && (0 until v.childCount).any { over(v.getChildAt(it)) })
            val covering = generateSequence(view) { it.parent as? View }.firstNotNullOfOrNull { v ->
                (v.parent as? ViewGroup)?.let { p -> (p.indexOfChild(v) + 1 until p.childCount).map(p::getChildAt).firstOrNull(::over) }
            }
            assertNull("$name is under $covering", covering)
            view.performClick()
            idle()
        }

        /** Taps the view [id] under [root] as a finger does (see [tap]). */
        fun tap(root: View, id: Int) = tap(root.findViewById<View>(id))

        fun tap(activity: Activity, id: Int) = tap(activity.findViewById<View>(id))

        /** Waits for [from] to start an activity of class [type], then creates, starts and resumes it with that intent. */
        fun <T : Activity> next(from: Activity, type: Class<T>): T {
            var intent: android.content.Intent? = null
            waitFor("${from.javaClass.simpleName} starts ${type.simpleName}") {
                intent = intent ?: shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == type.name }
                intent != null
            }
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            idle()
            assertEquals(type, activity.javaClass)
            return activity
        }

        /** As [next], handing back the started activity's controller, to end the activity as leaving it would. */
        fun <T : Activity> open(from: Activity, type: Class<T>): ActivityController<T> {
            var intent: android.content.Intent? = null
            waitFor("${from.javaClass.simpleName} starts ${type.simpleName}") {
                intent = intent ?: shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == type.name }
                intent != null
            }
            val controller = Robolectric.buildActivity(type, intent).setup()
            idle()
            return controller
        }

        /** Sends a command through the app's code and waits for its listener: the model, or the BaseError of a KO. */
        fun <T> answer(send: (ErrorModelListener<T>) -> Unit): Any? {
            val answer = AtomicReference<Any?>()
            val answered = AtomicReference(false)
            send(object : ErrorModelListener<T> {
                override fun onSuccessProcessData(result: T?) { answer.set(result); answered.set(true) }
                override fun onErrorProcessData(error: BaseError) { answer.set(error); answered.set(true) }
            })
            waitFor("the bank answers") { answered.get() }
            return answer.get()
        }
    }
}
