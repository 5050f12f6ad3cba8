/*
 * Binds the views of the personal account form into the activity's fields and routes its clicks to
 * the activity, using ButterKnife's binding helpers. The constructor looks up every view in the
 * given layout, wires nine clickable views to `onClickView`, and then loads two string arrays from
 * resources. `unbind` reverses the work. It clears the activity's view fields, detaches each
 * listener that the constructor set, and drops its own references. It can run only once per
 * binding.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.coderc.library.widget.CustomEditText;
import com.jalvotec.baotouhousingfund.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * An Unbinder whose constructor does all the binding at once. Its only remaining state is what
 * `unbind` needs: the target and the views that carry listeners.
 */
public class PersonalAccountSecondActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by `unbind`. A second `unbind` call checks this field and fails on it.
     */
    private PersonalAccountSecondActivity target;

    /**
     * These view fields exist only so that `unbind` can remove the click listeners later. None of
     * them is read anywhere else.
     */
    private View viewAffirmAccount;

    private View viewSex;

    private View viewIdType;

    private View viewBirthday;

    private View viewMaritalStatus;

    private View viewOccupation;

    private View viewProfessional;

    private View viewDuty;

    private View viewEducation;

    @UiThread
    public PersonalAccountSecondActivity_ViewBinding(final PersonalAccountSecondActivity target, View source) {
        this.target = target;

        View view;
        // `findRequiredViewAsType` throws if the id is missing from `source` or the view has the
        // wrong type. The quoted description is used in that error message, so a layout change
        // fails at bind time rather than on later use.
        target.mTxtSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'mTxtSex'", TextView.class);
        target.mTxtIdType = Utils.findRequiredViewAsType(source, R.id.txt_id_type, "field 'mTxtIdType'", TextView.class);
        target.mTxtBirthday = Utils.findRequiredViewAsType(source, R.id.txt_birthday, "field 'mTxtBirthday'", TextView.class);
        target.mTxtMaritalStatus = Utils.findRequiredViewAsType(source, R.id.txt_marital_status, "field 'mTxtMaritalStatus'", TextView.class);
        target.mTxtProfession = Utils.findRequiredViewAsType(source, R.id.txt_profession, "field 'mTxtProfession'", TextView.class);
        target.mTxtJobTitle = Utils.findRequiredViewAsType(source, R.id.txt_job_title, "field 'mTxtJobTitle'", TextView.class);
        target.mTxtDuty = Utils.findRequiredViewAsType(source, R.id.txt_duty, "field 'mTxtDuty'", TextView.class);
        target.mTxtEducation = Utils.findRequiredViewAsType(source, R.id.txt_education, "field 'mTxtEducation'", TextView.class);
        // The same lookup is used for the input fields, cast to the library's CustomEditText
        // instead of TextView.
        target.mCetIdNumber = Utils.findRequiredViewAsType(source, R.id.cet_id_number, "field 'mCetIdNumber'", CustomEditText.class);
        target.mCetName = Utils.findRequiredViewAsType(source, R.id.cet_name, "field 'mCetName'", CustomEditText.class);
        target.mCetNameWholeTogether = Utils.findRequiredViewAsType(source, R.id.cet_name_whole_together, "field 'mCetNameWholeTogether'", CustomEditText.class);
        target.mCetLandlineNumber = Utils.findRequiredViewAsType(source, R.id.cet_landline_number, "field 'mCetLandlineNumber'", CustomEditText.class);
        target.mCetPostalCode = Utils.findRequiredViewAsType(source, R.id.cet_postal_code, "field 'mCetPostalCode'", CustomEditText.class);
        target.mCetEmail = Utils.findRequiredViewAsType(source, R.id.cet_email, "field 'mCetEmail'", CustomEditText.class);
        target.mCetAddress = Utils.findRequiredViewAsType(source, R.id.cet_address, "field 'mCetAddress'", CustomEditText.class);
        // The confirm button is both stored in a field and used as a click source. It is therefore
        // fetched untyped first, then cast for the field, and the same view object gets the
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_affirm_account, "field 'mBtnAffirmAccount' and method 'onClickView'");
        target.mBtnAffirmAccount = Utils.castView(view, R.id.btn_affirm_account, "field 'mBtnAffirmAccount'", Button.class);
        viewAffirmAccount = view;
        // Every listener in this constructor forwards the clicked view to `onClickView`. The
        // activity must tell the sources apart by view id. ButterKnife's debouncing base class
        // drops a click that arrives while a previous click is still being dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The layout rows from here on are bound only for clicks and never stored on the activity.
        // The local field kept here is the only reference `unbind` has to them.
        view = Utils.findRequiredView(source, R.id.lyt_sex, "method 'onClickView'");
        viewSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lyt_id_type, "method 'onClickView'");
        viewIdType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lyt_birthday, "method 'onClickView'");
        viewBirthday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lyt_marital_status, "method 'onClickView'");
        viewMaritalStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lyt_occupation, "method 'onClickView'");
        viewOccupation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lyt_professional, "method 'onClickView'");
        viewProfessional = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lyt_duty, "method 'onClickView'");
        viewDuty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lyt_education, "method 'onClickView'");
        viewEducation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The resources come from the bound layout's own context. The two arrays are copied into
        // the activity during binding, so they are ready as soon as the constructor returns.
        Context source1 = source.getContext();
        Resources res = source1.getResources();
        target.mSexs = res.getStringArray(R.array.loan_sex);
        target.mCertificateType = res.getStringArray(R.array.certificate_type);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalAccountSecondActivity target = this.target;
        // Calling `unbind` twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's reference is cleared first. The local copy is then used to null out the
        // activity's fields.
        this.target = null;

        // Nulling these fields stops the activity from holding the views. Any later use of them in
        // the activity will hit a null.
        target.mTxtSex = null;
        target.mTxtIdType = null;
        target.mTxtBirthday = null;
        target.mTxtMaritalStatus = null;
        target.mTxtProfession = null;
        target.mTxtJobTitle = null;
        target.mTxtDuty = null;
        target.mTxtEducation = null;
        target.mCetIdNumber = null;
        target.mCetName = null;
        target.mCetNameWholeTogether = null;
        target.mCetLandlineNumber = null;
        target.mCetPostalCode = null;
        target.mCetEmail = null;
        target.mCetAddress = null;
        target.mBtnAffirmAccount = null;

        // Each anonymous listener captures `target`. Removing the listeners breaks the link from
        // the views back to the activity, and each view field is then dropped as well.
        viewAffirmAccount.setOnClickListener(null);
        viewAffirmAccount = null;
        viewSex.setOnClickListener(null);
        viewSex = null;
        viewIdType.setOnClickListener(null);
        viewIdType = null;
        viewBirthday.setOnClickListener(null);
        viewBirthday = null;
        viewMaritalStatus.setOnClickListener(null);
        viewMaritalStatus = null;
        viewOccupation.setOnClickListener(null);
        viewOccupation = null;
        viewProfessional.setOnClickListener(null);
        viewProfessional = null;
        viewDuty.setOnClickListener(null);
        viewDuty = null;
        viewEducation.setOnClickListener(null);
        viewEducation = null;
    }
}
