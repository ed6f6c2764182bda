/*
 * Answers calls from a hybrid web page shown in a container activity. Each annotated method reads
 * the page's JSON, puts the outcome into an Intent, sets it as the activity's RESULT_OK result and
 * finishes the activity, so the opener reads the choice in its result handler. Coupon selection
 * and cancellation share finishWithResult, which always sends the stored coupon id and
 * best-combination value together. Deduction changes and refresh requests build their own Intent
 * with a different extra key.
 */
package com.kf.universal.base.hybrid;

import android.app.Activity;
import android.content.Intent;

import com.didi.onehybrid.BaseHybridModule;
import com.didi.onehybrid.container.HybridableContainer;
import com.didi.onehybrid.jsbridge.hundredfiftysidzjy;
import com.didi.onehybrid.jsbridge.hundredfiftywlpgb;
import com.kf.universal.base.log.LogUtil;

import org.json.JSONObject;

public class PayHybridModule extends BaseHybridModule {

    public final static String HYBRID_MODULE_NAME = "PayHybridModule";
    private final String TAG = PayHybridModule.class.getSimpleName();
    private String mTicketId;
    /**
     * Starts at 0 and is only changed by selectedCoupon, so a cancel sends whatever value was last
     * read.
     */
    private int selectBestCombination = 0;



    public PayHybridModule(HybridableContainer mHybridContainer) {
        super(mHybridContainer);
    }

    @hundredfiftywlpgb(hundredfiftyiqgnle = "selectedCoupon")
    public void selectedCoupon(JSONObject json, hundredfiftysidzjy callback) {

        // optString and optInt return an empty string and 0 for missing keys, so a payload without
        // these fields does not throw.
        mTicketId = json.optString("coupon_id");
        selectBestCombination = json.optInt("select_best_combination");
        finishWithResult();
    }

    @hundredfiftywlpgb(hundredfiftyiqgnle = "cancelSelectedCoupon")
    public void cancelSelectedCoupon(JSONObject json, hundredfiftysidzjy callback) {
        // An empty string rather than null keeps the extra a String for the reader of the result.
        mTicketId = "";
        finishWithResult();
    }

    @hundredfiftywlpgb(hundredfiftyiqgnle = "selectDeduction")
    public void selectDeduction(JSONObject json, hundredfiftysidzjy callback) {
        Intent intent = new Intent();
        // Passes the whole payload through as a string, leaving its parsing to the activity that
        // gets the result.
        intent.putExtra("param_change_dachejin", json.toString());
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }

    @hundredfiftywlpgb(hundredfiftyiqgnle = "refreshPayInfo")
    public void refreshPayInfo(JSONObject json, hundredfiftysidzjy callback) {
        LogUtil.fi(TAG,"refreshPayInfo");

        Intent intent = new Intent();
        intent.putExtra("param_refresh_payinfo", true);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }



    /**
     * Must run after mTicketId and selectBestCombination are set, since both are read here and
     * sent as one result.
     */
    private void finishWithResult() {
        Intent mIntent = new Intent();
        mIntent.putExtra("para_coupons_select", mTicketId);
        mIntent.putExtra("para_select_best_combination", selectBestCombination);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, mIntent);
        mHybridContainer.getActivity().finish();
    }

}
