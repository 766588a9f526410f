/*
 * Search entry screen whose only bound view is the order text field. initData gives that field a
 * small-font hint. The activity registers itself through addActivity and unregisters through
 * removeActivity in onDestroy.
 */
package com.mx.tordanix.view.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mx.tordanix.R;
import com.mx.tordanix.base.BaseActivity;
import com.mx.tordanix.base.BasePresenter;

public class SelectActivity extends BaseActivity {
    @BindView(R.id.order_edit)
    EditText orderEdit;
    @Override
    protected int provideLayoutId() {
        // Registration sits inside the layout-id getter and pairs with removeActivity in
        // onDestroy, so keep both calls in step.
        addActivity(this);
        return R.layout.activity_select;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeActivity(this);
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        // The leading tab indents the hint. AbsoluteSizeSpan(12, true) sets 12 dp over the range
        // 0..length, and wrapping the text in SpannedString gives setHint an immutable copy.
        SpannableString sp = new SpannableString("\t请输入你要搜索的订单");
        sp.setSpan(new AbsoluteSizeSpan(12, true), 0, sp.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        orderEdit.setHint(new SpannedString(sp));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity.onCreate has already bound orderEdit before initData ran; this binds it a
        // second time.
        ButterKnife.bind(this);
    }
}
