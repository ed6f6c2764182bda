package com.peltelin.driver.app

import android.content.Context
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.didi.sdk.app.scene.SceneManager
import com.peltelin.driver.MainActivity
import com.peltelin.driver.idleUntil
import com.peltelin.driver.serve
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class StartHooksTest {

    private val app = RuntimeEnvironment.getApplication() as HHDriverApplication
    private val greyFlag = app.getSharedPreferences("hh_grey_style", Context.MODE_PRIVATE)
    private var server: StubServer? = null

    @After
    fun tearDown() {
        server?.stop()
    }

    private fun homeLayerType() = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView.layerType

    @Test
    fun greyStyleFromTheServerGreysTheHomePage() {
        assertEquals(View.LAYER_TYPE_NONE, homeLayerType())

        server = serve(GREY_PATH to """{"errno":0,"data":{"isGreyStyle":true}}""")
        app.onCreate()
        idleUntil { greyFlag.getBoolean("enabled", false) }
        assertEquals(View.LAYER_TYPE_HARDWARE, homeLayerType())
    }

    @Test
    fun greyStyleIsNotAppliedWhenTheServerSaysNoOrFails() {
        greyFlag.edit().putBoolean("enabled", true).commit()
        server = serve(GREY_PATH to """{"errno":0,"data":{"isGreyStyle":false}}""")
        app.onCreate()
        idleUntil { !greyFlag.getBoolean("enabled", true) }
        assertFalse(greyFlag.getBoolean("enabled", true))

        greyFlag.edit().putBoolean("enabled", true).commit()
        server?.stop()
        server = serve()
        app.onCreate()
        idleUntil { !greyFlag.getBoolean("enabled", true) }
        assertFalse(greyFlag.getBoolean("enabled", true))
    }

    @Test
    fun sceneFollowsTheShownPage() {
        homeLayerType()
        assertEquals(DriverSceneRegistry.HOME, SceneManager.sceneCurrent)
    }

    private companion object {
        const val GREY_PATH = "biz-api/v1/driver/getIndexGrayStyle"
    }
}
