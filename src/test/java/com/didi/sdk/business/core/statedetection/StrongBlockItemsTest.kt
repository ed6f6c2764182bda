/*
 * Binds strong-block items parsed from server JSON through MultiTypeAdapter, using the same binder
 * choice by item type as the production linker. It checks the visible texts of each row and where
 * their buttons lead. View holders are created and bound directly on a FrameLayout parent, so no
 * RecyclerView is needed. The account binder gets the home activity, so its link starts from that
 * activity, while the location and network settings are started from the application.
 */
package com.didi.sdk.business.core.statedetection

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.data.StateDetectNoNet
import com.didi.sdk.business.core.statedetection.viewbinder.strongblock.account.DriverAccountStatusUnregisterViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.strongblock.limit.DriverListenStatusLimitViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.strongblock.location.LocationBlockViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.strongblock.network.NetWorkBlockViewBinder
import com.didi.sdk.business.core.statedetection.viewmodel.StrongInfoListType
import com.google.gson.Gson
import com.peltelin.driver.MainActivity
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StrongBlockItemsTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Returns the text only when the view exists and is VISIBLE, so a hidden button reads as null.
     */
    private fun View.text(id: Int) = findViewById<TextView?>(id)?.takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    @Test
    fun strongBlocksFromTheServerShowTheirTextsAndButtonsLeadOn() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // StrongInfoListType supplies the generic list type Gson needs.
        val blocks: List<StateDetectBean.StrongInfo> = Gson().fromJson("""[
            {"type":1,"id":11,"title":"Account","content":"Not registered","button":{"text":"Register","url":"https://reg.example/"}},
            {"type":1,"id":12,"title":"Account","content":"In review"},
            {"type":2,"id":21,"title":"Limited","content":"Until 18:00","button":{"text":"Why"}},
            {"type":3,"id":31,"title":"Location","content":"Off","button":{"text":"Turn on"}}]""", StrongInfoListType().type)
        val adapter = MultiTypeAdapter(blocks + StateDetectNoNet("No network", "Check the connection"))
        // One class, three binders: type 1 goes to the account binder, type 2 to the limit binder,
        // and any other type to the location binder.
        adapter.register(StateDetectBean.StrongInfo::class.java)
                .to(DriverAccountStatusUnregisterViewBinder(home), DriverListenStatusLimitViewBinder(), LocationBlockViewBinder())
                .withClassLinker { _, item ->
                    when (item.type) {
                        1 -> DriverAccountStatusUnregisterViewBinder::class.java
                        2 -> DriverListenStatusLimitViewBinder::class.java
                        else -> LocationBlockViewBinder::class.java
                    }
                }
        adapter.register(StateDetectNoNet::class.java, NetWorkBlockViewBinder())
        val parent = FrameLayout(home)
        // Each position is created with its view type and bound at once, which mimics what a
        // RecyclerView would do.
        val views = (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(parent, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView
        }

        // Columns are title, content, bt_setting and tx_button. The account button shows only when
        // given. The limit's "Why" button is not shown. The location block uses tx_button. The
        // no-network block adds a fixed "Network settings" button.
        assertEquals(listOf(
                listOf("Account", "Not registered", "Register", null),
                listOf("Account", "In review", null, null),
                listOf("Limited", "Until 18:00", null, null),
                listOf("Location", "Off", null, "Turn on"),
                listOf("No network", "Check the connection", "Network settings", null)),
                views.map { v -> listOf(R.id.tx_title, R.id.tx_content, R.id.bt_setting, R.id.tx_button).map { v.text(it) } })

        // The account button opens its URL as ACTION_VIEW from the home activity.
        views[0].findViewById<View>(R.id.bt_setting).performClick()
        val register = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://reg.example/", register.action to register.dataString)
        // The location and network buttons both start system settings through the application, so
        // two intents are queued in that order.
        views[3].findViewById<View>(R.id.tx_button).performClick()
        views[4].findViewById<View>(R.id.bt_setting).performClick()
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(app).nextStartedActivity.action)
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }
}
