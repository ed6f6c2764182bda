/*
 * Robolectric tests for how MainActivity builds its home screen from the menu answer. start()
 * serves the given paths, calls forgetEarlierHomeLoad and takes a new MainActivity through setup,
 * returning its controller so a test can run further lifecycle steps. homePage() waits until a
 * fragment fills home_page, because that fragment is chosen only after the menu request ends. The
 * menu's regUrl selects a web page over the native home fragment, isFullScreen 1 hides the title,
 * and titleImgUrl sets the logo with the app icon as fallback; a failed request gives the native
 * page.
 */
package com.peltelin.driver.home

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.didi.sdk.business.core.home.HHHomeFragment
import com.didi.sdk.foundation.hybrid.view.WebFragment
import com.peltelin.driver.MENU_PATH
import com.peltelin.driver.MainActivity
import com.peltelin.driver.R
import com.peltelin.driver.forgetEarlierHomeLoad
import com.peltelin.driver.idleUntil
import com.peltelin.driver.menu
import com.peltelin.driver.serve
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class HomeViewTest {

    private var server: StubServer? = null

    @After
    fun tearDown() {
        server?.stop()
    }

    private fun start(vararg answers: Pair<String, String>): ActivityController<MainActivity> {
        server = serve(*answers)
        // Runs after the server is up and before the activity is built, so the new activity's home
        // load starts in this test.
        forgetEarlierHomeLoad()
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    private fun MainActivity.homePage(): Fragment? {
        idleUntil { supportFragmentManager.findFragmentById(R.id.home_page) != null }
        return supportFragmentManager.findFragmentById(R.id.home_page)
    }

    @Test
    fun launcherShowsHomeViewWithTheNativeHomePage() {
        val activity = start(MENU_PATH to menu("""{"isFullScreen":0}""")).get()

        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)
        assertTrue(content.getChildAt(0) is HomeView)
        assertTrue(activity.homePage() is HHHomeFragment)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.v2_title).visibility)
        // Showing the native page is expected to log "home" under the ErrorReporter tag.
        assertTrue(ShadowLog.getLogsForTag("ErrorReporter").any { it.msg == "home" })
    }

    @Test
    fun menuWithRegUrlShowsTheWebPage() {
        val activity = start(MENU_PATH to menu("""{"regUrl":"https://reg.example/join"}""")).get()

        val page = activity.homePage()
        assertTrue(page is WebFragment)
        assertEquals("https://reg.example/join", (page as WebFragment).url)
    }

    @Test
    fun fullScreenMenuHidesTheTitle() {
        val activity = start(MENU_PATH to menu("""{"isFullScreen":1}""")).get()

        activity.homePage()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.v2_title).visibility)
    }

    @Test
    fun failedMenuRequestShowsTheNativeHomePage() {
        // With no answers the menu request fails, and the native page with its title must still
        // appear.
        val activity = start().get()

        assertTrue(activity.homePage() is HHHomeFragment)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.v2_title).visibility)
    }

    @Test
    fun menuLogoIsLoadedIntoTheTitle() {
        // A data URI, so the logo decodes without any network request.
        val png = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR4nGP4z8DwHwAFAAH/iZk9HQAAAABJRU5ErkJggg=="
        val activity = start(MENU_PATH to menu("{\"titleImgUrl\":\"$png\"}")).get()
        val logo = activity.findViewById<ImageView>(R.id.home_logo_view)

        idleUntil { logo.drawable is BitmapDrawable }
        assertTrue(logo.drawable is BitmapDrawable)
    }

    @Test
    fun logoThatFailsToLoadFallsBackToTheAppIcon() {
        // The loopback address on this port is expected to refuse, so the logo load fails.
        val activity = start(MENU_PATH to menu("{\"titleImgUrl\":\"http://127.0.0.1:9/logo.png\"}")).get()
        val logo = activity.findViewById<ImageView>(R.id.home_logo_view)

        // Waiting first for no drawable and then for one makes sure the drawable checked is the
        // one set after the failure.
        idleUntil { logo.drawable == null }
        idleUntil { logo.drawable != null }
        // The fallback must be the app icon resource, not any other drawable.
        assertEquals(R.drawable.ic_home_icon, shadowOf(logo.drawable).createdFromResId)
    }

    @Test
    fun titleTapOpensThePersonalCenterAndComingBackClosesIt() {
        val controller = start(MENU_PATH to menu("{}"))
        val activity = controller.get()
        val drawer = activity.findViewById<DrawerLayout>(R.id.home_v2_drawer_layout_view)
        val content = activity.findViewById<View>(R.id.home_v2_drawer_content)
        val title = activity.findViewById<View>(R.id.v2_title)

        title.performClick()
        // The drawer slides on while it is drawn: computeScroll stands in for the frames.
        idleUntil { drawer.computeScroll(); title.isSelected }
        // The title's selected state follows the drawer, so the drawer must be open once the title
        // is selected.
        assertTrue(drawer.isDrawerOpen(content))

        // Leaving and coming back to the page is expected to close the drawer and clear the
        // title's selection.
        controller.pause().stop().restart().start().resume()
        idleUntil { !title.isSelected }
        assertFalse(drawer.isDrawerOpen(content))
    }
}
