// Stand-in for the app's backend HTTP API, which cannot be had here: shared parts of the handlers.
package backend;

import java.util.Map;

/** A group of endpoints over the shared state. */
abstract class Api {

    static final String V1 = "api/v1/";
    static final String V13 = "api/v13/m/";

    final State s;

    Api(State s) {
        this.s = s;
    }

    abstract void register(Map<String, BackendServer.Handler> routes);

    /** The worker the request's token belongs to, or null. */
    State.Worker me(BackendServer.Request r) {
        return s.workerByToken(r.token());
    }

    /**
     * The answer for an unknown or missing token. The code is the one the calling screen treats
     * as a lost login: 444 for worker_msg, w_index_nearby and sms/send (change mobile), 401 for
     * banner/index and elsewhere.
     */
    static Map<String, Object> lost(int code) {
        return BackendServer.fail(code, "登录已失效，请重新登录");
    }

    static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }
}
