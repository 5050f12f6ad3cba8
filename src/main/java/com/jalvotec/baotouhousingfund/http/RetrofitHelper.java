/*
 * Exposes the housing-fund server calls and a local seconds countdown through one object, so
 * callers never touch the Retrofit interface directly. Every method except countdown forwards its
 * arguments unchanged to the same-named ApiInterface method and returns that Observable as is,
 * adding no thread switching, mapping or error handling. Callers therefore choose schedulers and
 * handle failures themselves. The only state is the ApiInterface supplied at construction, shared
 * by all calls.
 */
package com.jalvotec.baotouhousingfund.http;

import com.jalvotec.baotouhousingfund.http.api.ApiInterface;
import com.jalvotec.baotouhousingfund.model.bean.AffirmAccountBean;
import com.jalvotec.baotouhousingfund.model.bean.AuthenticationInitBean;
import com.jalvotec.baotouhousingfund.model.bean.CertificationResultBean;
import com.jalvotec.baotouhousingfund.model.bean.ChangePersonalDialogBean;
import com.jalvotec.baotouhousingfund.model.bean.ChangePersonalInformationBean;
import com.jalvotec.baotouhousingfund.model.bean.CheckThePersonIdBean;
import com.jalvotec.baotouhousingfund.model.bean.CooperationDevelopmentBean;
import com.jalvotec.baotouhousingfund.model.bean.DepositBusinessBean;
import com.jalvotec.baotouhousingfund.model.bean.ForePersonalExtractBusinessBean;
import com.jalvotec.baotouhousingfund.model.bean.GridCheckBean;
import com.jalvotec.baotouhousingfund.model.bean.HedgingBusinessBean;
import com.jalvotec.baotouhousingfund.model.bean.LoanInformationBean;
import com.jalvotec.baotouhousingfund.model.bean.PersonalAccountDetailBean;
import com.jalvotec.baotouhousingfund.model.bean.PersonalAccountFirstBean;
import com.jalvotec.baotouhousingfund.model.bean.PersonalBasicInformationBean;
import com.jalvotec.baotouhousingfund.model.bean.PolicyQueryBean;
import com.jalvotec.baotouhousingfund.model.bean.PolicyQueryDetailBean;
import com.jalvotec.baotouhousingfund.model.bean.RegistInitBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultDataBean;
import com.jalvotec.baotouhousingfund.model.bean.ResultListBean;
import com.jalvotec.baotouhousingfund.model.bean.UnitDepositBusinessBean;
import com.jalvotec.baotouhousingfund.model.bean.UnitInfoOfFreedomBean;

import io.reactivex.Observable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Holds no per-call state, so one instance can serve every screen that has the same ApiInterface.
 */
public class RetrofitHelper {

    /**
     * Set only by the constructor; a null passed there surfaces as a NullPointerException on the
     * first API call rather than at construction.
     */
    private ApiInterface mApiInterface;

    /**
     * The ApiInterface is supplied from outside rather than built here, so host, client and
     * converter setup live wherever that instance is created.
     */
    public RetrofitHelper(ApiInterface mApiInterface) {
        this.mApiInterface = mApiInterface;
    }

    /**
     * @description: 个人提取申请查询
     * @title: fetchPersonalInfoDetails
     * @return: Observable<ResultDataBean>
     */
    public Observable<ResultDataBean<ForePersonalExtractBusinessBean>> fetchPersonalInfoDetails() {
        // Posts with no parameters to the HOSTPC extraction endpoint; the result wraps a single
        // ForePersonalExtractBusinessBean.
        return mApiInterface.fetchPersonalInfoDetails();
    }

    /**
     * 提取业务提交
     */
    public Observable<ResultDataBean<String>> extractBusinessCommit(RequestBody body) {
        // The body is sent exactly as built, so the caller decides both its content and its media
        // type.
        return mApiInterface.extractBusinessCommit(body);
    }

    /**
     * 用户登录
     *
     * @param IDCardNo 身份证号码
     * @param password 密码/公积金卡号
     */
    public Observable<ResultDataBean<String>> login(String IDCardNo, String password) {
        // The interface sends both values as query parameters of a POST and marks the request with
        // the tokenRequest:1 header.
        return mApiInterface.login(IDCardNo, password);
    }

    /**
     * 单位登录
     *
     * @param IDCardNo 用户身份证号
     * @param dwzh     单位账号
     * @param password 密码
     */
    public Observable<ResultDataBean<String>> unitLogin(String IDCardNo, String dwzh, String password) {
        // Same shape as login, with dwzh added as a third query parameter.
        return mApiInterface.unitLogin(IDCardNo, dwzh, password);
    }

    /**
     * 个人信息复核信息查询
     */
    public Observable<ResultListBean<GridCheckBean>> fetchGridCheck() {
        return mApiInterface.fetchGridCheck();
    }

    /**
     * 查询个人基本信息
     */
    public Observable<ResultDataBean<PersonalBasicInformationBean>> fetchPersonalInformation() {
        return mApiInterface.fetchPersonalInformation();
    }

    /**
     * 个人信息认证初始化
     *
     * @param returnAddress 认证通过后要跳转的页面路径
     */
    public Observable<ResultDataBean<AuthenticationInitBean>> fetchAuthenticationInit(String returnAddress) {
        // returnAddress travels as a query parameter; this variant carries no tokenRequest header,
        // unlike fetchAuthenticationInitAccount.
        return mApiInterface.fetchAuthenticationInit(returnAddress);
    }

    /**
     * 未开户的个人信息认证初始化查询
     */
    public Observable<ResultDataBean<AuthenticationInitBean>> fetchAuthenticationInitAccount(String name, String IDCardNo, String returnAddress) {
        return mApiInterface.fetchAuthenticationInitAccount(name, IDCardNo, returnAddress);
    }

    /**
     * 查询认证结果
     *
     * @param bizNo 身份校验请求流水号
     */
    public Observable<ResultDataBean<CertificationResultBean>> fetchCertificationResult(String bizNo) {
        // bizNo is passed as the single query parameter of the result lookup.
        return mApiInterface.fetchCertificationResult(bizNo);
    }

    /**
     * 查询配偶个人认证结果
     *
     * @param dkzh 贷款账号  {@link ApiInterface#fetchSpouseCertification}
     */
    public Observable<ResultDataBean<CertificationResultBean>> fetchSpouseCertificationResult(String dkzh) {
        // Takes the same dkzh that fetchSpouseCertification sends, so the lookup refers to the
        // certification started by that call.
        return mApiInterface.fetchSpouseCertificationResult(dkzh);
    }


    /**
     * 个人贷款信息查询接口
     */
    public Observable<ResultDataBean<LoanInformationBean>> fetchPersonalLoanInformation() {
        return mApiInterface.fetchPersonalLoanInformation();
    }

    /**
     * 获取个人账户缴存明细信息
     */
    public Observable<ResultListBean<PersonalAccountDetailBean>> fetchPersonalAccountDetail(String startTime, String endTime) {
        // Both bounds are forwarded as plain strings without checks, so their format and order are
        // left to the server.
        return mApiInterface.fetchPersonalAccountDetail(startTime, endTime);
    }

    /**
     * 获取修改个人相关性息现有属性
     */
    public Observable<ResultDataBean<ChangePersonalInformationBean>> fetchChangePersonalInformation() {
        return mApiInterface.fetchChangePersonalInformation();
    }

    /**
     * 个人修改信息-查询婚姻状况
     */
    public Observable<ResultListBean<ChangePersonalDialogBean>> fetchMaritalStatus() {
        return mApiInterface.fetchMaritalStatus();
    }

    /**
     * 个人修改信息-查询文化程度
     */
    public Observable<ResultListBean<ChangePersonalDialogBean>> fetchEducation() {
        return mApiInterface.fetchEducation();
    }

    /**
     * 个人修改信息-查询职称
     */
    public Observable<ResultListBean<ChangePersonalDialogBean>> fetchProfessional() {
        return mApiInterface.fetchProfessional();
    }

    /**
     * 个人修改信息-查询职业
     */
    public Observable<ResultListBean<ChangePersonalDialogBean>> fetchOccupation() {
        return mApiInterface.fetchOccupation();
    }

    /**
     * 个人修改信息-查询职务
     */
    public Observable<ResultListBean<ChangePersonalDialogBean>> fetchDuty() {
        return mApiInterface.fetchDuty();
    }

    /**
     * 执行修改个人信息条件查询
     */
    public Observable<ResultDataBean<String>> updatePersonalInformation(Map<String, Object> map) {
        // Each map entry becomes its own query parameter through @QueryMap, and the key names are
        // sent as given.
        return mApiInterface.updatePersonalInformation(map);
    }

    /**
     * 查询单位缴存信息
     */
    public Observable<ResultListBean<DepositBusinessBean>> fetchDepositBusinessInformation() {
        return mApiInterface.fetchDepositBusinessInformation();
    }

    /**
     * 官网注册 - 个人开户验证
     */
    public Observable<ResultDataBean<RegistInitBean>> fetchPersonalRegisterInit(
            String xingming, String IDCardNo, String returnAddress) {
        return mApiInterface.fetchPersonalRegisterInit(xingming, IDCardNo, returnAddress);
    }

    /**
     * 官网注册 - 个人开户执行
     */
    public Observable<ResultDataBean> addPersonalRegister(String bizNo, String IDCardNo, String password, String xingming) {
        // Returns a ResultDataBean with no type argument, so any data payload reaches the caller
        // untyped.
        return mApiInterface.addPersonalRegister(bizNo, IDCardNo, password, xingming);
    }

    /**
     * 官网注册 - 单位开户验证
     */
    public Observable<ResultDataBean<RegistInitBean>> fetchUnitRegisterInit(String dwzh, String xingming, String IDCardNo) {
        return mApiInterface.fetchUnitRegisterInit(dwzh, xingming, IDCardNo);
    }

    /**
     * 官网注册 - 单位开户执行
     */
    public Observable<ResultDataBean> addUnitRegister(String bizNo, String dwzh, String IDCardNo, String password, String xingming) {
        // Takes bizNo first, then dwzh; the argument order matches the interface method exactly.
        return mApiInterface.addUnitRegister(bizNo, dwzh, IDCardNo, password, xingming);
    }

    /**
     * 提交单位缴存业务信息
     */
    public Observable<ResultDataBean> commitDepositBusiness(RequestBody body) {
        return mApiInterface.commitDepositBusiness(body);
    }

    /**
     * 填写单位缴存业务前查询
     */
    public Observable<ResultDataBean<UnitDepositBusinessBean>> fetchUnitDepositBusinessInformation(RequestBody body) {
        // A query that takes a request body; the response fills UnitDepositBusinessBean for the
        // form that follows.
        return mApiInterface.fetchUnitDepositBusinessInformation(body);
    }

    /**
     * 获取职业-
     *
     * @param zyzyzlb 类型
     */
    public Observable<ResultListBean<UnitInfoOfFreedomBean>> fetchUnitInfoOfFreedom(int zyzyzlb) {
        // The int is sent under the query name "type", not under the parameter's own name.
        return mApiInterface.fetchUnitInfoOfFreedom(zyzyzlb);
    }

    /**
     * 提交前的检查
     */
    public Observable<ResultDataBean<CheckThePersonIdBean>> checkThePersonaIdBean(RequestBody body) {
        return mApiInterface.checkThePersonaIdBean(body);
    }


    /**
     * 确认开户
     */
    public Observable<ResultDataBean<AffirmAccountBean>> affirmAccount(RequestBody body) {
        return mApiInterface.affirmAccount(body);
    }

    /**
     * 查询合作开发商楼盘信息
     *
     * @param start 列表起始偏移位置
     */
    public Observable<ResultListBean<CooperationDevelopmentBean>> fetchCooperationDevelopment(int start) {
        // start is the list offset, so paging callers pass the count of items they already hold.
        return mApiInterface.fetchCooperationDevelopment(start);
    }

    /**
     * 政策查询
     *
     * @param category_id 栏目 ID
     * @param start       列表起始偏移位置
     */
    public Observable<ResultListBean<PolicyQueryBean>> fetchPolicyQuery(int category_id, int start) {
        // category_id selects the list and start pages within it, both sent as query parameters.
        return mApiInterface.fetchPolicyQuery(category_id, start);
    }

    /**
     * 政策查询详情
     */
    public Observable<ResultDataBean<PolicyQueryDetailBean>> fetchPolicyQueryDetail(int id) {
        return mApiInterface.fetchPolicyQueryDetail(id);
    }

    /**
     * 提交投诉建议
     */
    public Observable<ResultDataBean> commitComplaintAndAdvice(RequestBody body) {
        // Like commitDepositBusiness, the response data comes back untyped.
        return mApiInterface.commitComplaintAndAdvice(body);
    }

    /**
     * 对冲业务查询
     */
    public Observable<ResultDataBean<HedgingBusinessBean>> fetchHedgingBusiness() {
        return mApiInterface.fetchHedgingBusiness();
    }

    /**
     * 生成配偶认证二维码
     *
     * @param spouseName   配偶姓名
     * @param spouseIdCard 配偶身份证号码
     * @param dkzh         贷款账号
     */
    public Observable<ResponseBody> fetchSpouseCertification(String spouseName, String spouseIdCard, String dkzh) {
        // Returns the raw ResponseBody rather than a parsed bean, so the caller must read the
        // bytes and close the body.
        return mApiInterface.fetchSpouseCertification(spouseName, spouseIdCard, dkzh);
    }

    /**
     * 提交对冲业务申请
     */
    public Observable<ResultDataBean<String>> commitHedgingBusiness(String hostManIDCardNo) {
        // The ID number is sent as the query parameter hostManIDCardNo to the HOSTPC host.
        return mApiInterface.commitHedgingBusiness(hostManIDCardNo);
    }

    /**
     * 获取个人账户信息
     */
    public Observable<ResultDataBean<PersonalAccountFirstBean>> fetchPersonalAccountInformation() {
        return mApiInterface.fetchPersonalAccountInformation();
    }

    /**
     * 下载文件
     */
    public Observable<ResponseBody> downloadFile(String url) {
        // Because url is bound with @Url, a full address replaces the base host, and the request
        // is sent as a POST.
        return mApiInterface.downloadFile(url);
    }

    /**
     * 倒计时
     */
    public Observable<Integer> countdown(int time) {
        // Clamps negative input, so countdown(-5) behaves like countdown(0) and emits a single 0
        // before completing.
        if (time < 0) time = 0;
        // Copied into a final local because time is reassigned above, and the lambda below may
        // only capture an effectively final value.
        final int countTime = time;
        // interval emits 0, 1, 2 and so on, starting at once and then once per second; map turns
        // each tick into the remaining seconds, and take stops after countTime + 1 items. For
        // example, countdown(3) emits 3, 2, 1, 0 at 0, 1, 2 and 3 seconds and then completes.
        return Observable.interval(0, 1, TimeUnit.SECONDS).map(aLong -> countTime - aLong.intValue()).take(countTime + 1);
    }
}
