/*
 * Hub screen that offers the hedging, extract, deposit and loan entries. On creation it asks the
 * presenter for personal info and hedging data. The two callbacks store the returned beans and
 * update the balance, tips and hedging entry. Clicks hand a stored bean to the next screen as a
 * sticky EventBus event before starting that screen. The hedging and extract entries do nothing
 * until their bean has arrived. A response with code 3 clears the token and sends the user to
 * login.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.base.ToolbarActivity;
import com.jalvotec.baotouhousingfund.model.bean.ForePersonalExtractBusinessBean;
import com.jalvotec.baotouhousingfund.model.bean.HedgingBusinessBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultDataBean;
import com.jalvotec.baotouhousingfund.model.event.ForePersonalExtractBusinessEvent;
import com.jalvotec.baotouhousingfund.model.event.HedgingBusinessEvent;

import org.greenrobot.eventbus.EventBus;
import unnamed.InfoDetailContract;
import unnamed.PersonalInfoDetailPresenter;
import unnamed.SpSettings;
import unnamed.ToastUtils;
import unnamed.StatusBarUtils;

public class BusinessHandingActivity extends ToolbarActivity<PersonalInfoDetailPresenter> implements InfoDetailContract.View {

    @BindView(R.id.txt_balance)
    TextView txtBalance;
    @BindView(R.id.tips)
    TextView mTips;
    @BindView(R.id.txt_hedging_business)
    TextView mTxtHedgingBusiness;

    /**
     * Stays null until showHedging receives code 0. It gates the hedging entry, and the loan entry
     * posts it only when it is set.
     */
    private HedgingBusinessBean hedgingBean;

    /**
     * Set only by showPersonalExtract on code 0. Until then the extract entry ignores taps.
     */
    private ForePersonalExtractBusinessBean personalExtractBean;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_business_handing;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setText("业务办理");
        // Both requests go out together. Each reply comes back through its own callback,
        // showPersonalExtract or showHedging, in whatever order they arrive.
        mPresenter.loadPersonalInfo();
        mPresenter.loadHedgingBusiness();
        StatusBarUtils.setStatusBar(this);
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, BusinessHandingActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.txt_hedging_business, R.id.txt_extract_business, R.id.txt_deposit_business, R.id.txt_loan_business})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_hedging_business:
                if (hedgingBean != null) {
                    // Posted sticky before the next screen starts, so that screen can still read
                    // it after it registers.
                    EventBus.getDefault().postSticky(new HedgingBusinessEvent(hedgingBean));
                    HedgingBusinessActivity.start(this);
                }
                break;

            case R.id.txt_extract_business:
                if (personalExtractBean != null) {
                    EventBus.getDefault().postSticky(new ForePersonalExtractBusinessEvent(personalExtractBean));
                    ExtractBusinessActivity.start(this);
                }
                break;

            case R.id.txt_deposit_business:
                DepositBusinessActivity.start(this);
                break;

            case R.id.txt_loan_business:
                // Unlike the hedging entry, the loan screen opens even when no bean has loaded. In
                // that case no new event is posted.
                if (hedgingBean != null) {
                    EventBus.getDefault().postSticky(new HedgingBusinessEvent(hedgingBean));
                }
                LoanInformationQueryActivity.start(this);
                break;

            default:
                break;
        }
    }

    @Override
    public void showPersonalExtract(ResultDataBean<ForePersonalExtractBusinessBean> bean) {
        // Code 0 shows tqqye through string concatenation, so a value of 1234.5 becomes "1234.5",
        // and keeps the bean for the extract entry.
        if (bean.code == 0) {
            txtBalance.setText(bean.data.tqqye+"");
            personalExtractBean = bean.data;
        }
        // Code 3 shows the message, closes this screen, empties the token and opens login with
        // argument 0.
        if(bean.code==3){
            ToastUtils.showLong(bean.msg);
            finish();
            SpSettings.setToken("");
            LoginActivity.start(this,0);
        }
    }

    @Override
    public void showHedging(ResultDataBean<HedgingBusinessBean> hedgingBusinessBeanResultDataBean) {
        // Code 0 keeps the bean for the hedging and loan entries and enables the hedging entry.
        if (hedgingBusinessBeanResultDataBean.code == 0 ) {
            hedgingBean = hedgingBusinessBeanResultDataBean.data;
                mTxtHedgingBusiness.setEnabled(true);
        }
        // Code 1 shows the server message in the tips view. hedgingBean stays null, so the hedging
        // entry still does nothing.
        if(hedgingBusinessBeanResultDataBean.code == 1){
            mTips.setText(hedgingBusinessBeanResultDataBean.msg);
        }
        // Code 3 empties the token and opens login with the stored user type, without a toast.
        if(hedgingBusinessBeanResultDataBean.code==3){
            SpSettings.setToken("");
            finish();
            LoginActivity.start(this, SpSettings.getUserType());
        }

    }

    @Override
    public void showError(String msg) {
        // Closes any progress dialog before showing the error text.
        hideDialog();
        ToastUtils.show(msg);
    }
}
