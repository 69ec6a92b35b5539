package com.braroto.run

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import bankserver.BankServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The README's start command (not a test: surefire runs it only when named, `-Dtest=RunProgram`): the stand-in bank
 * server, then the app from its launcher activity as a tap on its icon starts it, following each screen it opens;
 * prints what the last screen shows and writes its outline, with its texts, to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
class RunProgram {

    @Test
    fun run() {
        val server = BankServer.start(System.getProperty("run.data") ?: System.getProperty(BankServer.DATA_PROPERTY))
        println("Bank server: ${server.url}")
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        while (intent != null) {
            val next = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            println("Screen: ${next.name}")
            activity = Robolectric.buildActivity(next, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            intent = shadowOf(activity).nextStartedActivity
        }
        val root = activity!!.window.decorView
        texts(root).forEach { println("  | $it") }
        val file = File(System.getProperty("run.screenshot") ?: "target/screen.png")
        ImageIO.write(outline(root), "png", file)
        println("Screenshot: ${file.absolutePath}")
    }

    private fun visible(view: View): Sequence<View> = if (!view.isShown) emptySequence() else
        sequenceOf(view) + if (view is ViewGroup) (0 until view.childCount).asSequence().flatMap { visible(view.getChildAt(it)) } else emptySequence()

    private fun texts(root: View) = visible(root).filterIsInstance<TextView>().map { it.text.toString().trim() }.filter { it.isNotEmpty() }.toList()

    /** Robolectric draws no pixels: each shown view is drawn as its box, buttons shaded, texts where they stand. */
    private fun outline(root: View): BufferedImage {
        val image = BufferedImage(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color.WHITE
        g.fillRect(0, 0, image.width, image.height)
        val at = IntArray(2)
        visible(root).forEach { view ->
            view.getLocationInWindow(at)
            if (view is Button) {
                g.color = Color(0xDDE6F0); g.fillRect(at[0], at[1], view.width, view.height)
            }
            g.color = Color.LIGHT_GRAY
            g.drawRect(at[0], at[1], view.width - 1, view.height - 1)
            if (view is TextView && view.text.isNotBlank()) {
                g.color = Color.BLACK
                g.font = g.font.deriveFont(view.textSize)
                g.drawString(view.text.toString(), at[0] + view.paddingLeft, at[1] + (view.height + view.textSize.toInt()) / 2)
            }
        }
        g.dispose()
        return image
    }
}
