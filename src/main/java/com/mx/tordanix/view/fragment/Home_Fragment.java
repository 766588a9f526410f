package com.mx.tordanix.view.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.mx.tordanix.R;
import com.mx.tordanix.adepter.LableItemAdepter;
import com.mx.tordanix.base.BaseFragment;
import com.mx.tordanix.contract.IDatailContract;
import com.mx.tordanix.model.bean.DatailBean;
import com.mx.tordanix.model.bean.LableBean;
import com.mx.tordanix.model.bean.LableSaveBean;
import com.mx.tordanix.model.bean.TypeWokerBean;
import com.mx.tordanix.presenter.DatailPresenter;
import com.mx.tordanix.utils.CallPhoneUtils;
import com.mx.tordanix.view.activity.CardActivity;
import com.mx.tordanix.view.activity.CodeLogin_Activity;
import com.mx.tordanix.view.activity.DataActivity;
import com.mx.tordanix.view.activity.FileActivity;
import com.mx.tordanix.view.activity.QIta_Activity;
import com.mx.tordanix.view.activity.SettingActivity;
import com.mx.tordanix.view.activity.WalletActivity;
import com.mx.tordanix.view.widget.LoadProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Profile home screen. It shows name, avatar, points, rating, balance and labels, and fills them
 * from the DatailPresenter callbacks below. The label picker saves through the same presenter.
 */
public class Home_Fragment extends BaseFragment<DatailPresenter> implements IDatailContract.IView , View.OnClickListener {


    private TextView kgName;
    private TextView integral;
    private TextView praise;
    private LinearLayout lable;
    private ImageView display;
    private TextView balance;
    private LinearLayout attribute;
    private RecyclerView Recy_Lable;
    private LableItemAdepter adepter;
    private ImageView kgSdv;
    private ImageView data;
    private RelativeLayout audit;
    private RelativeLayout card;
    private RelativeLayout cut;
    private RelativeLayout setting;
    private RelativeLayout datas;
    private Intent intent;
    private RelativeLayout file;
    private RelativeLayout qb;
    private LoadProgressDialog dialog;
    private Unbinder unbinder;
    private RelativeLayout rl_money;

    private HashMap<String, Object> hashMap;
    private String object = "";
    private String objectId = "";
    private List<String> LablelistId;
    private boolean isTrue = false;
    private String money = "";
    private List<LableBean.DataBean.LabelListBean> label_list;
    private List<LableBean.DataBean.WLabelBean> w_label;
    private List<String> Lablelist;


    @Override
    protected int provideLayoutId() {
        return R.layout.item_home;
    }

    @Override
    protected DatailPresenter providePresenter() {
        return new DatailPresenter();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        kgName = view.findViewById(R.id.kg_name);
        integral = view.findViewById(R.id.integral);
        praise = view.findViewById(R.id.praise);
        lable = view.findViewById(R.id.lable);
        display = view.findViewById(R.id.display);
        balance = view.findViewById(R.id.balance);
        rl_money = view.findViewById(R.id.rl_money);
        attribute = view.findViewById(R.id.attribute);
        Recy_Lable = view.findViewById(R.id.Recy_Lable);
        kgSdv = view.findViewById(R.id.iv);
        data = view.findViewById(R.id.data);
        audit = view.findViewById(R.id.audit);
        file = view.findViewById(R.id.file);
        card = view.findViewById(R.id.card);
        cut = view.findViewById(R.id.cut);
        setting = view.findViewById(R.id.setting);
        datas = view.findViewById(R.id.datas);
        qb = view.findViewById(R.id.qb);

        // Shown before the detail and label requests. Each detail or label callback that finishes
        // dismisses it, so the spinner stays up until a reply arrives.
        dialog = new LoadProgressDialog(getActivity(), "请等待", false);
        dialog.show();

        qb.setOnClickListener(this);
        lable.setOnClickListener(this);
        datas.setOnClickListener(this);
        data.setOnClickListener(this);
        audit.setOnClickListener(this);
        file.setOnClickListener(this);
        card.setOnClickListener(this);
        cut.setOnClickListener(this);
        setting.setOnClickListener(this);
        kgName.setOnClickListener(this);
        kgSdv.setOnClickListener(this);
        hashMap = new HashMap<>();
        // This replaces the fragment listener set just above. onClick has no case for R.id.iv, so
        // without this the avatar tap would do nothing.
        kgSdv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(getActivity(), DataActivity.class);
                startActivity(intent);
            }
        });
        label_list = new ArrayList<>();
        adepter = new LableItemAdepter();
        Recy_Lable.setAdapter(adepter);
        // Three labels per row.
        Recy_Lable.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adepter.setOnck(new LableItemAdepter.onck() {
            @Override
            public void onclick() {

            }
        });
        hashMap = new HashMap<>();
        // Both requests send an empty map. lazyLoad repeats only the detail request, so the label
        // lists are fetched once here and again after each save.
        mPresenter.Datail(hashMap);
        mPresenter.Lable(hashMap);

        // isTrue means the balance is currently shown. The balance cannot be revealed while money
        // is still empty, that is, before onDatailSuccess has stored it.
        rl_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(isTrue == true){
                    display.setImageResource(R.mipmap.hide);
                    balance.setText("余额："+"***");
                    isTrue = false;
                }else {
                    if("".equals(money)){
                    }else {
                        display.setImageResource(R.mipmap.display);
                        balance.setText("余额："+money);
                        isTrue = true;
                    }
                }
            }
        });
    }


    @Override
    protected void lazyLoad() {
        hashMap = new HashMap<>();
        mPresenter.Datail(hashMap);
    }


    @Override
    public void onDatailSuccess(DatailBean bean) {
        // 200 fills the view. 444, 445 and 446 send the user to login. finishAffinity closes this
        // activity and those below it in the task with the same affinity, so Back cannot return
        // here.
        if (bean.getCode() == 200) {
            DatailBean.DataBean data = bean.getData();
            kgName.setText("" + data.getW_username());
            Glide.with(this).load(data.getW_avatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(kgSdv);
            money = data.getW_money();
            praise.setText("口碑评分：" + data.getAvg());
            integral.setText("积分：" + data.getW_points());
            if (data.getW_label().size() > 0) {
                for (int i = 0; i < data.getW_label().size(); i++) {
                    // Each label is followed by a comma; labels A and B give "A,B,". The text is
                    // appended to whatever object already holds.
                    object = object + data.getW_label().get(i) + ",";
                }
                adepter.addAll(data.getW_label());
                adepter.notifyDataSetChanged();
            } else {
                // The label entry becomes visible only when the worker has no labels. It is the
                // tap target that opens the picker.
                lable.setVisibility(View.VISIBLE);
            }
            dialog.dismiss();
        } else if(bean.getCode() == 444 || bean.getCode() == 445 || bean.getCode() == 446){
            dialog.dismiss();
            startActivity(new Intent(getActivity(),CodeLogin_Activity.class));
            getActivity().finishAffinity();
            Toast.makeText(getActivity(), "请重新登陆", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onDatailFailure(Throwable e) {
        dialog.dismiss();
        Log.e("TAG", "onDatailFailure: " + e.getMessage());
    }

    @Override
    public void onLableSuccess(LableBean bean) {
        if (bean.getCode() == 200) {
            // The label picker in onClick reads these two lists. On any other code they keep their
            // previous values; w_label stays null until the first successful reply.
            label_list = bean.getData().getLabel_list();
            w_label = bean.getData().getW_label();
        }
        dialog.dismiss();
    }

    @Override
    public void onLableFailure(Throwable e) {
       dialog.dismiss();
    }

    @Override
    public void onlabel_saveSuccess(LableSaveBean bean) {
        if (bean.getCode() == 200) {
            // Lablelist holds the names picked in the label picker. They are added to the adapter's
            // existing items and then cleared, so the next save starts empty.
            adepter.addAll(Lablelist);
            adepter.notifyDataSetChanged();
            if (Lablelist != null) {
                Lablelist.clear();
            }
        }
        Toast.makeText(getActivity(), ""+bean.getMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onlabel_saveFailure(Throwable e) {
        Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.audit:
                intent = new Intent(getActivity(), QIta_Activity.class);
                startActivity(intent);
                break;
            case R.id.card:
                intent = new Intent(getActivity(), CardActivity.class);
                startActivity(intent);
                break;
            case R.id.cut:
                CallPhoneUtils.ShowTelPhone(getActivity(),"13900001111",getActivity());
                break;
            case R.id.data:
                intent = new Intent(getActivity(), DataActivity.class);
                startActivity(intent);
                break;
            case R.id.datas:
                intent = new Intent(getActivity(), DataActivity.class);
                startActivity(intent);
                break;
            case R.id.file:
                intent = new Intent(getActivity(), FileActivity.class);
                startActivity(intent);
                break;
            case R.id.kg_name:
                intent = new Intent(getActivity(), DataActivity.class);
                startActivity(intent);
                break;


            case R.id.lable:
                // The callback receives the picked labels and then saves their ids. It also
                // reloads the label lists so the picker reflects the server state.
                CallPhoneUtils.ShowLable(getActivity(), w_label, label_list, new CallPhoneUtils.finishmap() {
                    @Override
                    public void finish(HashMap<String, LableBean.DataBean.LabelListBean> map) {
                        StringBuffer stringBuffer = new StringBuffer();
                        StringBuffer s = new StringBuffer();
                        for (String key: map.keySet()) {
                            LableBean.DataBean.LabelListBean value = map.get(key);
                            // A StringBuffer never equals a String, so every picked entry is
                            // appended with a trailing comma.
                            if (!stringBuffer.equals(value.getL_name())) {
                                stringBuffer.append(value.getL_name() + ",");
                            }
                        }
                        // An empty selection clears objectId and shows the label entry again.
                        if (stringBuffer.length() > 0) {
                            Lablelist = new ArrayList<>();
                            object = stringBuffer.toString();
                            String[] split = object.split(",");
                            for (int x = 0; x < split.length; x++) {
                                Lablelist.add(split[x]);
                            }
                            Log.e("TAG", "finish123: " + Lablelist.toString());
                        } else {
                            objectId = "";
                            lable.setVisibility(View.VISIBLE);
                        }


                        for (String key: map.keySet()) {
                            LableBean.DataBean.LabelListBean value = map.get(key);
                            if (!s.equals(value.getId())) {
                                s.append(value.getId() + ",");
                            }
                        }
                        // Names and ids come from the same map, so the names buffer being empty
                        // also means no ids were picked.
                        if (stringBuffer.length() > 0) {
                            LablelistId = new ArrayList<>();
                            objectId = s.toString();
                            String[] splits = objectId.split(",");
                            for (int x = 0; x < splits.length; x++) {
                                LablelistId.add(splits[x]);
                            }
                            Log.e("TAG", "finish123: " + LablelistId.toString());
                        } else {
                            objectId = "";
                            lable.setVisibility(View.VISIBLE);
                        }
                        // An empty selection saves an empty label to clear it. Otherwise the
                        // trailing comma is removed: ids 3 and 7 give "3,7," and then "3,7".
                        if(objectId.equals("")){
                            hashMap = new HashMap<>();
                            hashMap.put("label", "");
                            mPresenter.label_save(hashMap);
                        }else {
                            hashMap = new HashMap<>();
                            hashMap.put("label",objectId.substring(0, objectId.length() - 1));
                            mPresenter.label_save(hashMap);
                        }

                        hashMap = new HashMap<>();
                        mPresenter.Lable(hashMap);
                        // onLableSuccess or onLableFailure dismisses this after the label reload above
                        // replies.
                        dialog.show();
                    }

                });
                break;

            case R.id.qb:
                intent = new Intent(getActivity(), WalletActivity.class);
                startActivity(intent);
                break;
            case R.id.setting:
                intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onGetTypeWorkerSuccess(TypeWokerBean bean) {

    }

    @Override
    public void onGetTypeWorkerFailure(Throwable e) {

    }

}
