/*
 * Writes a 40x20 PNG to the cache directory and loads it through the Glide wrapper into a custom
 * target with an override size. It then loads a missing file with a request listener attached, and
 * checks both the resized result and the failure callback with its model.
 */
package com.didi.nav.driving.glidewrapper

import android.graphics.Bitmap
import com.didi.nav.driving.glidewrapper.exception.GlideWrapperException
import com.didi.nav.driving.glidewrapper.target.TargetWrapper
import com.peltelin.driver.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GlideWrapperTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun imageIsLoadedIntoTheTargetAtTheOverrideSizeOrFails() {
        val file = File(context.cacheDir, "photo.png")
        file.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val seen = mutableListOf<String>()
        val target = object : TargetWrapper<Bitmap>() {
            override fun onResourceReady(resource: Bitmap) {
                seen += "${resource.width}x${resource.height}"
            }
        }
        // override(10, 5) makes the 40x20 image arrive as exactly 10x5.
        GlideWrapper.with(context).asBitmap().load(file.path).override(10, 5).into(target)
        // Loading is asynchronous, so the test waits until the target has been called.
        idleUntil { seen.isNotEmpty() }

        GlideWrapper.with(context).asBitmap().load(File(context.cacheDir, "none.png").path)
                .listener(object : RequestWrapperListener<Bitmap> {
                    override fun onResourceReady(resource: Bitmap?, model: Any?, isFirstResource: Boolean) = false
                    override fun onLoadFailed(e: GlideWrapperException?, model: Any?, isFirstResource: Boolean): Boolean {
                        seen += "failed $model"
                        // Returning false does not consume the failure, so Glide goes on to the
                        // target's own failure handling.
                        return false
                    }
                }).into(target)
        idleUntil { seen.size == 2 }
        // The model handed to the listener is the path string passed to load.
        assertEquals(listOf("10x5", "failed ${context.cacheDir}/none.png"), seen)
    }
}
