/*
 * Answers two questions: whether the device has a usable connection now, and whether a failure
 * came from connectivity. The first queries the system ConnectivityManager, the second inspects
 * the text of the exception's cause, and neither keeps any state.
 */
package com.sdk.address.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.peltelin.driver.util.ServiceUtils;

/**
 * 网络错误工具方法
 */
public class NetErrorUtil {

    /**
     * 是否有网络连接
     *
     * @return true：有网络连接；false：无网络连接
     */
    public static boolean isNetworkAvailable(Context context) {

        if(context==null){
            return false;
        }

        ConnectivityManager cm = (ConnectivityManager) ServiceUtils.getSystemService(context, Context.CONNECTIVITY_SERVICE);
        if(cm != null){
            // On API 23 and later, only the active network counts, and it is usable only if it has
            // a Wi-Fi, cellular or Ethernet transport. Null capabilities fall through to the final
            // false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//23
                // NetworkInfo is deprecated, recommended use of NetworkCapabilities
                Network active = cm.getActiveNetwork();
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(active);
                if (capabilities != null) {
                    boolean isNetActive = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
                    return isNetActive;
                }
            } else {
                //old way, need to be deprecated.
                NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
                if (activeNetInfo != null && activeNetInfo.isConnected()) {
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean isNetworkError(Throwable e) {
        if (e != null ) {
            // Only the direct cause is examined, not e itself or any deeper cause. An exception
            // with no cause therefore returns false, even if it is a ConnectException.
            Throwable throwable = e.getCause();
            if (throwable != null) {
                String cause = throwable.toString();
                if (!TextUtils.isEmpty(cause)) {
                    // Matching is a substring test on the cause's toString, which includes its
                    // class name and message. A cause of java.net.UnknownHostException, for
                    // example, gives true.
                    if (cause.contains("ConnectException")) {//网络未连接，或网络被关闭
                        return true;
                    } else if (cause.contains("SocketTimeoutException")) {//请求超时
                        return true;
                    } else if (cause.contains("UnknownHostException")) {//DNS解析失败
                        return true;
                    }
                }
            }
        }

        return false;
    }
}
