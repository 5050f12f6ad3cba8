/*
 * Minimal view contract: every screen implementing it can display an error message.
 */
package com.jalvotec.baotouhousingfund.base;

/**
 * View基类
 */
public interface BaseView {

    void showError(String msg);

}
