package com.jalvotec.baotouhousingfund.model.bean;

import java.util.List;

public class LoanInformationBean {

    public double residueMoney;     //剩余贷款余额
    public String loan_flow_name;   //申请流水号计算得来
    public String DKZH;             //贷款账户
    public String XM;               //姓名
    public String SFZH;             //身份证号
    /**
     * DKJE is int, unlike the double balances, so it holds whole units only.
     */
    public int DKJE;                //贷款金额
    public double yhze;                //已还总额(剩余的未处理)
    public double yhbj; //已还本金
    public double yhlx; //已还利息
    public String FFRQ;     //放款日期
    public String HKFS;     //还款方式
    public int QX;      //期限
    public String HKLX;     //还款类型
    /**
     * HQBZ and SPZT are int and read 0 when never set.
     */
    public int HQBZ;    //活期标志
    public int SPZT;    //审批状态
    /**
     * Both lists stay null until assigned, so check them before iterating.
     */
    public List<ResiduePlayBean> residuePlay;  //剩余还款利息
    public List<RepaymentBean> repayment;
    /**
     * A primitive boolean, so it reads false when never set.
     */
    public boolean state;  //是否有提前还款


    public static class ResiduePlayBean {
        public String loanPlanTime;           //每月还款时间(PHSJ)
        public double refundMoon;                   //每月贷款金额(YHZE)
        public double capitalMoon;                 //每月本金金额(YHBJ)
        public double accrualMoon;                 //每月利息金额(YHLX)
    }

    public static class RepaymentBean {
        public String zfzt;
        /**
         * An int here, while HedgingBusinessBean.hksxh is a double.
         */
        public int HKSXH;			//还款顺序号
        public double YHBJ;			//已还本金
        public double YHLX;			//已还利息
        public double YHZE;		    //已还总额
        public String HKSJ;			//还款时间
        /**
         * YQBZ and TQHKBZ are int flags, while ZHYQHKBZ and JZBZ are String flags; compare each by
         * its own type.
         */
        public int YQBZ;                   //逾欠标志
        public int TQHKBZ;             //提前还款标志
        public String YWSJ;            //业务时间
        public double YQLL;                //逾期利率
        public double LX;                   //利息
        public double LXZE;              //利息总额
        public String ZHYQHKBZ;           // 最后逾期还款标志
        public String JZBZ;                    //解质押标志
        public int YQTS;                   //逾期天数
        public double YQLX;              //逾期利息
        public String ZRDQBZ;

        /**
         * The selection flag starts false on every new instance.
         */
        public boolean mIsSelected = false;
    }
}
