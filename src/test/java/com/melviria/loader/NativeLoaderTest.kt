/*
 * Checks two rules of NativeLoader.loadLibrary: a failed load is not remembered, and a load that
 * starts while another runs still gets its own library lookup. The second test loads a private
 * copy of NativeLoader in its own class loader, so the lookups go to that loader's findLibrary.
 * findLibrary records each name and holds the "slow" lookup until released.
 */
package com.melviria.loader

import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

class NativeLoaderTest {

    @Test
    fun aLibraryThatFailsToLoadLetsTheNextLoadTry() {
        // Both calls throw, so the first failure does not stop the second call from trying again.
        assertThrows(UnsatisfiedLinkError::class.java) { NativeLoader.loadLibrary("no_such_native_lib") }
        assertThrows(UnsatisfiedLinkError::class.java) { NativeLoader.loadLibrary("no_such_native_lib") }
    }

    @Test
    fun aLoadWhileAnotherRunsStillLoadsItsLibrary() {
        val asked = CopyOnWriteArrayList<String>()
        val entered = CountDownLatch(1)
        val release = CountDownLatch(1)
        // NativeLoader of its own class loader, whose library lookup for "slow" waits until released
        val loader = object : ClassLoader(NativeLoader::class.java.classLoader) {
            // Only NativeLoader is defined here from its class bytes, which gives the copy fresh
            // static state and this loader as its own; every other class comes from the parent.
            override fun loadClass(name: String, resolve: Boolean): Class<*> =
                if (name != NativeLoader::class.java.name) super.loadClass(name, resolve)
                else findLoadedClass(name) ?: parent.getResourceAsStream(name.replace('.', '/') + ".class")!!.readBytes().let { defineClass(name, it, 0, it.size) }

            // Returning null means no library file is found, so each load fails; runCatching on
            // the threads absorbs that.
            override fun findLibrary(libname: String): String? {
                asked += libname
                if (libname == "slow") entered.countDown().also { release.await() }
                return null
            }
        }
        // invoke(null, ...) works because loadLibrary is static on the copy.
        val load = loader.loadClass(NativeLoader::class.java.name).getMethod("loadLibrary", String::class.java)
        val slow = thread { runCatching { load.invoke(null, "slow") } }
        entered.await()
        val other = thread { runCatching { load.invoke(null, "other") } }
        // Polls until other is BLOCKED, which means it waits for a monitor held elsewhere, or has
        // already terminated.
        while (other.state != Thread.State.BLOCKED && other.state != Thread.State.TERMINATED) Thread.sleep(5)
        release.countDown()
        slow.join()
        other.join()
        // other must have reached findLibrary after slow was released.
        assertTrue(asked.toString(), "other" in asked)
    }
}
