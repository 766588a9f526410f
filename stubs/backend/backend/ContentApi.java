// Stand-in for the app's backend HTTP API, which cannot be had here: learning content, campaigns, messages.
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/** Banners, skill articles, courses, FAQ, documents, rewards and invites, popups, the message center. */
class ContentApi extends Api {

    ContentApi(State s) {
        super(s);
    }

    @Override
    void register(Map<String, BackendServer.Handler> routes) {
        routes.put(V1 + "banner/index", this::banners);
        routes.put(V1 + "operate/construction_skills", this::articles);
        routes.put(V1 + "operate/college", this::courses);
        routes.put(V1 + "operate/info", this::document);
        routes.put(V1 + "question/index", this::faq);
        routes.put(V1 + "worker/reward_stock", this::rewardStock);
        routes.put(V1 + "worker/invite", this::invite);
        routes.put(V1 + "worker/bag_message", this::redPackets);
        routes.put(V1 + "worker/no_examin", this::uncertifiedMerchants);
        routes.put(V1 + "worker/worker_mail_list", this::mails);
        routes.put(V1 + "worker/worker_mail", this::unreadMails);
        routes.put(V1 + "worker/del_mail", this::deleteMail);
        routes.put(V1 + "worker/clear_mail", this::readMails);
    }

    /** {type: 1 learn tab, 2 college, 3 skill articles}. */
    private Object banners(BackendServer.Request r) {
        if (me(r) == null) {
            return lost(401);
        }
        List<Object> list = new ArrayList<>();
        List<State.Banner> banners = s.seed.banners.get(r.param("type", ""));
        if (banners != null) {
            for (State.Banner b : banners) {
                // A link is a page of this server, a marker the app knows (OpenRedEnvelopeActivity) or empty.
                list.add(obj("op_cover_image", s.url(b.op_cover_image), "w_link", b.w_link.startsWith("static/") ? s.url(b.w_link) : b.w_link));
            }
        }
        return ok("获取成功", list);
    }

    /** {type: 3 wall, 2 floor, 1 ceiling, page, limit[, keywords]}. */
    private Object articles(BackendServer.Request r) {
        return ok("获取成功", documents(s.seed.articles, r.param("type"), r));
    }

    /** {page, limit[, keywords]}. */
    private Object courses(BackendServer.Request r) {
        return ok("获取成功", documents(s.seed.courses, null, r));
    }

    private List<Object> documents(List<State.Document> docs, String type, BackendServer.Request r) {
        List<Object> found = new ArrayList<>();
        String keywords = r.param("keywords", "").trim();
        for (State.Document d : docs) {
            if ((type == null || String.valueOf(d.type).equals(type)) && d.op_title.contains(keywords)) {
                found.add(obj("id", d.id, "op_title", d.op_title, "op_cover_image", s.url(d.op_cover_image)));
            }
        }
        return page(found, r.intParam("page", 1), r.intParam("limit", 20));
    }

    /** {id}: an article's PDF or a course's page. */
    private Object document(BackendServer.Request r) {
        List<State.Document> all = new ArrayList<>(s.seed.articles);
        all.addAll(s.seed.courses);
        for (State.Document d : all) {
            if (String.valueOf(d.id).equals(r.param("id"))) {
                return ok("获取成功", obj("op_file", s.url(d.op_file), "op_type_f_i", d.op_type_f_i));
            }
        }
        return fail(404, "内容不存在");
    }

    /** {type[, keywords]}. */
    private Object faq(BackendServer.Request r) {
        List<Object> list = new ArrayList<>();
        String keywords = r.param("keywords", "").trim();
        for (State.Faq f : s.seed.faq) {
            if (String.valueOf(f.type).equals(r.param("type", "").trim())
                    && (f.title.contains(keywords) || f.content.contains(keywords))) {
                list.add(obj("id", f.id, "title", f.title, "content", f.content));
            }
        }
        return ok("获取成功", list);
    }

    /** {type: 1 invite workers, 2 invite merchants, 3 complete an order}. */
    private Object rewardStock(BackendServer.Request r) {
        if (me(r) == null) {
            return lost(401);
        }
        Integer stock = s.seed.reward_stock.get(r.param("type", ""));
        if (stock == null) {
            return fail(400, "活动不存在");
        }
        return ok(stock > 0 ? "获取成功" : "本期奖励已发放完毕，敬请期待下期活动", obj("stock", stock));
    }

    /** {type: 1 merchant, 2 worker (also without a type)}: the address the worker's invite QR code carries. */
    private Object invite(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        String type = r.param("type", "2");
        if (!"1".equals(type) && !"2".equals(type)) {
            return fail(400, "邀请类型不存在");
        }
        return ok("获取成功", s.url("invite/" + ("1".equals(type) ? "merchant" : "worker") + "?code=" + w.invite_code));
    }

    /** {type}: red packets that arrived since the last call, each shown once. */
    private Object redPackets(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        List<Object> list = new ArrayList<>();
        for (String amount : w.red_packets) {
            list.add(obj("number", amount));
        }
        w.red_packets.clear();
        return ok("获取成功", list);
    }

    /** Merchants the worker works with that have not finished their certification. */
    private Object uncertifiedMerchants(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        return ok("获取成功", w.uncertified_merchants);
    }

    /** GET {page, limit}: newest first. */
    private Object mails(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        List<State.Mail> sorted = new ArrayList<>(w.mails);
        sorted.sort((a, b) -> Long.compare(b.m_create_time, a.m_create_time));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        List<Object> rows = new ArrayList<>();
        for (State.Mail m : sorted) {
            rows.add(obj("id", m.id, "m_id", m.m_id, "m_title", m.m_title, "m_count", m.m_count,
                    "m_create_time", format.format(new Date(m.m_create_time * 1000)), "m_status", m.m_status,
                    "m_type", m.m_type, "is_jump_link", m.is_jump_link, "m_url", s.url(m.m_url), "m_query", m.m_query));
        }
        return ok("获取成功", page(rows, r.intParam("page", 1), r.intParam("limit", 20)));
    }

    private Object unreadMails(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        int count = 0;
        for (State.Mail m : w.mails) {
            count += m.m_status == 1 ? 1 : 0;
        }
        return ok("获取成功", obj("count", count));
    }

    /** {m_id}. */
    private Object deleteMail(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        for (State.Mail m : w.mails) {
            if (String.valueOf(m.m_id).equals(r.param("m_id"))) {
                w.mails.remove(m);
                return ok("删除成功", null);
            }
        }
        return fail(400, "消息不存在");
    }

    /** {[id]}: marks one message read, or all of them without an id. */
    private Object readMails(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        boolean found = blank(r.param("id"));
        for (State.Mail m : w.mails) {
            if (blank(r.param("id")) || String.valueOf(m.id).equals(r.param("id"))) {
                m.m_status = 2;
                found = true;
            }
        }
        return found ? ok("已读", null) : fail(400, "消息不存在");
    }

    private static List<Object> page(List<Object> items, int page, int limit) {
        int size = limit > 0 ? limit : 20;
        int from = Math.max(0, (page - 1) * size);
        return from >= items.size() ? new ArrayList<>() : new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
    }
}
