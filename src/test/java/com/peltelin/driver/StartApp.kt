package com.peltelin.driver

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.didi.sdk.business.api.DriverInfoService
import com.didi.unifylogin.entrance.OneLoginActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File

/**
 * Starts the app under Robolectric against the stand-in server (data folder: -Dstub.data, default stubs/server),
 * signs in on the sign-in page with the phone -Dphone (default 13800000000), prints the views shown and writes
 * target/home-screen.png. Not a test: it asserts nothing.
 * mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        forgetEarlierHomeLoad()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        signIn()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.home_page) != null }
        val root = activity.window.decorView
        print(root, "")
        println("home page: ${activity.supportFragmentManager.findFragmentById(R.id.home_page)}")
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/home-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/home-screen.png")
        server.stop()
    }

    companion object {
        private lateinit var server: StubServer

        /** Before Robolectric makes the Application, so that its start hooks reach the server too. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(File(System.getProperty("stub.data", "stubs/server")))
        }
    }

    /** Types the phone into the sign-in page that the launcher opened and taps its button. */
    private fun signIn() {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return
        val page = Robolectric.buildActivity(OneLoginActivity::class.java, intent).setup().get()
        print(page.window.decorView, "")
        page.findViewById<EditText>(android.R.id.edit).setText(System.getProperty("phone", "13800000000"))
        page.findViewById<View>(android.R.id.button1).performClick()
        idleUntil { DriverInfoService.getInstance().uid != null }
        println("signed in: uid ${DriverInfoService.getInstance().uid}, city ${DriverInfoService.getInstance().registeredCity}, car level ${DriverInfoService.getInstance().carLevel}")
    }

    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}${(view as? TextView)?.let { " \"${it.text}\"" } ?: ""}")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
