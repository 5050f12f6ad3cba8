/*
 * Stand-in of the housing-fund server: a person's account information and movements, changing
 * personal information, the code lists, and applications for opening an account as a freelancer.
 */
package fundserver;

import fundserver.FundServer.Req;
import fundserver.Store.Movement;
import fundserver.Store.Person;
import fundserver.Store.Policy;
import fundserver.Store.Unit;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static fundserver.FundServer.obj;
import static fundserver.Store.fail;

class PersonApi {

    static void register(FundServer s) {
        s.route("/android/accountInformation/query", req -> {
            Person p = req.person();
            Store st = req.store;
            Unit u = st.unit(p.dwzh);
            return obj("dwzh", p.dwzh, "dwjcbl", u.dwjcbl, "xingming", p.xingming, "grzh", p.grzh, "ZHZT", p.zhzt,
                    "zzjgdm", u.zzjgdm, "khrq", p.khrq, "zjlx", p.zjlx, "zjhm", p.zjhm, "sjhm", p.sjhm,
                    "yhzh", p.yhzh, "grjcbl", u.grjcbl, "dwmc", u.dwmc, "gryjce", st.gryjce(p), "ksjcrq", p.ksjcrq,
                    "dwyjce", st.dwyjce(p), "zhye", p.zhye, "jcz", p.jcz, "jcehj", st.jcehj(p), "GRJCJS", p.grjcjs);
        });
        s.route("/android/accountInformation/detail", req -> {
            List<Object> list = new ArrayList<>();
            for (Movement m : req.store.movements(req.person(), day(req.text("startTime")), day(req.text("endTime")))) {
                list.add(obj("GRZH", m.grzh, "YWLX", m.ywlx, "DFJE", m.dfje, "JFJE", m.jfje, "FSSJ", m.fssj, "ZY", m.zy));
            }
            return list;
        });
        s.route("/android/forePersonInfo/receive", req -> {
            Person p = req.person();
            Store st = req.store;
            return obj("jtysr", p.jtysr, "yzbm", p.yzbm, "gddhhm", p.gddhhm, "dzxx", p.dzxx, "dwzh", p.dwzh,
                    "zhiwu", st.codeName("gbZhiwu", p.zhiwu), "zhichen", st.codeName("gbZhichen", p.zhichen),
                    "jtzz", p.jtzz, "sjhm", p.sjhm, "grzh", p.grzh, "zjhm", p.zjhm, "xingming", p.xingming,
                    "xueli", st.codeName("gbXueli", p.xueli), "hyzk", st.codeName("gbHyzk", p.hyzk),
                    "zhiye", st.codeName("gbZhiye", p.zhiye), "grckzhkhyhmc", p.yhmc, "grckzhhm", p.yhzh);
        });
        s.route("/android/forePersonInfo/updatePersonInfo", PersonApi::update);
        for (String list : new String[]{"gbHyzk", "gbXueli", "gbZhichen", "gbZhiye", "gbZhiwu"}) {
            s.open("/android/" + list + "/list/anon", req -> req.store.d.codes.get(list));
        }
        s.open("/android/forePersonInfo/checkThePersonId/anon", req -> {
            String refusal = refusal(req.store, req.text("zjhm"));
            return obj("canOpenAccount", refusal == null, "message", refusal == null ? "可以开户" : refusal);
        });
        s.open("/hall/forePersonInfo/savePersonalMessageDates/anon", PersonApi::apply);
        s.open("/hall/forePersonInfo/queryFreedomUnitInfo/anon", req -> {
            List<Object> units = new ArrayList<>();
            for (Unit u : req.store.d.units) if (u.freelance) units.add(unitRates(u));
            return obj("policyInfo", Collections.singletonList(req.store.d.freelancePolicy), "unitInfo", units);
        });
    }

    private static Object update(Req req) {
        Person p = req.person();
        if (!p.grzh.equals(req.text("grzh"))) throw fail("个人账号与登录用户不一致");
        String sjhm = keep(req, "sjhm", p.sjhm);
        if (!sjhm.isEmpty() && !sjhm.matches("1\\d{10}")) throw fail("手机号码格式不正确");
        double jtysr;
        try {
            jtysr = Double.parseDouble(keep(req, "jtysr", p.jtysr + ""));
        } catch (NumberFormatException e) {
            throw fail("家庭月收入应为数字");
        }
        p.hyzk = code(req, "hyzk", "gbHyzk", p.hyzk);
        p.xueli = code(req, "xueli", "gbXueli", p.xueli);
        p.zhichen = code(req, "zhichen", "gbZhichen", p.zhichen);
        p.zhiye = code(req, "zhiye", "gbZhiye", p.zhiye);
        p.zhiwu = code(req, "zhiwu", "gbZhiwu", p.zhiwu);
        p.sjhm = sjhm;
        p.jtysr = jtysr;
        p.yhzh = keep(req, "grckzhhm", p.yhzh);
        p.gddhhm = keep(req, "gddhhm", p.gddhhm);
        p.yzbm = keep(req, "yzbm", p.yzbm);
        p.dzxx = keep(req, "dzxx", p.dzxx);
        p.jtzz = keep(req, "jtzz", p.jtzz);
        return "个人信息修改成功";
    }

    /** Stores an application to open an account; the answer's result says whether it was taken. */
    private static Object apply(Req req) {
        Store st = req.store;
        Policy pol = st.d.freelancePolicy;
        Unit u = st.unit(req.text("dwzh"));
        int base = req.number("grjcjs", 0);
        String result = refusal(st, req.text("zjhm"));
        if (result == null) {
            result = u == null || !u.freelance ? "挂靠单位不正确"
                    : base < pol.gzxx || base > pol.spgz ? "缴存基数应介于" + pol.gzxx + "~" + pol.spgz
                    : !Store.month(req.text("ksjcrq")).isAfter(YearMonth.now()) ? "缴存起始年月应晚于当前月份"
                    : req.text("xingming").isEmpty() ? "请填写姓名" : null;
        }
        if (result == null) {
            Map<String, Object> a = new LinkedHashMap<>(req.params);
            a.put("dwyjce", (int) Math.ceil(base * u.dwjcbl / 100.0));
            a.put("gryjce", (int) Math.ceil(base * u.grjcbl / 100.0));
            a.put("sqsj", Store.now());
            a.put("zt", "待审核");
            st.d.applications.add(a);
            result = "开户申请提交成功,等待审核!";
        }
        return obj("result", result);
    }

    /** Why an ID number cannot open an account, or null when it can. */
    private static String refusal(Store st, String zjhm) {
        if (!Store.validId(zjhm)) return "证件号码不正确";
        if (st.person(zjhm) != null) return "该证件号码已在公积金中心开户，不能重复开户";
        for (Map<String, Object> a : st.d.applications) {
            if (zjhm.equalsIgnoreCase((String) a.get("zjhm"))) return "该证件号码已提交开户申请，请等待审核";
        }
        return null;
    }

    private static Object unitRates(Unit u) {
        return obj("dwjcbl", u.dwjcbl, "grjcbl", u.grjcbl, "dwzh", u.dwzh, "dwmc", u.dwmc);
    }

    private static String day(String s) {
        try {
            return LocalDate.parse(s).toString();
        } catch (DateTimeParseException e) {
            throw fail("日期格式不正确：" + s);
        }
    }

    private static String keep(Req req, String name, String old) {
        return req.param(name) == null ? old : req.text(name);
    }

    /** A picked code, checked against its list; the old one when none is sent. */
    private static String code(Req req, String name, String list, String old) {
        String dm = req.text(name);
        if (dm.isEmpty()) return old;
        if (req.store.codeName(list, dm).isEmpty()) throw fail(name + "代码不正确：" + dm);
        return dm;
    }
}
