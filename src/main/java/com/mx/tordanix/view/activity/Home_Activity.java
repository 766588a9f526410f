/*
 * Hosts the main three-tab screen: a NoScrollViewPager shows the fragments in list, and a
 * TabLayout built from title and icons switches between them. initView finds the views, warns when
 * there is no network, registers two broadcast receivers and fills list. initData relies on that
 * list: it attaches the adapter, gives each tab a custom icon-and-label view, selects tab 1 (the
 * orders page) and installs the listener that swaps icons and text colours. One receiver jumps to
 * tab 1 and the other finishes the activities through BaseActivity. Back must be pressed twice
 * within three seconds to end the process.
 */
package com.mx.tordanix.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.mx.tordanix.R;
import com.mx.tordanix.base.BaseActivity;
import com.mx.tordanix.base.BasePresenter;
import com.mx.tordanix.view.fragment.Help_Fragment;
import com.mx.tordanix.view.fragment.Home_Fragment;
import com.mx.tordanix.view.fragment.Order_Fragment;
import com.mx.tordanix.view.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 首页
 */
public class Home_Activity extends BaseActivity {

    /**
     * Both receivers are registered on the application context, not on this activity, and
     * unregistered from it in onDestroy.
     */
    private MyBroadcastReceiver myBroadcastReceiver;
    private MyBroadcastReceiverFinish myBroadcastReceiverFinish;
    private IntentFilter intentFilter;
    private static final String TAG = "TAG";

    @Override
    protected int provideLayoutId() {
        addActivity(this);
        return R.layout.activity_home;
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    /**
     * Both are package-private and are looked up in initView; the adapter and the receivers use
     * them later.
     */
    NoScrollViewPager vp;
    TabLayout tab;
    List<String> tabs = new ArrayList<>();
    List<Fragment> list = new ArrayList<>();
    /**
     * Index i of title, icons and list describes the same tab. Icon 1 is the blue (selected)
     * variant because tab 1 starts out selected; the other two start with the white variants.
     */
    String[] title = {"学习", "订单", "我的"};
    int[] icons = {R.mipmap.select_while, R.mipmap.order_blue, R.mipmap.home_while};

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        vp = findViewById(R.id.vp);
        tab = findViewById(R.id.tab);
        // A zero indicator height hides the underline, so only the icon and text colour show which
        // tab is selected.
        tab.setSelectedTabIndicatorHeight(0);

        //检查网络
        if (!hasNetwork()) {
            Toast.makeText(Home_Activity.this, "请检查网络", Toast.LENGTH_SHORT).show();
        }
        //去除点击水波纹
        tab.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));

        // A true "name" extra asks for tab 1; initData later selects tab 1 in every case as well.
        boolean login = getIntent().getBooleanExtra("name", false);
        Log.e(TAG, "initView: " + login);
        if (login) {
            tab.getTabAt(1).select();
        }

        //注册广播
        intentFilter = new IntentFilter();
        intentFilter.addAction("JhanSendBroadcast111");
        myBroadcastReceiver = new MyBroadcastReceiver();
        getApplicationContext().registerReceiver(myBroadcastReceiver, intentFilter);

        // A separate filter object is built for the second receiver, so each receiver gets only
        // its own action.
        intentFilter = new IntentFilter();
        intentFilter.addAction("JhanSendBroadcastFinish");
        myBroadcastReceiverFinish = new MyBroadcastReceiverFinish();
        getApplicationContext().registerReceiver(myBroadcastReceiverFinish, intentFilter);

        // The order added here must match title and icons: learning, orders, then the home page.
        Help_Fragment help_fragment = new Help_Fragment();   //学习
        Order_Fragment order_fragment = new Order_Fragment();  //订单
        Home_Fragment home_fragment = new Home_Fragment();  //主页
        list.add(help_fragment);
        list.add(order_fragment);
        list.add(home_fragment);
    }

    /**
     * 0 means no first back press is pending; otherwise it holds the time of the first press in
     * milliseconds. The Timer thread writes it as well as the UI thread.
     */
    private long ExitTime = 0;

    // 双击返回退出app
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a first press at 10000 ms stores 10000 and schedules a reset for about
            // 13000 ms. A second press at 11500 ms gives 1500 < 3000, so the process exits; after
            // the reset, the next press starts over.
            if (ExitTime == 0) {
                ExitTime = System.currentTimeMillis();
                Toast.makeText(this, "再按一次退出APP", Toast.LENGTH_SHORT).show();
                //在3秒后修改标识
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        ExitTime = 0;
                    }
                }, 3000);
            } else {
                //如果第二次按下的时间差在3秒内，则退出程序
                if ((System.currentTimeMillis() - ExitTime) < 3000) {
                    ExitTime = 0;
                    // System.exit ends the whole process at once rather than finishing only this
                    // activity.
                    System.exit(0);
                }
            }
        } else {
            // The result of super is discarded, and the method returns true for every key, so
            // every key is reported as handled.
            super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        InitAdepter adepter = new InitAdepter(getSupportFragmentManager());
        // Once the adapter is set, the TabLayout creates its tabs from getPageTitle, so the loop
        // that follows finds all three tabs.
        tab.setupWithViewPager(vp);
        vp.setAdapter(adepter);
        //设置自定义布局
        for (int i = 0; i < tab.getTabCount(); i++) {
            tab.getTabAt(i).setCustomView(adepter.getTabView(i));
        }
        //默认选择订单页
        tab.getTabAt(1).select();
        //监听事件
        tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            TextView textView;

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Positions 0 to 2 match list; any other position changes nothing. The textView
                // field is reused across calls.
                switch (position) {
                    case 0:
                        tab.getCustomView().findViewById(R.id.iv).setBackgroundResource(R.mipmap.select_blue);
                        textView = tab.getCustomView().findViewById(R.id.tv);
                        textView.setTextColor(getResources().getColor(R.color.colortie));
                        break;
                    case 1:
                        tab.getCustomView().findViewById(R.id.iv).setBackgroundResource(R.mipmap.order_blue);
                        textView = tab.getCustomView().findViewById(R.id.tv);
                        textView.setTextColor(getResources().getColor(R.color.colortie));
                        break;

                    case 2:
                        tab.getCustomView().findViewById(R.id.iv).setBackgroundResource(R.mipmap.home_blue);
                        textView = tab.getCustomView().findViewById(R.id.tv);
                        textView.setTextColor(getResources().getColor(R.color.colortie));
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        tab.getCustomView().findViewById(R.id.iv).setBackgroundResource(R.mipmap.select_while);
                        break;
                    case 1:
                        tab.getCustomView().findViewById(R.id.iv).setBackgroundResource(R.mipmap.order_while);
                        break;
                    case 2:
                        tab.getCustomView().findViewById(R.id.iv).setBackgroundResource(R.mipmap.home_while);
                        break;
                }
                // The text colour is reset for every position, outside the switch, while the icon
                // depends on the position.
                TextView textView = tab.getCustomView().findViewById(R.id.tv);
                textView.setTextColor(getResources().getColor(R.color.colorh));

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receivers are unregistered from the application context they were registered on;
        // using a different context here would not remove them.
        getApplicationContext().unregisterReceiver(myBroadcastReceiver);
        getApplicationContext().unregisterReceiver(myBroadcastReceiverFinish);
        removeActivity(this);
    }

    /**
     * Serves fragments from list. Titles and icons use the same index, so list, title and icons
     * must keep the same length and order.
     */
    class InitAdepter extends FragmentPagerAdapter {
        public InitAdepter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            return list.get(i);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }

        //获取view对象
        public View getTabView(int position) {
            // Each call builds a new view: the icon comes from icons, the label from title, and
            // only position 1 gets the highlight colour because it is the tab selected by default.
            View view = LayoutInflater.from(Home_Activity.this).inflate(R.layout.item, null);
            ImageView iv = view.findViewById(R.id.iv);
            TextView tv = view.findViewById(R.id.tv);
            iv.setBackgroundResource(icons[position]);
            tv.setText(title[position]);
            if (position == 1) {
               tv.setTextColor(view.getResources().getColor(R.color.colortie));
            }
            return view;
        }
    }

    class MyBroadcastReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            bundle.getString("name");
            // Any broadcast with the JhanSendBroadcast111 action moves both the pager and the tabs
            // to tab 1, the orders page.
            vp.setCurrentItem(1);
            tab.getTabAt(1).select();
        }
    }

    //结束Activity
    class MyBroadcastReceiverFinish extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast with the JhanSendBroadcastFinish action closes activities through
            // BaseActivity's finishAllActivity.
            finishAllActivity();
        }
    }
}
