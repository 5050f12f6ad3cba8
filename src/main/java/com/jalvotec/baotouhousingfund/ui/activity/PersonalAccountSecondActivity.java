/*
 * Collects the personal details needed to open an account under the unit account passed in through
 * start(), then requires a face certification through Alipay before it submits anything. Text
 * fields, single-choice dialogs, a date picker and five server-loaded code lists fill member
 * fields. isFormValid() re-reads them and enables the confirm button only when all are present.
 * Pressing the button asks the presenter to initialise face authentication, and
 * onAuthenticationInit opens Alipay. onRestart then queries the result, and onCertificationResult
 * calls submitAccount, which merges the form with the caller's string array into one JSON request.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coderc.library.widget.CustomEditText;
import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.base.CommonViewHolder;
import com.jalvotec.baotouhousingfund.base.ToolbarActivity;
import com.jalvotec.baotouhousingfund.http.UploadUtils;
import com.jalvotec.baotouhousingfund.model.bean.AffirmAccountBean;
import com.jalvotec.baotouhousingfund.model.bean.AuthenticationInitBean;
import com.jalvotec.baotouhousingfund.model.bean.CertificationResultBean;
import com.jalvotec.baotouhousingfund.model.bean.ChangePersonalDialogBean;
import com.jalvotec.baotouhousingfund.model.bean.CheckThePersonIdBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultDataBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultListBean;

import io.reactivex.disposables.Disposable;

import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CertificationFlowContract;
import unnamed.DateFormatter;
import unnamed.DatePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.OpenAccountPresenter;
import com.jakewharton.rxbinding2.widget.RxTextView;
import unnamed.SpSettings;
import unnamed.StatusBarUtils;
import com.bigkoo.pickerview.view.TimePickerView;
import unnamed.ToastUtils;

/**
 * MVP view: the presenter sends requests and answers through the CertificationFlowView callbacks
 * below, which all run on this activity.
 */
public class PersonalAccountSecondActivity extends ToolbarActivity<OpenAccountPresenter> implements CertificationFlowContract.CertificationFlowView{

    /**
     * Entries for the sex dialog; the chosen index plus one becomes sexCode.
     */
    @BindArray(R.array.loan_sex)
    String[] mSexs;
    /**
     * Labels for the ID-type dialog, matched by index to idTypeCodes, so both must keep the same
     * order.
     */
    @BindArray(R.array.certificate_type)
    String[] mCertificateType;
    @BindView(R.id.btn_affirm_account)
    Button mBtnAffirmAccount;
    @BindView(R.id.txt_id_type)
    TextView mTxtIdType;
    @BindView(R.id.cet_id_number)
    CustomEditText mCetIdNumber;
    @BindView(R.id.cet_name)
    CustomEditText mCetName;
    @BindView(R.id.cet_name_whole_together)
    CustomEditText mCetNameWholeTogether;
    @BindView(R.id.txt_sex)
    TextView mTxtSex;
    @BindView(R.id.txt_birthday)
    TextView mTxtBirthday;
    @BindView(R.id.cet_address)
    CustomEditText mCetAddress;
    @BindView(R.id.cet_landline_number)
    CustomEditText mCetLandlineNumber;
    @BindView(R.id.cet_postal_code)
    CustomEditText mCetPostalCode;
    @BindView(R.id.cet_email)
    CustomEditText mCetEmail;
    @BindView(R.id.txt_marital_status)
    TextView mTxtMaritalStatus;
    @BindView(R.id.txt_education)
    TextView mTxtEducation;
    @BindView(R.id.txt_job_title)
    TextView mTxtJobTitle;
    @BindView(R.id.txt_profession)
    TextView mTxtProfession;
    @BindView(R.id.txt_duty)
    TextView mTxtDuty;
    /**
     * Created lazily on the first showSexDialog() and reused; its items and listener are set again
     * on every call.
     */
    private AlertDialog.Builder sexDialogBuilder;
    private AlertDialog.Builder idTypeDialogBuilder;
    /**
     * The code sent as zjlx for each certificate_type entry at the same index, e.g. the third
     * label maps to "03".
     */
    private String[] idTypeCodes = new String[]{"01", "02", "03", "04", "99"};
    /**
     * -1 means no sex has been chosen yet, and isFormValid() rejects it; otherwise it holds the
     * dialog index plus one.
     */
    private int sexCode = -1;
    /**
     * This and the five code fields below stay null until a choice is made; TextUtils.isEmpty
     * treats null as empty, so isFormValid() fails until every one is set.
     */
    private String certificateTypeCode;
    private String maritalStatusCode;
    private String educationCode;
    private String jobTitleCode;
    private String professionCode;
    private String dutyCode;
    /**
     * Built once by initDatePicker() during initEventAndData(), so it exists before lyt_birthday
     * can be clicked.
     */
    private TimePickerView birthdayPicker;
    /**
     * Formatted by DateFormatter on selection and sent unchanged as csny.
     */
    private String birthday;
    /**
     * These seven strings are trimmed copies of the text fields, refreshed only inside
     * isFormValid(); startCertification() and submitAccount() read these copies rather than the
     * views.
     */
    private String idNumber;
    private String name;
    private String wholeName;
    private String landlineNumber;
    private String postalCode;
    private String email;
    private String address;
    /**
     * Overwritten each time one of the five list dialogs is built the first time; it is only used
     * while that dialog is being set up.
     */
    private View dialogView;
    private AlertDialog maritalStatusDialog;
    private AlertDialog educationDialog;
    private AlertDialog jobTitleDialog;
    private AlertDialog professionDialog;
    private AlertDialog dutyDialog;
    /**
     * Each adapter is null until its dialog is first shown; the matching list callback writes into
     * it.
     */
    private ChangePersonalAdapter maritalStatusAdapter, educationAdapter, jobTitleAdapter, professionAdapter, dutyAdapter;
    /**
     * Element 2 of the caller's array, sent as dwzh with the ID-number check.
     */
    private String unitAccountNo;
    private String[] unitAccountInfo;
    /**
     * Set when Alipay is opened and cleared after the first onRestart, so later restarts do not
     * query the result again.
     */
    private boolean certificationStarted = false; //是否开始认证

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_personal_account_second;
    }

    @Override
    protected void initEventAndData() {
        // Every text field that isFormValid() reads; each change re-evaluates the whole form.
        EditText[] editTexts = new EditText[]{mCetIdNumber, mCetName, mCetNameWholeTogether, mCetLandlineNumber, mCetPostalCode, mCetEmail, mCetAddress};
        for (EditText editText : editTexts) {
            // afterTextChangeEvents also reports the current text on subscription, so the button
            // state is set once on start as well.
            Disposable disposable = RxTextView.afterTextChangeEvents(editText)
                    .subscribe(textViewAfterTextChangeEvent -> mBtnAffirmAccount.setEnabled(isFormValid()));
            // The presenter keeps each subscription, so it can dispose of them together with its
            // other work.
            mPresenter.addDisposable(disposable);
        }
        // Must run before any birthday click, because onClickView calls birthdayPicker.show()
        // without a null check.
        initDatePicker();

        mCetIdNumber.setOnFocusChangeListener((v, hasFocus) -> { //通过监测mCetIdNumber焦点判断是否提交身份证号信息进行确认。
            // Runs on both focus gain and loss; the Intent must carry the array with at least
            // three entries, or this line throws.
            unitAccountNo = getIntent().getStringArrayExtra("unitAccountInformation")[2];
            if(!hasFocus){ //获取身份证号码输入框失去焦点
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("zjhm", mCetIdNumber.getText().toString());
                    jsonObject.put("dwzh", unitAccountNo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The answer arrives in onCheckPersonId, which may clear this field again.
                mPresenter.checkIdCardOpened(UploadUtils.jsonToRequestBody(jsonObject.toString())); //将身份证号码和单位账号信息上传到后台，验证该用户是否可以开户。
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this);
        mToolbarTitle.setText("确认开户");
        // With ADJUST_PAN the window shifts so the focused field stays visible instead of the
        // layout being resized under the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * submitAccount() reads indices 0 to 8 of unitAccountInformation, so callers must pass at
     * least nine entries.
     */
    public static void start(Context context, String[] unitAccountInformation) {
        Intent intent = new Intent(context, PersonalAccountSecondActivity.class);
        intent.putExtra("unitAccountInformation", unitAccountInformation);
        context.startActivity(intent);
    }

    /**
     * One handler for the confirm button and every row that opens a picker; each case only opens a
     * chooser or starts certification.
     */
    @OnClick({R.id.btn_affirm_account, R.id.lyt_sex, R.id.lyt_id_type, R.id.lyt_birthday, R.id.lyt_marital_status, R.id.lyt_education, R.id.lyt_professional, R.id.lyt_occupation, R.id.lyt_duty})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.btn_affirm_account:
                startCertification();
                break;
            case R.id.lyt_sex:
                showSexDialog();
                break;
            case R.id.lyt_id_type:
                showIdTypeDialog();
                break;
            case R.id.lyt_birthday:
                // The TextView passed here comes back as v in onTimeSelect, which is why that
                // callback can cast and write into it.
                birthdayPicker.show(mTxtBirthday);
                break;
            case R.id.lyt_marital_status:
                showMaritalStatusDialog();
                break;
            case R.id.lyt_education:
                showEducationDialog();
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
            default:
                break;
        }
    }

    /**
     * Each call creates and shows a new dialog from the shared builder.
     */
    public void showSexDialog() {
        if (sexDialogBuilder == null) {
            sexDialogBuilder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        }
        sexDialogBuilder.setItems(R.array.loan_sex,
                (dialog, which) -> {
                    mTxtSex.setText(mSexs[which]);
                    // Shifts the zero-based index up by one, so the first entry gives 1 and the
                    // second gives 2, keeping -1 free for "unset".
                    sexCode = which + 1;
                    mBtnAffirmAccount.setEnabled(isFormValid());
                });
        sexDialogBuilder.setTitle("选择性别");
        sexDialogBuilder.create().show();
    }

    public void showIdTypeDialog() {
        if (idTypeDialogBuilder == null) {
            idTypeDialogBuilder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        }
        idTypeDialogBuilder.setItems(R.array.certificate_type,
                (dialog, which) -> {
                    mTxtIdType.setText(mCertificateType[which]);
                    // The same which indexes both arrays, e.g. picking item 0 shows
                    // mCertificateType[0] and stores "01".
                    certificateTypeCode = idTypeCodes[which];
                    mBtnAffirmAccount.setEnabled(isFormValid());
                });
        idTypeDialogBuilder.setTitle("选择证件类型");
        idTypeDialogBuilder.create().show();
    }

    /**
     * With current year Y the picker allows 1 January of Y−70 through 28 December of Y+70
     * (Calendar months are zero-based, so 0 is January and 11 is December), starting on today.
     */
    private void initDatePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        startDate.set(currentYear - 70, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(currentYear + 70, 11, 28);
        birthdayPicker = new DatePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {/*选中事件回调*/
                // v is mTxtBirthday, the view handed to show() in onClickView.
                TextView birthdayText = (TextView) v;
                birthdayText.setText(DateFormatter.format(date));
                birthday = DateFormatter.format(date);
                // Choosing a date can be the last missing field, so the button state is recomputed
                // here too.
                mBtnAffirmAccount.setEnabled(isFormValid());
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabels("年", "月", "日", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setDate(selectedDate)
                .setRangeDate(startDate, endDate)
                .build();
    }

    /**
     * The first call inflates the list, creates the adapter, requests the data and builds the
     * dialog; later calls reuse them and skip the request.
     */
    public void showMaritalStatusDialog() {
        if (maritalStatusDialog == null) {
            dialogView = getLayoutInflater().inflate(R.layout.dialog_change_personal_information, null);
            RecyclerView recyclerView = dialogView.findViewById(R.id.rcy);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // maritalStatusAdapter is assigned before the load request, because the list callback
            // puts the server data into it.
            recyclerView.setAdapter(maritalStatusAdapter = new ChangePersonalAdapter());
            // The result arrives in onMaritalStatusList, which fills maritalStatusAdapter.
            mPresenter.loadMaritalStatus(); //加载婚姻状态选择列表
            maritalStatusDialog = new AlertDialog.Builder(this)
                    .setTitle("选择婚姻状况")
                    .setView(dialogView)
                    .setNegativeButton("取消", (dialog, which) -> dialog.cancel())
                    .create();
        }
        // Touches outside do not close it; only the cancel button, the back key or picking a row
        // does.
        maritalStatusDialog.setCanceledOnTouchOutside(false);
        maritalStatusDialog.show();
        // Set on every show, which replaces the previous listener; it fires through the child
        // click that convert() registers on lyt_item, storing the row's mc as label and dm as
        // code.
        maritalStatusAdapter.setOnItemChildClickListener((adapter, view, position) ->{
            String itemName = ((ChangePersonalDialogBean)adapter.getData().get(position)).mc;
            mTxtMaritalStatus.setText(itemName);
            maritalStatusCode = ((ChangePersonalDialogBean)adapter.getData().get(position)).dm;
            maritalStatusDialog.dismiss();
            mBtnAffirmAccount.setEnabled(isFormValid());
        });
    }

    /**
     * Same lazy build, single load request and child-click selection as the marital status dialog,
     * feeding educationCode.
     */
    public void showEducationDialog() {
        if (educationDialog == null) {
            dialogView = getLayoutInflater().inflate(R.layout.dialog_change_personal_information, null);
            RecyclerView recyclerView = dialogView.findViewById(R.id.rcy);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(educationAdapter = new ChangePersonalAdapter());
            mPresenter.loadEducation(); //加载学历选择列表
            educationDialog = new AlertDialog.Builder(this)
                    .setTitle("选择学历")
                    .setView(dialogView)
                    .setNegativeButton("取消", (dialog, which) -> dialog.cancel())
                    .create();
        }
        educationDialog.setCanceledOnTouchOutside(false);
        educationDialog.show();
        educationAdapter.setOnItemChildClickListener((adapter, view, position) ->{
            String itemName = ((ChangePersonalDialogBean)adapter.getData().get(position)).mc;
            mTxtEducation.setText(itemName);
            educationCode = ((ChangePersonalDialogBean)adapter.getData().get(position)).dm;
            educationDialog.dismiss();
            mBtnAffirmAccount.setEnabled(isFormValid());
        });
    }

    /**
     * Same pattern as the other list dialogs; rows come from onProfessionalTitleList and the pick
     * is stored in jobTitleCode.
     */
    public void showJobTitleDialog() {
        if (jobTitleDialog == null) {
            dialogView = getLayoutInflater().inflate(R.layout.dialog_change_personal_information, null);
            RecyclerView recyclerView = dialogView.findViewById(R.id.rcy);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(jobTitleAdapter = new ChangePersonalAdapter());
            mPresenter.loadProfessionalTitle();
            jobTitleDialog = new AlertDialog.Builder(this)
                    .setTitle("选择职称")
                    .setView(dialogView)
                    .setNegativeButton("取消", (dialog, which) -> dialog.cancel())
                    .create();
        }
        jobTitleDialog.setCanceledOnTouchOutside(false);
        jobTitleDialog.show();
        jobTitleAdapter.setOnItemChildClickListener((adapter, view, position) ->{
            String itemName = ((ChangePersonalDialogBean)adapter.getData().get(position)).mc;
            mTxtJobTitle.setText(itemName);
            jobTitleCode = ((ChangePersonalDialogBean)adapter.getData().get(position)).dm;
            jobTitleDialog.dismiss();
            mBtnAffirmAccount.setEnabled(isFormValid());
        });
    }

    /**
     * Same pattern; rows come from onOccupationList and the pick is stored in professionCode.
     */
    public void showProfessionDialog() {
        if (professionDialog == null) {
            dialogView = getLayoutInflater().inflate(R.layout.dialog_change_personal_information, null);
            RecyclerView recyclerView = dialogView.findViewById(R.id.rcy);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(professionAdapter = new ChangePersonalAdapter());
            mPresenter.loadOccupation();
            professionDialog = new AlertDialog.Builder(this)
                    .setTitle("选择职业")
                    .setView(dialogView)
                    .setNegativeButton("取消", (dialog, which) -> dialog.cancel())
                    .create();
        }
        professionDialog.setCanceledOnTouchOutside(false);
        professionDialog.show();
        professionAdapter.setOnItemChildClickListener((adapter, view, position) ->{
            String itemName = ((ChangePersonalDialogBean)adapter.getData().get(position)).mc;
            mTxtProfession.setText(itemName);
            professionCode = ((ChangePersonalDialogBean)adapter.getData().get(position)).dm;
            professionDialog.dismiss();
            mBtnAffirmAccount.setEnabled(isFormValid());
        });
    }

    /**
     * Same pattern; rows come from onDutyList and the pick is stored in dutyCode.
     */
    public void showDutyDialog() {
        if (dutyDialog == null) {
            dialogView = getLayoutInflater().inflate(R.layout.dialog_change_personal_information, null);
            RecyclerView recyclerView = dialogView.findViewById(R.id.rcy);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(dutyAdapter = new ChangePersonalAdapter());
            mPresenter.loadDuty();
            dutyDialog = new AlertDialog.Builder(this)
                    .setTitle("选择职务")
                    .setView(dialogView)
                    .setNegativeButton("取消", (dialog, which) -> dialog.cancel())
                    .create();
        }
        dutyDialog.setCanceledOnTouchOutside(false);
        dutyDialog.show();
        dutyAdapter.setOnItemChildClickListener((adapter, view, position) ->{
            String itemName = ((ChangePersonalDialogBean)adapter.getData().get(position)).mc;
            mTxtDuty.setText(itemName);
            dutyCode = ((ChangePersonalDialogBean)adapter.getData().get(position)).dm;
            dutyDialog.dismiss();
            mBtnAffirmAccount.setEnabled(isFormValid());
        });
    }

    /**
     * 进行支付宝人脸识别认证
     */
    public void startCertification() {
        String returnUrl = "baotouhousingfundaccount://certification=100";
        // Uses the name and idNumber cached by the last isFormValid() call, which were non-empty
        // whenever that call enabled the button.
        mPresenter.initFaceAuth(name, idNumber, returnUrl);
    }

    @Override
    public void onAuthenticationInit(ResultDataBean<AuthenticationInitBean> bean) {
        // Only code 0 starts certification; any other code shows a toast and leaves
        // certificationStarted false.
        if(bean.code == 0){
            // Stored through SpSettings so onRestart can look the certification up by this bizNo
            // after Alipay returns.
            SpSettings.setBizNo(bean.data.bizNo);
            // Set with the new bizNo so that returning from Alipay makes onRestart ask for the
            // result.
            certificationStarted = true;  //开始认证
            openAlipayCertification(bean.data.body);
        } else {
            ToastUtils.show("认证初始化失败");
        }
    }

    private void openAlipayCertification(String url) { //打开支付宝完成认证
        if(isAlipayInstalled()){ //如果安装了支付宝，则跳转到支付宝进行人脸识别，否则提示下载安装支付宝。
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("alipays://platformapi/startapp?appId=20000067&url="
                    + URLEncoder.encode(url)));
            startActivity(intent);
        } else {
            // Without a handler for the scheme, the user is offered a download page instead;
            // certificationStarted is already true in this case.
            new AlertDialog.Builder(this)
                    .setMessage("是否下载并安装支付宝完成认证?")
                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) { //跳转到支付宝官网完成下载安装。
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://m.alipay.com"));
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("算了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) { //取消下载并安装支付宝
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    private boolean isAlipayInstalled() {
        PackageManager packageManager = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("alipays://"));
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.GET_SIGNATURES);
        return activities != null && activities.size() > 0;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if(certificationStarted){
            mPresenter.queryCertificationResult(SpSettings.getBizNo()); //根据bizNo请求认证结果
            certificationStarted = false;
        }
    }

    /**
     * 确认开户
     */
    public void submitAccount() {
        // Re-read from the Intent; the indices below fix the meaning of each element the caller
        // supplies.
        unitAccountInfo = getIntent().getStringArrayExtra("unitAccountInformation");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ksjcrq", unitAccountInfo[4]);
            jsonObject.put("dwzh", unitAccountInfo[2]);
            jsonObject.put("grjcjs", unitAccountInfo[0]);
            jsonObject.put("zyzyzlb", unitAccountInfo[1]);
            jsonObject.put("jcehj", unitAccountInfo[3]);
            jsonObject.put("dwjcbl", unitAccountInfo[5]);
            jsonObject.put("grjcbl", unitAccountInfo[6]);
            jsonObject.put("dwyjce", unitAccountInfo[7]);
            jsonObject.put("gryjce", unitAccountInfo[8]);
            jsonObject.put("xingming", name);
            // Sent as a string, e.g. sexCode 2 becomes "2".
            jsonObject.put("xingbie", sexCode + "");
            jsonObject.put("csny", birthday);
            jsonObject.put("gddhhm", landlineNumber);
            jsonObject.put("xmqp", wholeName);
            jsonObject.put("zjlx", certificateTypeCode);
            jsonObject.put("zjhm", idNumber);
            jsonObject.put("hyzk", maritalStatusCode);
            jsonObject.put("zhiye", professionCode);
            jsonObject.put("zhichen", jobTitleCode);
            jsonObject.put("zhiwu", dutyCode);
            jsonObject.put("xueli", educationCode);
            jsonObject.put("yzbm", postalCode);
            jsonObject.put("dzxx", email);
            jsonObject.put("jtzz", address);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The progress dialog is hidden again in onAffirmAccount or showError.
        showDialog();
        mPresenter.confirmAccount(UploadUtils.jsonToRequestBody(jsonObject.toString()));
    }

    /**
     * Besides answering, this refreshes the seven cached text fields. It returns true only when
     * all seven trimmed texts are non-empty and all eight picks are set; a field holding only
     * spaces trims to "" and fails.
     */
    public Boolean isFormValid() {
        idNumber = mCetIdNumber.getText().toString().trim();
        name = mCetName.getText().toString().trim();
        wholeName = mCetNameWholeTogether.getText().toString().trim();
        landlineNumber = mCetLandlineNumber.getText().toString().trim();
        postalCode = mCetPostalCode.getText().toString().trim();
        email = mCetEmail.getText().toString().trim();
        address = mCetAddress.getText().toString().trim();

        return !TextUtils.isEmpty(idNumber) &&
               !TextUtils.isEmpty(name) &&
               !TextUtils.isEmpty(wholeName) &&
               !TextUtils.isEmpty(landlineNumber) &&
               !TextUtils.isEmpty(postalCode) &&
               !TextUtils.isEmpty(email) &&
               !TextUtils.isEmpty(address) &&
               sexCode != -1 &&
               !TextUtils.isEmpty(certificateTypeCode) &&
               !TextUtils.isEmpty(birthday) &&
               !TextUtils.isEmpty(maritalStatusCode) &&
               !TextUtils.isEmpty(educationCode) &&
               !TextUtils.isEmpty(jobTitleCode) &&
               !TextUtils.isEmpty(professionCode) &&
               !TextUtils.isEmpty(dutyCode);
    }

    /**
     * Each of the five list callbacks replaces the rows of its own dialog's adapter.
     */
    @Override
    public void onMaritalStatusList(ResultListBean<ChangePersonalDialogBean> gbBean) {
        // The adapter is never null here, because each dialog assigns its adapter before sending
        // the request that triggers this callback.
        maritalStatusAdapter.setNewData(gbBean.data);
    }

    @Override
    public void onEducationList(ResultListBean<ChangePersonalDialogBean> gbBean) {
        educationAdapter.setNewData(gbBean.data);
    }

    @Override
    public void onProfessionalTitleList(ResultListBean<ChangePersonalDialogBean> gbBean) {
        jobTitleAdapter.setNewData(gbBean.data);
    }

    @Override
    public void onOccupationList(ResultListBean<ChangePersonalDialogBean> gbBean) {
        professionAdapter.setNewData(gbBean.data);
    }

    @Override
    public void onDutyList(ResultListBean<ChangePersonalDialogBean> gbBean) {
        dutyAdapter.setNewData(gbBean.data);
    }

    @Override
    public void onCheckPersonId(ResultDataBean<CheckThePersonIdBean> bean) {
        // Only a code-0 answer that denies opening clears the field; the clear fires the text
        // watcher, so isFormValid() sees an empty idNumber and disables the button.
        if (bean.code == 0) {
            if (bean.data.canOpenAccount == false) {
                mCetIdNumber.setText("");  //清除已输入身份证，用户需要重新输入
                ToastUtils.show(bean.data.message);
            }
        }
    }

    @Override
    public void onAffirmAccount(ResultDataBean<AffirmAccountBean> bean) {
        hideDialog();

        // A code-0 answer whose result equals the exact success text disables the button and shows
        // that text on it; other code-0 results become a toast, and non-zero codes only hide the
        // progress dialog.
        if (bean.code == 0) {
            if (bean.data.result.equals("开户申请提交成功,等待审核!")) {
                mBtnAffirmAccount.setEnabled(false);
                mBtnAffirmAccount.setText(bean.data.result);
            } else {
                ToastUtils.show(bean.data.result);
            }
        }
    }

    @Override
    public void onCertificationResult(ResultDataBean<CertificationResultBean> bean) {
        // Submission happens only when code is 0 and passed is the string "true"; anything else
        // shows a toast and the user must certify again.
        if(bean.code==0 && "true".equals(bean.data.passed)){ //实名认证通过
            submitAccount();
        } else {
            ToastUtils.show("刷脸认证不通过请重新提交");
        }
    }

    @Override
    public void showError(String msg) {
        // Also hides the progress dialog, so a failed request started by submitAccount() does not
        // leave it showing.
        ToastUtils.show(msg);
        hideDialog();
    }

    /**
     * Row adapter shared by all five code dialogs; rows show mc and report clicks through the
     * child-click listener.
     */
    class ChangePersonalAdapter extends BaseQuickAdapter<ChangePersonalDialogBean, CommonViewHolder> {

        public ChangePersonalAdapter() {
            super(R.layout.item_dialog_change_information);
        }

        @Override
        protected void convert(CommonViewHolder helper, ChangePersonalDialogBean item) {

            helper.setText(R.id.txt_item, item.mc);
            // Registers lyt_item as a clickable child, which is what makes
            // setOnItemChildClickListener in the dialog methods fire.
            helper.addOnClickListener(R.id.lyt_item);

        }
    }
}
