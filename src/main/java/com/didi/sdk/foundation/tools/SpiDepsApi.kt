/*
 * Gives other components one entry point to the app's platform services: the Application and its
 * context, the home page, launcher pages, the top activity, app info, key-value storage,
 * foreground-state listeners, dialogs and logging. Each call fetches the matching service
 * singleton through getInstance() and forwards to it, so this class keeps no state and reflects
 * whatever that service returns at call time. The home page, top activity and dialog results are
 * nullable and must be checked by callers.
 */
package com.didi.sdk.foundation.tools

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ActivityService
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.AppStateService
import com.didi.sdk.business.api.AppStateServiceProvider
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.KVStorageService
import com.didi.sdk.business.api.Logger

/**
 * 将需要使用的SPI提在这里提供API, 其他组件从这个类获取数据
 */
class SpiDepsApi {
  companion object {
    /**
     * 获取Application
     */
    @JvmStatic fun getApp(): Application = ContextProviderService.getInstance().getApp()

    /**
     * 获取长生命周期的Context
     * @return  app context
     */
    @JvmStatic fun getAppContext(): Context = ContextProviderService.getInstance().getAppContext()

    /**
     * 获取首页页面
     */
    @JvmStatic fun getHomePage(): FragmentActivity? =  ContextProviderService.getInstance().homePage

    /**
     * 获取启动页的类
     */
    @JvmStatic fun getLauncherPageClz(): Class<out Activity> = ActivityService.getInstance().getLauncherPageClz()
    /**
     * 获得内部启动页
     */
    @JvmStatic fun getInnerLauncherPageClz(): Class<out Activity> = ActivityService.getInstance().getInnerLauncherPageClz()
    /**
     * 获取栈顶Activity
     */
    @JvmStatic fun getTopActivity(): FragmentActivity? = ActivityService.getInstance().getTopActivity()


    /**
     * 是否属于调试环境
     */
    @JvmStatic fun isDebuggable():Boolean = AppInfoService.getInstance().isDebuggable()
    /**
     * 获取app名称
     */
    @JvmStatic fun getAppName():String = AppInfoService.getInstance().getAppName()

    /**
     * 获取包名
     */
    @JvmStatic fun getAppPackageName(): String = AppInfoService.getInstance().getPackageName()

    /**
     * 获取应用图标
     */
    @JvmStatic fun getAppLauncherIcon(): Int = AppInfoService.getInstance().getAppLauncherIcon()

    /**
     * 创建指定名称的KVStorage
     * @param name 具体类型的名字，不能为空
     * @return 具体Storage
     */
    @JvmStatic fun createKVStorage(name: String) =
            KVStorageService.getInstance().createKVStorage(name)

    /**
     * 注册应用回到或者退到前台监听
     * @param listener 监听
     */
    @JvmStatic fun registerForegroundStateChangeListener(listener : AppStateServiceProvider.ForegroundStateChangeListener) {
            // The listener is passed straight to the AppStateService singleton, and this method
            // does no duplicate or null checking of its own. How repeated registration is handled
            // is therefore decided by that service, not here.
            AppStateService.getInstance().registerForegroundStateChangeListener(listener)
    }
    /**
     * 显示对话框
     * @param context 上下文
     * @param dialogInfo 弹窗的实体类
     */
    @JvmStatic fun showDialog(context: Context, dialogInfo: DialogServiceProvider.DialogInfo): DialogFragment? =
            DialogService.getInstance().showDialog(context, dialogInfo)

    /**
     * warning 类型日志
     */
    @JvmStatic fun logWarning(msg: String?, throwable: Throwable? = null) = Logger.getInstance().warn("SpiDepsApi", msg, throwable)

    /**
     * debug 类型日志
     */
    @JvmStatic fun logDebug(msg: String?, throwable: Throwable? = null) = Logger.getInstance().debug("SpiDepsApi", msg)
  }
}
