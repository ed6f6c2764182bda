// Stand-in for the unify-login SDK's login page: the laws, one field (phone, new phone or new password) and a button.
package com.didi.unifylogin.entrance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didi.unifylogin.api.ILoginConfigApi;
import com.didi.unifylogin.api.UnifyLogin;
import com.didi.unifylogin.listener.ListenerManager;
import com.didi.unifylogin.store.LoginStore;

public class OneLoginActivity extends Activity {

    public static final int MODE_LOGIN = 0;
    public static final int MODE_PHONE = 1;
    public static final int MODE_PASSWORD = 2;
    private static final String EXTRA_MODE = "mode";
    private static final String EXTRA_LOGIN_TYPE = "login_type";

    public static void start(Context context, int mode, int loginType) {
        Intent intent = new Intent(context, OneLoginActivity.class)
                .putExtra(EXTRA_MODE, mode).putExtra(EXTRA_LOGIN_TYPE, loginType);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int mode = getIntent().getIntExtra(EXTRA_MODE, MODE_LOGIN);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        StringBuilder laws = new StringBuilder();
        for (ILoginConfigApi.Law law : UnifyLogin.getInstance().getLaws()) laws.append(law.name).append('\n');
        TextView lawView = new TextView(this);
        lawView.setText(laws);
        EditText input = new EditText(this);
        input.setId(android.R.id.edit);
        input.setInputType(mode == MODE_PASSWORD ? InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_CLASS_PHONE);
        Button submit = new Button(this);
        submit.setId(android.R.id.button1);
        submit.setText(mode == MODE_LOGIN ? "Log in" : "OK");
        submit.setOnClickListener(v -> submit(mode, input.getText().toString().trim()));
        page.addView(lawView);
        page.addView(input);
        page.addView(submit);
        setContentView(page);
    }

    private void submit(int mode, String text) {
        if (text.isEmpty()) return;
        if (mode == MODE_LOGIN) {
            LoginStore.getInstance().login(this, text, getIntent().getIntExtra(EXTRA_LOGIN_TYPE, 0));
        } else if (mode == MODE_PHONE) {
            LoginStore.getInstance().setPhone(text);
            ListenerManager.getUpdatePhoneListener().onSuccess(this);
        } else {
            ListenerManager.getUpdatePasswordListener().onSuccess(this);
        }
        finish();
    }
}
