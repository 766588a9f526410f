// Stand-in for the app's backend HTTP API, which cannot be had here: wallet, credit and points mall.
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Balance, WeChat binding, withdrawals, money records, credit score, points mall. */
class WalletApi extends Api {

    WalletApi(State s) {
        super(s);
    }

    @Override
    void register(Map<String, BackendServer.Handler> routes) {
        routes.put(V1 + "worker/balance", this::balance);
        routes.put(V1 + "worker/credit", this::credit);
        routes.put(V1 + "worker/wechat_status", this::wechatStatus);
        routes.put(V1 + "worker/wechat_bind", this::wechatBind);
        routes.put(V1 + "worker/withdrawal", this::withdrawal);
        routes.put(V1 + "worker/flowing", this::flowing);
        routes.put(V1 + "integral/integral_list", this::mall);
        routes.put(V1 + "integral/integral_info", this::mallItem);
        routes.put(V1 + "integral/integral_order", this::redeem);
    }

    private Object balance(BackendServer.Request r) {
        State.Worker w = me(r);
        return w == null ? lost(401) : ok("获取成功", w.w_money);
    }

    private Object credit(BackendServer.Request r) {
        State.Worker w = me(r);
        return w == null ? lost(401) : ok("获取成功", String.valueOf(w.credit));
    }

    /** "1" bound, "0" not bound. */
    private Object wechatStatus(BackendServer.Request r) {
        State.Worker w = me(r);
        return w == null ? lost(401) : ok("获取成功", w.wechat_bound ? "1" : "0");
    }

    /** {code}: the code WeChat's authorization returned. */
    private Object wechatBind(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        if (blank(r.param("code"))) {
            return fail(400, "微信授权失败");
        }
        w.wechat_bound = true;
        return ok("绑定成功", null);
    }

    /** {amount}: takes it from the balance and records it. */
    private Object withdrawal(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.param("amount", "").trim()).setScale(2, RoundingMode.DOWN);
        } catch (NumberFormatException | ArithmeticException e) {
            return fail(400, "请输入正确的金额");
        }
        if (amount.signum() <= 0) {
            return fail(400, "请输入正确的金额");
        }
        if (!w.wechat_bound) {
            return fail(400, "请先绑定微信");
        }
        BigDecimal balance = new BigDecimal(w.w_money);
        if (amount.compareTo(balance) > 0) {
            return fail(400, "余额不足");
        }
        w.w_money = balance.subtract(amount).setScale(2, RoundingMode.DOWN).toPlainString();
        State.Flow f = new State.Flow();
        f.id = s.newId();
        f.type = 2;
        f.title = "提现到微信";
        f.money = amount.toPlainString();
        f.create_time = State.now();
        w.flowing.add(f);
        return ok("提现申请已提交", null);
    }

    /** {page, type: 1 red packets, 2 withdrawals, 3 bills}: newest first. */
    private Object flowing(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        List<State.Flow> found = new ArrayList<>();
        for (State.Flow f : w.flowing) {
            if (String.valueOf(f.type).equals(r.param("type", "").trim())) {
                found.add(f);
            }
        }
        found.sort((a, b) -> Long.compare(b.create_time, a.create_time));
        int from = Math.max(0, (r.intParam("page", 1) - 1) * 20);
        List<Object> rows = new ArrayList<>();
        for (int i = from; i < Math.min(found.size(), from + 20); i++) {
            State.Flow f = found.get(i);
            rows.add(obj("id", f.id, "title", f.title, "money", f.money, "create_time", f.create_time));
        }
        return ok("获取成功", rows);
    }

    private Object mall(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        List<Object> list = new ArrayList<>();
        for (State.MallItem i : s.seed.mall) {
            list.add(obj("id", i.id, "name", i.name, "img", s.url(i.img), "integral", i.integral));
        }
        return ok("获取成功", obj("points", w.w_points, "list", list));
    }

    private State.MallItem item(BackendServer.Request r) {
        for (State.MallItem i : s.seed.mall) {
            if (String.valueOf(i.id).equals(r.param("integral_id"))) {
                return i;
            }
        }
        return null;
    }

    /** The item with the points the worker owns. */
    private Map<String, Object> itemInfo(State.MallItem i, State.Worker w) {
        return obj("id", i.id, "name", i.name, "img", s.url(i.img), "integral", i.integral, "unit", i.unit,
                "exchange", i.exchange, "points", w.w_points);
    }

    /** {integral_id}. */
    private Object mallItem(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        State.MallItem i = item(r);
        return i == null ? fail(404, "商品不存在") : ok("获取成功", itemInfo(i, w));
    }

    /** {integral_id, name, mobile, province, city, district, address}: pays with points. */
    private Object redeem(BackendServer.Request r) {
        State.Worker w = me(r);
        if (w == null) {
            return lost(401);
        }
        State.MallItem i = item(r);
        if (i == null) {
            return fail(404, "商品不存在");
        }
        State.Redemption d = new State.Redemption();
        d.integral_id = i.id;
        d.name = r.param("name", "");
        d.mobile = r.param("mobile", "");
        d.address = r.param("address", "");
        d.province = r.intParam("province", 0);
        d.city = r.intParam("city", 0);
        d.district = r.intParam("district", 0);
        if (blank(d.name) || blank(d.mobile) || blank(d.address) || d.province == 0 || d.city == 0 || d.district == 0) {
            return fail(400, "请填写完整的收货信息");
        }
        if (w.w_points < i.integral) {
            return fail(400, "积分不足");
        }
        w.w_points -= i.integral;
        i.exchange++;
        d.time = State.now();
        w.redemptions.add(d);
        return ok("兑换成功", itemInfo(i, w));
    }
}
