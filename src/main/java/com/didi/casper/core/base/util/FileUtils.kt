package com.didi.casper.core.base.util

import java.io.File

object FileUtils {

    /** A file that is there and not empty. */
    fun isValid(file: File?): Boolean = file != null && file.isFile && file.length() > 0

    fun isValid(path: String): Boolean = isValid(File(path))
}
