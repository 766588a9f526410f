// Stand-in for the app's backend HTTP API, which cannot be had here: SMS codes, login, accounts.
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;
import static backend.BackendServer.reply;

import java.util.Map;

/** sms/send, login, register, password and phone changes, account deletion, feedback, app version, page views. */
class AccountApi extends Api {

    AccountApi(State s) {
        super(s);
    }

    @Override
    void register(Map<String, BackendServer.Handler> routes) {
        routes.put(V1 + "sms/send", this::send);
        routes.put(V1 + "worker/login", this::login);
        routes.put(V1 + "worker/register", this::registerWorker);
        routes.put(V1 + "worker/forget_password", this::forgetPassword);
        routes.put(V1 + "worker/change_mobile", this::changeMobile);
        routes.put(V1 + "worker/logout", this::logout);
        routes.put(V1 + "worker/feedback", this::feedback);
        routes.put(V1 + "worker/w_version", this::version);
        routes.put(V1 + "worker/w_uv_pv", this::pageView);
    }

    /** {mobile, event: Workermobilelogin | register | forget | changemobile, table}. */
    private Object send(BackendServer.Request r) {
        String mobile = r.param("mobile", "").trim();
        String event = r.param("event", "");
        if ("changemobile".equals(event) && me(r) == null) {
            return lost(444);
        }
        if (!mobile.matches("1\\d{10}")) {
            return fail(400, "请输入正确的手机号");
        }
        boolean registered = s.workerByPhone(mobile) != null;
        switch (event) {
            case "register":
            case "changemobile":
                if (registered) {
                    return fail(400, "该手机号已注册");
                }
                break;
            case "Workermobilelogin":
            case "forget":
                if (!registered) {
                    return fail(404, "该手机号未注册");
                }
                break;
            default:
                return fail(400, "不支持的短信类型");
        }
        String code = s.newSmsCode();
        s.smsCodes.put(mobile + "/" + event, code);
        System.out.println("[backend stand-in] SMS to " + mobile + " (" + event + "): 验证码 " + code);
        return ok("验证码已发送", null);
    }

    /** {w_way: password | identify, w_phone, w_password_identify (password or SMS code)}. */
    private Object login(BackendServer.Request r) {
        String phone = r.param("w_phone", "").trim();
        String secret = r.param("w_password_identify", "");
        if (blank(phone) || blank(secret)) {
            return fail(400, "请输入手机号和密码");
        }
        State.Worker w = s.workerByPhone(phone);
        if (w == null) {
            return fail(404, "该手机号未注册");
        }
        String way = r.param("w_way", "");
        if ("password".equals(way)) {
            if (!secret.equals(w.password)) {
                return fail(402, "账号或密码错误");
            }
        } else if ("identify".equals(way)) {
            if (!s.useSmsCode(phone, "Workermobilelogin", secret.trim())) {
                return fail(401, "验证码错误或已失效");
            }
        } else {
            return fail(400, "不支持的登录方式");
        }
        String token = s.newToken();
        s.tokens.put(token, w.id);
        return ok("登录成功", obj("id", w.id, "w_id", w.id, "w_phone", w.w_phone, "token", token,
                "w_username", w.w_username, "w_avatar", s.url(w.w_avatar)));
    }

    /** {w_phone, w_identify_code, w_password}. */
    private Object registerWorker(BackendServer.Request r) {
        String phone = r.param("w_phone", "").trim();
        String code = r.param("w_identify_code", "").trim();
        String password = r.param("w_password", "");
        if (blank(phone) || blank(code) || blank(password)) {
            return fail(400, "请填写必填项");
        }
        if (!phone.matches("1\\d{10}")) {
            return fail(400, "请输入正确的手机号");
        }
        if (s.workerByPhone(phone) != null) {
            return fail(400, "该手机号已注册");
        }
        if (!s.useSmsCode(phone, "register", code)) {
            return fail(401, "验证码错误或已失效");
        }
        State.Worker w = new State.Worker();
        w.id = s.newId();
        w.w_phone = phone;
        w.password = password;
        w.w_username = "工友" + phone.substring(7);
        w.w_avatar = s.seed.new_worker.w_avatar;
        w.w_money = "0.00";
        w.credit = s.seed.new_worker.credit;
        w.invite_code = "W" + w.id;
        s.seed.workers.add(w);
        return ok("注册成功", null);
    }

    /** {mobile, captcha, password}: the code is the one sent for event "forget". */
    private Object forgetPassword(BackendServer.Request r) {
        String mobile = r.param("mobile", "").trim();
        String password = r.param("password", "");
        if (blank(mobile)) {
            return fail(400, "请输入手机号");
        }
        State.Worker w = s.workerByPhone(mobile);
        if (w == null) {
            return fail(404, "该手机号未注册");
        }
        if (blank(password)) {
            return fail(400, "请输入新密码");
        }
        if (!s.useSmsCode(mobile, "forget", r.param("captcha", "").trim())) {
            return fail(401, "验证码错误或已失效");
        }
        w.password = password;
        return ok("修改成功", null);
    }

    /** {mobile, captcha}: the new number and the code sent to it for event "changemobile". */
    private Object changeMobile(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        String mobile = r.param("mobile", "").trim();
        if (!mobile.matches("1\\d{10}")) {
            return fail(400, "请输入正确的手机号");
        }
        if (s.workerByPhone(mobile) != null) {
            return fail(400, "该手机号已注册");
        }
        if (!s.useSmsCode(mobile, "changemobile", r.param("captcha", "").trim())) {
            return fail(401, "验证码错误或已失效");
        }
        w.w_phone = mobile;
        return ok("修改成功", obj("mobile", mobile));
    }

    /** A request to delete the token's worker account, which then stays under review. */
    private Object logout(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        if (w.deletion_requested) {
            return fail(400, "注销申请审核中，请勿重复提交");
        }
        w.deletion_requested = true;
        return ok("注销申请已提交", null);
    }

    /** {content, system}. */
    private Object feedback(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        String content = r.param("content", "");
        if (blank(content)) {
            return fail(400, "请输入反馈内容");
        }
        s.feedback.add(w.id + ": " + content);
        return ok("感谢您的反馈", null);
    }

    /** {code}: the client's version code; 200 offers the newer build, 201 means up to date. */
    private Object version(BackendServer.Request r) {
        State.Version v = s.seed.version;
        if (r.intParam("code", 0) < v.code) {
            return ok("发现新版本", obj("path", s.url("static/" + v.apk), "code", v.code, "version", v.version));
        }
        return reply(201, "当前为最新版本", null);
    }

    private Object pageView(BackendServer.Request r) {
        s.pageViews++;
        return ok("ok", null);
    }
}
