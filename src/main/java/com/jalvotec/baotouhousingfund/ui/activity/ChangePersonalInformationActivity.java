/*
 * Edit-profile screen. On creation it loads the user's data into text views and editable fields
 * and keeps the two account numbers needed to save. Five pick-lists work the same way: marital
 * status, education, job title, profession and duty. Each one builds its dialog and adapter on
 * first use and requests its options from the presenter, and the matching show…Options callback
 * fills that adapter. Picking an item shows its name and stores its code. Save sends the stored
 * codes plus the trimmed text of every editable field through updatePersonalInfo, but only once
 * the personal account has loaded, and showChangeResult reports the outcome.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coderc.library.widget.CustomEditText;
import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.base.CommonViewHolder;
import com.jalvotec.baotouhousingfund.base.ToolbarActivity;
import com.jalvotec.baotouhousingfund.model.bean.ChangePersonalDialogBean;
import com.jalvotec.baotouhousingfund.model.bean.ChangePersonalInformationBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultDataBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultListBean;

import java.util.HashMap;

import unnamed.ChangeInfoContract;
import unnamed.ChangePersonalInfoPresenter;
import unnamed.SpSettings;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;

public class ChangePersonalInformationActivity extends ToolbarActivity<ChangePersonalInfoPresenter>
        implements ChangeInfoContract.View {

    @BindView(R.id.txt_name)
    TextView mTxtName;

    @BindView(R.id.txt_id_card)
    TextView mTxtIdCard;

    @BindView(R.id.txt_marital_status)
    TextView mTxtMaritalStatus;

    @BindView(R.id.edt_telephone)
    CustomEditText mEdtTelephone;

    @BindView(R.id.edt_mobile_phone)
    CustomEditText mEdtMobilePhone;

    @BindView(R.id.txt_profession)
    TextView mTxtProfession;

    @BindView(R.id.txt_job_title)
    TextView mTxtJobTitle;

    @BindView(R.id.txt_duty)
    TextView mTxtDuty;

    @BindView(R.id.edt_postal_code)
    CustomEditText mEdtPostalCode;

    @BindView(R.id.edt_monthly_family_income)
    CustomEditText mEdtMonthlyFamilyIncome;

    @BindView(R.id.edt_email)
    CustomEditText mEdtEmail;

    @BindView(R.id.txt_education)
    TextView mTxtEducation;

    @BindView(R.id.edt_address)
    CustomEditText mEdtAddress;

    @BindView(R.id.txt_bank_type)
    TextView mTxtBankType;

    @BindView(R.id.edt_bank_number)
    CustomEditText mEdtBankNumber;

    /**
     * Created on the first open and then reused, so each option list is requested from the
     * presenter only once per screen.
     */
    private AlertDialog maritalStatusDialog;
    private AlertDialog educationDialog;
    private AlertDialog jobTitleDialog;
    private AlertDialog professionDialog;
    private AlertDialog dutyDialog;

    /**
     * Each code holds the dm of the user's pick and stays null until an item is picked. submit
     * leaves out the key for any code still empty.
     */
    private String maritalStatusCode;
    private String educationCode;
    private String jobTitleCode;
    private String professionCode;
    private String dutyCode;

    /**
     * Each dialog's adapter is created on its first opening, and its option callback fills it.
     */
    private ChangePersonalDialogAdapter maritalStatusAdapter, educationAdapter, jobTitleAdapter, professionAdapter, dutyAdapter;
    /**
     * Overwritten each time one of the dialogs is first built, and used only while that dialog is
     * being built.
     */
    private View dialogView;
    /**
     * Set from a successful load. submit does nothing while personalAccount is empty.
     */
    private String personalAccount;
    private String unitAccount;

    /**
     * A field rather than a local, so entries put by an earlier save remain. For example, a
     * marital-status code sent once is sent again on the next save.
     */
    HashMap<String, Object> params = new HashMap<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, ChangePersonalInformationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_change_personal_information;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setText("更改个人资料");
        StatusBarUtils.setStatusBar(this);
        // The reply arrives in showChangeInfo.
        mPresenter.loadPersonalInfo();
    }

    @Override
    public void showChangeInfo(ResultDataBean<ChangePersonalInformationBean> bean) {
        // Code 0 copies every server value into the views. jtysr goes through string
        // concatenation, so a value of 5000 shows as "5000".
        if(bean.code==0) {
            mTxtName.setText(bean.data.xingming);
            mTxtIdCard.setText(bean.data.zjhm);
            mEdtTelephone.setText(bean.data.gddhhm);
            mEdtMobilePhone.setText(bean.data.sjhm);
            mTxtBankType.setText(bean.data.grckzhkhyhmc);
            mEdtBankNumber.setText(bean.data.grckzhhm);
            mTxtProfession.setText(bean.data.zhiye);
            mTxtJobTitle.setText(bean.data.zhichen);
            mTxtDuty.setText(bean.data.zhiwu);
            mTxtEducation.setText(bean.data.xueli);
            mEdtPostalCode.setText(bean.data.yzbm);
            mEdtMonthlyFamilyIncome.setText(bean.data.jtysr+"");
            mEdtEmail.setText(bean.data.dzxx);
            mEdtAddress.setText(bean.data.jtzz);
            mTxtMaritalStatus.setText(bean.data.hyzk);
            // These are not shown on screen. They are kept for submit, which needs them to send
            // the update.
            personalAccount = bean.data.grzh;
            unitAccount = bean.data.dwzh;
        }
        // Code 3 shows the message, empties the token and opens login with argument 1. This screen
        // is not finished here.
        if(bean.code==3){
            ToastUtils.showLong(bean.msg);
            SpSettings.setToken("");
            LoginActivity.start(this,1);
        }
    }

    @Override
    public void showMaritalStatusOptions(ResultListBean<ChangePersonalDialogBean> gbBean) {
        // This relies on the adapter already existing. The options request is sent only inside
        // showMaritalStatusDialog, after the adapter field has been assigned.
        maritalStatusAdapter.setNewData(gbBean.data);
    }

    @Override
    public void showEducationOptions(ResultListBean<ChangePersonalDialogBean> bean) {
        educationAdapter.setNewData(bean.data);
    }

    @Override
    public void showJobTitleOptions(ResultListBean<ChangePersonalDialogBean> bean) {
        jobTitleAdapter.setNewData(bean.data);
    }

    @Override
    public void showProfessionOptions(ResultListBean<ChangePersonalDialogBean> bean) {
        professionAdapter.setNewData(bean.data);
    }

    @Override
    public void showDutyOptions(ResultListBean<ChangePersonalDialogBean> bean) {
        dutyAdapter.setNewData(bean.data);
    }

    @Override
    public void showChangeResult(ResultDataBean<String> bean) {
        // Code 0 shows the server's text. Any other code shows a fixed failure message.
        if(bean.code==0){
            ToastUtils.show(bean.data);
        }else{
            ToastUtils.show("更改个人信息失败！");
        }
    }

    /**
     * A single-line list adapter shared by all five pick-lists. The dialog methods create one
     * instance per list.
     */
    class ChangePersonalDialogAdapter extends BaseQuickAdapter<ChangePersonalDialogBean, CommonViewHolder> {

        public ChangePersonalDialogAdapter() {
            super(R.layout.item_dialog_change_information);
        }

        @Override
        protected void convert(CommonViewHolder commonViewHolder, ChangePersonalDialogBean bean) {
            bindItem(commonViewHolder, bean);
        }

        protected void bindItem(CommonViewHolder helper, ChangePersonalDialogBean item) {
            helper.setText(R.id.txt_item, item.mc);
            // Registering lyt_item as a child click is what makes each dialog's
            // OnItemChildClickListener fire when a row is tapped.
            helper.addOnClickListener(R.id.lyt_item);
        }
    }

    /**
     * Builds the marital-status dialog on the first call and only shows it on later calls. Each
     * call sets the item listener again.
     */
    public void showMaritalStatusDialog() {
        if (maritalStatusDialog == null) {

            dialogView = this.getLayoutInflater().inflate(R.layout.dialog_change_personal_information, null);
            RecyclerView recyclerView = dialogView.findViewById(R.id.rcy);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The adapter is assigned inside the setAdapter call, so the field is set before the
            // options request below can return.
            recyclerView.setAdapter(maritalStatusAdapter=new ChangePersonalDialogAdapter());
            // The request is sent before the dialog is shown. The list fills in when
            // showMaritalStatusOptions runs.
            mPresenter.loadMaritalStatus();

            maritalStatusDialog = new AlertDialog.Builder(this)
                    .setTitle("选择婚姻状况")
                    .setView(dialogView)
                    .setNegativeButton("取消", (dialog, which) -> {
                        // Cancel only closes the dialog and leaves the current text and code
                        // unchanged.
                        dialog.cancel();
                    }).create();
        }

        // Touches outside are ignored, so the dialog closes only through Cancel or a pick.
        maritalStatusDialog.setCanceledOnTouchOutside(false);
        maritalStatusDialog.show();

        // Set on every open, and each time it replaces the previous listener on the same adapter.
        maritalStatusAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // position indexes the adapter's current data. mc is the name shown in the row, and dm
            // is the code kept for submit.
            String itemName = ((ChangePersonalDialogBean) adapter.getData().get(position)).mc;
            mTxtMaritalStatus.setText(itemName);
            maritalStatusCode = ((ChangePersonalDialogBean) adapter.getData().get(position)).dm;
            maritalStatusDialog.dismiss();
        });
    }

    /**
     * Same pattern as the marital-status dialog, for education, filled through
     * showEducationOptions.
     */
    public void showEducationDialog() {
        if (educationDialog == null) {

            dialogView = this.getLayoutInflater().inflate(R.layout.dialog_change_personal_information, null);
            RecyclerView recyclerView = dialogView.findViewById(R.id.rcy);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(educationAdapter=new ChangePersonalDialogAdapter());
            mPresenter.loadEducation();

            educationDialog = new AlertDialog.Builder(this)
                    .setTitle("选择学历")
                    .setView(dialogView)
                    .setNegativeButton("取消", (dialog, which) -> {
                        dialog.cancel();
                    }).create();
        }

        educationDialog.setCanceledOnTouchOutside(false);
        educationDialog.show();

        educationAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            String itemName = ((ChangePersonalDialogBean) adapter.getData().get(position)).mc;
            mTxtEducation.setText(itemName);
            educationCode = ((ChangePersonalDialogBean) adapter.getData().get(position)).dm;
            educationDialog.dismiss();
        });
    }

    /**
     * Same pattern for job title. onClickView opens it from R.id.lyt_professional.
     */
    public void showJobTitleDialog() {
        if (jobTitleDialog == null) {

            dialogView = this.getLayoutInflater().inflate(R.layout.dialog_change_personal_information, null);
            RecyclerView recyclerView = dialogView.findViewById(R.id.rcy);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(jobTitleAdapter=new ChangePersonalDialogAdapter());
            mPresenter.loadJobTitle();

            jobTitleDialog = new AlertDialog.Builder(this)
                    .setTitle("选择职称")
                    .setView(dialogView)
                    .setNegativeButton("取消", (dialog, which) -> {
                        dialog.cancel();
                    }).create();
        }

        jobTitleDialog.setCanceledOnTouchOutside(false);
        jobTitleDialog.show();

        jobTitleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            String itemName = ((ChangePersonalDialogBean) adapter.getData().get(position)).mc;
            mTxtJobTitle.setText(itemName);
            jobTitleCode = ((ChangePersonalDialogBean) adapter.getData().get(position)).dm;
            jobTitleDialog.dismiss();
        });

    }

    /**
     * Same pattern for profession. onClickView opens it from R.id.lyt_occupation.
     */
    public void showProfessionDialog() {
        if (professionDialog == null) {

            dialogView = this.getLayoutInflater().inflate(R.layout.dialog_change_personal_information, null);
            RecyclerView recyclerView = dialogView.findViewById(R.id.rcy);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(professionAdapter=new ChangePersonalDialogAdapter());
            mPresenter.loadProfession();

            professionDialog = new AlertDialog.Builder(this)
                    .setTitle("选择职业")
                    .setView(dialogView)
                    .setNegativeButton("取消", (dialog, which) -> {
                        dialog.cancel();
                    }).create();
        }

        professionDialog.setCanceledOnTouchOutside(false);
        professionDialog.show();

        professionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            String itemName = ((ChangePersonalDialogBean) adapter.getData().get(position)).mc;
            mTxtProfession.setText(itemName);
            professionCode = ((ChangePersonalDialogBean) adapter.getData().get(position)).dm;
            professionDialog.dismiss();
        });

    }

    /**
     * Same pattern for duty, filled through showDutyOptions.
     */
    public void showDutyDialog() {
        if (dutyDialog == null) {

            dialogView = this.getLayoutInflater().inflate(R.layout.dialog_change_personal_information, null);
            RecyclerView recyclerView = dialogView.findViewById(R.id.rcy);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(dutyAdapter=new ChangePersonalDialogAdapter());
            mPresenter.loadDuty();

            dutyDialog = new AlertDialog.Builder(this)
                    .setTitle("选择职务")
                    .setView(dialogView)
                    .setNegativeButton("取消", (dialog, which) -> {
                        dialog.cancel();
                    }).create();
        }

        dutyDialog.setCanceledOnTouchOutside(false);
        dutyDialog.show();

        dutyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            String itemName = ((ChangePersonalDialogBean) adapter.getData().get(position)).mc;
            mTxtDuty.setText(itemName);
            dutyCode = ((ChangePersonalDialogBean) adapter.getData().get(position)).dm;
            dutyDialog.dismiss();
        });

    }

    /**
     * Builds the update request from this screen's state. Nothing is sent until showChangeInfo has
     * stored a non-empty personal account.
     */
    public void submit(){
        if(!TextUtils.isEmpty(personalAccount)){
            params.put("grzh",personalAccount);
            // dwzh is put without a check, even if the load returned no unit account.
            params.put("dwzh",unitAccount);
            // A pick-list code is added only after the user has chosen an item, so fields the user
            // left alone are not sent with a code.
            if(!TextUtils.isEmpty(maritalStatusCode)){
                params.put("hyzk",maritalStatusCode);
            }
            if(!TextUtils.isEmpty(educationCode)){
                params.put("xueli",educationCode);
            }
            if(!TextUtils.isEmpty(jobTitleCode)){
                params.put("zhichen",jobTitleCode);
            }
            if( !TextUtils.isEmpty(professionCode)){
                params.put("zhiye",professionCode);
            }
            if(!TextUtils.isEmpty(dutyCode)){
                params.put("zhiwu",dutyCode);
            }
        // The editable fields are always sent after trimming, even when empty. For example, " 0472
        // " is sent as "0472".
        params.put("grckzhhm",mEdtBankNumber.getText().toString().trim());
        params.put("gddhhm",mEdtTelephone.getText().toString().trim());
        params.put("sjhm",mEdtMobilePhone.getText().toString().trim());
        params.put("yzbm",mEdtPostalCode.getText().toString().trim());
        params.put("jtysr",mEdtMonthlyFamilyIncome.getText().toString().trim());
        params.put("dzxx",mEdtEmail.getText().toString().trim());
        params.put("jtzz",mEdtAddress.getText().toString().trim());

        // The result arrives in showChangeResult.
        mPresenter.updatePersonalInfo(params);

        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Routes the five pick-list rows and the save button by view id. lyt_professional opens the
     * job-title list and lyt_occupation opens the profession list.
     */
    @OnClick({R.id.lyt_marital_status, R.id.lyt_professional, R.id.lyt_occupation, R.id.lyt_education, R.id.btn_save,
                R.id.lyt_duty})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.lyt_marital_status:
                showMaritalStatusDialog();
                break;

            case R.id.lyt_professional:
                showJobTitleDialog();
                break;

            case R.id.lyt_occupation:
                showProfessionDialog();
                break;

            case R.id.lyt_duty:
                showDutyDialog();
                break;

            case R.id.lyt_education:
                showEducationDialog();
                break;

            case R.id.btn_save:
                submit();
                break;

            default:
                break;
        }
    }
}
