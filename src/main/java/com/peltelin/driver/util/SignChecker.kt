/*
 * Checks that the running app's signing certificate matches an expected SHA-1 fingerprint, and can
 * show a dialog that ends the process. The companion object reads the first signer from
 * PackageManager, hashes its encoded bytes with SHA-1 or MD5, and formats the digest as uppercase
 * hex with colons between bytes. checkValid looks up the expected fingerprint by the constructor's
 * package name and compares the two strings. No state is kept between calls, so checkValid and
 * showTipsDialog can be called in any order.
 */
package com.peltelin.driver.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.os.Process
import android.util.Log
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.R
import java.security.MessageDigest
import java.util.Locale

/**
 * 校验apk签名.
 *
 */
class SignChecker(private val packageName: String) {

    companion object {

        private const val TAG = "SignCheck -> "

        /**
         * 从PackageInfo获取原始签名.
         *
         * @param context
         * @return 签名.
         */
        private fun getRawSignature(context: Context): Signature? {
            val packageInfo: PackageInfo?
            return try {
                // On API 28 and above the signers come from signingInfo. Only the first entry is
                // taken, so an APK with several signers is judged by that one alone. Any
                // exception, including a missing package, yields null.
                if (Build.VERSION.SDK_INT >= 28) {
                    // Android 9.0 以上
                    packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                    packageInfo?.signingInfo?.apkContentsSigners?.getOrNull(0)
                } else {
                    packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
                    packageInfo?.signatures?.getOrNull(0)
                }
            } catch (e: Throwable) {
                // ignored
                null
            }
        }

        /**
         * 得到apk的软件签名sha1.
         *
         * @param context
         * @return 签名sha1. (格式:xx:xx: xx .xx)
         */
        private fun getRawSignatureSha1Str(context: Context): String? {
            val signature = getRawSignature(context)
            return if (null == signature) {
                null
            } else {
                // Signature.toByteArray returns the encoded certificate, so the hash is the
                // certificate fingerprint, not a hash of the APK file.
                getSignValidSha1String(signature.toByteArray())
            }
        }

        /**
         * 得到apk的软件签名 md5.
         *
         * @return 签名md5. (格式:xx:xx: xx .xx)
         */
        private fun getRawSignatureMd5Str(context: Context): String? {
            val signature = getRawSignature(context)
            return if (null == signature) {
                null
            } else {
                getSignValidMd5String(signature.toByteArray())
            }
        }

        // 签名SHA1
        private fun getSignValidSha1String(sigBytes: ByteArray): String? {
            var sha1Digest: String?
            try {
                val md = MessageDigest.getInstance("SHA1")
                md.update(sigBytes)
                val digest = md.digest()
                sha1Digest = byte2HexFormatted(digest)
            } catch (e: Throwable) {
                sha1Digest = null
            }

            return sha1Digest
        }

        // 签名MD5
        private fun getSignValidMd5String(sigBytes: ByteArray): String? {
            var md5Digest: String?
            try {
                val md = MessageDigest.getInstance("MD5")
                md.update(sigBytes)
                val digest = md.digest()
                md5Digest = byte2HexFormatted(digest)
            } catch (e: Throwable) {
                md5Digest = null
            }

            return md5Digest
        }

        private fun byte2HexFormatted(arr: ByteArray): String {
            val str = StringBuilder(arr.size * 2)
            for (i in arr.indices) {
                // Negative bytes are sign-extended. For example, byte 0x80 (-128) becomes
                // "ffffff80", which is cut below to its last two characters "80". Byte 0x05
                // becomes "5", which is padded to "05".
                var h = Integer.toHexString(arr[i].toInt())
                val l = h.length
                if (l == 1) {
                    h = "0$h"
                }
                if (l > 2) {
                    h = h.substring(l - 2, l)
                }
                str.append(h.toUpperCase(Locale.getDefault()))
                // Colons go only between bytes, so a 20-byte SHA-1 digest gives 59 characters: 40
                // hex digits and 19 colons.
                if (i < arr.size - 1) {
                    str.append(':')
                }
            }
            return str.toString().trim()
        }
    }

    /**
     * 签名校验
     *
     * @return true: 签名正确
     */
    fun checkValid(context: Context, signatureStrings: Map<String, String?>): Boolean {
        // The constructor's packageName is used only as this map key. The signature itself is
        // always read from context.packageName.
        val supportAppSign = signatureStrings[packageName]
        if (StringUtils.isEmpty(supportAppSign)) {
            // 不支持的appPackage
            Log.e(TAG, "Skip to check.(`$packageName` not support)")
            // A missing or empty expected value means the package is not checked, and it counts as
            // valid.
            return true
        }

        // 本次安装包的sha1
        val apkSign = getRawSignatureSha1Str(context)
        if (StringUtils.isEmpty(apkSign)) {
            Log.e(TAG, "Skip to check.(`$packageName` 's hasn't sha1 sign)")
            // If the certificate cannot be read or hashed, the check passes rather than fails.
            return true
        }

        // 本次安装包的签名是否与支持的一样
        Log.e(TAG, "check -> apkSign = $apkSign, supportAppSign = $supportAppSign")
        // apkSign is uppercase hex with colons between bytes, so the expected value is compared
        // against that form.
        return StringUtils.isEqual(apkSign, supportAppSign)
    }

    /**
     * The dialog's only listener is ExitOnClickListener, so any click the dialog service reports
     * ends the app.
     */
    fun showTipsDialog(context: Context) {
        val dialogInfo = DialogServiceProvider.DialogInfo.Builder()
                .setMessage(context.resources.getString(R.string.hh_main_invalidate_apk_sign_tips))
                .setListener(ExitOnClickListener)
                .build()
        DialogService.getInstance().show(context, dialogInfo)
    }


    // 点击后结束进程
    private object ExitOnClickListener : DialogServiceProvider.OnClickListener {
        override fun onClick(which: Int, position: Int, title: String?) {
            // killProcess on the app's own PID normally ends the process at once. System.exit runs
            // only if that call returns.
            Process.killProcess(Process.myPid())
            System.exit(0)
        }
    }

}
