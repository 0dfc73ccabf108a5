package com.health.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.health.backend.Backend.Call;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static com.health.backend.Backend.obj;

/**
 * Part of the stand-in backend (see Backend): the seed, public content (banners, home settings,
 * splash images, cities, update info), the pictures it serves under /img/ and the web bundle
 * served at /download/web.zip.
 */
class Content {
    /** The bundle's pages (under web/ beside this class) and its version, newer than the app's default 120. */
    private static final String[] WEB_FILES = {"wellbing/index.html", "wellbing/user-level.html"};
    private static final String WEB_VERSION = "121";

    private final Backend backend;
    private final State state;
    /** Uploaded pictures (avatars) by their name under /img/. */
    final Map<String, byte[]> files = new HashMap<>();
    private final byte[] webZip;
    private final String webZipMd5;

    Content(Backend backend) {
        this.backend = backend;
        this.state = backend.state;
        this.webZip = buildWebZip();
        this.webZipMd5 = md5(webZip);
    }

    /** seed.json with {base} replaced by the server's address; a report's ret object becomes its JSON text. */
    static State loadSeed(Gson gson, String base) {
        try (InputStream in = Content.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("backend: seed.json is not on the class path");
            String text = new String(Backend.readAll(in), StandardCharsets.UTF_8).replace("{base}", base);
            State state = gson.fromJson(text, State.class);
            for (State.User u : state.users) {
                for (State.Report r : u.reports) {
                    JsonElement ret = r.result == null ? null : r.result.get("ret");
                    if (ret != null && !ret.isJsonPrimitive()) r.result.addProperty("ret", ret.toString());
                }
            }
            return state;
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot read seed.json", e);
        }
    }

    Object banners(Call c) {
        return obj("list", state.banners);
    }

    Object home(Call c) {
        return state.home;
    }

    Object splash(Call c) {
        return obj("list", state.splash, "enabledThirdPartyLoadingImg", 0);
    }

    Object cities(Call c) {
        return obj("list", state.cities);
    }

    Object hotCities(Call c) {
        List<State.City> hot = new ArrayList<>();
        for (String code : state.hotCities) if (state.city(code) != null) hot.add(state.city(code));
        return obj("list", hot);
    }

    Object cityTime(Call c) {
        return obj("time", State.loadedAt - (long) (state.cityDaysAgo * State.DAY));
    }

    /** The app version from the seed, and the web bundle: its version, address and MD5. */
    Object version(Call c) {
        JsonObject v = state.appVersion.deepCopy();
        v.addProperty("res_version", WEB_VERSION);
        v.addProperty("full_res_pkg_url", backend.url() + "/download/web.zip");
        v.addProperty("full_res_pkg_md5", webZipMd5);
        v.addProperty("part_res_pkg_url", "");
        v.addProperty("part_res_pkg_md5", "");
        return v;
    }

    byte[] webZip() {
        return webZip;
    }

    /** An uploaded picture, or a plain one drawn for any other name.png; null for anything else. */
    byte[] image(String name) {
        if (files.containsKey(name)) return files.get(name);
        if (!name.matches("[\\w-]+\\.png")) return null;
        files.put(name, Png.plain(240, 120, name.hashCode()));
        return files.get(name);
    }

    static String imageType(byte[] b) {
        if (b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
        if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "image/jpeg";
        return null;
    }

    /**
     * The pages plus verification.txt as WebUtil checks it: a first line
     * "version:V versioncode:V files:N", then "name size md5" for each page.
     */
    private static byte[] buildWebZip() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            StringBuilder verification = new StringBuilder("version:" + WEB_VERSION + " versioncode:" + WEB_VERSION + " files:" + WEB_FILES.length + "\n");
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                for (String name : WEB_FILES) {
                    byte[] page;
                    try (InputStream in = Content.class.getResourceAsStream("web/" + name)) {
                        if (in == null) throw new IllegalStateException("backend: web/" + name + " is not on the class path");
                        page = Backend.readAll(in);
                    }
                    zip.putNextEntry(entry(name));
                    zip.write(page);
                    zip.closeEntry();
                    verification.append(name).append(' ').append(page.length).append(' ').append(md5(page)).append('\n');
                }
                zip.putNextEntry(entry("verification.txt"));
                zip.write(verification.toString().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot build web.zip", e);
        }
    }

    /** An entry with a fixed date, so the bundle and its MD5 are the same on every start. */
    private static ZipEntry entry(String name) {
        ZipEntry e = new ZipEntry(name);
        e.setTime(1577836800000L);
        return e;
    }

    static String md5(byte[] data) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
