/*
 * Drives a help screen inside a fragment. On view setup it asks BannerPresenter for banners and
 * pending messages with type 1, and the presenter answers through the IBannerContract.IView
 * callbacks below. Banner results fill an auto-scrolling XBanner whose items open RuleActivity or
 * a web link, while codes 400, 401, 402 and 404, or non-network failures, clear the stored user
 * and go to the login screen. Message results show one dialog per entry, and Examin is requested
 * only after the last one closes; each Examin entry then opens another prompt. Tiles open help
 * activities or a dial prompt, and a Handler-driven reset lets three quick taps on one image open
 * RuleActivity.
 */
package com.mx.tordanix.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Outline;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mx.tordanix.R;
import com.mx.tordanix.app.App;
import com.mx.tordanix.base.BaseFragment;
import com.mx.tordanix.contract.IBannerContract;
import com.mx.tordanix.model.bean.BannerBean;
import com.mx.tordanix.model.bean.ExaminBean;
import com.mx.tordanix.model.bean.MessageBean;
import com.mx.tordanix.presenter.BannerPresenter;
import com.mx.tordanix.utils.CallPhoneUtils;
import com.mx.tordanix.view.activity.CodeLogin_Activity;
import com.mx.tordanix.view.activity.FastworkActivity;
import com.mx.tordanix.view.activity.Home_Activity;
import com.mx.tordanix.view.activity.JnflActivity;
import com.mx.tordanix.view.activity.Link_Activity;
import com.mx.tordanix.view.activity.ProblemActivity;
import com.mx.tordanix.view.activity.RuleActivity;
import com.mx.tordanix.view.activity.SkillActivity;
import com.stx.xhb.androidx.XBanner;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * 帮助
 */

public class Help_Fragment extends BaseFragment<BannerPresenter> implements IBannerContract.IView {

    @BindView(R.id.help_qiangmian)
    RelativeLayout help_qiangmian;

    @BindView(R.id.help_dimian)
    RelativeLayout help_dimian;

    @BindView(R.id.help_dingmian)
    RelativeLayout help_dingmian;

    @BindView(R.id.bz)
    ImageView bz;

    @BindView(R.id.Lin_jnrz)
    LinearLayout LinJnrz;

    @BindView(R.id.Lin_kgxy)
    LinearLayout LinKgxy;

    @BindView(R.id.Lin_wtfl)
    LinearLayout LinWtfl;

    @BindView(R.id.Lin_yjqz)
    LinearLayout LinYjqz;

    /**
     * Number handed to CallPhoneUtils.ShowTelPhone when the Lin_yjqz tile is tapped.
     */
    private String tel = "13800000000";

    /**
     * Shared by every click handler and banner callback; each path overwrites it before starting
     * its activity, so it carries nothing from one click to the next.
     */
    private Intent intent;
    private Intent intent1;
    private SharedPreferences sp;

    /**
     * Count of message dialogs still open; it is set from the message list size and decremented as
     * each dialog closes, and reaching 0 triggers the Examin request.
     */
    private int size = 0;

    /**
     * Runs every 1500 ms and resets the tap counter, so all three taps on bz must land between two
     * resets. Example: taps at 0.2 s, 0.7 s and 1.2 s after a reset move flag 0→1→2→open
     * RuleActivity; if a reset falls between the second and third tap, the third tap only sets
     * flag to 1.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //要重复执行的代码
            handler.postDelayed(this, 1500);
            flag = 0;
        }
    };
    /**
     * Tap counter for bz, cycling through 0, 1 and 2; onViewClicked advances it and runnable
     * clears it.
     */
    private int flag;
    Handler handler;


    XBanner xbanner;
    ImageView RedEnvelope;

    @Override
    protected int provideLayoutId() {
        return R.layout.item_help;
    }

    @Override
    protected BannerPresenter providePresenter() {
        return new BannerPresenter();
    }

    /**
     * Request parameters: the map built in initView with type 1 is shared by the Banner and
     * Message calls, while each Examin request gets a new empty map.
     */
    private HashMap<String, Object> hashMap;

    @Override
    protected void initView(View view) {
        super.initView(view);


        xbanner = view.findViewById(R.id.banner);
        RedEnvelope = view.findViewById(R.id.RedEnvelope);

        hashMap = new HashMap<>();
        hashMap.put("type", 1);
        // The results of this call come back through onBannerSuccess or onBannerFailure, and those
        // of Message through onMessageSuccess or onMessageFailure.
        mPresenter.Banner(hashMap);


        // The runnable keeps reposting itself on this handler until onDestroyView removes it.
        handler = new Handler();
        //开始执行
        handler.postDelayed(runnable, 1500);


        // Examin is requested from the message callbacks, once the red-packet dialogs are done.
        mPresenter.Message(hashMap);


    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this the runnable would keep rescheduling itself on the handler after the view
        // is destroyed, and since it is an inner class it would keep the fragment reachable.
        handler.removeCallbacks(runnable);
    }


    @Override
    public void onBannerSuccess(BannerBean bannerBean) {
        // Only code 200 fills the banner; codes 400, 401, 402 and 404 log the user out, and any
        // other code is ignored.
        if (bannerBean.getCode()==200){
            List<BannerBean.DataBean> data = bannerBean.getData();
            if (data!=null){
                // The image adapter and the click listener both index this captured data list by
                // page position, so the list set here must be the one the banner pages through.
                xbanner.setBannerData(data);
                xbanner.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        Glide.with(getActivity()).load(data.get(position).getOp_cover_image()).into((ImageView) view);
                    }
                });
                // Page transitions take 2000 ms and pages advance every 5000 ms.
                xbanner.setPageChangeDuration(2000);
                xbanner.setAutoPalyTime(5000);

                xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(XBanner banner, Object model, View view, int position) {
                        String w_link = data.get(position).getW_link();
                        // A click with an empty link does nothing. The value
                        // OpenRedEnvelopeActivity opens RuleActivity, and any other value is
                        // passed to Link_Activity as the uri extra.
                        if (!w_link.equals("")){
                            if (w_link.equals("OpenRedEnvelopeActivity")){
                                intent = new Intent(getActivity(), RuleActivity.class);
                                startActivity(intent);
                            }else {
                                intent = new Intent(getActivity(), Link_Activity.class);
                                intent.putExtra("uri",w_link);
                                startActivity(intent);
                            }
                        }
                    }
                });
                // ViewOutlineProvider and setClipToOutline exist only from API 21, so older
                // devices keep square banner corners.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    xbanner.setOutlineProvider(new ViewOutlineProvider() {
                        @Override
                        public void getOutline(View view, Outline outline) {
                            // The rounded rectangle covers the whole view with a 25 px corner
                            // radius and is recomputed from the current width and height.
                            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 25);
                        }
                    });

                    //开启裁切
                    xbanner.setClipToOutline(true);
                }

            }
        }else if (bannerBean.getCode()==400||bannerBean.getCode()==401||bannerBean.getCode()==402||bannerBean.getCode()==404){
            Log.e("TAG", "onBannerSuccess: "+bannerBean.getCode() );
            //清除本地信息  返回登录页面
            SharedPreferences.Editor edit = App.getAppContext().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
            edit.clear();
            // commit writes synchronously, so the cleared user data is stored before the login
            // screen starts.
            edit.commit();

            intent = new Intent(getActivity(), CodeLogin_Activity.class);
            startActivity(intent);
            //退出首页
            Intent intent = new Intent();
            intent.setAction("JhanSendBroadcastFinish");
            getActivity().sendBroadcast(intent);

        }

    }

    @Override
    public void onBannerFailure(Throwable e) {
        // A network failure (no network, no server) keeps the login; any other failure logs the
        // user out the same way, but screens are closed through Home_Activity.finishAllActivity
        // instead of the broadcast.
        Log.e("TAG", "onBannerFailure: "+e.getMessage() );
        // IOException covers connection and timeout failures, and these return without touching
        // the stored session.
        if (e instanceof IOException) {
            return;
        }
        //清除本地信息  返回登录页面
        SharedPreferences.Editor edit = App.getAppContext().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
        edit.clear();
        edit.commit();

        intent = new Intent(getActivity(), CodeLogin_Activity.class);
        startActivity(intent);

        Home_Activity.finishAllActivity();

    }

    @Override
    public void onMessageSuccess(MessageBean messageBean) {
        if (messageBean.getCode()==200){


            // One dialog is shown per message, and each close decrements size. The last close
            // requests Examin. With an empty list no dialog opens and Examin is requested at once.
            size = messageBean.getData().size();
            if (size==0){
                hashMap = new HashMap<>();
                mPresenter.Examin(hashMap);
            }

            for (int i = 0; i < messageBean.getData().size(); i++) {

                // Each dialog gets its own callback: finish animates the given view away through
                // Translate, and View_finish counts the dialog as closed. Example: three messages
                // set size to 3; closes bring it to 2, 1, 0, and only the third close calls
                // Examin.
                CallPhoneUtils.ShowDialog(getActivity(), new CallPhoneUtils.View_finish() {
                    @Override
                    public void finish(View view) {
                        Translate(view);
                    }

                    @Override
                    public void View_finish() {

                        size--;
                        if (size==0){
                            hashMap = new HashMap<>();
                            mPresenter.Examin(hashMap);

                        }
                    }
                }, messageBean.getData().get(i).getNumber());
            }


        }else {
            // A non-200 code, like a failed request, still leads straight to Examin; only the 200
            // path waits for dialogs to close first.
            hashMap = new HashMap<>();
            mPresenter.Examin(hashMap);
        }

    }

    @Override
    public void onMessageFailure(Throwable e) {

        hashMap = new HashMap<>();
        mPresenter.Examin(hashMap);
    }

    @Override
    public void onExaminSuccess(ExaminBean examinBean) {

        if (examinBean.getCode() == 200) {

            // One prompt opens per entry with its m_username and m_name, and closing it needs no
            // follow-up, so the callback is empty. Codes other than 200 show nothing.
            for (int i = 0; i < examinBean.getData().size(); i++) {
                CallPhoneUtils.Showtishi(getActivity(), examinBean.getData().get(i).getM_username(), examinBean.getData().get(i).getM_name(), new CallPhoneUtils.finish() {
                    @Override
                    public void finish() {
                    }
                });

            }



        }


    }


    @Override
    public void onExaminFailure(Throwable e) {

    }

    @OnClick({R.id.Lin_jnrz, R.id.Lin_kgxy, R.id.Lin_wtfl,R.id.Lin_yjqz ,R.id.RedEnvelope,R.id.bz})
    public void onViewClicked(View view) {
        // Lin_yjqz opens the dial prompt instead of an activity, and RedEnvelope and the third
        // counted bz tap both open RuleActivity.
        switch (view.getId()) {
            case R.id.Lin_jnrz:
                intent = new Intent(getActivity(), SkillActivity.class);
                startActivity(intent);
                break;
            case R.id.Lin_kgxy:
                intent = new Intent(getActivity(), FastworkActivity.class);
                startActivity(intent);
                break;
            case R.id.Lin_wtfl:
                intent = new Intent(getActivity(), ProblemActivity.class);
                startActivity(intent);
                break;
            case R.id.Lin_yjqz:
                CallTelPhone(tel,getActivity());
                break;
            case R.id.RedEnvelope:
                intent = new Intent(getActivity(), RuleActivity.class);
                startActivity(intent);
                break;
            case R.id.bz:
                //点击3次

                if (flag==0){
                    flag=1;
                }else if (flag==1){
                    flag=2;
                }else {
                    flag=0;
                    intent = new Intent(getActivity(), RuleActivity.class);
                    startActivity(intent);
                }

                break;
        }
    }

    /**
     * Slides the view right by one full parent width over 2000 ms with no vertical movement, then
     * sets it GONE so it no longer takes layout space.
     */
    public void Translate(View view){


        //TranslateAnimation是位移动画，初始化四个参数fromXType,fromXValue,toXType,toXValue分别表示动画开始前和动画结束后的View横坐标的类型和数值，.
        //y上的属性和x上的雷同。

        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0,Animation.RELATIVE_TO_PARENT, 1,Animation.RELATIVE_TO_PARENT, 0,Animation
                .RELATIVE_TO_PARENT, 0);
        animation.setDuration(2000); //设置动画持续时间
        animation.setRepeatCount(0); //设置重复次数
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
        view.setVisibility(View.GONE);
    }



    /**
     * Delegates to CallPhoneUtils.ShowTelPhone, passing the fragment's activity along with the
     * given one.
     */
    private void CallTelPhone(String telPhone, Activity activity) {


        CallPhoneUtils.ShowTelPhone(getActivity(), telPhone,activity);



    }


    @OnClick({R.id.help_dimian, R.id.help_dingmian, R.id.help_qiangmian})
    public void onClick(View view) {
        // All three tiles open JnflActivity and differ only in the intent action: help_dingmian
        // sends 1, help_dimian 2 and help_qiangmian 3.
        switch (view.getId()) {
            case R.id.help_dimian:
                intent = new Intent(getActivity(), JnflActivity.class);
                intent.setAction("2");
                getActivity().startActivity(intent);
                break;
            case R.id.help_dingmian:
                intent1 = new Intent(getActivity(), JnflActivity.class);
                intent1.setAction("1");
                getActivity().startActivity(intent1);
                break;
            case R.id.help_qiangmian:
                intent = new Intent(getActivity(), JnflActivity.class);
                intent.setAction("3");
                getActivity().startActivity(intent);
                break;
        }
    }


}
