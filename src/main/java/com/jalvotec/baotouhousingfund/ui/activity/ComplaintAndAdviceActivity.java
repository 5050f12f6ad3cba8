/*
 * Collects a complaint or suggestion (name, phone, a chosen business type and free text) and
 * submits it as JSON through the presenter. Text-change subscriptions on the three inputs re-run
 * isInputValid, which also refreshes the cached strings that submit later reads, and toggle the
 * commit button. Commit clicks are throttled to one per second, hide the keyboard and submit. The
 * presenter answers through onComplaintResult or showError, and both close the progress dialog.
 * Every subscription is handed to the presenter's addDisposable.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.coderc.library.widget.CustomEditText;
import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.base.ToolbarActivity;
import com.jalvotec.baotouhousingfund.http.UploadUtils;
import com.jalvotec.baotouhousingfund.model.bean.ResultDataBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ComplaintPresenter;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.view.RxView;
import unnamed.ComplaintContract;
import unnamed.SpSettings;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;

/**
 * 描述：投诉建议界面
 */
public class ComplaintAndAdviceActivity extends ToolbarActivity<ComplaintPresenter> implements ComplaintContract.View {

  /**
   * 业务类型
   */
  private String businessType = "1";
  /**
   * Recomputed from the trimmed message length on each edit; only the displayed counter uses it.
   */
  private int remainingWordCount;
  /**
   * name, telephone and consultingContent are snapshots written only by isInputValid, so submit
   * sends whatever the inputs held at the last text change.
   */
  private String name;
  private String telephone;
  private AlertDialog.Builder businessTypeDialog;
  private String consultingContent;

  @BindView(R.id.txt_business_type)
  TextView mTxtBusinessType;
  @BindView(R.id.txt_can_input_word)
  TextView mTxtCanInputWord;
  @BindView(R.id.btn_commit)
  Button mBtnCommit;
  @BindView(R.id.cet_message_content)
  CustomEditText mCetMessageContent;
  @BindView(R.id.edt_name)
  CustomEditText mEdtName;
  @BindView(R.id.edt_telephone)
  CustomEditText mEdtTelephone;

  @BindArray(R.array.business_type)
  String[] mBusinessType;

  @Override
  protected void initInject() {
    getActivityComponent().inject(this);
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_message_board;
  }

  @Override
  protected void initEventAndData() {

    EditText[] editTexts = {mEdtName, mEdtTelephone};
    for (EditText editText : editTexts)
    {
      // The lambda ignores the event itself; any change in name or telephone just re-evaluates all
      // inputs.
      Disposable disposable = RxTextView.afterTextChangeEvents(editText).subscribe(textViewAfterTextChangeEvent -> {
        mBtnCommit.setEnabled(isInputValid());
      });
      mPresenter.addDisposable(disposable);
    }

    Disposable disposable = RxTextView.afterTextChangeEvents(mCetMessageContent).subscribe(textViewAfterTextChangeEvent -> {
      mBtnCommit.setEnabled(isInputValid());
      // Relies on isInputValid just above having refreshed consultingContent; for example, 150
      // trimmed characters leave 50. Swapping the two lines would count the previous edit's text.
      remainingWordCount = 200 - consultingContent.length();
      mTxtCanInputWord.setText("*您还能输入" + remainingWordCount + "个字");
    });
    mPresenter.addDisposable(disposable);

    // throttleFirst passes the first click and ignores further clicks for one second, so a double
    // tap sends one request.
    Disposable commitClicks = RxView.clicks(mBtnCommit)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(new Consumer<Object>() {
              @Override
              public void accept(Object o) throws Exception {
                hideSoftInput(mBtnCommit);
                submit();
              }
            });
    mPresenter.addDisposable(commitClicks);
  }

  /**
   * 提交投诉建议
   */
  private void submit() {
    // JSONObject drops a key whose value is null, so a field never filled by isInputValid would be
    // missing from the body.
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("name", name);
      jsonObject.put("telephone", telephone);
      jsonObject.put("businessType", businessType);
      jsonObject.put("consultingContent", consultingContent);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // The progress dialog opened here is closed in onComplaintResult or showError.
    showDialog("正在提交");
    mPresenter.submitComplaintAndAdvice(UploadUtils.jsonToRequestBody(jsonObject.toString()));
  }

  /**
   * 判断输入内容是否有效
   */
  public boolean isInputValid() {
    name = mEdtName.getText().toString().trim();
    telephone = mEdtTelephone.getText().toString().trim();
    consultingContent = mCetMessageContent.getText().toString().trim();
    // businessType starts as "1" and the dialog assigns only non-empty codes, so in practice the
    // three text fields decide validity.
    return !TextUtils.isEmpty(name) &&
            !TextUtils.isEmpty(telephone) &&
            !TextUtils.isEmpty(businessType) &&
            !TextUtils.isEmpty(consultingContent);
  }


  /**
   * 显示业务类型选择对话框
   */
  public void showBusinessTypeDialog() {
    // The builder is created once; setItems and setTitle are reapplied on each call, and create()
    // builds a fresh dialog every time.
    if (businessTypeDialog == null) {
      // 创建一个Dialog
      businessTypeDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
    }
    businessTypeDialog.setItems(R.array.business_type, (dialogInterface, i) -> {
      // 显示出点击的内容名称
      mTxtBusinessType.setText(mBusinessType[i]);
      // 业务类型编号从1开始
      businessType = "" + (i + 1);
    });
    businessTypeDialog.setTitle("选择业务类型");
    businessTypeDialog.create().show();
  }

  /**
   * 启动器
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, ComplaintAndAdviceActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 初始化
    mToolbarTitle.setText("投诉建议");
    StatusBarUtils.setStatusBar(this);
  }

  /**
   * Only lyt_business_type is routed here; any other id falls to the default branch.
   */
  @OnClick({R.id.lyt_business_type})
  public void onClickView(View view)
  {
    switch (view.getId())
    {
      case R.id.lyt_business_type:
        showBusinessTypeDialog();
        break;
      default:
        break;
    }
  }

  @Override
  public void onComplaintResult(ResultDataBean result) {
    // 隐藏对话框
    hideDialog();
    // Code 0 disables the button and relabels it so the same content is not resubmitted; the
    // message toast at the end still shows.
    if (result.code == 0)
    {
      mBtnCommit.setEnabled(false);
      mBtnCommit.setText("提交成功");
    }

    // Code 3 shows the message, clears the stored token and opens login with argument 3. It
    // returns early so the toast is not shown twice.
    if (result.code == 3)
    {
      // 显示提示信息
      ToastUtils.show(result.msg);
      SpSettings.setToken("");
      LoginActivity.start(this,3);
      return;
    }
    // 显示提示信息
    ToastUtils.show(result.msg);
  }

  @Override
  public void showError(String msg) {
    hideDialog();
    ToastUtils.show(msg);
  }
}
