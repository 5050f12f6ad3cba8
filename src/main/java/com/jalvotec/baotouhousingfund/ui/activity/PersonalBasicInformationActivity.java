/*
 * Shows a personal account summary as a two-column grid with a header and a footer. `onCreate`
 * inflates the header and footer, caches their text views, attaches them to the adapter together
 * with the shared `informationList`, and asks the presenter to load the data. The presenter
 * reports back through `onPersonalBasicInfo`. On code 0 it fills the header and footer texts and
 * appends eight label/value rows to the list, which the adapter renders through `convert`. On code
 * 3 it clears the stored token and sends the user to login.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.base.ListActivity;
import com.jalvotec.baotouhousingfund.model.bean.InformationBean;
import com.jalvotec.baotouhousingfund.model.bean.PersonalBasicInformationBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultDataBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.PersonalInfoPresenter;
import unnamed.PersonalBasicInfoContract;
import unnamed.SpSettings;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;

public class PersonalBasicInformationActivity extends ListActivity implements PersonalBasicInfoContract.PersonalBasicInfoView {
    /**
     * The adapter receives this exact list through `setNewData`. Appending to it and calling
     * `notifyDataSetChanged` is how rows reach the grid.
     */
    private List<InformationBean> informationList = new ArrayList<>();

    /**
     * Header and footer text views, looked up once in `onCreate` and written only by
     * `onPersonalBasicInfo`.
     */
    private TextView balanceText;
    private TextView individualAccountText;
    private TextView accountStatusText;
    private TextView certificateTypeText;
    private TextView idCardText;
    private TextView mobilePhoneText;
    private TextView companyNameText;
    private TextView unitOfAccountText;

    View headerView,footerView;

    @Override
    protected void initInject() {
        // Runs the activity component's injection on this activity, for the base class.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_list;
    }

    @Override
    protected void initEventAndData() {

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PersonalBasicInformationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setText("个人基本信息查询");

        ((PersonalInfoPresenter) mPresenter).loadPersonalInfo();

        // The screen is a single fixed page: load-more is off, and overscroll glow is hidden.
        mRefreshLayout.setEnableLoadmore(false);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // With a null root, the inflated layout's root layout params are not tied to any parent.
        // The adapter places the view when it is added as a header or footer.
        headerView = LayoutInflater.from(this).inflate(R.layout.item_header_personal, null);
        footerView = LayoutInflater.from(this).inflate(R.layout.item_footer_personal, null);

        // The header and footer text views are looked up on the inflated views themselves, not on
        // the activity. This is because they are not part of the activity's own layout.
        balanceText = headerView.findViewById(R.id.txt_account_balance);
        individualAccountText = headerView.findViewById(R.id.txt_individual_account);
        accountStatusText = headerView.findViewById(R.id.txt_account_status);
        certificateTypeText = headerView.findViewById(R.id.txt_certificate_type);
        idCardText = headerView.findViewById(R.id.txt_id_card);
        mobilePhoneText = headerView.findViewById(R.id.txt_mobile_phone);

        companyNameText = footerView.findViewById(R.id.txt_company_name);
        unitOfAccountText = footerView.findViewById(R.id.txt_unit_of_account);

        // The header and footer are attached before the list is set, so the adapter shows them
        // even while `informationList` is still empty.
        mAdapter.addHeaderView(headerView);
        mAdapter.addFooterView(footerView);
        mAdapter.setNewData(informationList);

        StatusBarUtils.setStatusBar(this);
    }

    @Override
    public void onPersonalBasicInfo(ResultDataBean<PersonalBasicInformationBean> resultDataBean) {
        // Only code 0 fills the screen. Any other code except 3 leaves the header, footer and list
        // untouched.
        if (resultDataBean.code == 0){
            // Concatenating with an empty string turns the value into a String, so `setText` shows
            // it as text whatever its type.
            balanceText.setText("" + resultDataBean.data.zhye);
            // The value is filled into a localized string template through `String.format`.
            individualAccountText.setText(String.format(getString(R.string.individual_account), resultDataBean.data.grzh));
            accountStatusText.setText(String.format(getString(R.string.account_status), resultDataBean.data.ZHZT));
            // Map the certificate type code to its display name
            if (!TextUtils.isEmpty(resultDataBean.data.zjlx)){
                // These are independent `if`s with no fallback. A non-empty code other than 01,
                // 02, 03, 04 or 99 leaves whatever text the view already had.
                if (resultDataBean.data.zjlx.equals("01")){
                    certificateTypeText.setText("身份证");
                }
                if (resultDataBean.data.zjlx.equals("02")){
                    certificateTypeText.setText("军官证");
                }
                if (resultDataBean.data.zjlx.equals("03")){
                    certificateTypeText.setText("护照");
                }
                if (resultDataBean.data.zjlx.equals("04")){
                    certificateTypeText.setText("外国人永久居留证");
                }
                if (resultDataBean.data.zjlx.equals("99")){
                    certificateTypeText.setText("其他");
                }
            }else {
                // A null or empty code clears the label.
                certificateTypeText.setText("");
            }

            idCardText.setText(resultDataBean.data.zjhm);
            mobilePhoneText.setText(resultDataBean.data.sjhm);
            companyNameText.setText(resultDataBean.data.dwmc);
            unitOfAccountText.setText(resultDataBean.data.dwzh);


            // Rows are appended, never replaced, so each successful response adds eight more
            // entries. In the two-column grid they pair up in this order. The parenthesised sum is
            // evaluated before the string conversion; when both values are numeric, 300 and 200
            // give "500".
            InformationBean information1 = new InformationBean();
            information1.key = "月缴存额";
            information1.value = "" + (resultDataBean.data.dwyjce + resultDataBean.data.gryjce);
            informationList.add(information1);
            InformationBean information2 = new InformationBean();
            information2.key = "缴存基数";
            information2.value = "" + resultDataBean.data.GRJCJS;
            informationList.add(information2);
            InformationBean information3 = new InformationBean();
            information3.key = "单位月缴存额";
            information3.value = "" + resultDataBean.data.dwyjce;
            informationList.add(information3);
            InformationBean information4 = new InformationBean();
            information4.key = "个人月缴存额";
            information4.value = "" + resultDataBean.data.gryjce;
            informationList.add(information4);
            InformationBean information5 = new InformationBean();
            information5.key = "单位缴存比例";
            information5.value = "" + resultDataBean.data.dwjcbl;
            informationList.add(information5);
            InformationBean information6 = new InformationBean();
            information6.key = "个人缴存比例";
            information6.value = "" + resultDataBean.data.grjcbl;
            informationList.add(information6);
            InformationBean information7 = new InformationBean();
            information7.key = "开户日期";
            // Unlike the numeric rows, these two values are assigned directly, so a null from the
            // response stays null in the row.
            information7.value = resultDataBean.data.khrq;
            informationList.add(information7);
            InformationBean information8 = new InformationBean();
            information8.key = "缴至年月";
            information8.value = resultDataBean.data.jcz;
            informationList.add(information8);
            mAdapter.notifyDataSetChanged();
        }

        // Code 3 closes this screen, shows the server message, clears the saved token and opens
        // the login screen with mode 2.
        if (resultDataBean.code == 3){
            finish();
            ToastUtils.show(resultDataBean.msg);
            SpSettings.setToken("");
            LoginActivity.start(this, 2);
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // A two-column grid, so each key/value row takes one cell and two rows share a line.
        return new GridLayoutManager(this, 2);
    }

    @Override
    protected boolean getRefreshEnabled() {
        // Pull-to-refresh is disabled, so the only data load is the one started in `onCreate`.
        return false;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item in `informationList` is an InformationBean, so the cast holds for all rows.
        bindInformation(helper, (InformationBean) item);
    }

    protected void bindInformation(BaseViewHolder helper, InformationBean item) {
        helper.setText(R.id.txt_key, item.key);
        helper.setText(R.id.txt_value, item.value);
    }

    @Override
    protected int getItemLayoutId() {
        // The row layout must contain `txt_key` and `txt_value` for `bindInformation` to fill
        // them.
        return R.layout.item_content_personal;
    }
}
