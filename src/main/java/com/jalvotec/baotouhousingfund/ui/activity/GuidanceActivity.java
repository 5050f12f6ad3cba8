/*
 * Shows a list screen titled 办事指南 whose right toolbar button opens a dialog of topics from the
 * focal_topic array. Picking a topic only puts its text on the button. The toolbar button, the
 * dialog and the mFocalTopic array are bound by GuidanceActivity_ViewBinding.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import butterknife.BindArray;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.base.ListActivity;
import com.jalvotec.baotouhousingfund.model.bean.CooperationDevelopmentBean;

import unnamed.PersonalQueryView;
import unnamed.StatusBarUtils;

/**
 * 办事指南
 */

public class GuidanceActivity extends ListActivity implements PersonalQueryView {

    @BindArray(R.array.focal_topic)
    String[] mFocalTopic;

    private AlertDialog.Builder dialogBuilder;

    /**
     * The builder is created on the first tap and reused. setItems and create run on every tap, so
     * each tap shows a new dialog. which indexes mFocalTopic, which is loaded from the same
     * focal_topic array, so index 2 in the dialog sets the text of mFocalTopic[2].
     */
    @OnClick(R.id.toolbar_right)
    public void showTypeDialog() {
        if (dialogBuilder == null) {
            dialogBuilder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        }
        dialogBuilder.setItems(R.array.focal_topic, (dialog, which) -> mToolbarRight.setText(mFocalTopic[which]));
        dialogBuilder.create().show();

    }

    @Override
    protected int getItemLayoutId() {
        return 0;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        // Every list item is cast to CooperationDevelopmentBean, so an item of any other type
        // throws ClassCastException here.
        convertItem(holder, (CooperationDevelopmentBean) o);
    }

    protected void convertItem(BaseViewHolder helper, CooperationDevelopmentBean item) {
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setText("办事指南");
        // Makes the right toolbar button visible with the label 选择问题, which the topic dialog later
        // replaces.
        mToolbarRight.setVisibility(View.VISIBLE);
        mToolbarRight.setText("选择问题");
        StatusBarUtils.setStatusBar(this);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
    }
}
