/*
 * Stand-in of the housing-fund server: its data and business rules. Everything lives in memory,
 * loaded from one data file (stubs/server/fund-data.json) when a FundServer is made; submissions
 * change these records, and every answer is computed from them.
 */
package fundserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class Store {

    /** A refused request: the answer carries this code and message. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Fail fail(String msg) {
        return new Fail(1, msg);
    }

    // ---- records of the data file ----
    static class Person {
        String zjhm, zjlx, xingming, xmqp, xingbie, csny, password, sjhm, gddhhm, grzh, dwzh, khrq, ksjcrq, jcz, zhzt;
        String hyzk, xueli, zhichen, zhiye, zhiwu, yzbm, dzxx, jtzz, yhmc, yhzh;
        double grjcjs, jtysr, zhye;
    }

    static class Operator {
        String zjhm, xingming, password;
    }

    static class Unit {
        String dwzh, dwmc, zzjgdm, jzny;
        int dwjcbl, grjcbl;
        boolean freelance;
        List<Operator> operators = new ArrayList<>();
    }

    static class Movement {
        String grzh, fssj, ywlx, zy;
        double jfje, dfje;
    }

    static class Loan {
        String dkzh, loan_flow_name, zjhm, pozjhm, ffrq, hkfs, kkyh, hkyhkh;
        int spzt, dkje, qx;
        double dkll;
    }

    static class Article {
        int id, category_id, attachId;
        String title, add_time, content;
    }

    static class Attachment {
        int id;
        String file_name, content;
    }

    static class Code {
        String dm, mc;
    }

    static class Policy {
        int gzxx, spgz, dwjcblxx, dwjcblsx, grjcblxx, grjcblsx;
    }

    static class Data {
        List<Person> people;
        List<Unit> units;
        List<Movement> movements;
        List<Loan> loans;
        List<Article> articles;
        List<Attachment> attachments;
        List<Map<String, String>> outlets, projects;
        Map<String, List<Code>> codes;
        Policy freelancePolicy;
        List<Map<String, Object>> applications, complaints, hedges, withdrawals;
    }

    // ---- state that only lives while the server runs ----
    /** A logged-in user: a person (dwzh null) or a unit operator. */
    static class Session {
        String zjhm, dwzh;
        long seen;
    }

    /** One face check: a bizNo whose certify URL marks it passed; dkzh set for a spouse check. */
    static class Check {
        String bizNo, zjhm, xingming, dkzh;
        boolean passed;
        long created;
    }

    /** One month of a loan's repayment plan. */
    static class Instalment {
        int k;
        LocalDate date;
        double principal, interest, total, rest;
    }

    static final long SESSION_MILLIS = 30 * 60 * 1000;
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final Data d;
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Check> checks = new LinkedHashMap<>();
    /** Hedge amounts of the agreement page last opened for a loan account. */
    final Map<String, double[]> agreements = new HashMap<>();
    /** How long a spouse QR code stays valid. */
    long qrMillis = Long.getLong("fundserver.qrSeconds", 300) * 1000;

    Store(Data d) {
        this.d = d;
    }

    static Store load(String file) throws IOException {
        String json = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        return new Store(new Gson().fromJson(json, Data.class));
    }

    // ---- look-ups ----
    Person person(String zjhm) {
        for (Person p : d.people) if (p.zjhm.equalsIgnoreCase(nz(zjhm))) return p;
        return null;
    }

    Person personByGrzh(String grzh) {
        for (Person p : d.people) if (p.grzh.equals(grzh)) return p;
        return null;
    }

    Unit unit(String dwzh) {
        for (Unit u : d.units) if (u.dwzh.equals(dwzh)) return u;
        return null;
    }

    Operator operator(Unit u, String zjhm) {
        for (Operator o : u.operators) if (o.zjhm.equalsIgnoreCase(nz(zjhm))) return o;
        return null;
    }

    List<Person> workers(Unit u) {
        List<Person> list = new ArrayList<>();
        for (Person p : d.people) if (p.dwzh.equals(u.dwzh)) list.add(p);
        return list;
    }

    Unit freelanceUnit() {
        for (Unit u : d.units) if (u.freelance) return u;
        return null;
    }

    String codeName(String list, String dm) {
        for (Code c : d.codes.get(list)) if (c.dm.equals(dm)) return c.mc;
        return "";
    }

    // ---- deposits ----
    int dwyjce(Person p) {
        return (int) Math.ceil(p.grjcjs * unit(p.dwzh).dwjcbl / 100);
    }

    int gryjce(Person p) {
        return (int) Math.ceil(p.grjcjs * unit(p.dwzh).grjcbl / 100);
    }

    int jcehj(Person p) {
        return dwyjce(p) + gryjce(p);
    }

    List<Movement> movements(Person p, String from, String to) {
        List<Movement> list = new ArrayList<>();
        for (Movement m : d.movements) {
            if (m.grzh.equals(p.grzh) && m.fssj.compareTo(from) >= 0 && m.fssj.compareTo(to) <= 0) list.add(m);
        }
        list.sort((a, b) -> a.fssj.compareTo(b.fssj));
        return list;
    }

    void addMovement(Person p, String ywlx, double jfje, double dfje, String zy) {
        Movement m = new Movement();
        m.grzh = p.grzh;
        m.fssj = LocalDate.now().format(DAY);
        m.ywlx = ywlx;
        m.jfje = jfje;
        m.dfje = dfje;
        m.zy = zy;
        d.movements.add(m);
        p.zhye = round2(p.zhye + jfje - dfje);
    }

    /** Pays the months after the person's last paid month up to {@code end} (a later month); returns the amount. */
    double pay(Person p, YearMonth end, boolean makeUp) {
        double sum = 0;
        for (YearMonth m = month(p.jcz).plusMonths(1); !m.isAfter(end); m = m.plusMonths(1)) {
            addMovement(p, makeUp ? "补缴" : "汇缴", jcehj(p), 0, m.getYear() + "年" + String.format("%02d", m.getMonthValue()) + "月" + (makeUp ? "补缴" : "汇缴"));
            sum += jcehj(p);
        }
        p.jcz = end.toString();
        return sum;
    }

    // ---- sessions and face checks ----
    String login(String zjhm, String dwzh) {
        Session s = new Session();
        s.zjhm = zjhm;
        s.dwzh = dwzh;
        s.seen = System.currentTimeMillis();
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, s);
        return token;
    }

    /** The session of a token, or null when it is unknown or has lapsed. */
    Session session(String token) {
        Session s = token == null ? null : sessions.get(token);
        long now = System.currentTimeMillis();
        if (s == null || now - s.seen > SESSION_MILLIS) return null;
        s.seen = now;
        return s;
    }

    Check newCheck(String zjhm, String xingming, String dkzh) {
        Check c = new Check();
        c.bizNo = "ZM" + System.currentTimeMillis() + (checks.size() + 1);
        c.zjhm = zjhm;
        c.xingming = xingming;
        c.dkzh = dkzh;
        c.created = System.currentTimeMillis();
        checks.put(c.bizNo, c);
        return c;
    }

    Check passedCheck(String bizNo, String zjhm) {
        Check c = checks.get(nz(bizNo));
        if (c == null || !c.passed || !c.zjhm.equalsIgnoreCase(nz(zjhm))) throw fail("人脸认证不通过");
        return c;
    }

    /** The newest spouse check issued for a loan account. */
    Check spouseCheck(String dkzh) {
        Check last = null;
        for (Check c : checks.values()) if (dkzh.equals(c.dkzh)) last = c;
        return last;
    }

    boolean expired(Check c) {
        return !c.passed && System.currentTimeMillis() - c.created > qrMillis;
    }

    // ---- loans ----
    Loan loanOf(String zjhm) {
        for (Loan l : d.loans) if (l.zjhm.equals(zjhm) || zjhm.equals(l.pozjhm)) return l;
        return null;
    }

    Loan loan(String dkzh) {
        for (Loan l : d.loans) if (l.dkzh.equals(dkzh)) return l;
        return null;
    }

    /** The whole plan: "01" equal instalments, "02" equal principal, monthly from the grant date. */
    List<Instalment> schedule(Loan l) {
        List<Instalment> list = new ArrayList<>();
        double r = l.dkll / 100 / 12, rest = l.dkje;
        double pmt = l.dkje * r / (1 - Math.pow(1 + r, -l.qx));
        LocalDate start = LocalDate.parse(l.ffrq);
        for (int k = 1; k <= l.qx; k++) {
            Instalment i = new Instalment();
            i.k = k;
            i.date = start.plusMonths(k);
            i.interest = round2(rest * r);
            i.principal = k == l.qx ? rest : round2("01".equals(l.hkfs) ? pmt - i.interest : (double) l.dkje / l.qx);
            i.total = round2(i.principal + i.interest);
            rest = round2(rest - i.principal);
            i.rest = rest;
            list.add(i);
        }
        return list;
    }

    /** Instalments due up to today count as repaid. */
    static int paidCount(List<Instalment> plan) {
        int n = 0;
        while (n < plan.size() && !plan.get(n).date.isAfter(LocalDate.now())) n++;
        return n;
    }

    Map<String, Object> hedgeOf(String dkzh) {
        for (Map<String, Object> h : d.hedges) if (dkzh.equals(h.get("dkzh"))) return h;
        return null;
    }

    // ---- helpers ----
    static String nz(String s) {
        return s == null ? "" : s.trim();
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** A month given as yyyy-MM, yyyyMM, yyyy-MM-dd or yyyy年MM月. */
    static YearMonth month(String s) {
        String digits = nz(s).replaceAll("[^0-9]", "");
        if (digits.length() < 6) throw fail("年月格式不正确：" + s);
        return YearMonth.of(Integer.parseInt(digits.substring(0, 4)), Integer.parseInt(digits.substring(4, 6)));
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** GB 11643 check of an 18-character ID number: birth date and check digit. */
    static boolean validId(String id) {
        if (id == null || !id.matches("\\d{17}[0-9Xx]")) return false;
        try {
            LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (RuntimeException e) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
