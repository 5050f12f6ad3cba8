/*
 * Shows the user's fund account entries for a chosen date range as a list. onCreate sets both ends
 * to today, turns off pull refresh and load more, and loads at once. Tapping the start or end row
 * opens one shared date picker, with pickerTarget recording which end is being edited. Each pick
 * rewrites that label and date and reloads through the presenter. Results arrive in
 * onPersonalAccountDetails, which fills the adapter or, on code 3, clears the token and opens
 * login.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.base.ListActivity;
import com.jalvotec.baotouhousingfund.model.bean.PersonalAccountDetailBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultListBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.DateFormatter;
import com.bigkoo.pickerview.view.TimePickerView;
import unnamed.DatePickerBuilder;
import unnamed.DividerItemDecoration;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.PersonalAccountDetailContract;
import unnamed.PersonalAccountDetailPresenter;
import unnamed.StatusBarUtils;
import unnamed.SpSettings;
import unnamed.ToastUtils;

/**
 * Description:个人账户明细查询
 */

public class PersonalAccountDetailsAcitivity extends ListActivity implements PersonalAccountDetailContract.PersonalAccountDetailView {
    @BindView(R.id.txt_start_time)
    TextView mTxtStartTime;
    @BindView(R.id.txt_end_time)
    TextView mTxtEndTime;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * 0 means the start date, 1 the end date; onClickView sets it before showing the picker so the
     * shared callback knows which bound to replace.
     */
    private int pickerTarget;
    private TimePickerView timePicker;
    /**
     * These are the range strings sent to the presenter, first in yyyy-MM-dd form and then
     * replaced by DateFormatter output after each pick.
     */
    private String startDate, endDate;

    @Override
    protected int getLayout() {
        return R.layout.activity_personal_account_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setText("个人账户明细查询");
        // Start and end both default to today, so the first query covers a single day.
        Date date = new Date();//取当前时间
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//获取日期格式
        startDate = df.format(date);
        endDate = df.format(date);
        mTxtStartTime.setText(df.format(date));
        mTxtEndTime.setText(df.format(date));
        StatusBarUtils.setStatusBar(this);
        // With both gestures off, the list changes only through loadAccountDetails.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setEnableRefresh(false);

        mRecyclerView.addItemDecoration(new DividerItemDecoration(80, false));
        loadAccountDetails();
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The cast requires the adapter to hold only PersonalAccountDetailBean items.
        bindItem(holder, (PersonalAccountDetailBean) item);
    }

    protected void bindItem(BaseViewHolder helper, PersonalAccountDetailBean item) {
        helper.setText(R.id.txt_time, item.FSSJ);
        // Because + is evaluated left to right, the subtraction happens before "元" is appended;
        // for integer amounts 500 and 200 the text is "300元".
        helper.setText(R.id.txt_balance, item.JFJE - item.DFJE + "元");
        helper.setText(R.id.txt_business_type, item.YWLX);
        helper.setText(R.id.txt_abstract, item.ZY);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PersonalAccountDetailsAcitivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        initTimePicker();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_personal_account_details;
    }

    /**
     * 加载账户明细
     */
    public void loadAccountDetails() {
        ((PersonalAccountDetailPresenter) mPresenter).loadPersonalAccountDetail(startDate, endDate);
        // The dialog is hidden in onPersonalAccountDetails or showError.
        showDialog();
    }

    /**
     * 初始化日期选择器
     */
    private void initTimePicker() {
        // The picker opens on today's date.
        Calendar selectedDate = Calendar.getInstance();
        //系统当前时间
        Calendar startDate = Calendar.getInstance();
        //系统当前时间
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar months are zero-based, so 0 is January and 11 is December. For the current year
        // Y the range runs from January 1 of Y−70 to December 28 of Y+70.
        startDate.set(currentYear - 70, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(currentYear + 70, 11, 28);

        //时间选择器
        timePicker = new DatePickerBuilder(PersonalAccountDetailsAcitivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // v is the view passed to show(), so show must receive the label TextView that
                // should display the pick.
                TextView textView = (TextView) v;
                textView.setText(DateFormatter.format(date));
                // Both branches reload immediately, so changing one end triggers a query with the
                // other end unchanged.
                if (pickerTarget == 0) {
                    PersonalAccountDetailsAcitivity.this.startDate = DateFormatter.format(date);
                    loadAccountDetails();
                }
                if (pickerTarget == 1) {
                    PersonalAccountDetailsAcitivity.this.endDate = DateFormatter.format(date);
                    loadAccountDetails();
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabels("年", "月", "日", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setDate(selectedDate)
                .setRangeDate(startDate, endDate)
                .build();
    }

    /**
     * Sets pickerTarget before show(), because the picker's callback reads it when a date is
     * chosen.
     */
    @OnClick({R.id.lyt_start_time, R.id.lyt_end_time})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.lyt_start_time:
                pickerTarget = 0;
                timePicker.show(mTxtStartTime);
                break;
            case R.id.lyt_end_time:
                pickerTarget = 1;
                timePicker.show(mTxtEndTime);
                break;
        }
    }

    /**
     * Code 0 replaces the list with data, and an empty result also clears the list after the
     * toast. Code 3 clears the stored token and opens login with type 2 without finishing this
     * screen. Any other code only hides the dialog.
     */
    @Override
    public void onPersonalAccountDetails(ResultListBean<PersonalAccountDetailBean> personalAccountDetailBeanResultListBeans) {
        hideDialog();
        if (personalAccountDetailBeanResultListBeans.code == 0) {
            if (personalAccountDetailBeanResultListBeans.data.size() == 0) {
                ToastUtils.show("当前时间无账户明细！");
            }
            mAdapter.setNewData(personalAccountDetailBeanResultListBeans.data);
        }
        if (personalAccountDetailBeanResultListBeans.code == 3) {
            ToastUtils.show(personalAccountDetailBeanResultListBeans.msg);
            SpSettings.setToken("");
            LoginActivity.start(this, 2);
        }
    }

    @Override
    public void showError(String msg) {
        hideDialog();
        ToastUtils.show(msg);
    }
}
