/*
 * Stand-in of the housing-fund server: personal and unit login, registration, and the face checks
 * (a bizNo and a certify URL on this server, the result queries, the spouse's QR code as a PNG).
 */
package fundserver;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import fundserver.FundServer.Req;
import fundserver.Store.Check;
import fundserver.Store.Operator;
import fundserver.Store.Person;
import fundserver.Store.Unit;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static fundserver.FundServer.obj;
import static fundserver.Store.fail;

class AccountApi {

    static void register(FundServer s) {
        s.open("/android/login/userLogin", AccountApi::userLogin);
        s.open("/android/login/unitLogin", AccountApi::unitLogin);
        s.open("/android/regist/verifyPersonOpenAccount", req -> {
            Person p = registeringPerson(req);
            if (p.password != null) throw fail("该身份证号已注册，请直接登录");
            return registInit(s, req.store.newCheck(p.zjhm, p.xingming, null));
        });
        s.open("/android/regist/verifyPass", req -> {
            Person p = registeringPerson(req);
            req.store.passedCheck(req.param("bizNo"), p.zjhm);
            if (p.password != null) throw fail("该身份证号已注册，请直接登录");
            p.password = password(req);
            return "注册成功";
        });
        s.open("/android/regist/verifyUnitOpenAccount", req -> {
            Operator o = registeringOperator(req);
            if (o.password != null) throw fail("该经办人已注册，请直接登录");
            return registInit(s, req.store.newCheck(o.zjhm, o.xingming, null));
        });
        s.open("/android/regist/verifyUnitPass", req -> {
            Operator o = registeringOperator(req);
            req.store.passedCheck(req.param("bizNo"), o.zjhm);
            if (o.password != null) throw fail("该经办人已注册，请直接登录");
            o.password = password(req);
            return "注册成功";
        });
        s.route("/android/zhima/getCertifyURL", req -> {
            Store st = req.store;
            String name = req.session.dwzh == null ? req.person().xingming
                    : st.operator(st.unit(req.session.dwzh), req.session.zjhm).xingming;
            return certifyInit(s, st.newCheck(req.session.zjhm, name, null));
        });
        s.open("/android/zhima/getCertifyURLByNameAndIDCardNo/anon", req -> {
            if (!Store.validId(req.text("IDCardNo"))) throw fail("身份证号码不正确");
            if (req.text("name").isEmpty()) throw fail("请填写姓名");
            return certifyInit(s, req.store.newCheck(req.text("IDCardNo").toUpperCase(), req.text("name"), null));
        });
        s.open("/android/zhima/queryCertifyResult/anon", req -> {
            Check c = req.store.checks.get(req.text("bizNo"));
            if (c == null) throw fail("认证流水号不存在");
            return certifyResult(c);
        });
        s.open("/android/zhima/getUrlAndCreate2Dcode/anon", req -> {
            Store.Loan l = req.store.loan(req.text("dkzh"));
            if (l == null || l.pozjhm == null) throw fail("贷款账号不存在或贷款无配偶信息");
            Person sp = req.store.person(l.pozjhm);
            if (!sp.zjhm.equalsIgnoreCase(req.text("peZJHM")) || !sp.xingming.equals(req.text("peXingMing"))) {
                throw fail("配偶信息与贷款信息不一致");
            }
            return new FundServer.Raw(200, "image/png", qrPng(certifyUrl(s, req.store.newCheck(sp.zjhm, sp.xingming, l.dkzh))));
        });
        s.route("/android/zhima/queryCertifyResultByDKZH", req -> {
            Check c = req.store.spouseCheck(req.text("dkzh"));
            if (c == null) throw fail("请先生成配偶认证二维码");
            if (req.store.expired(c)) throw fail("二维码过期");
            return certifyResult(c);
        });
        // the page the certify URL opens: visiting it is the passed face check
        s.open("/certify", req -> {
            Check c = req.store.checks.get(req.text("bizNo"));
            if (c == null) return FundServer.html(404, "认证请求不存在", "");
            if (req.store.expired(c)) return FundServer.html(410, "二维码过期", "<p>请重新获取二维码。</p>");
            c.passed = true;
            return FundServer.html(200, "人脸认证通过", "<p>" + c.xingming + "，您的身份已核验，请返回客户端继续办理。</p>");
        });
    }

    static Object userLogin(Req req) {
        Person p = req.store.person(req.text("IDCardNo"));
        if (p == null) throw fail("该身份证号未在公积金中心开户");
        if (p.password == null) throw fail("该用户尚未注册，请先注册");
        if (!p.password.equals(req.text("password"))) throw fail("身份证号或密码错误");
        return req.store.login(p.zjhm, null);
    }

    static Object unitLogin(Req req) {
        Unit u = req.store.unit(req.text("dwzh"));
        if (u == null) throw fail("单位账号不存在");
        Operator o = req.store.operator(u, req.text("IDCardNo"));
        if (o == null) throw fail("您不是该单位登记的经办人");
        if (o.password == null) throw fail("该经办人尚未注册，请先注册");
        if (!o.password.equals(req.text("password"))) throw fail("身份证号或密码错误");
        return req.store.login(o.zjhm, u.dwzh);
    }

    /** A person may register once he has a fund account and gives his name as recorded. */
    private static Person registeringPerson(Req req) {
        if (!Store.validId(req.text("IDCardNo"))) throw fail("身份证号码不正确");
        Person p = req.store.person(req.text("IDCardNo"));
        if (p == null) throw fail("未查询到您的公积金账户，请先开户");
        if (!p.xingming.equals(req.text("xingming"))) throw fail("姓名与身份证号不一致");
        return p;
    }

    /** An operator may register for a unit that lists him. */
    private static Operator registeringOperator(Req req) {
        Unit u = req.store.unit(req.text("dwzh"));
        if (u == null) throw fail("单位账号不存在");
        Operator o = req.store.operator(u, req.text("IDCardNo"));
        if (o == null) throw fail("您不是该单位登记的经办人");
        if (!o.xingming.equals(req.text("xingming"))) throw fail("姓名与身份证号不一致");
        return o;
    }

    private static String password(Req req) {
        if (req.text("password").isEmpty()) throw fail("请设置登录密码");
        return req.text("password");
    }

    static String certifyUrl(FundServer s, Check c) {
        return s.baseUrl() + "certify?bizNo=" + c.bizNo;
    }

    private static Object registInit(FundServer s, Check c) {
        return obj("bizNo", c.bizNo, "url", certifyUrl(s, c));
    }

    private static Object certifyInit(FundServer s, Check c) {
        return obj("bizNo", c.bizNo, "body", certifyUrl(s, c));
    }

    private static Object certifyResult(Check c) {
        boolean passed = c.passed;
        return obj("code", "10000", "msg", "Success", "success", true, "passed", passed + "",
                "failedReason", passed ? null : "未完成人脸认证");
    }

    /** A grey-scale PNG of the QR code of {@code text}, eight pixels a module. */
    static byte[] qrPng(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0);
        int scale = 8, w = m.getWidth() * scale, h = m.getHeight() * scale;
        ByteArrayOutputStream rows = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            rows.write(0); // filter type: none
            for (int x = 0; x < w; x++) rows.write(m.get(x / scale, y / scale) ? 0 : 255);
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(z)) {
            rows.writeTo(out);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 0, 0, 0, 0}).array());
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        png.write(ByteBuffer.allocate(4).putInt(data.length).array());
        png.write(t);
        png.write(data);
        png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
