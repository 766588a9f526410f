// Stand-in for the app's backend HTTP API, which cannot be had here: the worker's profile.
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Profile, labels, trade, service areas, real-name verification, credentials, uploads. */
class ProfileApi extends Api {

    static final int MAX_LABELS = 2;
    static final int MAX_AREAS = 3;

    ProfileApi(State s) {
        super(s);
    }

    @Override
    void register(Map<String, BackendServer.Handler> routes) {
        routes.put(V1 + "worker/worker_msg", this::workerMsg);
        routes.put(V1 + "worker/w_index_edit", this::editProfile);
        routes.put(V1 + "worker/label_list", this::labelList);
        routes.put(V1 + "worker/label_save", this::labelSave);
        routes.put(V13 + "worker/get_type_worker", this::trades);
        routes.put(V1 + "worker/change_type_work", this::changeTrade);
        routes.put(V1 + "worker/w_service_list", this::areaList);
        routes.put(V1 + "worker/w_service_save", this::areaSave);
        routes.put(V1 + "worker/w_service_del", this::areaDelete);
        routes.put(V1 + "worker/w_verify_token", this::verifyToken);
        routes.put(V1 + "worker/w_verify_result", this::verifyResult);
        routes.put(V1 + "worker/real", this::real);
        routes.put(V1 + "worker/prove_info", this::proveInfo);
        routes.put(V1 + "worker/other_prove", this::otherProve);
        routes.put(V1 + "worker/prove_save", this::driverProve);
        routes.put(V1 + "upload/index", this::upload);
    }

    private Object workerMsg(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(444);
        }
        List<String> labels = new ArrayList<>();
        for (State.Label l : s.seed.labels) {
            if (w.labels.contains(l.id)) {
                labels.add(l.l_name);
            }
        }
        return ok("获取成功", obj("w_username", w.w_username, "w_avatar", s.url(w.w_avatar),
                "w_money", w.w_money, "avg", rating(w), "w_points", w.w_points, "w_label", labels,
                "type_worker_id", w.type_worker_id, "type_worker_name", s.tradeName(w.type_worker_id)));
    }

    /** The mean of the merchants' grades over the worker's evaluated orders, one decimal. */
    private String rating(State.Worker w) {
        double sum = 0;
        int n = 0;
        for (State.Order o : s.seed.orders) {
            if (o.worker_id == w.id && o.evaluation != null) {
                sum += (o.evaluation.service + o.evaluation.efficiency + o.evaluation.level) / 3.0;
                n++;
            }
        }
        return String.format(Locale.ROOT, "%.1f", n == 0 ? 0 : sum / n);
    }

    /** {w_avatar} and / or {w_username}: the worker's own profile data. */
    private Object editProfile(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        String avatar = r.param("w_avatar");
        String name = r.param("w_username");
        if (avatar == null && name == null) {
            return fail(400, "没有要修改的资料");
        }
        if (name != null && blank(name)) {
            return fail(400, "请输入姓名");
        }
        if (avatar != null) {
            w.w_avatar = avatar;
        }
        if (name != null) {
            w.w_username = name.trim();
        }
        return ok("修改成功", null);
    }

    private Object labelList(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        List<Object> all = new ArrayList<>();
        for (State.Label l : s.seed.labels) {
            all.add(obj("id", l.id, "l_name", l.l_name));
        }
        List<Object> mine = new ArrayList<>();
        for (int id : w.labels) {
            mine.add(obj("id", id));
        }
        return ok("获取成功", obj("label_list", all, "w_label", mine));
    }

    /** {label: "id1,id2"}; "" clears the labels. */
    private Object labelSave(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        List<Integer> ids = new ArrayList<>();
        for (String part : r.param("label", "").split(",")) {
            if (blank(part)) {
                continue;
            }
            int id;
            try {
                id = Integer.parseInt(part.trim());
            } catch (NumberFormatException e) {
                return fail(400, "标签不存在");
            }
            boolean known = false;
            for (State.Label l : s.seed.labels) {
                known |= l.id == id;
            }
            if (!known) {
                return fail(400, "标签不存在");
            }
            if (!ids.contains(id)) {
                ids.add(id);
            }
        }
        if (ids.size() > MAX_LABELS) {
            return fail(400, "最多选择" + MAX_LABELS + "个标签");
        }
        w.labels = ids;
        return ok("保存成功", null);
    }

    private Object trades(BackendServer.Request r) {
        List<Object> list = new ArrayList<>();
        for (State.Trade t : s.seed.trades) {
            list.add(obj("id", t.id, "t_name", t.t_name));
        }
        return ok("获取成功", list);
    }

    /** {type_worker_id}: the main trade can be chosen once. */
    private Object changeTrade(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        int id = r.intParam("type_worker_id", 0);
        if (id == 0) {
            return fail(400, "请选择工种");
        }
        if (w.type_worker_id != 0) {
            return fail(400, "主业工种已设置，不能修改");
        }
        for (State.Trade t : s.seed.trades) {
            if (t.id == id) {
                w.type_worker_id = id;
                return ok("设置成功", null);
            }
        }
        return fail(400, "工种不存在");
    }

    private Object areaList(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        return ok("获取成功", areas(w));
    }

    private List<Object> areas(State.Worker w) {
        List<Object> list = new ArrayList<>();
        for (State.ServiceArea a : w.service_areas) {
            list.add(obj("id", a.id, "province_name", s.regionName(a.w_province), "city_name", s.regionName(a.w_city),
                    "district_name", s.regionName(a.w_district)));
        }
        return list;
    }

    /** {w_province, w_city, w_district[, id]}: adds an area, or changes area id. */
    private Object areaSave(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        int province = r.intParam("w_province", 0);
        int city = r.intParam("w_city", 0);
        int district = r.intParam("w_district", 0);
        if (province == 0 || city == 0 || district == 0) {
            return fail(400, "请选择服务地区");
        }
        State.ServiceArea area = null;
        for (State.ServiceArea a : w.service_areas) {
            if (String.valueOf(a.id).equals(r.param("id"))) {
                area = a;
            }
        }
        if (!blank(r.param("id")) && area == null) {
            return fail(400, "服务地区不存在");
        }
        for (State.ServiceArea a : w.service_areas) {
            if (a != area && a.w_city == city && a.w_district == district) {
                return fail(400, "该服务地区已添加");
            }
        }
        if (area == null) {
            if (w.service_areas.size() >= MAX_AREAS) {
                return fail(400, "最多添加" + MAX_AREAS + "个服务地区");
            }
            area = new State.ServiceArea();
            area.id = s.newId();
            w.service_areas.add(area);
        }
        area.w_province = province;
        area.w_city = city;
        area.w_district = district;
        return ok("保存成功", areas(w));
    }

    /** {id}: answers the areas left, or no data once none are left. */
    private Object areaDelete(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        for (State.ServiceArea a : w.service_areas) {
            if (String.valueOf(a.id).equals(r.param("id"))) {
                w.service_areas.remove(a);
                return ok("删除成功", w.service_areas.isEmpty() ? null : areas(w));
            }
        }
        return fail(400, "服务地区不存在");
    }

    /** Starts a face verification: the token the verification SDK is started with. */
    private Object verifyToken(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        if (w.is_real_name == 3) {
            return fail(400, "您已完成实名认证");
        }
        w.verify_token = "VT" + s.newToken();
        return ok("获取成功", obj("verify_token", w.verify_token));
    }

    /** The outcome of the verification started with w_verify_token: the name on the ID card. */
    private Object verifyResult(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        if (w.verify_token == null) {
            return fail(400, "请先进行人脸认证");
        }
        w.verify_token = null;
        w.is_real_name = 3;
        if (!blank(w.id_card_name)) {
            w.w_username = w.id_card_name;
        }
        return ok("实名认证成功", obj("w_username", w.w_username));
    }

    private Object real(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        return ok("获取成功", obj("is_real_name", w.is_real_name, "is_driving", w.is_driving));
    }

    /** {type: 4}: the other credentials. */
    private Object proveInfo(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        return ok("获取成功", w.prove);
    }

    /** {education, veterans, social_security, medical_insurance, commercial_insurance}. */
    private Object otherProve(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        State.Prove p = w.prove;
        p.education = r.intParam("education", p.education);
        p.veterans = r.intParam("veterans", p.veterans);
        p.social_security = r.intParam("social_security", p.social_security);
        p.medical_insurance = r.intParam("medical_insurance", p.medical_insurance);
        p.commercial_insurance = r.intParam("commercial_insurance", p.commercial_insurance);
        return ok("保存成功", null);
    }

    /** {driving_type, zm, fm}: the class and the addresses upload/index gave the front and back photos; sent for review. */
    private Object driverProve(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        if (blank(r.param("zm")) || blank(r.param("fm"))) {
            return fail(400, "请上传驾驶证正反面照片");
        }
        if (blank(r.param("driving_type"))) {
            return fail(400, "请选择准驾车型");
        }
        if (w.is_driving == 1 || w.is_driving == 3) {
            return fail(400, "驾驶证已提交认证");
        }
        w.driving_type = r.param("driving_type");
        w.driving_photos = new ArrayList<>(Arrays.asList(r.param("zm"), r.param("fm")));
        w.is_driving = 1;
        return ok("提交成功", null);
    }

    /** Multipart files (and a "type" field): stored and served under /static/. */
    private Object upload(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        if (r.files.isEmpty()) {
            return fail(400, "请选择文件");
        }
        List<String> urls = new ArrayList<>();
        for (BackendServer.Upload f : r.files) {
            urls.add(s.url(StaticFiles.store(s, "upload-" + w.id, f)));
        }
        return ok("上传成功", obj("url", urls.get(0), "urls", urls));
    }
}
