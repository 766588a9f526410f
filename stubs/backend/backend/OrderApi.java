// Stand-in for the app's backend HTTP API, which cannot be had here: orders.
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;
import static backend.BackendServer.reply;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The order square, taking and applying, assigned orders, my orders, finishing, progress and
 * evaluations. An order's status: 0 open (or assigned to worker_id, not yet accepted), 2 taken,
 * 3 finish reported, 4 finished, -1 cancelled, -2 refused. A worker who applied sees 1.
 */
class OrderApi extends Api {

    static final int PAGE_SIZE = 20;
    static final int MIN_CREDIT = 60;
    static final int MAX_FINISH_PHOTOS = 9;

    OrderApi(State s) {
        super(s);
    }

    @Override
    void register(Map<String, BackendServer.Handler> routes) {
        routes.put(V1 + "worker/w_index_nearby", this::nearby);
        routes.put(V1 + "worker/w_order_detail", this::detail);
        routes.put(V1 + "worker/w_take_order_new", this::take);
        routes.put(V13 + "worker/apply_order", this::apply);
        routes.put(V1 + "worker/w_cancel_order", this::cancel);
        routes.put(V13 + "worker/cancel_grba_order", this::cancel);
        routes.put(V1 + "worker/apply_private_domain", this::acceptAssigned);
        routes.put(V13 + "worker/recruit_agree", this::acceptAssigned);
        routes.put(V1 + "worker/cancel_private_domain", this::refuseAssigned);
        routes.put(V13 + "worker/recruit_refuse", this::refuseAssigned);
        routes.put(V1 + "worker/w_list_order", this::myOrders);
        routes.put(V1 + "worker/order_class", this::myOrderCounts);
        routes.put(V1 + "worker/unreadMsg", this::unread);
        routes.put(V1 + "worker/del_unread", this::clearUnread);
        routes.put(V1 + "worker/w_finish_order", this::finish);
        routes.put(V1 + "worker/order_progress", this::progress);
        routes.put(V1 + "worker/w_order_eva", this::evaluation);
    }

    // ---- order square

    /** {page[, keyword]}: open orders, newest first, 20 a page. */
    private Object nearby(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(444);
        }
        List<State.Order> found = new ArrayList<>();
        for (State.Order o : s.seed.orders) {
            if (o.status == 0 && o.is_private == 0 && matches(o, r.param("keyword"))) {
                found.add(o);
            }
        }
        List<Object> rows = new ArrayList<>();
        for (State.Order o : page(found, r.intParam("page", 1))) {
            rows.add(row(o, w));
        }
        return ok("获取成功", rows);
    }

    /** {id[, type]}: one order; marks it seen by the worker. */
    private Object detail(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        State.Order o = s.order(r.param("id"));
        if (o == null || (o.is_private == 1 && o.worker_id != w.id)) {
            return fail(404, "订单不存在");
        }
        if (!o.seen_by.contains(w.id)) {
            o.seen_by.add(w.id);
        }
        return ok("获取成功", detail(o, w));
    }

    /** {id}: applies for an open order (contractor orders). */
    private Object take(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        State.Order o = s.order(r.param("id"));
        Object refused = applyFor(w, o);
        return refused != null ? refused : ok("接单成功，请等待商家确认", obj("id", o.id));
    }

    /** v13 {order_id, order_type}: applies for an open order (point-worker orders). */
    private Object apply(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        Object refused = applyFor(w, s.order(r.param("order_id")));
        return refused != null ? refused : ok("报名成功，请等待商家确认", obj("id", r.param("order_id")));
    }

    /** Records the worker as an applicant, or answers why not (null when recorded). */
    private Object applyFor(State.Worker w, State.Order o) {
        if (o == null || o.status != 0 || o.is_private == 1) {
            return fail(401, "接单失败,请刷新后重试");
        }
        if (w.is_real_name != 3) {
            return fail(555, "接单前请先完成实名认证");
        }
        if (w.service_areas.isEmpty()) {
            return fail(2041, "您还未添加服务地区，请先完善服务信息");
        }
        if (w.credit < MIN_CREDIT) {
            return fail(999, "您的信誉分为" + w.credit + "分，低于" + MIN_CREDIT + "分，暂时不能接单");
        }
        if (!inServiceArea(w, o)) {
            return fail(403, "该订单不在您的服务地区内");
        }
        if (applicant(o, w) != null) {
            return fail(402, "请勿重复接单");
        }
        if (o.applicants.size() >= o.worker_num) {
            return fail(404, "接单失败,已有" + o.applicants.size() + "人接单");
        }
        State.Applicant a = new State.Applicant();
        a.worker_id = w.id;
        a.time = State.now();
        o.applicants.add(a);
        addProgress(o, "申请接单", w.w_username + "申请接单，等待商家确认");
        return null;
    }

    private static boolean inServiceArea(State.Worker w, State.Order o) {
        for (State.ServiceArea a : w.service_areas) {
            if (a.w_city == o.o_city && a.w_district == o.o_district) {
                return true;
            }
        }
        return false;
    }

    /**
     * {id | order_id[, o_cancel_reason | reason]}: withdraws an application, or cancels an order
     * the worker has taken.
     */
    private Object cancel(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        State.Order o = s.order(r.param("id", r.param("order_id")));
        if (o == null) {
            return fail(404, "订单不存在");
        }
        if (o.worker_id == w.id && o.status == 2) {
            o.status = -1;
            o.o_w_cancel_time = State.now();
            o.o_cancel_reason = r.param("o_cancel_reason", r.param("reason", ""));
            addProgress(o, "取消订单", "师傅取消了订单" + (o.o_cancel_reason.isEmpty() ? "" : "：" + o.o_cancel_reason));
            return ok("订单已取消", null);
        }
        State.Applicant a = applicant(o, w);
        if (a != null && o.status == 0) {
            o.applicants.remove(a);
            addProgress(o, "取消申请", w.w_username + "取消了接单申请");
            return ok("已取消申请", null);
        }
        return fail(401, "该订单当前不能取消");
    }

    // ---- orders assigned to the worker (指派 / recruitment)

    private State.Order assigned(BackendServer.Request r, State.Worker w) {
        State.Order o = s.order(r.param("id", r.param("order_id")));
        return o != null && o.is_private == 1 && o.worker_id == w.id && o.status == 0 ? o : null;
    }

    /** {id | order_id}: accepts an assigned order, which the worker then holds. */
    private Object acceptAssigned(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        State.Order o = assigned(r, w);
        if (o == null) {
            return fail(401, "订单已失效，请刷新后重试");
        }
        if (w.is_real_name != 3) {
            return fail(555, "接单前请先完成实名认证");
        }
        o.status = 2;
        o.assign_read = true;
        o.o_w_take_time = State.now();
        addProgress(o, "接单", w.w_username + "接受了商家指派的订单");
        return ok("接单成功", null);
    }

    /** {id | order_id, reason}: refuses an assigned order. */
    private Object refuseAssigned(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        State.Order o = assigned(r, w);
        if (o == null) {
            return fail(401, "订单已失效，请刷新后重试");
        }
        String reason = r.param("reason", "");
        // The v13 recruitment refusal sends only {order_id}; the v1 refusal must give a reason.
        if (blank(reason) && r.path.startsWith(V1)) {
            return fail(400, "请选择原因");
        }
        o.status = -2;
        o.assign_read = true;
        o.o_w_cancel_time = State.now();
        o.o_cancel_reason = reason;
        addProgress(o, "拒绝订单", "师傅拒绝了商家指派：" + reason);
        return ok("已拒绝该订单", null);
    }

    // ---- my orders

    /** {p[, status][, keyword]}: the orders the worker applied for, was assigned or holds. */
    private Object myOrders(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        List<State.Order> found = new ArrayList<>();
        for (State.Order o : mine(w)) {
            if ((blank(r.param("status")) || String.valueOf(tab(statusFor(o, w))).equals(r.param("status").trim()))
                    && matches(o, r.param("keyword"))) {
                found.add(o);
            }
        }
        int p = r.intParam("p", 1);
        List<Object> rows = new ArrayList<>();
        for (State.Order o : page(found, p)) {
            rows.add(row(o, w));
        }
        if (rows.isEmpty()) {
            return reply(201, "暂无相关订单", null);
        }
        return ok("获取成功", obj("count", found.size(), "page", p, "result", rows));
    }

    /** The my-orders tab a status belongs to: 3 and 4 under finished (4), refusals under cancelled (-1). */
    private static int tab(int status) {
        return status >= 3 ? 4 : status < 0 ? -1 : status;
    }

    private Object myOrderCounts(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        int[] counts = new int[6];
        int[] tabs = {0, 1, 2, 4, -1};
        for (State.Order o : mine(w)) {
            counts[0]++;
            for (int i = 0; i < tabs.length; i++) {
                if (tab(statusFor(o, w)) == tabs[i]) {
                    counts[i + 1]++;
                }
            }
        }
        return ok("获取成功", obj("all", counts[0], "assign", counts[1], "confirmed", counts[2],
                "received", counts[3], "finish", counts[4], "cancelled", counts[5]));
    }

    /** The number of orders newly assigned to the worker and not yet looked at. */
    private Object unread(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        int assign = 0;
        for (State.Order o : s.seed.orders) {
            if (o.is_private == 1 && o.worker_id == w.id && o.status == 0 && !o.assign_read) {
                assign++;
            }
        }
        return ok("获取成功", obj("assign", assign));
    }

    private Object clearUnread(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        for (State.Order o : s.seed.orders) {
            if (o.worker_id == w.id) {
                o.assign_read = true;
            }
        }
        return ok("操作成功", null);
    }

    /** Multipart {id, file1..file9}: reports a taken order finished, with completion photos. */
    private Object finish(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        State.Order o = s.order(r.param("id"));
        if (o == null || o.worker_id != w.id || o.status != 2) {
            return fail(401, "订单状态已变更，请刷新后重试");
        }
        // One photo per part name (file1..file9), as a form field holds one file: a repeated name keeps the last.
        Map<String, BackendServer.Upload> photos = new LinkedHashMap<>();
        for (BackendServer.Upload f : r.files) {
            photos.put(f.field, f);
        }
        if (photos.size() > MAX_FINISH_PHOTOS) {
            return fail(400, "最多上传" + MAX_FINISH_PHOTOS + "张完工照片");
        }
        for (BackendServer.Upload f : photos.values()) {
            o.finish_images.add(StaticFiles.store(s, "finish-" + o.id, f));
        }
        o.status = 3;
        o.o_w_finish_time = State.now();
        addProgress(o, "申请完工", "师傅上传了" + photos.size() + "张完工照片，等待商家确认");
        return ok("提交成功，等待商家确认完工", null);
    }

    private Object progress(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        State.Order o = s.order(r.param("id"));
        if (o == null) {
            return fail(404, "订单不存在");
        }
        List<Object> list = new ArrayList<>();
        for (State.Progress p : o.progress) {
            list.add(obj("title", p.title, "time", p.time, "remark", p.remark));
        }
        return ok("获取成功", list);
    }

    private Object evaluation(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        State.Order o = s.order(r.param("id"));
        if (o == null) {
            return fail(404, "订单不存在");
        }
        State.Evaluation e = o.evaluation;
        if (e == null) {
            return reply(201, "暂未收到评价", null);
        }
        return ok("获取成功", obj("service", e.service, "efficiency", e.efficiency, "level", e.level,
                "avg", Math.round((e.service + e.efficiency + e.level) / 3.0f), "create_time", e.create_time,
                "o_no", o.o_no));
    }

    // ---- shapes and helpers

    private List<State.Order> mine(State.Worker w) {
        List<State.Order> list = new ArrayList<>();
        for (State.Order o : s.seed.orders) {
            if (o.worker_id == w.id || applicant(o, w) != null) {
                list.add(o);
            }
        }
        return list;
    }

    private static State.Applicant applicant(State.Order o, State.Worker w) {
        for (State.Applicant a : o.applicants) {
            if (a.worker_id == w.id) {
                return a;
            }
        }
        return null;
    }

    private static int statusFor(State.Order o, State.Worker w) {
        return o.worker_id != w.id && o.status == 0 && applicant(o, w) != null ? 1 : o.status;
    }

    private static void addProgress(State.Order o, String title, String remark) {
        State.Progress p = new State.Progress();
        p.title = title;
        p.time = State.now();
        p.remark = remark;
        o.progress.add(p);
    }

    /** Newest first, then the 1-based page. */
    private static List<State.Order> page(List<State.Order> orders, int page) {
        List<State.Order> sorted = new ArrayList<>(orders);
        sorted.sort((a, b) -> Long.compare(b.createtime, a.createtime));
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        return from >= sorted.size() ? new ArrayList<>() : sorted.subList(from, Math.min(sorted.size(), from + PAGE_SIZE));
    }

    private boolean matches(State.Order o, String keyword) {
        if (blank(keyword)) {
            return true;
        }
        State.Merchant m = s.merchant(o.o_merch_id);
        String text = o.o_no + o.o_address + o.o_build_types + titles(o) + s.tradeName(o.type_worker_id) + o.s_name + o.o_remark
                + m.m_name + s.regionName(o.o_province) + s.regionName(o.o_city) + s.regionName(o.o_district);
        return text.contains(keyword.trim());
    }

    /** The project titles of the "title:text" items, as the list rows show them. */
    private static String titles(State.Order o) {
        List<String> t = new ArrayList<>();
        for (String item : o.o_objects) {
            t.add(item.split(":", 2)[0]);
        }
        return String.join("、", t);
    }

    private List<String> urls(List<String> paths) {
        List<String> list = new ArrayList<>();
        for (String p : paths) {
            list.add(s.url(p));
        }
        return list;
    }

    /** The fields list rows and details share. Times are unix seconds; unset ones are left out. */
    private Map<String, Object> common(State.Order o, State.Worker w) {
        State.Merchant m = s.merchant(o.o_merch_id);
        State.Applicant a = applicant(o, w);
        Map<String, Object> d = obj("id", o.id, "o_no", o.o_no, "order_type", o.order_type, "is_private", o.is_private,
                "status", statusFor(o, w), "o_merch_id", o.o_merch_id, "o_province", o.o_province, "o_city", o.o_city,
                "o_district", o.o_district, "province_name", s.regionName(o.o_province),
                "city_name", s.regionName(o.o_city), "district_name", s.regionName(o.o_district),
                "o_address", o.o_address, "o_lat", o.o_lat, "o_lng", o.o_lng, "o_name", o.o_name, "o_phone", o.o_phone,
                "o_build_type", o.o_build_type, "o_build_types", o.o_build_types, "o_area", o.o_area,
                "o_object", titles(o), "o_note", String.join("、", o.o_notes), "o_remark", o.o_remark,
                "s_name", o.s_name, "o_service_type", o.o_service_type,
                "pay_type", o.pay_type, "pay_money", o.pay_money, "o_fee", o.o_fee,
                "worker_num", o.worker_num, "type_worker_id", o.type_worker_id, "type_worker_name", s.tradeName(o.type_worker_id),
                "createtime", o.createtime, "o_start_time", o.o_start_time, "o_finish_time", o.o_finish_time,
                "o_days", o.o_days, "o_merchant_img_dis", urls(o.merchant_images),
                "is_see", o.seen_by.contains(w.id) ? 1 : 0, "is_apply", a != null ? 1 : 0,
                "apply_counts", o.applicants.size(), "is_evaluate", o.evaluation != null ? 1 : 0,
                "m_name", m.m_name, "m_avatar", s.url(m.m_avatar), "avatar", s.url(m.m_avatar),
                "m_username", m.m_username, "m_contact", m.m_contact);
        putTime(d, "apply_time", a == null ? 0 : a.time);
        putTime(d, "o_w_take_time", o.o_w_take_time);
        putTime(d, "o_w_finish_time", o.o_w_finish_time);
        putTime(d, "o_w_cancel_time", o.o_w_cancel_time);
        return d;
    }

    /** A row of w_index_nearby and w_list_order: o_objects is the titles as one text. */
    private Map<String, Object> row(State.Order o, State.Worker w) {
        Map<String, Object> d = common(o, w);
        d.put("o_objects", titles(o));
        // The my-orders row shows one cancel time for every kind of cancellation or refusal.
        putTime(d, "o_m_cancel_time", o.o_m_cancel_time != 0 ? o.o_m_cancel_time : o.o_w_cancel_time);
        return d;
    }

    /** w_order_detail: o_objects as "title:text" items, the merchant, photos and cancel details. */
    private Map<String, Object> detail(State.Order o, State.Worker w) {
        Map<String, Object> d = common(o, w);
        State.Merchant m = s.merchant(o.o_merch_id);
        int cooperation = 0;
        for (State.Order other : s.seed.orders) {
            if (other.o_merch_id == o.o_merch_id && other.worker_id == w.id && other.status == 4) {
                cooperation++;
            }
        }
        d.put("o_objects", o.o_objects);
        d.put("o_notes", o.o_notes);
        d.put("o_finish_img", urls(o.finish_images));
        d.put("applyCount", o.applicants.size());
        d.put("cooperation", cooperation);
        d.put("o_cancel_reason", o.o_cancel_reason);
        putTime(d, "o_m_cancel_time", o.o_m_cancel_time);
        d.put("merchant", obj("m_name", m.m_name, "m_avatar", s.url(m.m_avatar), "m_username", m.m_username,
                "m_contact", m.m_contact, "m_address", m.m_address, "m_province", m.m_province,
                "m_ctiy", m.m_ctiy, "m_district", m.m_district));
        return d;
    }

    private static void putTime(Map<String, Object> d, String key, long seconds) {
        if (seconds != 0) {
            d.put(key, seconds);
        }
    }
}
