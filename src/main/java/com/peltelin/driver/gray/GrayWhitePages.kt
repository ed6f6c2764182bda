/*
 * Exposes a fixed one-entry list, the main activity name, statically for Java callers.
 */
package com.peltelin.driver.gray

/**
 * 灰色样式的白名单页面
 */
class GrayWhitePages {

    companion object {
        private const val HOME_PAGE = "MainActivity"

        @JvmStatic
        val whitePages: List<String> = listOf(HOME_PAGE)
    }
}
