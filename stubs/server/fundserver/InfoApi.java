/*
 * Stand-in of the housing-fund server: outlets, partner housing projects, articles (policies,
 * guides, downloads) with their attachments, and complaints and advice.
 */
package fundserver;

import fundserver.FundServer.Req;
import fundserver.Store.Article;
import fundserver.Store.Attachment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static fundserver.FundServer.obj;
import static fundserver.Store.fail;

class InfoApi {

    static final int PAGE = 10;

    static void register(FundServer s) {
        s.open("/android/gbDwCheckJcgjjwd/page/anon", req -> req.store.d.outlets);
        // start is the 0-based offset of the first project
        s.open("/android/loanRealtyDeveloper/houses/anon", req -> {
            List<?> all = req.store.d.projects;
            int from = Math.min(Math.max(req.number("start", 0), 0), all.size());
            return all.subList(from, Math.min(from + PAGE, all.size()));
        });
        // start is the 1-based row number of the first article; the newest come first
        s.open("/android/anon/article/list", req -> {
            List<Article> all = new ArrayList<>();
            for (Article a : req.store.d.articles) if (a.category_id == req.number("category_id", -1)) all.add(a);
            all.sort((a, b) -> b.add_time.compareTo(a.add_time));
            List<Object> page = new ArrayList<>();
            for (int row = Math.max(req.number("start", 1), 1); row <= all.size() && page.size() < PAGE; row++) {
                Article a = all.get(row - 1);
                page.add(obj("ROWS", row, "id", a.id, "title", a.title, "add_time", a.add_time));
            }
            return page;
        });
        s.open("/android/anon/article/index", req -> {
            for (Article a : req.store.d.articles) {
                if (a.id == req.number("id", -1)) {
                    Attachment f = attachment(req, a.attachId);
                    return obj("id", a.id, "title", a.title, "add_time", a.add_time, "content", a.content,
                            "attachId", a.attachId, "file_name", f == null ? null : f.file_name);
                }
            }
            throw fail("文章不存在");
        });
        // an article's attachment: id is its attachId
        s.open("/android/anon/attach/download", req -> {
            Attachment f = attachment(req, req.number("id", -1));
            if (f == null) throw fail("附件不存在");
            FundServer.Raw raw = new FundServer.Raw(200, "application/octet-stream", f.content.getBytes(StandardCharsets.UTF_8));
            raw.fileName = f.file_name;
            return raw;
        });
        s.route("/android/consulationQuestion/insertConsulationQuestion", req -> {
            for (String name : new String[]{"name", "telephone", "businessType", "consultingContent"}) {
                if (req.text(name).isEmpty()) throw fail("请填写完整的投诉建议信息");
            }
            if (req.text("consultingContent").length() > 200) throw fail("内容不能超过200字");
            req.store.d.complaints.add(obj("name", req.text("name"), "telephone", req.text("telephone"),
                    "businessType", req.text("businessType"), "consultingContent", req.text("consultingContent"),
                    "zjhm", req.session.zjhm, "tjsj", Store.now()));
            return FundServer.result(0, "提交成功，我们将尽快答复", req.store.d.complaints.size());
        });
    }

    private static Attachment attachment(Req req, int id) {
        for (Attachment f : req.store.d.attachments) if (f.id == id) return f;
        return null;
    }
}
