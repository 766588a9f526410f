package com.mx.tordanix.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.mx.tordanix.R;
import com.mx.tordanix.base.BaseFragment;
import com.mx.tordanix.contract.IOrderContract;
import com.mx.tordanix.model.bean.CloseUnreadBean;
import com.mx.tordanix.model.bean.Index_Orderbean;
import com.mx.tordanix.model.bean.MerchMailBean;
import com.mx.tordanix.model.bean.OrderAllBean;
import com.mx.tordanix.model.bean.ReceivedBean;
import com.mx.tordanix.model.bean.UnreadBean;
import com.mx.tordanix.presenter.Index_OrderPresenter;
import com.mx.tordanix.utils.T;
import com.mx.tordanix.view.activity.NewMessageActivity;
import com.mx.tordanix.view.widget.TabEntity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *
 * @desc   :订单
 */

public class Order_Fragment extends BaseFragment<Index_OrderPresenter> implements IOrderContract.IView{


    /**
     * Orders screen with two pager tabs: order square and my orders. A "JhanSendBroadcast"
     * broadcast returns it to the first tab.
     */
    @BindView(R.id.News)
    ImageView News;
    /**
     * Not bound by ButterKnife. initView looks it up before tl_2 uses it.
     */
    CommonTabLayout orderTab;
    @BindView(R.id.order_vp)
    ViewPager orderVp;
    private ArrayList<String> list = new ArrayList<>();
    private ArrayList<Fragment> tabs = new ArrayList<>();
    private Nearby_Fragment nearby_fragment;
    private Received_Fragment received_fragment;
    private MyOrder_Fragment myOrder_fragment;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Order must match tabs (nearby_fragment, then myOrder_fragment). Tab entities and
     * getPageTitle are indexed by the same position.
     */
    private String[] title = new String[]{"订单广场","我的订单"};

    private IntentFilter intentFilter;
    private MyBroadcastReceiver myBroadcastReceiver;
    @BindView(R.id.tv_message_num)
    TextView tv_message_num;

    @Override
    protected int provideLayoutId() {
        return R.layout.item_order;
    }

    @Override
    protected Index_OrderPresenter providePresenter() {
        return new Index_OrderPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        orderTab = view.findViewById(R.id.order_tab);
        intentFilter = new IntentFilter();
        intentFilter.addAction("JhanSendBroadcast");
        myBroadcastReceiver = new MyBroadcastReceiver();
        getActivity().getApplicationContext().registerReceiver(myBroadcastReceiver, intentFilter);
        list.clear();
        tabs.clear();
        mTabEntities.clear();
        nearby_fragment = new Nearby_Fragment();
        received_fragment = new Received_Fragment();
        myOrder_fragment = new MyOrder_Fragment();

        tabs.add(nearby_fragment);
        tabs.add(myOrder_fragment);
        // 标题使用固定数据
        // 设置适配器
        orderVp.setAdapter(new ViewPagerAdepter(getChildFragmentManager()));
        // 自定义Tab数据类要实现CustomTabEntity，用于显示其他数量，未读点。。。。
        for (int i = 0; i < title.length; i++) {
            mTabEntities.add(new TabEntity(title[i], 0, 0));
        }
        // 两个tab事件处理
         tl_2();
        //默认显示第一页
        orderTab.setCurrentTab(0);
        orderVp.setCurrentItem(0);
    }


    @Override
    protected void lazyLoad() {

    }

    private void tl_2() {
        HashMap<String, Object> hashMap = new HashMap<>();
        mPresenter.unread(hashMap);

        orderTab.setTabData(mTabEntities);
        orderTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 broadcasts "JhanSendBroadcastNum" with name "0". Tab 1 clears its own
                // badge when opened.
                if(position == 0){
                    Intent intentBroadcast = new Intent();
                    intentBroadcast.setAction("JhanSendBroadcastNum");
                    intentBroadcast.putExtra("name", "0");
                    getActivity().sendBroadcast(intentBroadcast);

                } else if(position == 1){
                    orderTab.hideMsg(1);
                }
                orderVp.setCurrentItem(position);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        orderVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes. onTabSelect handles the
                // opposite direction.
                orderTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        HashMap<String, Object> hashMap = new HashMap<>();
        // Refreshes the message count each time the screen returns to the front.
        mPresenter.merchMail(hashMap);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters, from the same application context, the receiver initView registered for
        // this view. Without this the receiver outlives the view and would move a pager that no
        // longer exists.
        getActivity().getApplicationContext().unregisterReceiver(myBroadcastReceiver);
    }

    @OnClick(R.id.News)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), NewMessageActivity.class));
    }

    @Override
    public void onOrderSuccess(Index_Orderbean orderbean) {


    }

    @Override
    public void onOrderFailure(Throwable e) {

    }

    @Override
    public void onOrderAllSuccess(OrderAllBean bean) {

    }

    @Override
    public void onOrderAllFailure(Throwable e) {

    }

    @Override
    public void onUnreadSuccess(UnreadBean bean) {
        // A non-zero Assign count is shown as a badge on the second tab; zero hides it.
        if(bean.getData().getAssign() != 0){
            Toast.makeText(getActivity(), ""+bean.getData().getAssign(), Toast.LENGTH_SHORT).show();
            orderTab.showMsg(1,bean.getData().getAssign());
        }else{
            orderTab.hideMsg(1);
        }
    }

    @Override
    public void onUnreadFailure(Throwable e) {

    }

    @Override
    public void onfeeSuccess(ReceivedBean bean) {

    }

    @Override
    public void onfeeFailure(Throwable e) {

    }

    @Override
    public void onCloseUnreadSuccess(CloseUnreadBean bean) {

    }

    @Override
    public void onCloseUnreadFailure(Throwable e) {

    }

    @Override
    public void onMerchMailSuccess(MerchMailBean bean) {
        if(bean.getCode() == 200){
            // A zero count or a non-200 code hides the badge. For non-200, the server message is
            // also shown.
            if(bean.getData().getCount() != 0){
                tv_message_num.setVisibility(View.VISIBLE);
                tv_message_num.setText(""+bean.getData().getCount());
            }else {
                tv_message_num.setVisibility(View.GONE);
            }
        }
         else {
             tv_message_num.setVisibility(View.GONE);
            T.showShort(getActivity(), bean.getMsg());
        }

    }

    @Override
    public void onMerchMailFailure(Throwable e) {
        T.showShort(getActivity(),"");
    }

    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getExtras().getString("name");
                // Any broadcast with this action returns the pager to the first tab.
                orderVp.setCurrentItem(0);

        }
    }



    /**
     * Returns the instances already built in tabs instead of creating new ones, so the list size
     * and title length must agree.
     */
    class  ViewPagerAdepter extends FragmentPagerAdapter {

        public ViewPagerAdepter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return tabs.get(i);
        }

        @Override
        public int getCount() {
            return tabs.size();
        }


        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }


}
