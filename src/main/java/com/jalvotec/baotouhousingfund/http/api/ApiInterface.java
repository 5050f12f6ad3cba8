package com.jalvotec.baotouhousingfund.http.api;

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

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit service for the housing-fund backend. Every path is written as HOST or HOSTPC plus a
 * relative path, which yields an absolute URL, so Retrofit ignores its configured base URL for
 * these methods. Both constants must end with a slash, and changing one moves every endpoint built
 * on it.
 */
public interface ApiInterface {

    /**
     * 默认域名
     */
    String HOST = "https://jxx.btgjj.com/android/";
    /**
     * 住建网域名
     */
    String HOSTPC = "https://jxx.btgjj.com/hall/";


    /**
     * 提取业务提交
     *
     * @param body
     * @return Observable<ResultDataBean < String>>
     */
    @POST(HOSTPC + "forePersonExtractBusinessXH")
    Observable<ResultDataBean<String>> extractBusinessCommit(
            @Body RequestBody body
    );

    /**
     * @return Observable<ResultDataBean>
     * @description: 个人提取申请查询
     * @title: fetchPersonalInfoDetails
     */
    @POST(HOSTPC + "forePersonExtractBusinessXH/receive")
    Observable<ResultDataBean<ForePersonalExtractBusinessBean>> fetchPersonalInfoDetails();

    /**
     * 用户登录
     *
     * @param IDCardNo 身份证号码
     * @param password 密码 / 公积金卡号
     * @return 用户信息
     */
    @Headers("tokenRequest:1")
    @POST(HOST + "login/userLogin")
    Observable<ResultDataBean<String>> login(
            @Query("IDCardNo") String IDCardNo,
            @Query("password") String password
    );

    /**
     * 单位登录
     *
     * @param IDCardNo 用户身份证号
     * @param dwzh     单位账号
     * @param password 密码
     * @return 用户信息
     */
    @Headers("tokenRequest:1")
    @POST(HOST + "login/unitLogin")
    Observable<ResultDataBean<String>> unitLogin(
            @Query("IDCardNo") String IDCardNo,
            @Query("dwzh") String dwzh,
            @Query("password") String password
    );


    /**
     * 个人信息复核信息查询
     *
     * @return 个人信息复核信息列表
     */
    @Headers("tokenRequest:1")
    @POST(HOST + "gbDwCheckJcgjjwd/page/anon")
    Observable<ResultListBean<GridCheckBean>> fetchGridCheck();

    /**
     * 查询个人基本信息
     *
     * @return 用户基本信息 {@link PersonalBasicInformationBean}
     */
    @POST(HOST + "accountInformation/query")
    Observable<ResultDataBean<PersonalBasicInformationBean>> fetchPersonalInformation();

    /**
     * 个人信息认证初始化
     *
     * @param returnAddress 认证通过后要跳转的页面路径
     * @return 用于开启认证请求的地址
     */
    @POST(HOST + "zhima/getCertifyURL")
    Observable<ResultDataBean<AuthenticationInitBean>> fetchAuthenticationInit(@Query("returnAddress") String returnAddress);

    /**
     * 未开户的个人信息认证初始化查询
     *
     * @param name          姓名
     * @param IDCardNo      身份证号码
     * @param returnAddress 认证通过后要跳转的页面路径
     * @return 用于开启认证请求的地址
     */
    @Headers("tokenRequest:1")
    @POST(HOST + "zhima/getCertifyURLByNameAndIDCardNo/anon")
    Observable<ResultDataBean<AuthenticationInitBean>> fetchAuthenticationInitAccount(
            @Query("name") String name,
            @Query("IDCardNo") String IDCardNo,
            @Query("returnAddress") String returnAddress);

    /**
     * 查询认证结果
     *
     * @param bizNo 身份校验请求流水号
     * @return 用户的认证结果
     */
    @Headers("tokenRequest:1")
    @POST(HOST + "zhima/queryCertifyResult/anon")
    Observable<ResultDataBean<CertificationResultBean>> fetchCertificationResult(@Query("bizNo") String bizNo);

    /**
     * 查询配偶个人认证结果
     *
     * @param dkzh 贷款账号  {@link ApiInterface#fetchSpouseCertification}
     * @return 用户的认证结果
     */
    @POST(HOST + "zhima/queryCertifyResultByDKZH")
    Observable<ResultDataBean<CertificationResultBean>> fetchSpouseCertificationResult(@Query("dkzh") String
                                                                                               dkzh);

    /**
     * 个人贷款信息查询接口
     *
     * @return 贷款信息
     */
    @POST(HOST + "loanInformation/query")
    Observable<ResultDataBean<LoanInformationBean>> fetchPersonalLoanInformation();

    /**
     * 获取个人账户缴存明细信息
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @return 用户缴存明细列表 {@link PersonalAccountDetailBean}
     */
    @POST(HOST + "accountInformation/detail")
    Observable<ResultListBean<PersonalAccountDetailBean>> fetchPersonalAccountDetail(
            @Query("startTime") String startTime,
            @Query("endTime") String endTime);

    /**
     * 获取修改个人相关性息现有属性
     *
     * @return 用户相关信息 {@link ChangePersonalInformationBean}
     */
    @POST(HOST + "forePersonInfo/receive")
    Observable<ResultDataBean<ChangePersonalInformationBean>> fetchChangePersonalInformation();

    /**
     * 个人修改信息-查询婚姻状况
     *
     * @return {@link ChangePersonalDialogBean} 列表
     */
    @Headers("tokenRequest:1")
    @POST(HOST + "gbHyzk/list/anon")
    Observable<ResultListBean<ChangePersonalDialogBean>> fetchMaritalStatus();

    /**
     * 个人修改信息-查询文化程度
     *
     * @return {@link ChangePersonalDialogBean} 列表
     */
    @Headers("tokenRequest:1")
    @POST(HOST + "gbXueli/list/anon")
    Observable<ResultListBean<ChangePersonalDialogBean>> fetchEducation();

    /**
     * 个人修改信息-查询职称
     *
     * @return {@link ChangePersonalDialogBean} 列表
     */
    @Headers("tokenRequest:1")
    @POST(HOST + "gbZhichen/list/anon")
    Observable<ResultListBean<ChangePersonalDialogBean>> fetchProfessional();

    /**
     * 个人修改信息-查询职业
     *
     * @return {@link ChangePersonalDialogBean} 列表
     */
    @Headers("tokenRequest:1")
    @POST(HOST + "gbZhiye/list/anon")
    Observable<ResultListBean<ChangePersonalDialogBean>> fetchOccupation();

    /**
     * 个人修改信息-查询职务
     *
     * @return {@link ChangePersonalDialogBean} 列表
     */
    @Headers("tokenRequest:1")
    @POST(HOST + "gbZhiwu/list/anon")
    Observable<ResultListBean<ChangePersonalDialogBean>> fetchDuty();

    /**
     * 执行修改个人信息条件查询
     *
     * @param map 修改信息参数
     * @return 修改结果
     */
    @POST(HOST + "forePersonInfo/updatePersonInfo")
    Observable<ResultDataBean<String>> updatePersonalInformation(@QueryMap Map<String, Object> map);

    /**
     * 查询单位缴存信息
     *
     * @return 用户已缴存信息变更的单位的明细数据
     */
    @POST(HOSTPC + "foreUnitTurnin/queryAndroidAndIOS")
    Observable<ResultListBean<DepositBusinessBean>> fetchDepositBusinessInformation();

    /**
     * 填写单位缴存业务前查询
     *
     * @param body JSON
     * @return 页面显示部分单位与人员的相关信息 {@link UnitDepositBusinessBean}
     */
    @POST(HOSTPC + "foreUnitTurnin/queryThisTurninUnitInfo")
    Observable<ResultDataBean<UnitDepositBusinessBean>> fetchUnitDepositBusinessInformation(
            @Body RequestBody body
    );

    /**
     * 检查查询
     *
     * @param body JSON
     * @return {@link CheckThePersonIdBean}
     */
    @Headers("tokenRequest:1")
    @POST(HOST + "forePersonInfo/checkThePersonId/anon")
    Observable<ResultDataBean<CheckThePersonIdBean>> checkThePersonaIdBean(
            @Body RequestBody body
    );

    /**
     * @param body JSON
     * @return AffirmAccountBean
     */
    @Headers("tokenRequest:1")
    @POST(HOSTPC + "forePersonInfo/savePersonalMessageDates/anon")
    Observable<ResultDataBean<AffirmAccountBean>> affirmAccount(
            @Body RequestBody body
    );

    /**
     * 获取职业-
     * 查询个人基本信息-自由职业者所在单位信息
     *
     * @param zyzyzlb 类型
     * @return UnitInfoOfFreedomBean
     */
    @Headers("tokenRequest:1")
    @POST(HOST + "forePersonInfo/queryunitInfoOfFreedom/anon")
    Observable<ResultListBean<UnitInfoOfFreedomBean>> fetchUnitInfoOfFreedom(
            @Query("type") int zyzyzlb
    );


    /**
     * 官网注册 - 个人开户验证
     *
     * @param xingming      姓名
     * @param IDCardNo      身份证号
     * @param returnAddress 认证通过后要跳转的页面路径
     * @return 用于开启认证请求的地址 {@link RegistInitBean}
     */
    @Headers("tokenRequest:1")
    @POST(HOST + "regist/verifyPersonOpenAccount")
    Observable<ResultDataBean<RegistInitBean>> fetchPersonalRegisterInit(
            @Query("xingming") String xingming,
            @Query("IDCardNo") String IDCardNo,
            @Query("returnAddress") String returnAddress);

    /**
     * 官网注册 - 个人开户执行
     *
     * @param bizNo    身份校验请求流水号
     * @param IDCardNo 身份证号
     * @param password 设置登录密码
     * @param xingming 姓名
     * @return Observable
     */
    @Headers("tokenRequest:1")
    @POST(HOST + "regist/verifyPass")
    Observable<ResultDataBean> addPersonalRegister(@Query("bizNo") String bizNo,
                                                   @Query("IDCardNo") String IDCardNo,
                                                   @Query("password") String password,
                                                   @Query("xingming") String xingming);

    /**
     * 官网注册 - 单位开户验证
     *
     * @param dwzh     单位账号
     * @param xingming 姓名
     * @param IDCardNo 身份证号
     * @return Observable
     */
    @Headers("tokenRequest:1")
    @POST(HOST + "regist/verifyUnitOpenAccount")
    Observable<ResultDataBean<RegistInitBean>> fetchUnitRegisterInit(@Query("dwzh") String dwzh,
                                                                     @Query("xingming") String xingming,
                                                                     @Query("IDCardNo") String IDCardNo);

    /**
     * 官网注册 - 单位开户执行
     *
     * @param dwzh     单位账号
     * @param IDCardNo 身份证号
     * @param password 设置登录密码
     * @param xingming 姓名
     * @return Observable
     */
    @Headers("tokenRequest:1")
    @POST(HOST + "regist/verifyUnitPass")
    Observable<ResultDataBean> addUnitRegister(@Query("bizNo") String bizNo,
                                               @Query("dwzh") String dwzh,
                                               @Query("IDCardNo") String IDCardNo,
                                               @Query("password") String password,
                                               @Query("xingming") String xingming);

    /**
     * 提交单位缴存业务信息
     *
     * @param body JSON
     * @return Observable
     */
    @POST(HOSTPC + "foreUnitTurnin/saveUnitTurnin")
    Observable<ResultDataBean> commitDepositBusiness(
            @Body RequestBody body
    );

    /**
     * 合作开发商楼盘信息
     *
     * @param start 列表起始偏移位置
     * @return Observable<ResultListBean < CooperationDevelopmentBean>>
     */
    @Headers("tokenRequest:1")
    @POST(HOST + "loanRealtyDeveloper/houses/anon")
    Observable<ResultListBean<CooperationDevelopmentBean>> fetchCooperationDevelopment(
            @Query("start") int start
    );


    // ================ combo_policy_query
    /**
     * 政策查询
     *
     * @param category_id 栏目 ID
     * @return Observable
     */
    @Headers("tokenRequest:1")
    @POST(HOST + "anon/article/list")
    Observable<ResultListBean<PolicyQueryBean>> fetchPolicyQuery(@Query("category_id") int category_id,
                                                                 @Query("start") int start);

    /**
     * 政策查询详情
     *
     * @param id id
     * @return PolicyQueryDetailBean
     */
    @Headers("tokenRequest:1")
    @POST(HOST + "anon/article/index")
    Observable<ResultDataBean<PolicyQueryDetailBean>> fetchPolicyQueryDetail(@Query("id") int id);

    // ================ combo_app_module
    /**
     * 提交投诉建议
     *
     * @param body 用户提交的投诉建议
     * @return Observable
     */
    @POST(HOST + "consulationQuestion/insertConsulationQuestion")
    Observable<ResultDataBean> commitComplaintAndAdvice(
            @Body RequestBody body
    );


    /**
     * 对冲业务查询
     *
     * @return HedgingBusinessBean
     */
    @POST(HOST + "hedge/getHedgeInfo")
    Observable<ResultDataBean<HedgingBusinessBean>> fetchHedgingBusiness();

    /**
     * 生成配偶认证二维码
     *
     * @param spouseName   配偶姓名
     * @param spouseIdCard 配偶身份证号码
     * @param dkzh         贷款账号
     * @return Observable<ResponseBody>
     */
    @POST(HOST + "zhima/getUrlAndCreate2Dcode/anon")
    Observable<ResponseBody> fetchSpouseCertification(@Query("peXingMing") String spouseName,
                                                      @Query("peZJHM") String spouseIdCard,
                                                      @Query("dkzh") String dkzh);

    /**
     * 提交对冲业务申请
     *
     * @param hostManIDCardNo 身份证号
     * @return Observable<ResultDataBean<String>>
     */
    @POST(HOSTPC + "hedge/saveAydcYwxx")
    Observable<ResultDataBean<String>> commitHedgingBusiness(
            @Query("hostManIDCardNo") String hostManIDCardNo
    );

    /**
     * 获取个人账户信息
     *
     * @return Observable<ResultDataBean < PersonalAccountFirstBean>>
     */
    @Headers("tokenRequest:1")
    @POST(HOSTPC + "forePersonInfo/queryFreedomUnitInfo/anon")
    Observable<ResultDataBean<PersonalAccountFirstBean>> fetchPersonalAccountInformation();

    /**
     * 下载文件
     *
     * @return Observable<ResponseBody>
     */
    @Headers("tokenRequest:1")
    @POST
    Observable<ResponseBody> downloadFile(
            @Url String url
    );
}
