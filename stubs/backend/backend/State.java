// Stand-in for the app's backend HTTP API, which cannot be had here: its in-memory data.
package backend;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything the stand-in knows, loaded from /backend/seed.json (field names as in the JSON) plus
 * what requests add: tokens, SMS codes, uploads, feedback. Callers hold the lock on this object.
 */
public class State {

    public static class Seed {
        List<Region> regions;
        List<Merchant> merchants;
        List<Worker> workers;
        List<Order> orders;
        Map<String, List<Banner>> banners;
        List<Document> articles;
        List<Document> courses;
        List<Faq> faq;
        Map<String, Integer> reward_stock;
        List<MallItem> mall;
        List<Trade> trades;
        List<Label> labels;
        Version version;
        NewWorker new_worker;
    }

    public static class Region {
        int id;
        String name;
    }

    public static class Merchant {
        int id;
        String m_name;
        String m_avatar;
        String m_username;
        String m_contact;
        String m_address;
        int m_province;
        int m_ctiy;
        int m_district;
    }

    public static class Worker {
        public int id;
        public String w_phone;
        public String password;
        public String w_username;
        public String w_avatar;
        public String w_money;
        public int w_points;
        public int credit;
        public List<Integer> labels = new ArrayList<>();
        public int type_worker_id;
        public List<ServiceArea> service_areas = new ArrayList<>();
        /** 0 none, 1 in review, 2 failed, 3 verified; the same scale for is_driving. */
        public int is_real_name;
        public int is_driving;
        /** The licence class and the photo addresses sent with prove_save. */
        public String driving_type;
        public List<String> driving_photos = new ArrayList<>();
        /** The name the face verification finds on the worker's ID card. */
        public String id_card_name;
        public boolean wechat_bound;
        /** Set by worker/logout: the account's deletion is under review. */
        public boolean deletion_requested;
        public String invite_code;
        public Prove prove = new Prove();
        public List<Mail> mails = new ArrayList<>();
        public List<String> red_packets = new ArrayList<>();
        public List<Map<String, String>> uncertified_merchants = new ArrayList<>();
        public List<Flow> flowing = new ArrayList<>();
        public List<Redemption> redemptions = new ArrayList<>();
        public String verify_token;
    }

    public static class ServiceArea {
        public int id;
        public int w_province;
        public int w_city;
        public int w_district;
    }

    public static class Prove {
        public int education;
        public int veterans;
        public int social_security;
        public int medical_insurance;
        public int commercial_insurance;
    }

    public static class Mail {
        public int id;
        public int m_id;
        public String m_title;
        public String m_count;
        public long m_create_time;
        /** 1 unread, 2 read. */
        public int m_status;
        public int m_type;
        public int is_jump_link;
        public String m_url;
        public String m_query;
    }

    public static class Flow {
        public int id;
        /** 1 red packet, 2 withdrawal, 3 bill. */
        public int type;
        public String title;
        /** Unsigned for red packets and withdrawals (the app shows + / -), signed for bills. */
        public String money;
        public long create_time;
    }

    public static class Redemption {
        public int integral_id;
        public String name;
        public String mobile;
        public int province;
        public int city;
        public int district;
        public String address;
        public long time;
    }

    public static class Order {
        public int id;
        public String o_no;
        /** 1 contractor assigned, 3 contractor open, 4 point-worker open, 5 point-worker assigned. */
        public int order_type;
        public int is_private;
        public int o_merch_id;
        public int o_province;
        public int o_city;
        public int o_district;
        public String o_address;
        public String o_lat;
        public String o_lng;
        public String o_name;
        public String o_phone;
        public int o_build_type;
        public String o_build_types;
        public String o_area;
        /** "title:text" items. */
        public List<String> o_objects = new ArrayList<>();
        public List<String> o_notes = new ArrayList<>();
        public String o_remark;
        public String s_name;
        public String o_service_type;
        /** 1 per square metre, 2 per day, 3 negotiable. */
        public int pay_type;
        public String pay_money;
        public String o_fee;
        public int worker_num;
        public int type_worker_id;
        public long createtime;
        public long o_start_time;
        public long o_finish_time;
        public int o_days;
        public List<String> merchant_images = new ArrayList<>();
        /** 0 open or assigned, 2 taken, 3 finish reported, 4 finished, -1 cancelled, -2 refused. */
        public int status;
        /** The worker the order is assigned to or taken by; 0 for none. */
        public int worker_id;
        public boolean assign_read;
        public List<Applicant> applicants = new ArrayList<>();
        public List<Integer> seen_by = new ArrayList<>();
        public long o_w_take_time;
        public long o_w_finish_time;
        public long o_m_cancel_time;
        public long o_w_cancel_time;
        public String o_cancel_reason = "";
        public List<String> finish_images = new ArrayList<>();
        public Evaluation evaluation;
        public List<Progress> progress = new ArrayList<>();
    }

    public static class Applicant {
        public int worker_id;
        public long time;
    }

    public static class Evaluation {
        public int service;
        public int efficiency;
        public int level;
        public long create_time;
    }

    public static class Progress {
        public String title;
        public long time;
        public String remark;
    }

    static class Banner {
        String op_cover_image;
        String w_link;
    }

    /** An article (construction_skills, by type) or a course (college); op_file is what operate/info opens. */
    static class Document {
        int id;
        int type;
        String op_title;
        String op_cover_image;
        String op_file;
        int op_type_f_i;
    }

    static class Faq {
        int id;
        int type;
        String title;
        String content;
    }

    static class MallItem {
        int id;
        String name;
        String img;
        int integral;
        String unit;
        int exchange;
    }

    static class Trade {
        int id;
        String t_name;
    }

    static class Label {
        int id;
        String l_name;
    }

    static class Version {
        int code;
        String version;
        String apk;
    }

    static class NewWorker {
        String w_avatar;
        int credit;
    }

    final Seed seed;
    String baseUrl;
    final Map<String, Integer> tokens = new HashMap<>();
    /** "mobile/event" → the last code sms/send issued. */
    final Map<String, String> smsCodes = new HashMap<>();
    /** Uploaded files by the name they are served under in /static/. */
    final Map<String, byte[]> uploads = new LinkedHashMap<>();
    final List<String> feedback = new ArrayList<>();
    int pageViews;
    private int nextId = 100000;
    private final SecureRandom random = new SecureRandom();

    private State(Seed seed) {
        this.seed = seed;
    }

    static State load() {
        try (Reader in = new InputStreamReader(State.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            return new State(BackendServer.GSON.fromJson(in, Seed.class));
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read /backend/seed.json", e);
        }
    }

    // ---- lookups and helpers

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    int newId() {
        return ++nextId;
    }

    String newToken() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    String newSmsCode() {
        return String.valueOf(100000 + random.nextInt(900000));
    }

    /** A path of this server ("static/x.png") as the full URL the app loads. */
    String url(String path) {
        return path == null || path.isEmpty() || path.contains("://") ? path : baseUrl + path;
    }

    Worker workerByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : workerById(id);
    }

    Worker workerById(int id) {
        for (Worker w : seed.workers) {
            if (w.id == id) {
                return w;
            }
        }
        return null;
    }

    Worker workerByPhone(String phone) {
        for (Worker w : seed.workers) {
            if (w.w_phone.equals(phone)) {
                return w;
            }
        }
        return null;
    }

    Merchant merchant(int id) {
        for (Merchant m : seed.merchants) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    Order order(String id) {
        for (Order o : seed.orders) {
            if (String.valueOf(o.id).equals(id)) {
                return o;
            }
        }
        return null;
    }

    String regionName(int id) {
        for (Region r : seed.regions) {
            if (r.id == id) {
                return r.name;
            }
        }
        return "";
    }

    String tradeName(int id) {
        for (Trade t : seed.trades) {
            if (t.id == id) {
                return t.t_name;
            }
        }
        return "";
    }

    /** Checks and uses up the SMS code sent to this mobile for this event. */
    boolean useSmsCode(String mobile, String event, String code) {
        String key = mobile + "/" + event;
        if (code == null || code.isEmpty() || !code.equals(smsCodes.get(key))) {
            return false;
        }
        smsCodes.remove(key);
        return true;
    }
}
