package com.health.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.health.backend.Backend.Call;
import com.health.backend.Backend.Fail;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static com.health.backend.Backend.fail;
import static com.health.backend.Backend.obj;

/**
 * Part of the stand-in backend (see Backend): accounts, sessions and the auth centre (SMS codes,
 * image captcha, 2FA and ad checks, which give one-time tokens for a bizType).
 */
class Accounts {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern DIGEST = Pattern.compile("^[0-9A-Fa-f]{40}$");
    private static final long CODE_LIFE = 10 * 60 * 1000;
    /** bizTypes whose SMS code only goes to the logged-in user's own phone. */
    static final String WITHDRAW = "withdraw";
    /** bizType of the phone check that proves a forgotten password's account is the caller's. */
    static final String RESET_PWD = "resetPwd";

    private final Backend backend;
    private final State state;
    private final SecureRandom random = new SecureRandom();

    Accounts(Backend backend) {
        this.backend = backend;
        this.state = backend.state;
    }

    // --- accounts ---

    Object isExists(Call c) {
        String invite = c.str("inviteCode");
        if (invite != null && state.byReferralCode(invite) == null) throw fail("Invite code does not exist");
        return obj("isExits", state.byAccount(c.str("value")) != null, "isMine", false);
    }

    Object checkInvite(Call c) {
        State.User inviter = state.byReferralCode(c.str("inviteCode"));
        if (inviter == null) throw fail("Invite code does not exist");
        if (inviter == c.userOrNull()) throw fail("You cannot use your own invite code");
        return obj();
    }

    Object register(Call c) {
        String phone = c.str("phone");
        if (phone == null || !PHONE.matcher(phone).matches()) throw fail("Please enter a valid phone number");
        String password = digest(c.str("password"));
        if (state.byAccount(phone) != null) throw fail("This phone number is already registered");
        if (c.str("cityCode") == null || state.city(c.str("cityCode")) == null) throw fail("Please choose your city");
        State.User inviter = null;
        if (c.str("inviteCode") != null) {
            inviter = state.byReferralCode(c.str("inviteCode"));
            if (inviter == null) throw fail("Invite code does not exist");
        }
        State.User u = new State.User();
        int last = 1000;
        for (State.User x : state.users) last = Math.max(last, Integer.parseInt(x.userId.replaceAll("\\D", "0")));
        u.userId = "u" + (last + 1);
        u.phone = phone;
        u.password = password;
        u.cityCode = c.str("cityCode");
        u.nickname = "User" + phone.substring(phone.length() - 4);
        u.referralCode = newReferralCode();
        u.parentId = inviter == null ? null : inviter.userId;
        u.time = System.currentTimeMillis();
        state.users.add(u);
        state.tell(u, "Welcome", "Your account is ready. Read articles and answer quizzes to earn points.");
        return userModel(u, newSession(c, u));
    }

    Object login(Call c) {
        String account = c.num("vType", 1) == 2 ? c.str("email") : c.str("phone");
        State.User u = state.byAccount(account);
        String password = c.str("password");
        if (u == null || password == null || !password.equalsIgnoreCase(u.password)) throw fail("Wrong phone number or password");
        if (c.str("deviceToken") != null) u.pushToken = c.str("deviceToken");
        return userModel(u, newSession(c, u));
    }

    Object logout(Call c) {
        if (c.session() != null) state.sessions.remove(c.session());
        return obj();
    }

    Object getUserInfo(Call c) {
        return userModel(c.user(), c.session());
    }

    Object modify(Call c) {
        State.User u = c.user();
        if (c.data.has("customNickname")) {
            String name = c.str("customNickname") == null ? "" : c.str("customNickname").trim();
            if (name.isEmpty() || name.length() > 10) throw fail("A nickname has 1 to 10 characters");
            u.nickname = name;
        }
        if (c.str("inviteCode") != null) bindInviter(u, c.str("inviteCode"));
        return obj();
    }

    private void bindInviter(State.User u, String code) {
        if (u.parentId != null) throw fail("You already have an inviter");
        State.User inviter = state.byReferralCode(code);
        if (inviter == null) throw fail("Invite code does not exist");
        for (State.User x = inviter; x != null; x = x.parentId == null ? null : state.user(x.parentId)) {
            if (x == u) throw fail(inviter == u ? "You cannot use your own invite code" : "This user was invited by you");
        }
        u.parentId = inviter.userId;
    }

    Object updateHeadImg(Call c) {
        State.User u = c.user();
        String text = c.str("headImg");
        byte[] image = null;
        try {
            if (text != null) image = Base64.getMimeDecoder().decode(text.substring(text.indexOf(',') + 1));
        } catch (IllegalArgumentException e) {
            image = null;
        }
        String type = image == null ? null : Content.imageType(image);
        if (type == null) throw fail("The picture could not be read");
        String name = "avatar/" + u.userId + "-" + System.currentTimeMillis() + (type.endsWith("png") ? ".png" : ".jpg");
        backend.content.files.put(name, image);
        u.headImg = backend.url() + "/img/" + name;
        return obj("customHeadimg", u.headImg);
    }

    Object changePwd(Call c) {
        State.User u = c.user();
        if (c.str("oPwd") == null || !c.str("oPwd").equalsIgnoreCase(u.password)) throw fail("The old password is wrong");
        u.password = digest(c.str("nPwd"));
        return obj();
    }

    Object resetPwd(Call c) {
        State.User u = state.byAccount(c.str("value"));
        if (u == null) throw fail("This account does not exist");
        if (!consumeToken(c, u, RESET_PWD)) throw verifyPhone(u, RESET_PWD);
        u.password = digest(c.str("password"));
        return obj();
    }

    Object changePayPwd(Call c) {
        State.User u = c.user();
        String next = digest(c.str("nPwd"));
        if (u.payPassword != null && (c.str("oPwd") == null || !c.str("oPwd").equalsIgnoreCase(u.payPassword))) {
            throw fail("The old pay password is wrong");
        }
        u.payPassword = next;
        return obj();
    }

    Object resetPayPwd(Call c) {
        State.User u = c.user();
        if (!isMine(u, c.str("value"))) throw fail("This is not the account you are logged in with");
        u.payPassword = digest(c.str("password"));
        return obj();
    }

    Object changePhone(Call c) {
        State.User u = c.user();
        String phone = c.str("phone");
        if (phone == null || !PHONE.matcher(phone).matches()) throw fail("Please enter a valid phone number");
        if (state.byAccount(phone) != null) throw fail("This phone number is already registered");
        u.phone = phone;
        return obj();
    }

    Object updateToken(Call c) {
        c.user().pushToken = c.str("token");
        return obj();
    }

    Object cleanUser(Call c) {
        State.User u = c.user();
        state.users.remove(u);
        state.sessions.values().removeIf(id -> id.equals(u.userId));
        for (State.User x : state.users) if (u.userId.equals(x.parentId)) x.parentId = null;
        return obj();
    }

    Object verifyAccountIsMine(Call c) {
        State.User u = c.user();
        String value = c.str("value");
        return obj("isExits", state.byAccount(value) != null, "isMine", isMine(u, value));
    }

    /** The UserModel the app stores. */
    Map<String, Object> userModel(State.User u, String session) {
        State.City city = u.cityCode == null ? null : state.city(u.cityCode);
        State.User parent = u.parentId == null ? null : state.user(u.parentId);
        return obj("userId", u.userId, "phone", u.phone, "email", u.email,
                "customNickname", u.nickname, "customHeadimg", u.headImg, "referralCode", u.referralCode,
                "integral", state.integral(u).stripTrailingZeros().toPlainString(),
                "cityCode", u.cityCode, "cityName", city == null ? null : city.name,
                "city", city == null ? null : obj("cityCode", city.code, "cityName", city.name),
                "orderCount", u.spreads.size(), "inviteCount", state.activeInvitees(u),
                "isActive", u.active ? 1 : 0, "tfaState", u.tfaSecret == null ? 0 : 1, "level", state.level(u),
                "isHasExp", u.hasExp ? 1 : 0, "isHasPayPwd", u.payPassword != null, "isAgency", u.agency != null,
                "agencyType", u.agency == null ? null : u.agency.type, "agencyId", u.agency == null ? null : u.agency.agencyId,
                "parentUserId", u.parentId, "parentNickname", parent == null ? null : parent.nickname,
                "parentHeadImg", parent == null ? null : parent.headImg, "sessionID", session);
    }

    private String newSession(Call c, State.User u) {
        String id = UUID.randomUUID().toString().replace("-", "");
        state.sessions.put(id, u.userId);
        c.cookies.add(Backend.SESSION_COOKIE + "=" + id + "; Path=/");
        return id;
    }

    private String newReferralCode() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        String code;
        do {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 6; i++) b.append(chars.charAt(random.nextInt(chars.length())));
            code = b.toString();
        } while (state.byReferralCode(code) != null);
        return code;
    }

    private static String digest(String value) {
        if (value == null || !DIGEST.matcher(value).matches()) throw fail("The password is missing");
        return value.toUpperCase();
    }

    static boolean isMine(State.User u, String account) {
        return account != null && (account.equals(u.phone) || account.equalsIgnoreCase(String.valueOf(u.email)));
    }

    // --- auth centre ---

    Object sendCode(Call c) {
        String value = c.str("value");
        boolean email = c.num("vType", 1) == 2;
        if (value == null || !(email ? EMAIL : PHONE).matcher(value).matches()) {
            throw fail(email ? "Please enter a valid email address" : "Please enter a valid phone number");
        }
        String bizType = c.str("bizType");
        if (WITHDRAW.equals(bizType) && !isMine(c.user(), value)) throw fail("Please use the phone number of your account");
        State.SmsCode code = new State.SmsCode();
        code.account = value;
        code.bizType = bizType;
        code.code = String.format("%06d", random.nextInt(1000000));
        code.time = System.currentTimeMillis();
        state.smsCodes.add(code);
        System.out.println("backend: " + (email ? "email" : "SMS") + " to " + value + " (" + bizType + "): code " + code.code);
        return obj();
    }

    Object checkCode(Call c) {
        String value = c.str("value");
        String bizType = c.str("bizType");
        State.SmsCode code = null;
        for (State.SmsCode s : state.smsCodes) {
            if (s.account.equals(value) && String.valueOf(s.bizType).equals(String.valueOf(bizType))) code = s;
        }
        if (code == null) throw fail("Please get a code first");
        if (System.currentTimeMillis() - code.time() > CODE_LIFE) throw fail("The code has expired, please get a new one");
        if (code.tries >= 5) throw fail("Too many tries, please get a new code");
        if (!code.code.equals(c.str("vCode"))) {
            code.tries++;
            throw fail("Wrong code");
        }
        state.smsCodes.remove(code);
        State.User u = c.userOrNull();
        return token(c, bizType, value, u == null ? null : u.userId);
    }

    /**
     * getAuthCodeTokenStrict: without a codeParam text it makes a new picture (three boxes to tap
     * in order, its key in the cookie yuewuyang.sid); with one it checks the taps.
     */
    Object imageCaptcha(Call c) {
        JsonElement param = c.data.get("codeParam");
        if (param != null && param.isJsonPrimitive()) return checkCaptcha(c, param.getAsString());
        State.Captcha captcha = new State.Captcha();
        captcha.key = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        captcha.bizType = c.str("bizType") != null ? c.str("bizType") : c.header("x-bizType");
        captcha.time = System.currentTimeMillis();
        while (captcha.boxes.size() < 3) {
            int[] box = {10 + random.nextInt(240), 10 + random.nextInt(90), 40};
            boolean free = true;
            for (int[] b : captcha.boxes) free &= Math.abs(b[0] - box[0]) > 45 || Math.abs(b[1] - box[1]) > 45;
            if (free) captcha.boxes.add(box);
        }
        state.captchas.put(captcha.key, captcha);
        // The app's cookie jar replaces all its cookies with this answer's, so the session goes along.
        c.cookies.add("yuewuyang.sid=s%3A" + captcha.key + "." + Integer.toHexString(captcha.key.hashCode()) + "; Path=/");
        if (c.session() != null) c.cookies.add(Backend.SESSION_COOKIE + "=" + c.session() + "; Path=/");
        String png = Base64.getEncoder().encodeToString(Png.captcha(300, 150, captcha.boxes));
        return obj("codeType", 1, "noCaptcha", -1, "codeToken", captcha.key,
                "codeModel", obj("pw", 300, "ph", 150, "baseImg", png, "textLenth", 3,
                        "des", "Tap the squares in this order: red, green, blue"));
    }

    private Object checkCaptcha(Call c, String codeParam) {
        String cookie = c.cookieValues.get("yuewuyang.sid");
        String key = cookie == null ? null : cookie.replaceFirst("^s%3A", "").replaceFirst("\\..*$", "");
        State.Captcha captcha = key == null ? null : state.captchas.remove(key);
        if (captcha == null || System.currentTimeMillis() - captcha.time() > CODE_LIFE) throw fail("Please get a new picture");
        JsonObject taps = decodeTaps(codeParam, key);
        if (taps == null || !taps.has("pPoint")) throw fail("Verification failed");
        double sx = 300.0 / Math.max(1, taps.get("pw").getAsInt());
        double sy = 150.0 / Math.max(1, taps.get("ph").getAsInt());
        int i = 0;
        for (JsonElement e : taps.getAsJsonArray("pPoint")) {
            if (i >= captcha.boxes.size()) throw fail("Verification failed");
            int[] box = captcha.boxes.get(i++);
            double x = e.getAsJsonObject().get("x").getAsDouble() * sx;
            double y = e.getAsJsonObject().get("y").getAsDouble() * sy;
            if (x < box[0] - 6 || x > box[0] + box[2] + 6 || y < box[1] - 6 || y > box[1] + box[2] + 6) throw fail("Verification failed");
        }
        if (i != captcha.boxes.size()) throw fail("Verification failed");
        State.User u = c.userOrNull();
        String bizType = c.str("bizType") != null ? c.str("bizType") : captcha.bizType;
        return token(c, bizType, c.header("x-captchaId"), u == null ? null : u.userId);
    }

    /** The taps as the app encodes them (MethodUtils.encode): AES/ECB/PKCS5 with the cookie key cut or zero-padded to 16 bytes, in Base64; plain JSON without a key. */
    private static JsonObject decodeTaps(String text, String key) {
        JsonObject o = parse(text);
        if (o != null) return o;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES"));
            return parse(new String(cipher.doFinal(Base64.getDecoder().decode(text.trim())), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    private static JsonObject parse(String text) {
        try {
            JsonElement e = new JsonParser().parse(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    Object verifyTfa(Call c) {
        State.User u = c.user();
        if (u.tfaSecret == null) throw fail("Two-step verification is not set up");
        if (!totpMatches(u.tfaSecret, c.str("tfaToken"))) throw fail("Wrong code");
        return token(c, c.str("bizType"), c.str("captchaId"), u.userId);
    }

    /** A watched rewarded video (or a captcha answer) reported by the app. */
    Object verifyAd(Call c) {
        String proof = c.str("adId") != null ? c.str("adId") : c.str("adToken") != null ? c.str("adToken") : c.str("responseToken");
        if (proof == null) throw fail("The verification was not completed");
        State.User u = c.userOrNull();
        return token(c, c.header("x-bizType"), c.header("x-captchaId"), u == null ? null : u.userId);
    }

    private Object token(Call c, String bizType, String account, String userId) {
        State.Token t = new State.Token();
        t.token = UUID.randomUUID().toString().replace("-", "");
        t.bizType = bizType;
        t.account = account;
        t.userId = userId;
        t.time = System.currentTimeMillis();
        state.tokens.put(t.token, t);
        String captchaId = c.header("x-captchaId") != null ? c.header("x-captchaId") : account;
        return obj("token", t.token, "bizType", bizType, "captchaId", captchaId);
    }

    /** Whether the request carries an unused token of this bizType for this user; uses it up. */
    boolean consumeToken(Call c, State.User u, String bizType) {
        State.Token t = c.header("x-token") == null ? null : state.tokens.get(c.header("x-token"));
        if (t == null || t.used || !bizType.equals(t.bizType) || !bizType.equals(c.header("x-bizType"))) return false;
        if (System.currentTimeMillis() - t.time() > CODE_LIFE) return false;
        if (!u.userId.equals(t.userId) && !isMine(u, t.account)) return false;
        t.used = true;
        return true;
    }

    /**
     * The verification demand (code 2123) the app answers with the SMS check: the phone must be
     * the logged-in user's own (check type 1), or, for a reset without a login, an existing one (2).
     */
    static Fail verifyPhone(State.User u, String bizType) {
        return new Fail(Backend.VERIFY, "Please verify your phone", obj("isBizApi", true, "bizType", bizType,
                "captchaType", "sms", "captchaId", u.phone, "titleStr", "Verify your phone",
                "captchaCheckType", RESET_PWD.equals(bizType) ? 2 : 1));
    }

    /** RFC 6238 codes (30 s, 6 digits, SHA-1) of the base32 secret, one step either side. */
    static boolean totpMatches(String secret, String code) {
        if (code == null) return false;
        long step = System.currentTimeMillis() / 30000;
        for (long s = step - 1; s <= step + 1; s++) if (totp(secret, s).equals(code.trim())) return true;
        return false;
    }

    static String totp(String secret, long step) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(base32(secret), "HmacSHA1"));
            byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
            int o = h[h.length - 1] & 0xf;
            int bin = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
            return String.format("%06d", bin % 1000000);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] base32(String s) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int buffer = 0;
        int bits = 0;
        for (char ch : s.toUpperCase().replace("=", "").toCharArray()) {
            buffer = (buffer << 5) | alphabet.indexOf(ch);
            bits += 5;
            if (bits >= 8) {
                out.write((buffer >> (bits - 8)) & 0xff);
                bits -= 8;
            }
        }
        return out.toByteArray();
    }
}
