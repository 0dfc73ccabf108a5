/*
 * Serves the signed-in user's personal area from the shared in-memory State: the points ledger,
 * messages, invitees, wallet and withdrawals, agency income, equity, testing persons, reports,
 * feedback and coupons. Each handler takes a Call, reads the user and parameters from it, and
 * returns a map built with obj or a paged list from page; most rejected input ends in the
 * exception that fail returns. Writes go straight into State's lists or the user's fields, so
 * later calls see them. Money totals are not stored but recomputed from those lists on every call,
 * for example through Wallet. Lists are shown newest first by sorting a copy on each record's
 * time, and months, days and the start of today follow the default time zone.
 */
package com.health.backend;

import com.health.backend.Backend.Call;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import static com.health.backend.Backend.dec;
import static com.health.backend.Backend.fail;
import static com.health.backend.Backend.money;
import static com.health.backend.Backend.obj;
import static com.health.backend.Backend.page;

/**
 * Part of the stand-in backend (see Backend): the "me" area. Integral (points) ledger, messages,
 * invitees and their activation, income and withdrawals, agency, equity, testing persons,
 * reports, feedback and coupons.
 */
class Me {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    private final Backend backend;
    private final State state;

    Me(Backend backend) {
        this.backend = backend;
        this.state = backend.state;
    }

    // --- integral ---

    /** The total, the kinds of entries and a summary per month, newest month first. */
    Object integral(Call c) {
        State.User u = c.user();
        Map<String, List<State.Points>> months = new LinkedHashMap<>();
        List<Object> kinds = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (State.Points p : newestFirst(u.points)) {
            months.computeIfAbsent(month(p.time()), k -> new ArrayList<>()).add(p);
            if (!seen.contains(p.kind)) {
                seen.add(p.kind);
                kinds.add(obj("type", p.kind));
            }
        }
        List<Object> summaries = new ArrayList<>();
        for (Map.Entry<String, List<State.Points>> e : months.entrySet()) summaries.add(monthSummary(e.getKey(), e.getValue()));
        Map<String, Object> m = page(summaries, 0, 0);
        m.put("integral", state.integral(u).stripTrailingZeros().toPlainString());
        m.put("integralType", kinds);
        return m;
    }

    Object integralList(Call c) {
        State.User u = c.user();
        String month = c.str("month") != null ? c.str("month") : month(System.currentTimeMillis());
        List<State.Points> inMonth = new ArrayList<>();
        for (State.Points p : newestFirst(u.points)) if (month(p.time()).equals(month)) inMonth.add(p);
        List<Object> rows = new ArrayList<>();
        for (State.Points p : inMonth) {
            rows.add(obj("title", p.title, "createDate", p.time(), "formatInteral", signed(p.amount), "charge", plain(p.charge)));
        }
        Map<String, Object> m = page(rows, c.num("pageNo", 1), c.num("pageSize", 20));
        m.put("month", monthSummary(month, inMonth));
        return m;
    }

    private Map<String, Object> monthSummary(String month, List<State.Points> points) {
        double earned = 0;
        double spent = 0;
        double charge = 0;
        for (State.Points p : points) {
            if (p.amount >= 0) earned += p.amount;
            else spent -= p.amount;
            charge += p.charge;
        }
        return obj("month", month, "integral", plain(earned), "expendIntegral", plain(spent), "charge", plain(charge));
    }

    Object levelConfig(Call c) {
        List<Object> config = new ArrayList<>();
        for (State.Level l : state.levels) {
            config.add(obj("level", l.level, "integral", l.integral, "invite", l.invite, "charge", l.charge));
        }
        return obj("config", config);
    }

    // --- messages ---

    Object msgList(Call c) {
        State.User u = c.user();
        String type = c.str("msgType");
        List<Object> items = new ArrayList<>();
        for (State.Message m : visible(u)) if (type == null || type.equals(m.msgType)) items.add(msgItem(m, u, false));
        return page(items, c.num("page", 1), c.num("limit", 20));
    }

    Object msgDetails(Call c) {
        State.User u = c.user();
        return msgItem(message(u, c.str("msgId")), u, true);
    }

    Object msgRead(Call c) {
        State.User u = c.user();
        State.Message m = message(u, c.str("msgId"));
        if (!u.readMsgs.contains(m.msgId)) u.readMsgs.add(m.msgId);
        return obj();
    }

    Object msgReadAll(Call c) {
        State.User u = c.user();
        for (State.Message m : visible(u)) if (!u.readMsgs.contains(m.msgId)) u.readMsgs.add(m.msgId);
        return obj();
    }

    Object msgDelete(Call c) {
        State.User u = c.user();
        State.Message m = message(u, c.str("msgId"));
        if (m.userId == null) throw fail("Announcements cannot be deleted");
        state.messages.remove(m);
        return obj();
    }

    /** Unread messages; the data may be a message type to count only those. */
    Object unreadCount(Call c) {
        State.User u = c.user();
        String type = c.str("value");
        int n = 0;
        for (State.Message m : visible(u)) if (!u.readMsgs.contains(m.msgId) && (type == null || type.equals(m.msgType))) n++;
        return obj("count", n);
    }

    private List<State.Message> visible(State.User u) {
        List<State.Message> list = new ArrayList<>();
        for (State.Message m : newestFirst(state.messages)) if (m.userId == null || m.userId.equals(u.userId)) list.add(m);
        return list;
    }

    private State.Message message(State.User u, String msgId) {
        for (State.Message m : visible(u)) if (m.msgId.equals(msgId)) return m;
        throw fail("This message does not exist");
    }

    private Map<String, Object> msgItem(State.Message m, State.User u, boolean details) {
        return obj("msgId", m.msgId, "msgType", m.msgType, "type", m.type, "msgTitle", m.title, "msgInfo", m.info,
                "contentDetails", details ? m.details : null, "createDate", m.time(), "isRead", u.readMsgs.contains(m.msgId) ? 1 : 0);
    }

    // --- invites ---

    Object inviteList(Call c) {
        State.User u = c.user();
        boolean active = c.bool("active");
        List<Object> rows = new ArrayList<>();
        for (State.User x : newestFirst(state.invitees(u))) if (x.active == active) rows.add(invitee(x));
        return page(rows, c.num("pageNo", 1), c.num("pageSize", 20));
    }

    /** Activates invitees for 1 point each, after the pay password when one is set. */
    Object activate(Call c) {
        State.User u = c.user();
        checkPayPassword(u, c.str("payPwd"));
        List<State.User> pending = new ArrayList<>();
        for (String id : c.strs("userIds")) {
            State.User x = state.user(id);
            if (x == null || !u.userId.equals(x.parentId)) throw fail("Only your own invitees can be activated");
            if (!x.active) pending.add(x);
        }
        if (pending.isEmpty()) throw fail("These friends are already activated");
        if (state.integral(u).compareTo(BigDecimal.valueOf(pending.size())) < 0) {
            throw fail("Not enough points: activating costs 1 point per friend");
        }
        List<Object> rows = new ArrayList<>();
        for (State.User x : pending) {
            x.active = true;
            state.tell(x, "Account activated", u.nickname + " activated your account.");
            rows.add(invitee(x));
        }
        state.addPoints(u, "Activate friends (" + pending.size() + ")", "activate", -pending.size());
        return page(rows, 0, 0);
    }

    private Map<String, Object> invitee(State.User x) {
        return obj("userId", x.userId, "customNickname", x.nickname, "isActive", x.active ? 1 : 0, "registerAt", x.time(), "headImg", x.headImg);
    }

    private void checkPayPassword(State.User u, String digest) {
        if (u.payPassword != null && (digest == null || !digest.equalsIgnoreCase(u.payPassword))) throw fail("Wrong pay password");
    }

    // --- income, agency, withdrawal ---

    /** Sums of one user's money: received rewards and agency income, less withdrawals. */
    private class Wallet {
        BigDecimal cumulative = BigDecimal.ZERO;
        BigDecimal open = BigDecimal.ZERO;
        BigDecimal withdrawn = BigDecimal.ZERO;
        int today;

        Wallet(State.User u) {
            for (State.Spread s : u.spreads) {
                if (s.state == 1) cumulative = cumulative.add(dec(s.reward));
                if (s.state == 0) open = open.add(dec(s.reward));
            }
            if (u.agency != null) for (State.AgencyIncome i : u.agency.incomes) cumulative = cumulative.add(dec(i.charge)).add(dec(i.develop));
            for (State.Withdrawal w : state.withdrawals) {
                if (!w.userId.equals(u.userId)) continue;
                withdrawn = withdrawn.add(dec(w.amount));
                if (w.time() >= startOfToday()) today++;
            }
        }

        BigDecimal withdrawable() {
            return cumulative.subtract(withdrawn);
        }
    }

    Object assets(Call c) {
        Wallet w = new Wallet(c.user());
        State.PickConfig pc = state.pickConfig;
        return obj("withdrawable", money(w.withdrawable()), "withdrawned", money(w.withdrawn), "cumulative", money(w.cumulative),
                "willGet", money(w.open), "pickConfig", obj("max", pc.max, "min", pc.min, "daily", pc.daily, "hasTime", w.today, "charge", pc.charge));
    }

    Object spreadLogs(Call c) {
        List<Object> rows = new ArrayList<>();
        for (State.Spread s : newestFirst(c.user().spreads)) {
            rows.add(obj("createAt", s.time(), "buyerName", s.buyerName, "sku", s.sku, "reward", s.reward, "state", s.state));
        }
        return page(rows, c.num("pageNo", 1), c.num("pageSize", 20));
    }

    Object agency(Call c) {
        State.Agency ag = agencyOf(c.user(), c.str("agencyId"));
        BigDecimal total = BigDecimal.ZERO, today = BigDecimal.ZERO, yesCharge = BigDecimal.ZERO, yesDevelop = BigDecimal.ZERO;
        List<Object> rows = new ArrayList<>();
        List<Object> recent = new ArrayList<>();
        long startOfToday = startOfToday();
        for (State.AgencyIncome i : newestFirst(ag.incomes)) {
            BigDecimal sum = dec(i.charge).add(dec(i.develop));
            total = total.add(sum);
            if (i.time() >= startOfToday) today = today.add(sum);
            if (i.time() >= startOfToday - State.DAY && i.time() < startOfToday) {
                yesCharge = yesCharge.add(dec(i.charge));
                yesDevelop = yesDevelop.add(dec(i.develop));
            }
            Map<String, Object> row = obj("grantDate", day(i.time()), "charge", i.charge, "regionalDevelop", i.develop);
            rows.add(row);
            if (i.time() >= startOfToday - 14 * State.DAY) recent.add(row);
        }
        Map<String, Object> m = page(rows, 0, 0);
        m.put("user", obj("cityName", ag.cityName, "agencyId", ag.agencyId, "notRecordedIntegral", money(today),
                "recordedIntegral", money(total.subtract(today)), "efficacyDate", ag.efficacyDate, "loseEfficacyDate", ag.loseEfficacyDate,
                "interest", money(total), "yesCharge", money(yesCharge), "yesRegionalDevelop", money(yesDevelop)));
        m.put("list15Day", recent);
        m.put("cityCRate", ag.cityCRate);
        m.put("cityRDRate", ag.cityRDRate);
        return m;
    }

    /** type "pick": the withdrawals; otherwise the agency's development income. */
    Object agencyLog(Call c) {
        State.User u = c.user();
        List<Object> rows = new ArrayList<>();
        if ("pick".equals(c.str("type"))) {
            for (State.Withdrawal w : newestFirst(state.withdrawals)) {
                if (!w.userId.equals(u.userId)) continue;
                rows.add(obj("createDate", w.time(), "amount", w.amount, "cardNo", masked(w.cardNo), "stateString", w.state, "charge", w.fee));
            }
        } else {
            for (State.AgencyIncome i : newestFirst(agencyOf(u, c.str("agencyId")).incomes)) {
                rows.add(obj("createDate", i.time(), "amount", i.develop, "charge", i.charge, "sellOut", i.sellOut));
            }
        }
        return page(rows, c.num("pageNo", 1), c.num("pageSize", 20));
    }

    Object cashOutIndex(Call c) {
        State.User u = c.user();
        State.Agency ag = agencyOf(u, c.str("agencyId"));
        Wallet w = new Wallet(u);
        BigDecimal total = BigDecimal.ZERO, yesterday = BigDecimal.ZERO;
        double sellOut = 0;
        long startOfToday = startOfToday();
        for (State.AgencyIncome i : ag.incomes) {
            BigDecimal sum = dec(i.charge).add(dec(i.develop));
            total = total.add(sum);
            sellOut += i.sellOut;
            if (i.time() >= startOfToday - State.DAY && i.time() < startOfToday) yesterday = yesterday.add(sum);
        }
        State.PickConfig pc = state.pickConfig;
        return obj("cumulative", money(total), "daily", pc.daily, "hasTime", w.today, "withdrawable", money(w.withdrawable()),
                "withdrawned", money(w.withdrawn), "notReceived", money(w.open), "min", dec(pc.min).doubleValue(),
                "max", dec(pc.max).doubleValue(), "yesterdayGet", money(yesterday), "charge", pc.charge, "sellOut", sellOut);
    }

    /**
     * Withdraws what can be withdrawn, capped at the maximum, less the fee. Checked: the form, the
     * pay password, the limits, then a verified phone (code 2123 until the request carries a token).
     */
    Object cashOut(Call c) {
        State.User u = c.user();
        if (c.str("name") == null) throw fail("Please enter your name");
        if (c.str("cardNo") == null) throw fail("Please enter your bank card number");
        if (c.str("idNo") == null || c.str("idNo").length() != 18) throw fail("Please enter a valid ID number");
        if (c.str("phone") == null || !PHONE.matcher(c.str("phone")).matches()) throw fail("Please enter a valid phone number");
        if (c.str("agencyId") != null) agencyOf(u, c.str("agencyId"));
        checkPayPassword(u, c.str("pwd"));
        Wallet w = new Wallet(u);
        State.PickConfig pc = state.pickConfig;
        if (w.today >= pc.daily) throw fail("You have reached today's number of withdrawals");
        if (w.withdrawable().compareTo(dec(pc.min)) < 0) throw fail("The least you can withdraw is " + pc.min);
        if (!backend.accounts.consumeToken(c, u, Accounts.WITHDRAW)) throw Accounts.verifyPhone(u, Accounts.WITHDRAW);
        BigDecimal amount = w.withdrawable().min(dec(pc.max));
        State.Withdrawal x = new State.Withdrawal();
        x.id = "w" + (state.withdrawals.size() + 1);
        x.userId = u.userId;
        x.agencyId = c.str("agencyId");
        x.amount = money(amount);
        x.fee = money(amount.multiply(dec(pc.charge)));
        x.name = c.str("name");
        x.cardNo = c.str("cardNo");
        x.idNo = c.str("idNo");
        x.phone = c.str("phone");
        x.state = "Processing";
        x.time = System.currentTimeMillis();
        state.withdrawals.add(x);
        state.tell(u, "Withdrawal submitted", "Your withdrawal of ¥" + x.amount + " (fee ¥" + x.fee + ") is being processed.");
        return obj();
    }

    private State.Agency agencyOf(State.User u, String agencyId) {
        if (u.agency == null) throw fail("You are not an agent");
        if (agencyId != null && !agencyId.equals(u.agency.agencyId)) throw fail("This is not your agency");
        return u.agency;
    }

    // --- equity ---

    Object equity(Call c) {
        State.Equity e = equityOf(c.user());
        BigDecimal open = BigDecimal.ZERO, used = BigDecimal.ZERO;
        List<String> openMonths = new ArrayList<>(), usedMonths = new ArrayList<>();
        for (State.EquityRecord r : newestFirst(e.records)) {
            List<String> months = r.used ? usedMonths : openMonths;
            if (!months.contains(month(r.time()))) months.add(month(r.time()));
            if (r.used) used = used.add(dec(r.integral));
            else open = open.add(dec(r.integral));
        }
        return obj("interest", money(open), "usedInterest", money(used), "useInterest", money(open),
                "incomeInterest", money(open.add(used)), "circleNoRecorded", e.circle, "agencyNoRecorded", e.agency,
                "noRecorded", money(dec(e.circle).add(dec(e.agency)).add(dec(e.recommend))), "useMonths", openMonths,
                "usedMonths", usedMonths, "recommendNoRecorded", e.recommend, "recommendRate", e.recommendRate);
    }

    /** type 1: still to exchange, 2: exchanged, 3: all; in the month asked for. */
    Object equityList(Call c) {
        int type = c.num("type", 3);
        String month = c.str("month");
        List<Object> rows = new ArrayList<>();
        for (State.EquityRecord r : newestFirst(equityOf(c.user()).records)) {
            if ((type == 1 && r.used) || (type == 2 && !r.used) || (month != null && !month.equals(month(r.time())))) continue;
            rows.add(obj("createDate", r.time(), "integral", r.integral));
        }
        return page(rows, c.num("pageNo", 1), c.num("pageSize", 20));
    }

    private static State.Equity equityOf(State.User u) {
        return u.equity != null ? u.equity : new State.Equity();
    }

    // --- testing persons and reports ---

    Object cardList(Call c) {
        List<Object> rows = new ArrayList<>();
        for (State.Card card : c.user().cards) rows.add(cardModel(card));
        return page(rows, c.num("pageNo", 1), c.num("pageSize", 20));
    }

    Object cardSave(Call c) {
        State.User u = c.user();
        if (c.str("name") == null) throw fail("Please enter the name");
        if (c.str("idNo") == null || c.str("idNo").length() != 18) throw fail("Please enter a valid ID number");
        if (c.num("gender", 0) != 1 && c.num("gender", 0) != 2) throw fail("Please choose the sex");
        if (c.str("cityCode") == null) throw fail("Please choose a city");
        for (String field : new String[]{"medicalHistory", "interests"}) {
            if (c.str(field) != null && c.str(field).length() > 240) throw fail("At most 240 characters");
        }
        State.Card card = c.str("id") == null ? null : card(u, c.str("id"));
        if (card == null) {
            card = new State.Card();
            card.id = "c" + System.currentTimeMillis();
            u.cards.add(card);
        }
        card.name = c.str("name");
        card.idNo = c.str("idNo");
        card.gender = c.num("gender", 0);
        card.stature = c.str("stature");
        card.weight = c.str("weight");
        card.phone = c.str("phone");
        card.urgencyName = c.str("urgencyName");
        card.urgencyPhone = c.str("urgencyPhone");
        card.medicalHistory = c.str("medicalHistory");
        card.interests = c.str("interests");
        card.cityCode = c.str("cityCode");
        State.City city = state.city(card.cityCode);
        card.cityName = city != null ? city.name : c.str("cityName");
        return cardModel(card);
    }

    Object cardDelete(Call c) {
        State.User u = c.user();
        u.cards.remove(card(u, c.str("id")));
        return obj();
    }

    private static State.Card card(State.User u, String id) {
        for (State.Card card : u.cards) if (card.id.equals(id)) return card;
        throw fail("This testing person does not exist");
    }

    /** DetectionCardModel: the card plus masked numbers, sex text and the age from the ID number. */
    private static Map<String, Object> cardModel(State.Card k) {
        return obj("id", k.id, "name", k.name, "idNo", k.idNo, "hidIdNo", masked(k.idNo), "gender", k.gender,
                "genderStr", k.gender == 1 ? "Male" : "Female", "age", age(k.idNo), "stature", k.stature, "editStature", k.stature,
                "weight", k.weight, "editWeight", k.weight, "phone", k.phone, "hidPhone", masked(k.phone),
                "urgencyName", k.urgencyName, "editUrgencyName", k.urgencyName, "urgencyPhone", k.urgencyPhone,
                "urHidPhone", masked(k.urgencyPhone), "medicalHistory", k.medicalHistory, "interests", k.interests,
                "cityCode", k.cityCode, "cityName", k.cityName);
    }

    Object reportList(Call c) {
        List<Object> rows = new ArrayList<>();
        for (State.Report r : c.user().reports) rows.add(reportModel(r));
        return page(rows, c.num("pageNo", 1), c.num("pageSize", 20));
    }

    Object report(Call c) {
        for (State.Report r : c.user().reports) if (r.id.equals(c.str("id"))) return reportModel(r);
        throw fail("This report does not exist");
    }

    private static Map<String, Object> reportModel(State.Report r) {
        return obj("id", r.id, "name", r.name, "cardNo", r.cardNo, "gender", r.gender, "age", r.age, "type", r.type,
                "typeName", r.typeName, "testingAt", State.loadedAt - (long) (r.testingDaysAgo * State.DAY),
                "outAt", State.loadedAt - (long) (r.outDaysAgo * State.DAY), "result", r.result);
    }

    // --- feedback and coupons ---

    Object feedback(Call c) {
        String content = c.str("content");
        if (content == null || content.trim().isEmpty()) throw fail("Please write your feedback");
        State.User u = c.userOrNull();
        State.Feedback f = new State.Feedback();
        f.userId = u != null ? u.userId : c.str("userId");
        f.name = c.str("name");
        f.content = content;
        f.time = System.currentTimeMillis();
        state.feedbacks.add(f);
        return obj();
    }

    /** A coupon code shared by a user (referral code), received once per user. */
    Object receiveCoupon(Call c) {
        State.User u = c.user();
        State.Coupon coupon = null;
        for (State.Coupon x : state.coupons) if (x.code.equalsIgnoreCase(c.str("code")) && x.sku.equalsIgnoreCase(c.str("sku"))) coupon = x;
        if (coupon == null || state.byReferralCode(c.str("referralCode")) == null) throw fail("This coupon code is not valid");
        for (State.CouponClaim x : state.couponClaims) {
            if (x.userId.equals(u.userId) && x.code.equals(coupon.code)) throw fail("You have already received this coupon");
        }
        State.CouponClaim claim = new State.CouponClaim();
        claim.userId = u.userId;
        claim.code = coupon.code;
        claim.sku = coupon.sku;
        claim.referralCode = c.str("referralCode");
        claim.time = System.currentTimeMillis();
        claim.expireAt = claim.time + coupon.validDays * State.DAY;
        state.couponClaims.add(claim);
        return obj("url", coupon.url, "remark", coupon.remark, "cost", coupon.cost, "expireAt", claim.expireAt);
    }

    // --- small helpers ---

    private static <T extends State.Dated> List<T> newestFirst(List<T> list) {
        List<T> sorted = new ArrayList<>(list);
        sorted.sort((a, b) -> Long.compare(b.time(), a.time()));
        return sorted;
    }

    private static String month(long time) {
        return new SimpleDateFormat("yyyy-MM").format(new Date(time));
    }

    private static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    private static long startOfToday() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    private static String plain(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    private static String signed(double value) {
        return (value >= 0 ? "+" : "") + plain(value);
    }

    /** The first 3 and last 4 characters, the rest hidden. */
    private static String masked(String s) {
        if (s == null || s.length() < 8) return s;
        return s.substring(0, 3) + "****" + s.substring(s.length() - 4);
    }

    private static int age(String idNo) {
        try {
            Calendar birth = Calendar.getInstance();
            birth.setTime(new SimpleDateFormat("yyyyMMdd").parse(idNo.substring(6, 14)));
            Calendar now = Calendar.getInstance();
            int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
            if (now.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) age--;
            return Math.max(age, 0);
        } catch (java.text.ParseException | RuntimeException e) {
            return 0;
        }
    }
}
