/*
 * List row holder that adds nothing to the library's BaseViewHolder; it only passes the row view
 * to the superclass constructor.
 */
package com.jalvotec.baotouhousingfund.base;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 列表通用ViewHolder
 */
public class CommonViewHolder extends BaseViewHolder {

    public CommonViewHolder(View view) {
        super(view);
    }
}
