/*
 * Lists courses below an image banner, with a search box. initView sets up the search field and
 * fetches banner data through RetrofitManager with type 2, then fills and rounds the banner on
 * success. initData asks the presenter for page 1 with up to 100 courses, attaches the adapter and
 * opens OpenatedActivity for a tapped item. It also re-queries on every text change, adding the
 * typed text as keywords when the box is not empty. Each presenter result lands in onCollSuccess,
 * which replaces the adapter's whole list.
 */
package com.mx.tordanix.view.activity;

import android.content.Intent;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mx.tordanix.R;
import com.mx.tordanix.adepter.FastAdepter;
import com.mx.tordanix.base.BaseActivity;
import com.mx.tordanix.contract.IFastContract;
import com.mx.tordanix.model.bean.BannerBean;
import com.mx.tordanix.model.bean.CollegeBean;
import com.mx.tordanix.presenter.FastPresenter;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;
import com.stx.xhb.androidx.XBanner;

import java.util.HashMap;

public class FastworkActivity extends BaseActivity<FastPresenter> implements IFastContract.IView {


    @BindView(R.id.fastwork_select)
    EditText fastworkSelect;
    @BindView(R.id.Recycler_View)
    RecyclerView Recycler_View;
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.fh)
    ImageView fh;


    private FastAdepter fastAdepter;
    /**
     * Request parameters. initView creates the map with type 2 for the banner, and initData adds
     * page and limit to that same map. The text watcher replaces it with a fresh map on every
     * change.
     */
    private HashMap<String, Object> hashMap;

    @Override
    protected FastPresenter providePresenter() {
        return new FastPresenter();
    }

    @Override
    protected int provideLayoutId() {
        addActivity(this);
        return R.layout.activity_fastwork;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeActivity(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initHint();
        fastAdepter = new FastAdepter();
        //搜索栏软键盘回车键显示为搜索
        fastworkSelect.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Plain text class without the multi-line flag keeps the field single-line, so the enter
        // key can show the search action.
        fastworkSelect.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        fastworkSelect.clearFocus();
        // Together with clearFocus above, this keeps the keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        hashMap = new HashMap<>();
        hashMap.put("type", 2);
        RetrofitManager.getInstance().create().banner(hashMap)
                .compose(CommonSchedulers.io2main())
                .subscribe(new CommonObserver<BannerBean>() {
                    @Override
                    public void onNext(BannerBean bannerBean) {
                        banner.setBannerData(bannerBean.getData());
                        banner.loadImage(new XBanner.XBannerAdapter() {
                            @Override
                            public void loadBanner(XBanner banner, Object model, View view, int position) {
                                // Each banner page loads the op_cover_image of the item at the
                                // same position in the list captured from this response.
                                Glide.with(FastworkActivity.this)
                                        .load(bannerBean.getData().get(position).getOp_cover_image())
                                        .into(((ImageView) view));

                            }
                        });
                        // Page transitions take 2000 ms, and automatic page turns come every 5000
                        // ms.
                        banner.setPageChangeDuration(2000);
                        banner.setAutoPalyTime(5000);
                        //圆角处理
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            banner.setOutlineProvider(new ViewOutlineProvider() {
                                @Override
                                public void getOutline(View view, Outline outline) {
                                    // Rounds the corners with a radius of 25 pixels over the
                                    // banner's current width and height.
                                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 25);
                                }
                            });
                            // Without clipping, the outline would shape only shadows, not the
                            // drawn images.
                            banner.setClipToOutline(true);
                        }


                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }



    @Override
    public void onCollSuccess(CollegeBean collegeBean) {

        if (collegeBean.getCode() == 200) {
            Log.e("TAG", "onCollSuccess: " + collegeBean.getMsg());

            // Clearing before addAll makes each result replace the previous list rather than
            // append to it.
            fastAdepter.clear();
            fastAdepter.addAll(collegeBean.getData());
            fastAdepter.notifyDataSetChanged();
        } else {
            // For a non-200 reply only the code number is shown.
            Toast.makeText(FastworkActivity.this, "" + collegeBean.getCode(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onCollFailure(Throwable e) {

    }

    @OnClick(R.id.fh)
    public void onClick() {
        finish();
    }

    @Override
    protected void initData() {
        super.initData();
        // These keys join the type 2 already in the map from initView, so the first course request
        // sends type, page and limit together.
        hashMap.put("page", 1);
        hashMap.put("limit", 100);
        mPresenter.Coll(hashMap);

        // The adapter is attached after the request is sent; later results reach the list through
        // notifyDataSetChanged in onCollSuccess.
        Recycler_View.setAdapter(fastAdepter);
        Recycler_View.setLayoutManager(new LinearLayoutManager(FastworkActivity.this, RecyclerView.VERTICAL, false));

        fastAdepter.setOnclicked(new FastAdepter.onclicked() {
            @Override
            public void onclick(int id) {
                Intent intent = new Intent(FastworkActivity.this, OpenatedActivity.class);
                // The item id is carried as the intent's action string, so id 7 becomes the action
                // "7".
                intent.setAction("" + id);
                startActivity(intent);
            }
        });
        //搜索栏监听
        fastworkSelect.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change sends a new request. Typing "ab" sends one for "a" and then one for
                // "ab", and clearing the box sends one without keywords.
                boolean empty = TextUtils.isEmpty(fastworkSelect.getText().toString());
                if (empty) {
                    // A fresh map leaves out type and any earlier keywords.
                    hashMap = new HashMap<>();
                    hashMap.put("page", 1);
                    hashMap.put("limit", 100);
                    mPresenter.Coll(hashMap);
                } else {
                    hashMap = new HashMap<>();
                    hashMap.put("page", 1);
                    hashMap.put("limit", 100);
                    hashMap.put("keywords", s.toString());
                    mPresenter.Coll(hashMap);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s == null) {

                    hashMap = new HashMap<>();
                    hashMap.put("page", 1);
                    hashMap.put("limit", 100);
                    mPresenter.Coll(hashMap);
                }
            }
        });
    }

    /**
     * 设置搜索框的提示文字
     */
    private void initHint() {
        //需要显示的提示内容;
        String hint = "\t\t"+"搜索你想看的课程";
        //创建字符串
        SpannableString ss = new SpannableString(hint);
        //设置文字大小（true表示按照sp单位设置大小，否则按照px一样大小）
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
        //设置文字大小(大小)
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Copies the spanned hint into a SpannedString before setting it on the field.
        SpannedString ss2 = new SpannedString(ss);
        fastworkSelect.setHint(ss2);
    }
}
