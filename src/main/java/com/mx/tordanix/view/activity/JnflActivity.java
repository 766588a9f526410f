/*
 * Lists the entries of one category fetched through Help_Presenter, with a banner and a search box
 * above them. The category comes from the action string of the launching intent: initView requests
 * page 1 with a limit of 100 for it and, separately, loads banner type 3 through RetrofitManager.
 * initData attaches JnAdepter to the RecyclerView, rounds the banner's corners and sends a new
 * request on every text change, adding keywords when the box is not empty. onHelpSuccess replaces
 * the list contents. The @BindView fields are filled by ButterKnife.bind in onCreate.
 */
package com.mx.tordanix.view.activity;

import android.content.Intent;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.mx.tordanix.adepter.JnAdepter;
import com.mx.tordanix.base.BaseActivity;
import com.mx.tordanix.contract.IHelpContract;
import com.mx.tordanix.model.bean.BannerBean;
import com.mx.tordanix.model.bean.Help_Bean;
import com.mx.tordanix.presenter.Help_Presenter;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;
import com.stx.xhb.androidx.XBanner;

import java.util.HashMap;

/**
 * 技能分类
 */
public class JnflActivity extends BaseActivity<Help_Presenter> implements IHelpContract.IView {
    /**
     * The four fields below are filled by ButterKnife.bind in onCreate and stay null before that
     * call.
     */
    @BindView(R.id.fh)
    ImageView fh;
    @BindView(R.id.fastwork_select)
    EditText Fastwork_Select;
    @BindView(R.id.Recycler_View)
    RecyclerView Recycler_View;
    @BindView(R.id.banner)
    XBanner banner;
    private JnAdepter jnAdepter;
    private HashMap<String, Object> hashMap;
    /**
     * The category from the intent action. When it is null the first list request is skipped, but
     * search requests still put it under "type".
     */
    private String action;

    @Override
    protected Help_Presenter providePresenter() {
        return new Help_Presenter();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_jnfl;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        //设置搜索按钮
        Fastwork_Select.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        Fastwork_Select.setInputType(InputType.TYPE_CLASS_TEXT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        jnAdepter = new JnAdepter();
        hashMap = new HashMap<>();
        action = getIntent().getAction();
        if (action != null) {
            hashMap.put("page", 1);
            hashMap.put("type", action);
            // Only this first request sends a limit; the search requests in onTextChanged leave it
            // out.
            hashMap.put("limit", 100);
            mPresenter.Help(hashMap);
        }

        //添加轮播图
        hashMap = new HashMap<>();
        hashMap.put("type", 3);
        // The banner loads on its own; onError is empty, so a failure simply leaves the banner
        // without images.
        RetrofitManager.getInstance().create().banner(hashMap)
                .compose(CommonSchedulers.io2main())
                .subscribe(new CommonObserver<BannerBean>() {
                    @Override
                    public void onError(Throwable e) {


                    }

                    @Override
                    public void onNext(final BannerBean bannerBean) {
                        //绑定数据
                        banner.setBannerData(bannerBean.getData());
                        //设置xbanner 图片布局
                        banner.loadImage(new XBanner.XBannerAdapter() {
                            @Override
                            public void loadBanner(XBanner banner, Object model, View view, int position) {
                                // The image is looked up by position in the same list passed to
                                // setBannerData, so the positions match.
                                Glide.with(JnflActivity.this).load(bannerBean.getData().get(position).getOp_cover_image()).into((ImageView) view);
                            }
                        });
                        //xbanner点击事件监听
                        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                            @Override
                            public void onItemClick(XBanner banner, Object model, View view, int position) {
                                String w_link = bannerBean.getData().get(position).getW_link();
                                // An empty w_link means the item has no link; otherwise the
                                // address is passed to Link_Activity as "uri".
                                if (!w_link.equals("")) {
                                    Intent intent = new Intent(JnflActivity.this, Link_Activity.class);
                                    intent.putExtra("uri", w_link);
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                });
    }

    @Override
    protected void initData() {
        super.initData();
        Recycler_View.setAdapter(jnAdepter);
        Recycler_View.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        jnAdepter.setOnclicked(new JnAdepter.onclicked() {
            @Override
            public void onclick(int i) {
                Intent intent = new Intent(JnflActivity.this, OpenateActivity.class);
                // The int from the adapter becomes the action string of OpenateActivity's intent,
                // the same way this activity receives its own category.
                intent.setAction(i + "");
                startActivity(intent);
            }
        });

        // Outline clipping exists only from API 21, so older devices show the banner with square
        // corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The rounded rectangle covers the whole view with a corner radius of 25
                    // pixels.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 25);
                }
            });
            banner.setClipToOutline(true);//剪切圆角
        }

        Fastwork_Select.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke sends a request. Typing "ab" sends keywords "a" and then "ab";
                // clearing the box sends one request without keywords, which restores the
                // unfiltered list.
                if (!TextUtils.isEmpty(Fastwork_Select.getText().toString())) {
                    hashMap = new HashMap<>();
                    hashMap.put("page", 1);
                    hashMap.put("type", action);
                    hashMap.put("keywords", charSequence.toString());
                    mPresenter.Help(hashMap);
                } else {
                    hashMap = new HashMap<>();
                    hashMap.put("page", 1);
                    hashMap.put("type", action);
                    mPresenter.Help(hashMap);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @OnClick(R.id.fh)
    public void onClick(View v) {
        // @OnClick binds only fh to this method, so this check always passes.
        if (v.getId() == R.id.fh) {
            finish();
        }
    }

    @Override
    public void onHelpSuccess(Help_Bean bean) {
        if (bean.getCode() == 200) {
            // The list is cleared before the new data is added, so each response replaces the list
            // rather than extending it. A non-200 code keeps the old list and shows msg.
            jnAdepter.clear();
            jnAdepter.addAll(bean.getData());
            jnAdepter.notifyDataSetChanged();
        } else {
            Toast.makeText(this, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every bound id must already exist in the window when this runs, because the
        // required-view lookup throws for a missing id.
        ButterKnife.bind(this);
    }

    @Override
    public void onHelpFailure(Throwable e) {

    }
}
