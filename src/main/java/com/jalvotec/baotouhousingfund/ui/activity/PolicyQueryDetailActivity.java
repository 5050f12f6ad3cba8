/*
 * Shows one policy article. start puts the article id in the intent, and initEventAndData sets the
 * screen title and asks the presenter to load that article. onPolicyQueryDetail fills the title,
 * formatted date and HTML body when the result code is 0; otherwise it shows the message as a
 * toast. The loaded bean is kept in detail. The download button uses its attachment id and file
 * name to fetch the attachment, write it into the app's files directory off the main thread, and
 * report the saved path or an error.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.app.App;
import com.jalvotec.baotouhousingfund.base.ToolbarActivity;
import com.jalvotec.baotouhousingfund.http.RxUtil;
import com.jalvotec.baotouhousingfund.http.api.ApiInterface;
import com.jalvotec.baotouhousingfund.model.bean.PolicyQueryDetailBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultDataBean;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.DateFormatter;
import unnamed.PolicyDetailPresenter;
import unnamed.PolicyQueryDetailContract;
import unnamed.ToastUtils;

/**
 * 政策详情：标题、发布日期、正文；有附件时可下载到应用的文件目录
 */
public class PolicyQueryDetailActivity extends ToolbarActivity<PolicyDetailPresenter> implements PolicyQueryDetailContract.PolicyQueryDetailView {

    @BindView(R.id.txt_policy_query_title)
    TextView mTxtPolicyQueryTitle;
    @BindView(R.id.txt_policy_query_time)
    TextView mTxtPolicyQueryTime;
    @BindView(R.id.txt_policy_query_detail)
    TextView mTxtPolicyQueryDetail;
    @BindView(R.id.btn_download)
    Button mBtnDownload;

    /**
     * Null until a successful result arrives; the download handler reads the attachment id and
     * file name from it.
     */
    private PolicyQueryDetailBean detail;

    /**
     * @param id 文章 id
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, PolicyQueryDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_policy_query_detail;
    }

    @Override
    protected void initEventAndData() {
        mToolbarTitle.setText("政策详情");
        // An intent without the id extra loads id 0.
        mPresenter.loadPolicyDetail(getIntent().getIntExtra("id", 0));
    }

    @Override
    public void onPolicyQueryDetail(ResultDataBean<PolicyQueryDetailBean> result) {
        // Any non-zero code counts as failure, and the views keep whatever they showed before.
        if (result.code != 0) {
            ToastUtils.show(result.msg);
            return;
        }
        detail = result.data;
        mTxtPolicyQueryTitle.setText(detail.title);
        mTxtPolicyQueryTime.setText(DateFormatter.format(detail.add_time));
        // 正文为 html
        mTxtPolicyQueryDetail.setText(Html.fromHtml(detail.content));
        // attachId 为 0 表示没有附件
        mBtnDownload.setVisibility(detail.attachId != 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 下载附件，保存为应用文件目录下的 file_name
     */
    @OnClick(R.id.btn_download)
    public void onViewClicked(View view) {
        // Saved under the file name sent by the server; a file already there with that name is
        // overwritten.
        File file = new File(getFilesDir(), detail.file_name);
        // Hidden again in both the success callback and showError.
        showDialog();
        // The file is written on the io thread, before the result comes back to the main thread.
        addDisposable(App.getInstance().getAppComponent().retrofitHelper()
                .downloadFile(ApiInterface.HOST + "anon/attach/download?id=" + detail.attachId)
                .map(body -> {
                    // body.bytes reads the whole attachment into memory first. Try-with-resources
                    // closes the stream even when writing fails, and the IOException then reaches
                    // the error consumer.
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(body.bytes());
                    }
                    return file;
                })
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(saved -> {
                    hideDialog();
                    ToastUtils.show("附件已保存到 " + saved.getPath());
                }, throwable -> showError("下载附件失败")));
    }

    @Override
    public void showError(String msg) {
        // Hides the loading dialog first, so a failed download does not leave it on screen.
        hideDialog();
        ToastUtils.show(msg);
    }
}
