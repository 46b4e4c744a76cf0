// Stands in for the backend's account calls: SMS codes, phone checks, register, log in (password,
// SMS code, WeChat/Alipay), reset, log out, passwords, profile, settings and the fixed sys/* data.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Account {
    static final String[] PROFILE = {"headimage", "email", "nickname", "gender", "sex", "province", "city", "region", "town",
            "provincekey", "citykey", "regionkey", "townkey", "constellation", "autograph", "income", "occupation", "address"};

    static void register(AppServer s) {
        State st = s.state;
        JsonObject d = s.data;

        // ---- fixed data ----
        s.on("sys/pbagre", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : d.getAsJsonObject("pages").entrySet())
                out.add(conf("agreement", e.getKey(), s.url() + (d.getAsJsonObject("links").has(e.getKey())
                        ? d.getAsJsonObject("links").get(e.getKey()).getAsString() : "/yps/page/" + e.getKey())));
            return out;
        });
        s.on("sys/pbconf", r -> {
            // group: customer, feedback, search, secret ... (any field naming the group)
            String g = r.any("configGroup", "group", "key", "type");
            List<Map<String, String>> out = new ArrayList<>();
            for (Map.Entry<String, JsonElement> grp : d.getAsJsonObject("config").entrySet())
                if (g.isEmpty() || grp.getKey().equals(g))
                    for (Map.Entry<String, JsonElement> e : grp.getValue().getAsJsonObject().entrySet())
                        out.add(conf(grp.getKey(), e.getKey(), e.getValue().getAsString()));
            return out;
        });
        s.on("sys/pbupgrade", r -> {
            JsonObject v = d.getAsJsonObject("version");
            Map<String, String> m = new LinkedHashMap<>();
            String latest = v.get("version").getAsString();
            boolean newer = compareVersion(latest, r.s("version")) > 0;
            m.put("version", latest);
            m.put("url", s.url() + "/yps/page/download");
            m.put("desc", v.get("desc").getAsString());
            m.put("isupdate", newer ? "1" : "0");
            m.put("isforce", newer && compareVersion(v.get("minVersion").getAsString(), r.s("version")) > 0 ? "1" : "0");
            m.put("shopToken", r.user == null ? "" : r.token);
            return m;
        });
        s.on("sys/pbareacountrycode", r -> d.get("countries"));
        s.on("mkt/pbarenc", r -> areas(d, r.any("parentId", "parentid", "pid"), r.any("countryCode", "countrycode")));
        s.on("sys/pbarea", r -> {
            // no parent asked: every level at once (the address screen splits them by parentId)
            if (!r.any("parentId", "parentid", "pid", "id").isEmpty()) return areas(d, r.any("parentId", "parentid", "pid", "id"), r.any("countryCode", "countrycode"));
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : d.getAsJsonArray("areas")) { JsonObject o = e.getAsJsonObject().deepCopy(); o.addProperty("areaName", o.get("localName").getAsString()); all.add(o); }
            return all;
        });
        s.on("que/pbhelp", r -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonElement e : d.getAsJsonArray("help"))
                if (r.s("type").isEmpty() || e.getAsJsonObject().get("type").getAsString().equals(r.s("type"))) out.add(e);
            return out;
        });
        s.on("yau/pbqpi", r -> {
            JsonElement v = d.getAsJsonObject("params").get(r.need("paramName"));
            if (v == null) throw new AppServer.Fail("40004", "no such parameter");
            Map<String, String> m = new LinkedHashMap<>();
            m.put("paramName", r.s("paramName"));
            m.put("paramVal", v.getAsString());
            return m;
        });
        s.on("yau/pbqaa", r -> {
            // notices for the platform; "userIdentityInfo" from the caller's VIP state
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("list", Shop.abs(s, Shop.filter(d.getAsJsonArray("notices"), "platType", r.s("platType"))));
            Map<String, String> id = new LinkedHashMap<>();
            id.put("membersStatus", r.user != null && r.user.isVip() ? "1" : "0");
            id.put("userIdentityStatus", r.user == null ? "0" : r.user.realstate());
            m.put("userIdentityInfo", id);
            return m;
        });

        // ---- SMS and phone checks ----
        s.on("sms/pbsend", r -> {
            String phone = r.need("mobile");
            String type = r.s("type");
            State.User u = st.byPhone(phone);
            if ("11".equals(type) && u == null) throw new AppServer.Fail("42000", "phone not registered");
            if ("10".equals(type) && u != null) throw new AppServer.Fail("41000", "phone already registered");
            if ("12".equals(type) && r.user != null && u != null && u != r.user) throw new AppServer.Fail("41000", "phone already registered");
            st.sendCode(phone, type);
            return null;
        });
        s.on("sms/pbverify", r -> { st.checkCode(r.need("mobile"), r.s("smscode")); st.lastVerified = r.s("mobile"); return null; });
        s.on("user/pbverify", r -> {
            // key "mobile", value "prefix.phone": 41000 registered; a free phone passes (10000)
            String v = r.need("value");
            String phone = v.contains(".") ? v.substring(v.indexOf('.') + 1) : v;
            if ("referrer".equals(r.s("key")) || "invite".equals(r.s("key"))) {
                if (st.byInvite(v) == null) throw new AppServer.Fail("42000", "referrer not found");
                return null;
            }
            if (st.byPhone(phone) != null) throw new AppServer.Fail("41000", "phone already registered");
            return null;
        });

        // ---- register, log in, reset, log out ----
        AppServer.Handler register = r -> {
            String phone = r.need("mobile");
            st.checkCode(phone, r.s("smscode"));
            if (st.byPhone(phone) != null) throw new AppServer.Fail("41000", "phone already registered");
            if (!r.s("repassword").isEmpty() && !r.s("repassword").equals(r.s("password")))
                throw new AppServer.Fail("40003", "passwords differ");
            State.User ref = null;
            if (!r.s("referrer").isEmpty() && (ref = st.byInvite(r.s("referrer"))) == null)
                throw new AppServer.Fail("40005", "referrer not found");
            State.User u = st.newUser(phone, r.s("mobileprefix"));
            u.password = r.s("password");
            if (ref != null) u.referrer = ref.invite;
            for (String k : new String[]{"province", "city", "region", "town"}) {
                u.prof.put(k, r.s(k));
                u.prof.put(k + "key", r.s(k + "_key"));
            }
            bindThirdParty(u, r);
            st.message(u, "3", "Welcome", "Your account " + phone + " is ready.");
            // new users get the welcome coupons
            for (JsonElement e : d.getAsJsonArray("coupons")) {
                Map<String, Object> c = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) c.put(f.getKey(), f.getValue().getAsString());
                String id = st.newId();
                c.put("id", id);
                c.put("couponid", id);
                c.put("couponno", id);
                c.put("card", c.get("couponname"));
                c.put("cardMoney", c.get("couponmoney"));
                c.put("cardDate", c.get("endtime"));
                c.put("status", "0");
                c.put("url", s.url() + "/yps/page/coupon?id=" + id);
                c.put("jumpUrl", c.get("url"));
                u.coupons.add(c);
            }
            if (ref != null) st.message(ref, "3", "New referral", "User " + u.nickname + " joined with your code.");
            return loginData(u, st.login(u));
        };
        s.on("user/pbregister", register);
        s.on("user/pblogin", r -> {
            State.User u;
            if ("1".equals(r.s("logintype"))) {
                String phone = r.need("mobile");
                st.checkCode(phone, r.s("smscode"));
                u = st.byPhone(phone);
                if (u == null) throw new AppServer.Fail("42000", "phone not registered");
            } else {
                u = st.byLogin(r.any("loginname", "mobile"));
                if (u == null) throw new AppServer.Fail("42000", "account not registered");
                if (u.password.isEmpty() || !u.password.equals(r.s("password")))
                    throw new AppServer.Fail("40003", "wrong account or password");
            }
            bindThirdParty(u, r);
            return loginData(u, st.login(u));
        });
        s.on("user/pbtpl", r -> {
            // third-party log in: isAuth 1 with the session when the WeChat/Alipay id is bound, else 0
            String id = r.need("thirdPartyToken");
            boolean wx = !"2".equals(r.s("thirdPartyType"));
            Map<String, Object> m = new LinkedHashMap<>();
            for (State.User u : st.users.values())
                if (id.equals(wx ? u.wxOpenId : u.zfbUserId)) {
                    m.put("isAuth", "1");
                    m.put("loginResponse", loginData(u, st.login(u)));
                    return m;
                }
            m.put("isAuth", "0");
            return m;
        });
        s.on("yau/pbaai", r -> authInfo(st, r));
        s.onUser("yau/pbqac", r -> authInfo(st, r));
        s.on("user/pbreset", r -> {
            // the Kotlin reset screen sends only the passwords: then the phone last verified by sms/pbverify
            String phone = r.s("mobile").isEmpty() ? st.lastVerified : r.s("mobile");
            if (phone.isEmpty()) throw new AppServer.Fail("40001", "mobile is required");
            if (!r.s("mobile").isEmpty()) st.checkCode(phone, r.s("smscode"));
            State.User u = st.byPhone(phone);
            if (u == null) throw new AppServer.Fail("42000", "phone not registered");
            if (r.need("password").length() == 0 || !r.s("password").equals(r.s("repassword")))
                throw new AppServer.Fail("40003", "passwords differ");
            u.password = r.s("password");
            return null;
        });
        s.on("user/pblogout", r -> { st.logout(r.token); return null; });
        s.onUser("user/pbcancellation", r -> {
            State.User u = r.user();
            st.users.remove(u.id);
            st.tokens.values().removeIf(x -> x == u);
            return null;
        });
        s.on("user/pbsetpassword", r -> {
            // the logged-in user's first password, or (no session, a phone with its SMS code and area)
            // the last step of the Kotlin/Java two-step registration: the account is made then
            String p = r.need("password");
            if (!r.s("confirmPassword").isEmpty() && !p.equals(r.s("confirmPassword"))) throw new AppServer.Fail("40003", "passwords differ");
            if (r.user == null && !r.s("mobile").isEmpty()) { register.run(r); return null; }
            r.user().password = p;
            return null;
        });
        s.onUser("user/pbpwd", r -> {
            State.User u = r.user();
            if (!u.password.equals(r.s("oldpassword"))) throw new AppServer.Fail("40003", "old password is wrong");
            if (r.need("newpassword").isEmpty() || !r.s("newpassword").equals(r.any("renewpassword", "newpassword")))
                throw new AppServer.Fail("40003", "passwords differ");
            u.password = r.s("newpassword");
            return null;
        });
        s.onUser("user/pbmob", r -> {
            String phone = r.need("mobile");
            st.checkCode(phone, r.s("smscode"));
            State.User other = st.byPhone(phone);
            if (other != null && other != r.user) throw new AppServer.Fail("41000", "phone already registered");
            r.user().phone = phone;
            if (!r.s("mobileprefix").isEmpty()) r.user.prefix = r.s("mobileprefix").replace("+", "");
            return null;
        });
        s.onUser("user/pbpay", r -> {
            // hdtype 1 checks the payment password, 2 sets it (the app sends it md5'd)
            State.User u = r.user();
            String p = r.need("password");
            if ("2".equals(r.s("hdtype"))) { u.payPassword = p; return null; }
            if (u.payPassword.isEmpty()) throw new AppServer.Fail("40007", "payment password not set");
            if (!u.payPassword.equals(p)) throw new AppServer.Fail("40003", "wrong payment password");
            return null;
        });
        s.onUser("user/pbfgpaypwd", r -> {
            // forgot payment password: a reset code to the user's email (kept in the outbox under the email)
            State.User u = r.user();
            String email = u.prof.getOrDefault("email", "");
            if (email.isEmpty()) throw new AppServer.Fail("40016", "set an email address first");
            st.sendCode(email, "13");
            st.message(u, "4", "Payment password", "A reset code was sent to " + email + ".");
            throw new AppServer.Fail("10000", "A reset code was sent to " + email);
        });
        s.onUser("user/pbtpb", r -> {
            // bind (token given) or unbind (empty token) WeChat (1) / Alipay (2)
            State.User u = r.user();
            String t = r.s("thirdPartyToken");
            if (!t.isEmpty()) for (State.User o : st.users.values())
                if (o != u && t.equals("2".equals(r.s("thirdPartyType")) ? o.zfbUserId : o.wxOpenId))
                    throw new AppServer.Fail("10001", "already bound to another account");
            if ("2".equals(r.s("thirdPartyType"))) u.zfbUserId = t; else u.wxOpenId = t;
            return null;
        });
        s.onUser("user/pbsound", r -> {
            r.user().prof.put("1".equals(r.s("type")) ? "ismoney" : "issound", r.s("status"));
            return null;
        });

        // ---- profile ----
        s.onUser("user/pbinfo", r -> {
            State.User u = r.user();
            Map<String, String> m = new LinkedHashMap<>();
            m.put("issound", u.prof.get("issound"));
            m.put("ismoney", u.prof.get("ismoney"));
            m.put("realstate", u.realstate());
            m.put("realname", u.real.getOrDefault("realname", ""));
            m.put("isbank", u.bank.isEmpty() ? "0" : "1");
            m.put("issetpay", u.payPassword.isEmpty() ? "0" : "1");
            m.put("isWxAuth", u.wxOpenId.isEmpty() ? "0" : "1");
            m.put("isZfbAuth", u.zfbUserId.isEmpty() ? "0" : "1");
            return m;
        });
        s.onUser("yau/pbqui", r -> profile(r.user()));
        s.onUser("yau/pbquc", r -> {
            State.User u = r.user();
            Map<String, String> m = profile(u);
            m.put("userlevel", u.isVip() ? "2" : "1");
            m.put("golddiamond", u.isVip() ? "1" : "0");
            m.put("golddiamondexpiretime", u.isVip() ? new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(u.vipUntil)) : "");
            m.put("goodsid", d.getAsJsonArray("vip").get(0).getAsJsonObject().get("goodId").getAsString());
            m.put("isCheckIn", u.signins.contains(State.today()) ? "1" : "0");
            m.put("rewardEntrance", "1");
            int n = 0;
            for (State.User o : st.users.values()) if (u.invite.equals(o.referrer)) n++;
            m.put("allRecommendNumber", String.valueOf(n));
            m.put("invitenormal", String.valueOf(n));
            m.put("isSpecialAccount", "0");
            m.put("areaIsOk", u.prof.getOrDefault("province", "").isEmpty() ? "0" : "1");
            return m;
        });
        s.onUser("yau/pbmui", r -> {
            State.User u = r.user();
            boolean any = false;
            // minetype 5 sends the whole address: levels it leaves out are cleared
            if ("5".equals(r.s("minetype"))) for (String k : new String[]{"province", "city", "region", "town"}) { u.prof.remove(k); u.prof.remove(k + "key"); }
            for (String k : PROFILE) if (r.f.containsKey(k)) { u.prof.put(k, r.s(k)); any = true; }
            if (r.f.containsKey("sex")) u.prof.put("gender", r.s("sex"));
            if (r.f.containsKey("nickname")) {
                if (r.s("nickname").isEmpty()) throw new AppServer.Fail("40001", "nickname is required");
                u.nickname = r.s("nickname");
            }
            if (!any) throw new AppServer.Fail("40001", "nothing to change");
            return profile(u);
        });
        s.onUser("yau/pbquimg", r -> {
            String who = r.s("recUserInfo");
            State.User u = who.isEmpty() ? r.user() : st.byLogin(who);
            if (u == null) throw new AppServer.Fail("42000", "user not found");
            Map<String, String> m = new LinkedHashMap<>();
            m.put("headimage", u.prof.getOrDefault("headimage", ""));
            m.put("nickname", u.nickname);
            m.put("userid", u.id);
            m.put("mobile", u.phone);
            return m;
        });
        s.on("que/pbfeed", r -> {
            if (r.s("content").length() < 10 || r.s("content").length() > 50) throw new AppServer.Fail("40001", "10 to 50 characters");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", st.newId());
            m.put("userid", r.user == null ? "" : r.user.id);
            m.put("type", r.s("type"));
            m.put("content", r.s("content"));
            m.put("time", State.now());
            st.feedback.add(m);
            return m;
        });
        s.onUser("sec/pbset", r -> {
            State.User u = r.user();
            u.secret.put("secretNo", r.need("secretno"));
            u.secret.put("secretKey", r.s("secretkey"));
            u.secret.put("secretValue", r.any("secretvalue", "secretValue", "answer"));
            return null;
        });
        s.onUser("sec/pbdetail", r -> new LinkedHashMap<>(r.user().secret));
    }

    static Map<String, String> conf(String group, String key, String value) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("configGroup", group);
        m.put("configKey", key);
        m.put("configValue", value);
        return m;
    }

    static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.isEmpty() ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parse(String s) {
        try { return Integer.parseInt(s.replaceAll("\\D", "")); } catch (NumberFormatException e) { return 0; }
    }

    /** Children of parentId ("" or "0" = top level of the country) from data.json "areas". */
    static List<JsonObject> areas(JsonObject d, String parentId, String country) {
        String pid = parentId.isEmpty() ? "0" : parentId;
        String cc = country.replace("+", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : d.getAsJsonArray("areas")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("parentId").getAsString().equals(pid) && (!"0".equals(pid) || cc.isEmpty() || a.get("countryCode").getAsString().equals(cc))) {
                JsonObject o = a.deepCopy();
                o.addProperty("areaName", a.get("localName").getAsString());
                out.add(o);
            }
        }
        return out;
    }

    private static void bindThirdParty(State.User u, Req r) {
        String t = r.s("thirdPartyToken");
        if (t.isEmpty()) return;
        if ("2".equals(r.s("thirdPartyType"))) u.zfbUserId = t; else u.wxOpenId = t;
    }

    /** The authInfo string the Alipay sign-in stand-in takes: a signed-looking query naming this server's app. */
    private static Map<String, String> authInfo(State st, Req r) {
        Map<String, String> m = new LinkedHashMap<>();
        // The app_id here is this server's port and the string ends with no sign parameter, unlike
        // the authInfo that Alipay's app sign-in takes, which names the merchant's Alipay app id
        // and carries an RSA2 signature over the query.
        m.put("authInfo", "apiname=com.alipay.account.auth&app_id=" + r.server.port() + "&scope=kuaijie&target_id="
                + st.newNo("AUTH") + "&sign_type=RSA2");
        return m;
    }

    static Map<String, String> loginData(State.User u, String token) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("loginname", u.phone);
        m.put("mobile", u.phone);
        m.put("mobileprefix", u.prefix);
        m.put("userid", u.id);
        m.put("token", token);
        m.put("invite", u.invite);
        m.put("issound", u.prof.get("issound"));
        m.put("ismoney", u.prof.get("ismoney"));
        m.put("issecret", u.secret.isEmpty() ? "0" : "1");
        m.put("imToken", token);
        m.put("imUid", u.id);
        m.put("isSetPassword", u.password.isEmpty() ? "0" : "1");
        return m;
    }

    static Map<String, String> profile(State.User u) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("userid", u.id);
        m.put("useraccount", u.phone);
        m.put("mobile", u.phone);
        m.put("mobileprefix", u.prefix);
        m.put("nickname", u.nickname);
        m.put("invite", u.invite);
        m.put("referrer", u.referrer);
        m.put("identity", "0");
        m.put("gender", "-1");
        for (String k : PROFILE) if (u.prof.containsKey(k)) m.put(k, u.prof.get(k));
        m.put("realstate", u.realstate());
        m.put("realname", u.real.getOrDefault("realname", ""));
        m.put("bankstate", u.bank.isEmpty() ? "0" : "1");
        String no = u.bank.getOrDefault("bankcardno", "");
        m.put("bankNum", no.isEmpty() ? "" : no.substring(Math.max(0, no.length() - 4)));
        m.put("issound", u.prof.get("issound"));
        m.put("ismoney", u.prof.get("ismoney"));
        int filled = 0;
        String[] keys = {"headimage", "email", "gender", "province", "constellation", "autograph", "income", "occupation"};
        for (String k : keys) if (!u.prof.getOrDefault(k, "").isEmpty() && !"-1".equals(u.prof.get(k))) filled++;
        m.put("dataintegrity", String.valueOf(100 * (filled + (u.real.isEmpty() ? 0 : 2)) / (keys.length + 2)));
        return m;
    }
}
