/*
 * Shows the user's home and company addresses and a switch, in views built in code. onCreate takes
 * its AddressParam by page id and asks the presenter for the cached addresses and then the
 * server's. Tapping home or company opens the POI page with a new kept param, using the address
 * type as request code. onActivityResult makes the picked POI this page's result and has the
 * presenter save it. The presenter answers through the AddressView methods: content or empty view,
 * switch state, errors and progress.
 */
package com.sdk.address

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.sdk.address.address.presenter.AddressPresenter
import com.sdk.address.address.presenter.AddressPresenterImpl
import com.sdk.address.address.view.AddressView
import com.sdk.poibase.AddressParam
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.common.RpcCommonPoi

/**
 * The common-address page: home, company and the switch that shows them to the host. Tapping one picks its new POI
 * on the POI page; it is saved on the address server and is the page's result.
 */
class AddressEditActivity : FragmentActivity(), AddressView {

    lateinit var homeView: TextView
    lateinit var companyView: TextView
    lateinit var switchView: Switch
    lateinit var emptyView: TextView
    private lateinit var content: LinearLayout
    private lateinit var param: AddressParam
    private lateinit var presenter: AddressPresenter
    private var pageId = 0
    private var progress: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate for the views to use it, and only a non-zero
        // id is applied.
        intent.getIntExtra(AddressApiImpl.EXTRA_THEME, 0).let { if (it != 0) setTheme(it) }
        super.onCreate(savedInstanceState)
        pageId = intent.getIntExtra(AddressApiImpl.EXTRA_PAGE_ID, 0)
        // A missing parameter, or one of another type, finishes the page before any view is built.
        param = AddressApiImpl.pageParam(pageId) as? AddressParam ?: return finish()
        homeView = TextView(this).apply { setOnClickListener { pick(AddressParam.ADDRESS_TYPE_HOME) } }
        companyView = TextView(this).apply { setOnClickListener { pick(AddressParam.ADDRESS_TYPE_COMPANY) } }
        switchView = Switch(this).apply { setText(R.string.address_home_company_switch) }
        // A click listener, not a checked-change one, so setHomeCompanySwitch setting isChecked
        // for the presenter sends no switch request.
        switchView.setOnClickListener { presenter.switchHomeCompany(param, switchView.isChecked) }
        emptyView = TextView(this).apply {
            setText(R.string.address_empty)
            visibility = View.GONE
        }
        content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(homeView)
            addView(companyView)
            addView(switchView)
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(LinearLayout(context).apply {
                addView(ImageView(context).apply {
                    setImageResource(android.R.drawable.ic_menu_revert)
                    setOnClickListener { finish() }
                })
                addView(TextView(context).apply { setText(R.string.address_edit_title) })
            })
            addView(content)
            addView(emptyView)
        })
        presenter = AddressPresenterImpl(this, this, true)
        // The cached addresses are asked for before the server's.
        presenter.loadCachedAddresses(param)
        presenter.loadAddresses(param)
    }

    override fun onDestroy() {
        // The parameter is dropped only when the page really finishes. A page recreated, for
        // example on rotation, reads the same id again.
        if (isFinishing) AddressApiImpl.endPage(pageId)
        super.onDestroy()
    }

    private fun pick(addressType: Int) {
        // The new param's callback reads uid and token from this user at each call.
        val user = param.getUserInfoCallback
        val poiParam = PoiSelectParam<Any, Any>().apply {
            this.addressType = addressType
            searchTargetAddress = param.targetAddress
            city_id = param.targetAddress?.city_id ?: 0
            getUserInfoCallback = object : PoiSelectParam.UserInfoCallback {
                override fun getUserId(): String? = user.uid

                override fun getToken(): String? = user.token
            }
        }
        // The request code is the address type, which onActivityResult reads back. The theme and
        // recommendation are passed on, and the POI page is marked common.
        startActivityForResult(Intent(this, PoiSelectActivity::class.java)
            .putExtra(AddressApiImpl.EXTRA_PAGE_ID, AddressApiImpl.keep(poiParam))
            .putExtra(AddressApiImpl.EXTRA_THEME, intent.getIntExtra(AddressApiImpl.EXTRA_THEME, 0))
            .putExtra(AddressApiImpl.EXTRA_RECOMMEND, intent.getStringExtra(AddressApiImpl.EXTRA_RECOMMEND))
            .putExtra(PoiSelectActivity.EXTRA_COMMON, true), addressType)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A return without an RpcPoi under EXTRA_RESULT, for example after pressing back, changes
        // nothing.
        val poi = data?.getSerializableExtra(AddressApiImpl.EXTRA_RESULT) as? RpcPoi ?: return
        // requestCode holds the address type that pick sent, for example ADDRESS_TYPE_HOME.
        param.addressType = requestCode
        param.targetAddress = poi.base_info
        // The result is set as soon as a POI comes back, before the server answers the save.
        setResult(RESULT_OK, Intent().putExtra(AddressApiImpl.EXTRA_RESULT, poi))
        presenter.updateAddress(param, poi.base_info?.city_id.toString())
    }

    override fun showEmptyView() {
        content.visibility = View.GONE
        emptyView.visibility = View.VISIBLE
    }

    override fun showContentView() {
        content.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
    }

    override fun setHomeCompanySwitch(open: Boolean) {
        switchView.isChecked = open
    }

    override fun showCommonAddresses(addresses: ArrayList<RpcCommonPoi>?) {
        homeView.text = getString(R.string.address_home, nameOf(addresses, AddressParam.ADDRESS_TYPE_HOME))
        companyView.text = getString(R.string.address_company, nameOf(addresses, AddressParam.ADDRESS_TYPE_COMPANY))
    }

    /**
     * The first address of that type gives the name; without one, the "not set" text shows.
     */
    private fun nameOf(addresses: List<RpcCommonPoi>?, addressType: Int) =
        addresses?.firstOrNull { it.addressType == addressType }?.displayname ?: getString(R.string.address_not_set)

    override fun showToastError(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun showProgressDialog(cancelable: Boolean) {
        progress = ProgressDialog.show(this, null, getString(R.string.address_loading), false, cancelable)
    }

    override fun dismissProgressDialog() {
        progress?.dismiss()
        // Clearing the reference makes a second dismiss call do nothing.
        progress = null
    }
}
