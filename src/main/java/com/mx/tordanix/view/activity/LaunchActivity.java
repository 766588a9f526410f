/*
 * Routes the user at start-up: it reads the saved login token from the "user" preferences and
 * opens Home_Activity if one exists, or CodeLogin_Activity otherwise, then finishes itself.
 * LoginActivity writes this token when a login succeeds.
 */
package com.mx.tordanix.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.mx.tordanix.R;
import com.mx.tordanix.app.App;
import com.mx.tordanix.base.BaseActivity;
import com.mx.tordanix.base.BasePresenter;

public class LaunchActivity extends BaseActivity {
    @Override
    protected int provideLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        //先取到sharePreference的对象
        SharedPreferences user = App.getAppContext().getSharedPreferences("user", Context.MODE_PRIVATE);
        //取数据
        String token= user.getString("token", null);
        Log.e("TAG", "TAGtoken: "+(token!=null) );
        // Only the token's presence is checked, not its value, so any stored string, even an empty
        // one, leads to Home_Activity.
        Intent intent =token!=null?new Intent(LaunchActivity.this,Home_Activity.class):new Intent(LaunchActivity.this, CodeLogin_Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Finishing takes this screen off the back stack, so Back does not return to it.
        this.finish();
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }
}
