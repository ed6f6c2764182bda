/*
 * Starts the app's SDKs and helpers in a fixed order in onCreate. One set of lifecycle callbacks
 * tracks the last resumed Activity, the home page and the count of started Activities; that count
 * drives the foreground listeners. The service providers read this state through getInstance(),
 * which works only after onCreate has set instance. Later helpers such as AudioRecorderInitHelper
 * and AppSession call getInstance(), so setting instance must come first.
 */
package com.peltelin.driver.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.didi.map.sdk.assistant.AssistantContextHolder
import com.didi.map.sdk.assistant.VersionInfoLogger
import com.didi.sdk.app.scene.SceneManager
import com.didi.sdk.business.api.AppStateServiceProvider
import com.didi.sdk.business.api.BusinessSdk
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.SecurityReportServiceProvider
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.push.PushConfig
import com.didi.sdk.business.api.push.PushService
import com.didi.sdk.business.core.msg.api.MsgBusinessService
import com.didi.sdk.business.core.msg.api.hundredfiftyiqgnle.MsgCenterConfig
import com.didi.onehybrid.util.log.FusionLog
import com.didi.onehybrid.util.log.FusionLogger
import com.didi.sdk.foundation.logger.LoggerInitHelper
import com.didi.sdk.tools.utils.resources.setupAppContext
import com.didi.sdk.tools.widgets.graystyle.GreyStyleManager
import com.didichuxing.foundation.spi.ServiceLoader
import com.didi.tools.performance.safety.SafetyMode
import com.didichuxing.tracklib.AppSource
import com.didichuxing.tracklib.component.hundredfiftyiqgnle.TrackerFacade
import com.peltelin.driver.app.third.address.AddressInitHelper
import com.peltelin.driver.app.third.apollo.ApolloInitHelper
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper
import com.peltelin.driver.app.third.broadorder.BroadOrderInitHelper
import com.peltelin.driver.app.third.carstatus.OnlineStateCallback
import com.peltelin.driver.app.third.config.ConfigInitHelper
import com.peltelin.driver.app.third.dialog.DialogInitHelper
import com.peltelin.driver.app.third.location.LocationInitHelper
import com.peltelin.driver.app.third.pay.PayInitHelper
import com.peltelin.driver.app.third.passport.PassportInitHelper
import com.peltelin.driver.app.third.permission.PermissionInitHelper
import com.peltelin.driver.app.third.prism.PrismInitHelper
import com.peltelin.driver.app.third.safetygod.SafetyGodInitHelper
import com.peltelin.driver.app.third.toast.ToastInitHelper
import com.peltelin.driver.app.third.upgrade.UpgradeInitHelper
import com.peltelin.driver.gray.DriverGreyStyleFlagStorage
import com.peltelin.driver.gray.GrayWhitePages
import com.peltelin.driver.gray.net.DriverGreyStyleFlagRequest
import com.peltelin.driver.hundredfiftytpjifofp.KfDynamicHelper
import com.peltelin.driver.MainActivity
import com.peltelin.driver.R
import com.peltelin.driver.msg_new.HHCardFactory
import com.peltelin.driver.other.privacy.PrivacyLawProvider
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

class HHDriverApplication : Application() {

    /**
     * Held weakly so a finished Activity can still be collected. It is set on resume and cleared
     * on destroy only when it is the same Activity.
     */
    private var resumed: WeakReference<Activity>? = null
    private var home: WeakReference<MainActivity>? = null
    /**
     * The number of started but not yet stopped Activities; 0 means the app is in the background.
     */
    private var startedActivities = 0

    /** The Activity in front, or null. */
    val currentActivity: Activity? get() = resumed?.get()

    /** The home page while it lives, or null. */
    val homePage: MainActivity? get() = home?.get()

    /** Told when the app comes to the foreground (1) or goes to the background (0). */
    val foregroundListeners = CopyOnWriteArrayList<AppStateServiceProvider.ForegroundStateChangeListener>()

    override fun onCreate() {
        super.onCreate()
        // Must stay first: before this line, getInstance() throws
        // UninitializedPropertyAccessException.
        instance = this
        setupAppContext(this)
        LoggerInitHelper.init(this)
        AssistantContextHolder.init(this)
        VersionInfoLogger.logVersionInfo()
        SceneManager.initSceneMap(this)
        ToastInitHelper.init(this)
        DialogInitHelper.init(this)
        ConfigInitHelper.init(this)
        ApolloInitHelper.init(this)
        SafetyMode.getInstance().initialize(this)
        TrackerFacade.init { AppSource.DRIVER }
        PermissionInitHelper.init(this)
        BusinessSdk.getInstance().setStateListener(OnlineStateCallback)
        LocationInitHelper.init(this)
        PayInitHelper.init(this)
        PrismInitHelper.init(this)
        SafetyGodInitHelper.init(this)
        ServiceLoader.load(SecurityReportServiceProvider::class.java).get().init(this)
        UpgradeInitHelper.init(this)
        KfDynamicHelper.init(this)
        FusionLog.init(object : FusionLogger {
            override fun fusionLog(logger: String) = Logger.getInstance().info("Fusion", logger)
        })
        BroadOrderInitHelper.init(this)
        AudioRecorderInitHelper.init(this)
        GreyStyleManager.init(this, DriverGreyStyleFlagRequest(), DriverGreyStyleFlagStorage(this), GrayWhitePages.whitePages)
        // Pairs each law name with the URL at the same index. zip stops at the shorter array, so 3
        // names and 2 URLs give 2 laws.
        val laws = resources.getStringArray(R.array.hh_law_names).zip(resources.getStringArray(R.array.hh_law_urls), DriverInfoServiceProvider::Law)
        DriverInfoService.getInstance().init(PrivacyLawProvider(laws))
        AddressInitHelper.init(this)
        PassportInitHelper.init(this)
        PushService.getInstance().init(PushConfig.build { app(this@HHDriverApplication); pushHost(PUSH_HOST); needHandleKickOffError(true) })
        MsgBusinessService.getInstance().initialize(MsgCenterConfig.build {
            isNewVersion(MsgBusinessService.getInstance().isNewVersionApollo)
            cardFactory(HHCardFactory())
        })
        // Registered while no Activity exists yet, so startedActivities starts at 0 and counts
        // every start. activityHooks is already built here, because property initializers run at
        // construction, before onCreate.
        registerActivityLifecycleCallbacks(activityHooks)
    }

    /** What the app does for every Activity. */
    private val activityHooks = object : ActivityLifecycleCallbacks {
        // Every created Activity is hooked by GreyStyleManager; only a MainActivity is also kept
        // as the home page.
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            GreyStyleManager.hookActivity(activity)
            if (activity is MainActivity) home = WeakReference(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            // Post-increment compares the old value. In the order A starts, B starts, A stops, B
            // stops, the count goes 1, 2, 1, 0, firing 1 on the first step and 0 on the last.
            if (startedActivities++ == 0) foregroundListeners.forEach { it.onForegroundStateChanged(1) }
        }

        override fun onActivityStopped(activity: Activity) {
            // Pre-decrement compares the new value, so only the stop that brings the count to 0
            // fires.
            if (--startedActivities == 0) foregroundListeners.forEach { it.onForegroundStateChanged(0) }
        }

        override fun onActivityResumed(activity: Activity) {
            // The last resume wins. Pausing does not clear it, so currentActivity may be an
            // Activity that is paused or stopped.
            resumed = WeakReference(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            // The identity check keeps a newer resumed Activity from being cleared when an older
            // one is destroyed after it.
            if (currentActivity === activity) resumed = null
        }

        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    companion object {
        private const val PUSH_HOST = "push.platform.example"
        /**
         * lateinit: it has no value until onCreate runs, and reading it earlier throws.
         */
        private lateinit var instance: HHDriverApplication

        @JvmStatic
        fun getInstance(): HHDriverApplication = instance
    }
}
