package com.melviria.loader

import org.junit.Assert.assertThrows
import org.junit.Test

class NativeLoaderTest {

    @Test
    fun aLibraryThatFailsToLoadLetsTheNextLoadTry() {
        assertThrows(UnsatisfiedLinkError::class.java) { NativeLoader.loadLibrary("no_such_native_lib") }
        assertThrows(UnsatisfiedLinkError::class.java) { NativeLoader.loadLibrary("no_such_native_lib") }
    }
}
