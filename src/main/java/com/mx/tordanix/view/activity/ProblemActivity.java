/*
 * Shows a searchable list of questions. initData sends an Index request with type 2. Each text
 * change in the search box sends another request, which adds the typed text as keywords when it is
 * non-empty. QuestionPresenter answers through onindexSuccess, which replaces the list on code
 * 200; failures do nothing.
 */
package com.mx.tordanix.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mx.tordanix.R;
import com.mx.tordanix.adepter.SimpleAdapter;
import com.mx.tordanix.base.BaseActivity;
import com.mx.tordanix.contract.IQuestionContract;
import com.mx.tordanix.model.bean.IndexBean;
import com.mx.tordanix.presenter.QuestionPresenter;

import java.util.HashMap;

public class ProblemActivity extends BaseActivity<QuestionPresenter> implements IQuestionContract.IView {
    @BindView(R.id.problem_select)
    EditText problemSelect;
    private HashMap<String,Object> hashMap;
    private SimpleAdapter mAdepter;
    /**
     * Not bound by ButterKnife. It is found by id in initView before the adapter is built around
     * it.
     */
    RecyclerView recyView;
    @Override
    protected QuestionPresenter providePresenter() {
        return new QuestionPresenter();
    }

    @Override
    protected int provideLayoutId() {
        // addActivity registers this activity here, paired with removeActivity in onDestroy.
        addActivity(this);
        return R.layout.activity_problem;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeActivity(this);
    }

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);

        recyView =  findViewById(R.id.recy_View);
        initclick();
        mAdepter = new SimpleAdapter(recyView);
    }

    @Override
    protected void initData() {
        super.initData();

        hashMap = new HashMap<>();
        hashMap.put("type",2);
        // Shows a search action key on the keyboard. No action listener is set, so searching runs
        // only from the text watcher.
        problemSelect.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        problemSelect.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        mPresenter.Index(hashMap);
        recyView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        recyView.setAdapter(mAdepter);
        problemSelect.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(problemSelect.getText().toString())) {
                    hashMap = new HashMap<>();
                    hashMap.put("type","2");
                    mPresenter.Index(hashMap);
                } else {
                    hashMap = new HashMap<>();
                    hashMap.put("type",2);
                    hashMap.put("keywords",problemSelect.getText().toString());
                    mPresenter.Index(hashMap);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }


    private void initclick(){
        // The hint has a leading tab, and the AbsoluteSizeSpan sizes its whole length to 14 dp,
        // apart from the text size of typed input.
        SpannableString ss = new SpannableString("\t请输入你要搜索的问题");
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14,true);
        ss.setSpan(ass,0,ss.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        problemSelect.setHint(new SpannedString(ss));
    }

    @Override
    public void onindexSuccess(IndexBean indexBean) {
        if (indexBean.getCode() == 200) {
            mAdepter.clear();
            mAdepter.addAll(indexBean.getData());
            mAdepter.notifyDataSetChanged();
        }
    }

    @Override
    public void onindexFailure(Throwable e) {

    }

}
