/*
 * Stand-in of the housing-fund server: personal and unit deposits, withdrawals, loan information,
 * and hedging loan repayments from the fund (with the agreement page).
 */
package fundserver;

import fundserver.FundServer.Req;
import fundserver.Store.Instalment;
import fundserver.Store.Loan;
import fundserver.Store.Person;
import fundserver.Store.Unit;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static fundserver.FundServer.obj;
import static fundserver.Store.fail;
import static fundserver.Store.round2;

class BusinessApi {

    static void register(FundServer s) {
        s.route("/hall/foreUnitTurnin/queryAndroidAndIOS", req -> Collections.singletonList(depositInfo(req.store, req.person())));
        s.route("/hall/foreUnitTurnin/queryThisTurninUnitInfo", req -> unitInfo(req.store, operatedUnit(req)));
        s.route("/hall/foreUnitTurnin/saveUnitTurnin", BusinessApi::deposit);
        s.route("/hall/forePersonExtractBusinessXH/receive", req -> {
            Person p = req.person();
            return obj("grzh", p.grzh, "xm", p.xingming, "zjhm", p.zjhm, "sjhm", p.sjhm, "tqqye", p.zhye,
                    "yhmc", p.yhmc, "yhzh", p.yhzh);
        });
        s.route("/hall/forePersonExtractBusinessXH", BusinessApi::withdraw);
        s.route("/android/loanInformation/query", req -> loanInfo(req.store, req.person()));
        s.route("/android/hedge/getHedgeInfo", req -> hedgeInfo(req.store, req.person()));
        s.open("/hall/hedge/getAgreement", BusinessApi::agreement);
        s.route("/hall/hedge/saveAydcYwxx", BusinessApi::hedge);
    }

    private static Object depositInfo(Store st, Person p) {
        Unit u = st.unit(p.dwzh);
        return obj("GRJCJS", p.grjcjs, "bqye", p.zhye, "csny", p.csny, "dwjcbl", u.dwjcbl,
                "dwmc", u.dwmc, "dwyjce", st.dwyjce(p), "dwzh", p.dwzh, "gddhhm", p.gddhhm, "grjcbl", u.grjcbl,
                "gryjce", st.gryjce(p), "grzh", p.grzh, "grzhye", p.zhye, "hyzk", p.hyzk,
                "hyzk_name", st.codeName("gbHyzk", p.hyzk), "jcehj", st.jcehj(p), "jcz", p.jcz, "jtysr", p.jtysr,
                "jtzz", p.jtzz, "khrq", p.khrq, "ksjcrq", p.ksjcrq, "sjhm", p.sjhm,
                "xingbie", p.xingbie, "xingming", p.xingming, "xmqp", p.xmqp, "xueli", p.xueli,
                "xueli_name", st.codeName("gbXueli", p.xueli), "yhzhxm", p.xingming, "yzbm", p.yzbm, "zggz", p.grjcjs,
                "zhichen", p.zhichen, "zhichen_name", st.codeName("gbZhichen", p.zhichen), "zhiwu", p.zhiwu,
                "zhiwu_name", st.codeName("gbZhiwu", p.zhiwu), "zhiye", p.zhiye,
                "zhiye_name", st.codeName("gbZhiye", p.zhiye), "zhyh", p.yhmc, "zjhm", p.zjhm);
    }

    /** The unit that the logged-in operator works for, when it is the one asked about. */
    private static Unit operatedUnit(Req req) {
        if (req.session.dwzh == null || !req.session.dwzh.equals(req.text("dwzh"))) throw fail("您无权办理该单位的缴存业务");
        return req.store.unit(req.session.dwzh);
    }

    private static Object unitInfo(Store st, Unit u) {
        List<Object> workers = new ArrayList<>();
        double sum = 0;
        for (Person p : st.workers(u)) {
            workers.add(obj("gryjce", st.gryjce(p), "grjcjs", p.grjcjs, "jcz", p.jcz,
                    "ksjcrq", p.ksjcrq, "jcehj", st.jcehj(p), "dwyjce", st.dwyjce(p),
                    "grzh", p.grzh, "xingming", p.xingming));
            sum += st.jcehj(p);
        }
        return obj("grjcbl", u.grjcbl, "jzny", u.jzny, "dwmc", u.dwmc, "ksjcny", Store.month(u.jzny).plusMonths(1).toString(),
                "dwjcbl", u.dwjcbl, "jcrs", workers.size() + "", "yjcehj", sum, "dwzh", u.dwzh, "yjcje", sum, "workers", workers);
    }

    /**
     * Pays months up to the end month: personOrUnitFlag 1 for the listed workers of the operator's
     * unit (ksjcny/jzjcny), 2 for the logged-in person (qsjcny/zhjcny).
     */
    private static Object deposit(Req req) {
        Store st = req.store;
        boolean unit = "1".equals(req.text("personOrUnitFlag"));
        if (req.text("ywfsFlag").isEmpty() || "-1".equals(req.text("ywfsFlag"))) throw fail("请选择缴存方式");
        YearMonth end = Store.month(req.text(unit ? "jzjcny" : "zhjcny"));
        List<Person> payers = new ArrayList<>();
        if (unit) {
            Unit u = operatedUnit(req);
            for (String grzh : req.text("grzhStr").split(",")) {
                Person p = st.personByGrzh(grzh.trim());
                if (p == null || !p.dwzh.equals(u.dwzh)) throw fail("个人账号" + grzh + "不属于本单位");
                payers.add(p);
            }
        } else {
            payers.add(req.person());
        }
        for (Person p : payers) {
            if (!end.isAfter(Store.month(p.jcz))) throw fail(p.xingming + "已缴至" + p.jcz + "，缴存截止年月须晚于已缴至年月");
        }
        double sum = 0;
        for (Person p : payers) sum += st.pay(p, end, "2".equals(req.text("jcfsFlag")));
        if (unit) st.unit(req.session.dwzh).jzny = end.toString();
        return "缴存成功，共" + payers.size() + "人，金额" + round2(sum) + "元，已缴至" + end;
    }

    /** Withdraws the amount asked for; every answer's data is the text the app shows. */
    private static Object withdraw(Req req) {
        Store st = req.store;
        Person p = req.person();
        double amount;
        try {
            amount = round2(Double.parseDouble(req.text("tqqye")));
        } catch (NumberFormatException e) {
            amount = -1;
        }
        String refusal = !p.grzh.equals(req.text("grzh")) ? "个人账号与登录用户不一致"
                : p.sjhm.isEmpty() ? "请先去变更个人信息完善手机号码"
                : req.text("yhzh").isEmpty() ? "请先去公积金管理中心完善银行账户"
                : amount <= 0 || amount > p.zhye ? "提取金额应大于0且不超过可提取余额" + p.zhye + "元" : null;
        if (refusal != null) return FundServer.result(1, refusal, refusal);
        String yhzh = req.text("yhzh");
        st.d.withdrawals.add(obj("grzh", p.grzh, "tqje", amount, "tqyybh", req.text("tqyybh"), "yhmc", req.text("yhmc"),
                "yhzh", yhzh, "sqsj", Store.now()));
        st.addMovement(p, "提取", 0, amount, "提取（原因代码" + req.text("tqyybh") + "）");
        return "提取申请已受理，" + amount + "元将转入尾号" + yhzh.substring(Math.max(0, yhzh.length() - 4)) + "的银行账户";
    }

    private static Object loanInfo(Store st, Person p) {
        Loan l = st.loanOf(p.zjhm);
        List<Object> repaid = new ArrayList<>(), rest = new ArrayList<>();
        if (l == null) return obj("state", false, "SPZT", 0, "repayment", repaid, "residuePlay", rest);
        Person borrower = st.person(l.zjhm);
        Map<String, Object> info = obj("loan_flow_name", l.loan_flow_name, "DKZH", l.dkzh, "XM", borrower.xingming,
                "SFZH", borrower.zjhm, "DKJE", l.dkje, "QX", l.qx, "HKFS", l.hkfs, "HKLX", "01".equals(l.hkfs) ? "等额本息" : "等额本金",
                "SPZT", l.spzt, "state", true, "repayment", repaid, "residuePlay", rest);
        if (l.spzt != 9) return info;
        List<Instalment> plan = st.schedule(l);
        int paid = Store.paidCount(plan);
        double yhbj = 0, yhlx = 0;
        for (Instalment i : plan.subList(0, paid)) {
            yhbj += i.principal;
            yhlx += i.interest;
            repaid.add(obj("zfzt", "已还", "HKSXH", i.k, "YHBJ", i.principal, "YHLX", i.interest, "YHZE", i.total,
                    "HKSJ", i.date.toString(), "YQBZ", 0, "TQHKBZ", 0, "YWSJ", i.date.toString(), "YQLL", 0, "LX", i.interest,
                    "LXZE", round2(yhlx), "ZHYQHKBZ", "0", "JZBZ", "0", "YQTS", 0, "YQLX", 0, "ZRDQBZ", "0"));
        }
        for (Instalment i : plan.subList(paid, plan.size())) {
            rest.add(obj("loanPlanTime", i.date.toString(), "refundMoon", i.total, "capitalMoon", i.principal, "accrualMoon", i.interest));
        }
        double residue = paid == 0 ? l.dkje : plan.get(paid - 1).rest;
        info.putAll(obj("residueMoney", residue, "yhze", round2(yhbj + yhlx), "yhbj", round2(yhbj), "yhlx", round2(yhlx),
                "FFRQ", l.ffrq, "HQBZ", residue == 0 ? 1 : 0));
        return info;
    }

    /** The borrower's granted loan that hedging may repay, or a refusal with its reason. */
    private static Loan hedgeableLoan(Store st, Person p) {
        Loan l = st.loanOf(p.zjhm);
        if (l == null) throw fail("您没有住房公积金贷款，不能办理对冲还贷业务");
        if (!l.zjhm.equals(p.zjhm)) throw fail("对冲还贷业务请由主借款人办理");
        if (l.spzt != 9) throw fail("您的贷款正在审批中，暂不能办理对冲还贷业务");
        if (Store.paidCount(st.schedule(l)) == l.qx) throw fail("您的贷款已结清");
        if (st.hedgeOf(l.dkzh) != null) throw fail("您已签订按月对冲还贷协议，无需重复办理");
        return l;
    }

    private static Object hedgeInfo(Store st, Person p) {
        Loan l = hedgeableLoan(st, p);
        List<Instalment> plan = st.schedule(l);
        int paid = Store.paidCount(plan);
        Instalment next = plan.get(paid);
        double bj = 0, lx = 0;
        for (Instalment i : plan.subList(0, paid)) {
            bj += i.principal;
            lx += i.interest;
        }
        Unit u = st.unit(p.dwzh);
        Person sp = l.pozjhm == null ? null : st.person(l.pozjhm);
        Unit spu = sp == null ? null : st.unit(sp.dwzh);
        return obj("dwmc", u.dwmc, "yje", st.jcehj(p), "xm", p.xingming, "kkyh", l.kkyh,
                "dkye", paid == 0 ? l.dkje : plan.get(paid - 1).rest, "qx", l.qx, "yhze", round2(bj + lx), "dkll", l.dkll,
                "hksj", next.date.toString(), "yqlx", 0, "sfzh", p.zjhm, "grzh", p.grzh, "dklsh", l.loan_flow_name,
                "ffrq", l.ffrq, "hkyhkh", l.hkyhkh, "yhbx", next.total, "bj", round2(bj), "dkzh", l.dkzh, "dwzh", p.dwzh,
                "pedwzh", sp == null ? null : sp.dwzh, "pedwmc", spu == null ? null : spu.dwmc,
                "pesfzh", sp == null ? null : sp.zjhm, "pexm", sp == null ? null : sp.xingming,
                "pegrzh", sp == null ? null : sp.grzh, "yqlxhjs", 0, "dkje", l.dkje, "peyje", sp == null ? 0 : st.jcehj(sp),
                "hksxh", next.k, "day", next.date.getDayOfMonth());
    }

    /** The agreement page: keeps the amounts it shows for the loan until the hedge is signed. */
    private static Object agreement(Req req) {
        Loan l = req.store.loan(req.text("dkzh"));
        if (l == null) return FundServer.html(404, "贷款账号不存在", "");
        double host = req.amount("hostMan"), sub = req.amount("subMan");
        req.store.agreements.put(l.dkzh, new double[]{host, sub});
        Person borrower = req.store.person(l.zjhm);
        return FundServer.html(200, "按月对冲还贷协议", "<p>借款人" + borrower.xingming + "（贷款账号" + l.dkzh
                + "）同意自下一还款月起，每月以住房公积金账户余额偿还贷款本息：借款人每月对冲" + host + "元"
                + (sub > 0 ? "，配偶每月对冲" + sub + "元" : "") + "，其余" + req.text("card") + "元由还款银行卡扣还。</p>"
                + "<p>对冲金额不超过月缴存额和月还款额；账户余额不足时，差额由银行卡扣还。</p>");
    }

    /** Signs the hedge with the amounts of the agreement page; refused until that page was opened. */
    private static Object hedge(Req req) {
        Store st = req.store;
        Person p = req.person();
        if (!p.zjhm.equalsIgnoreCase(req.text("hostManIDCardNo"))) throw fail("借款人身份证号与登录用户不一致");
        Loan l = hedgeableLoan(st, p);
        Person sp = l.pozjhm == null ? null : st.person(l.pozjhm);
        if (sp != null && (st.spouseCheck(l.dkzh) == null || !st.spouseCheck(l.dkzh).passed)) throw fail("配偶尚未完成人脸认证");
        double[] amounts = st.agreements.get(l.dkzh);
        if (amounts == null) throw fail("请先阅读对冲协议");
        List<Instalment> plan = st.schedule(l);
        double monthly = plan.get(Store.paidCount(plan)).total;
        double host = amounts[0];
        double sub = sp == null ? 0 : amounts[1];
        if (host > st.jcehj(p) || sub > (sp == null ? 0 : st.jcehj(sp)) || host + sub > monthly + 0.005) {
            throw fail("对冲金额超出月缴存额或月还款额");
        }
        st.d.hedges.add(obj("dkzh", l.dkzh, "zjhm", p.zjhm, "hostMan", host, "pozjhm", sp == null ? null : sp.zjhm,
                "subMan", sub, "qdsj", Store.now()));
        st.agreements.remove(l.dkzh);
        return "按月对冲还贷协议签订成功，每月对冲" + round2(host + sub) + "元";
    }
}
