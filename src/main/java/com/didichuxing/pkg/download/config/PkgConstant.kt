/*
 * Holds the offline package download module's shared literals: the update endpoint path, host
 * roots for the debug, pre and release environments, negative error codes, and local directory and
 * file names.
 */
package com.didichuxing.pkg.download.config

/**
 * 常量定义
 * ERROR_*** errorCode
 * UPDATE_* 接口定义
 * *_DIR 文件路径
 */
object PkgConstant {
    // 接口路由
    const val UPDATE_API_URL = "/pkgs/getUpdates"

    //hostname
    const val UPDATE_HOST_DEBUG = "https://offline-pkg-dev.example"
    const val UPDATE_HOST_PRE = "https://offline-pkg-pre.example"
    const val UPDATE_HOST = "https://offline-pkg.example"

    //sdk init invoke
    const val ERROR_SDK_INIT_CODE = -59977

    //zip merge
    const val ERROR_MERGE_ZIP_CODE = -49977
    /**
     * This string key sits beside ERROR_MERGE_ZIP_CODE, as ERROR_IO_ZIP sits beside
     * ERROR_IO_ZIP_CODE.
     */
    const val ERROR_MERGE_ZIP = "error_merge_zip"

    //executor
    const val ERROR_UNZIP = -39977

    //http
    const val HTTP_ERROR_CODE = -39980
    const val ERROR_DELETE_ZIP = -69977

    //hit zip
    const val ERROR_HIT_ZIP_NO_EXISTS = -39978
    const val ERROR_HIT_ZIP_NO_LATEST = -39979
    const val ERROR_HIT_ZIP = -19977
    const val ERROR_HIT_MAGIC_EXCEPTION = -29977

    //io zip
    const val ERROR_IO_ZIP = "error_io_zip"
    const val ERROR_IO_ZIP_CODE = -9977


    //directory
    const val CACHE_DIR = "pkgdownload"
    /**
     * LOG_NAME has the same value as CACHE_DIR.
     */
    const val LOG_NAME = "pkgdownload"
    const val TEMP_CACHE_DIR = "pkgsdownload_temp"
    const val DEBUG_API_URL = "/debug"
    const val LOCAL_ZIP_NAME = "pkgs.zip"
    const val LOCAL_CONFIG_NAME = "offline_pkg.conf"
    const val INTERVAL = 60
}
