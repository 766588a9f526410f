/*
 * Shows a fixed profile screen: an avatar loaded from a constant URL, six hard-coded tag strings
 * in a three-column grid, and a balance line that a tap on the display icon switches between a
 * masked and a plain value. No presenter is supplied, so the screen makes no requests of its own.
 * Everything is wired once in initView, and the only state that changes afterwards is the isTrue
 * flag the toggle uses.
 */
package com.mx.tordanix.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mx.tordanix.R;
import com.mx.tordanix.adepter.LableItemAdepter;
import com.mx.tordanix.base.BaseActivity;
import com.mx.tordanix.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class TextActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv;
    private TextView lable;
    private RecyclerView Recy_Lable;
    private String avatar = "https://api.app.example/uploads/avatar/worker-1-996171.png";
    private List<String> list;
    private LableItemAdepter adepter;
    private List<String> Lablelist;
    private TextView balance;
    private ImageView display;
    /**
     * False means the balance is masked. Each tap of display flips it, so the first tap sets the
     * "12345" text and the display icon, and the second restores "***" and the hide icon.
     */
    private boolean isTrue = false;
    private LinearLayout attribute;
    private String object;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_text;
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        iv = findViewById(R.id.iv);
        lable = findViewById(R.id.lable);
        Recy_Lable = findViewById(R.id.Recy_Lable);
        balance = findViewById(R.id.balance);
        display = findViewById(R.id.display);
        attribute = findViewById(R.id.attribute);

        // DiskCacheStrategy.ALL caches both the downloaded source and the center-cropped result on
        // disk. If the load fails, ic_launcherqy is drawn instead.
        Glide.with(TextActivity.this).load(avatar).apply(new RequestOptions().error(getResources().getDrawable(R.mipmap.ic_launcherqy)) .centerCrop() .diskCacheStrategy(DiskCacheStrategy.ALL)) .into(iv);
        lable.setOnClickListener(this);
        // The entries repeat on purpose as they stand; the adapter receives all six strings in
        // this order, duplicates included.
        list = new ArrayList<>();
        list.add("干活细心");
        list.add("服务周到");
        list.add("服务周到");
        list.add("干活细心");
        list.add("服务周到");
        list.add("干活细心");

        display.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch is chosen by the state before the tap, and the flag is written last,
                // so the icon and text always match the new value of isTrue.
                if(isTrue){
                    display.setImageResource(R.mipmap.hide);
                    balance.setText("余额："+"***");
                    isTrue = false;
                }else{
                    display.setImageResource(R.mipmap.display);
                    balance.setText("余额："+"12345");
                    isTrue = true;
                }
            }
        });

        adepter = new LableItemAdepter();
        adepter.addAll(list);
        Recy_Lable.setAdapter(adepter);
        // With three columns, the six labels fill two rows: items 0 to 2 on the first row and 3 to
        // 5 on the second.
        Recy_Lable.setLayoutManager(new GridLayoutManager(this,3));

        adepter.setOnck(new LableItemAdepter.onck() {
            @Override
            public void onclick() {
            }
        });

    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.lable:
                break;
        }
    }

}
