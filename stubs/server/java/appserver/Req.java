// Stands in for the backend's view of one app request: the body's fields, the headers and the user
// the Authorization token names.
package appserver;

import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class Req {
    final Map<String, String> f;
    final State.User user;
    final String lang;
    final String token;
    final AppServer server;

    Req(AppServer server, HttpExchange ex, Map<String, String> f) {
        this.server = server;
        this.f = f;
        // a web page's form (the cancellation guide's) sends the token as a field, the app as a header
        String t = ex.getRequestHeaders().getFirst("Authorization");
        token = t == null ? f.getOrDefault("Authorization", "").trim() : t.trim();
        synchronized (server.state) { user = server.state.byToken(token); }
        String l = ex.getRequestHeaders().getFirst("UI-Language");
        lang = l == null ? "zh-cn" : l;
    }

    /** The field, or "" when absent. */
    String s(String k) { String v = f.get(k); return v == null ? "" : v.trim(); }

    /** The first of the given fields that is present and not empty, or "". */
    String any(String... ks) {
        for (String k : ks) if (!s(k).isEmpty()) return s(k);
        return "";
    }

    /** A required field: refused with 40001 when empty. */
    String need(String k) {
        String v = s(k);
        if (v.isEmpty()) throw new AppServer.Fail("40001", k + " is required");
        return v;
    }

    long num(String k, long def) {
        try { return s(k).isEmpty() ? def : (long) Double.parseDouble(s(k)); } catch (NumberFormatException e) { return def; }
    }

    double dec(String k) {
        try { return Double.parseDouble(s(k)); } catch (NumberFormatException e) { throw new AppServer.Fail("40001", k + " is not a number"); }
    }

    int pageNo() { return (int) Math.max(1, num(firstKey("pageNo", "pageno", "pageNum", "page", "pagenum"), 1)); }

    int pageSize() { return (int) Math.max(1, num(firstKey("pageSize", "pagesize", "size", "pageNumber"), 20)); }

    private String firstKey(String... ks) {
        for (String k : ks) if (f.containsKey(k)) return k;
        return ks[0];
    }

    /** One page of the list as the request's paging fields ask. */
    <T> List<T> page(List<T> all) {
        int from = (pageNo() - 1) * pageSize();
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize())));
    }

    State.User user() {
        if (user == null) throw new AppServer.Fail("40600", "not logged in");
        return user;
    }
}
