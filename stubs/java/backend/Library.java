/*
 * Stand-in for the data behind the app's backend server (which can't be had here): languages, UI
 * sentences, Bible versions, their texts, tables of contents, book names and audio timings, read
 * from the plain files under stubs/backend-data (see its text/WEB.txt for the text format).
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Library {
    /** The reader's chapters: 0..16, then the appendix shown after chapter 16. */
    static final int[] CHAPTERS = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 1000};
    static final int SAMPLE_RATE = 8000;
    /** A note, a words-of-Jesus mark, a word (with the spaces before it) or a punctuation mark. */
    private static final Pattern TOKEN = Pattern.compile("\\{[^}]*}|<<|>>|\\s*[^\\s{}<>.,;:!?\"“”‘—()]+|\\s*[.,;:!?\"“”‘—()]");

    final File dir;
    final JSONArray languages;
    final JSONObject sentences;
    final JSONObject apks;
    final List<Version> versions = new ArrayList<>();

    /** One Bible version: its catalogue entry, its verse records, table of contents and audio timings. */
    static final class Version {
        final JSONObject meta;
        final List<JSONObject> records = new ArrayList<>();
        final List<JSONObject> toc = new ArrayList<>();
        final List<JSONObject> timings = new ArrayList<>();
        /** Each verse record's text as the legacy reader's elements (see legacyElements). */
        final Map<JSONObject, JSONArray> elements = new IdentityHashMap<>();

        Version(JSONObject meta) {
            this.meta = meta;
        }

        String id() {
            return meta.getString("id");
        }

        String name() {
            return meta.getString("versionName");
        }

        /** The version's recordings (all read at the pace of its timings), or null. */
        JSONArray recordings() {
            return meta.getJSONArray("recordings");
        }

        /** The records of one chapter, one list per section, in reading order. */
        List<List<JSONObject>> sections(int chapter) {
            TreeMap<Integer, List<JSONObject>> bySection = new TreeMap<>();
            for (JSONObject r : records) {
                if (r.getIntValue("chapter") == chapter) {
                    bySection.computeIfAbsent(r.getIntValue("section"), k -> new ArrayList<>()).add(r);
                }
            }
            return new ArrayList<>(bySection.values());
        }
    }

    Library(File dir) throws IOException {
        this.dir = dir;
        languages = JSON.parseArray(read("languages.json"));
        sentences = JSON.parseObject(read("sentences.json"));
        apks = JSON.parseObject(read("apks.json"));
        for (Object o : JSON.parseArray(read("versions.json"))) {
            Version v = new Version((JSONObject) o);
            parseText(v, read("text/" + v.meta.getString("text")));
            if (v.recordings() != null) {
                time(v);
            }
            versions.add(v);
        }
    }

    String read(String name) throws IOException {
        return new String(Files.readAllBytes(file(name).toPath()), StandardCharsets.UTF_8);
    }

    File file(String name) {
        return new File(dir, name);
    }

    Version version(String idOrName) {
        for (Version v : versions) {
            if (v.id().equals(idOrName) || v.name().equals(idOrName) || v.meta.getString("shortname").equals(idOrName)) {
                return v;
            }
        }
        return null;
    }

    Version versionOfRecording(String audioId) {
        for (Version v : versions) {
            for (int r = 0; v.recordings() != null && r < v.recordings().size(); r++) {
                if (v.recordings().getJSONObject(r).getString("id").equals(audioId)) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Turns the line format of text/*.txt into the reader's verse records and table of contents. */
    private static void parseText(Version v, String text) {
        String prefix = v.meta.getString("shortname");
        int chapter = 0, section = 0, titles = 0, verseRow = 0, verseIndex = 0;
        String heading = null;
        boolean newParagraph = false;
        JSONObject entry = null;
        for (String raw : text.split("\n")) {
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            int space = line.indexOf(' ');
            String cmd = space < 0 ? line : line.substring(0, space);
            String rest = space < 0 ? "" : line.substring(space + 1).trim();
            JSONObject r = new JSONObject();
            switch (cmd) {
                case "@":
                    chapter = Integer.parseInt(rest);
                    section = titles = verseRow = verseIndex = 0;
                    continue;
                case "photo":
                    r.put("type", 12);
                    r.put("photos", "o");
                    r.put("fileName", String.format("%02d-01.jpg", chapter));
                    break;
                case "title":
                    if (titles++ > 0) {
                        section++;
                        verseRow = 0;
                    }
                    r.put("type", 3);
                    r.put("content", rest);
                    entry = new JSONObject();
                    entry.put("index", v.toc.size());
                    entry.put("chapterNumber", chapter);
                    entry.put("chapterName", rest);
                    entry.put("section", section);
                    entry.put("children", new JSONArray());
                    v.toc.add(entry);
                    break;
                case "para":
                    r.put("type", 11);
                    r.put("content", rest);
                    break;
                case "p":
                    r.put("type", 13);
                    r.put("content", "<p>");
                    newParagraph = true;
                    break;
                case "section":
                    heading = rest;
                    section++;
                    verseRow = 0;
                    JSONObject child = new JSONObject();
                    child.put("sectionName", rest);
                    child.put("index", section);
                    child.put("chapter", chapter);
                    child.put("section", section);
                    child.put("verseRow", 1);
                    entry.getJSONArray("children").add(child);
                    continue;
                case "verse":
                case "quote":
                case "drawing":
                    if (cmd.equals("drawing")) {
                        r.put("drawing", "o");
                        r.put("fileName", rest.substring(0, rest.indexOf(' ')));
                        rest = rest.substring(rest.indexOf(' ') + 1);
                    }
                    String[] ref = rest.substring(0, rest.indexOf('|')).trim().split(" ");
                    r.put("type", 12);
                    r.put("bookNumber", Integer.parseInt(ref[0]));
                    r.put("chapterNumber", Integer.parseInt(ref[1]));
                    r.put("verseNumber", Integer.parseInt(ref[2]));
                    r.put("verse", ref[2]);
                    r.put("verseRow", ++verseRow);
                    r.put("verseIndex", ++verseIndex);
                    JSONArray references = new JSONArray();
                    String source = rest.substring(rest.indexOf('|') + 1).trim();
                    String desc = v.meta.getJSONObject("languageInfo").getString("description");
                    v.elements.put(r, legacyElements(heading, source, !"English".equals(desc) && !"Hindi".equals(desc)));
                    if (heading != null) {
                        references.add(reference(5, "", heading, new JSONArray()));
                        heading = null;
                    }
                    JSONObject body = markup(source, newParagraph ? 4 : 0);
                    references.add(body);
                    r.put("content", body.getString("texts"));
                    r.put("reference", references);
                    newParagraph = false;
                    break;
                default:
                    throw new IllegalArgumentException("unknown line in " + prefix + ": " + line);
            }
            r.put("id", prefix + "-" + (v.records.size() + 1));
            r.put("chapter", chapter);
            r.put("chapterIndex", chapter);
            r.put("section", section);
            r.put("sectionIndex", section);
            r.putIfAbsent("verseRow", 0);
            r.put("verseId", prefix + "." + chapter + "." + section + "." + r.getIntValue("verseRow"));
            v.records.add(r);
        }
    }

    private static JSONObject reference(int constructionType, String texts, String titleText, JSONArray rules) {
        JSONObject ref = new JSONObject();
        ref.put("constructionType", constructionType);
        ref.put("isSuperTitle", 0);
        ref.put("leadSpaceId", 0);
        ref.put("followSpaceId", 0);
        ref.put("texts", texts);
        ref.put("titleText", titleText);
        ref.put("rules", rules);
        return ref;
    }

    /**
     * Reads a verse text: "{note}" is a footnote on the text since the previous note, marked in the
     * text by the glyph U+E618 right after it, "<<...>>" are words of Jesus (split at notes so each
     * run is whole).
     */
    private static JSONObject markup(String source, int constructionType) {
        StringBuilder plain = new StringBuilder();
        JSONArray rules = new JSONArray();
        int lastNote = 0, notes = 0, red = -1;
        for (int i = 0; i < source.length(); i++) {
            if (source.charAt(i) == '{') {
                int end = source.indexOf('}', i);
                red = redRun(rules, plain, red);
                rules.add(rule("notes", plain.substring(lastNote), ++notes, source.substring(i + 1, end)));
                plain.append('\ue618');
                lastNote = plain.length();
                red = red < 0 ? -1 : lastNote;
                i = end;
            } else if (source.startsWith("<<", i)) {
                red = plain.length();
                i++;
            } else if (source.startsWith(">>", i)) {
                redRun(rules, plain, red);
                red = -1;
                i++;
            } else {
                plain.append(source.charAt(i));
            }
        }
        return reference(constructionType, plain.toString(), "", rules);
    }

    /**
     * A verse as the legacy reader's elements: the section heading first (construction type 5),
     * then one element per word or mark, a note on the element before it, words of Jesus flagged.
     * The reader puts a space between elements only in English and Hindi; in other languages each
     * word keeps one space before it.
     */
    private static JSONArray legacyElements(String heading, String source, boolean spaced) {
        JSONArray out = new JSONArray();
        if (heading != null) {
            JSONObject title = new JSONObject();
            title.put("constructionType", 5);
            title.put("titleText", heading);
            title.put("elementText", "");
            out.add(title);
        }
        boolean red = false, afterSpace = true;
        JSONObject last = null;
        int end = 0;
        for (Matcher m = TOKEN.matcher(source); m.find(); end = m.end()) {
            String t = m.group();
            afterSpace |= m.start() > end || Character.isWhitespace(t.charAt(0));
            if (t.startsWith("{")) {
                // a note after a closing quote goes on the word inside it
                JSONObject on = "”".equals(last.getString("elementText")) ? (JSONObject) out.get(out.size() - 2) : last;
                on.put("notes", t.substring(1, t.length() - 1));
            } else if (t.equals("<<") || t.equals(">>")) {
                red = t.equals("<<");
            } else {
                String word = t.trim();
                if (word.equals("\"")) {
                    word = afterSpace ? "“" : "”";
                }
                last = new JSONObject();
                last.put("elementText", spaced && afterSpace ? " " + word : word);
                last.put("titleText", "");
                // marks that lean on the word before or after them (the landscape reader's spacing)
                last.put("leadSpaceId", word.matches("[.,;:!?”)]") ? 1 : 0);
                last.put("followSpaceId", word.matches("[“(]") ? 1 : 0);
                last.put("wordsOfJesus", red ? 1 : 0);
                out.add(last);
                afterSpace = false;
            }
        }
        return out;
    }

    private static int redRun(JSONArray rules, StringBuilder plain, int from) {
        if (from >= 0 && from < plain.length()) {
            rules.add(rule("wordsOfJesus", plain.substring(from), 1, null));
        }
        return from < 0 ? -1 : plain.length();
    }

    private static JSONObject rule(String type, String content, int count, String notes) {
        JSONObject rule = new JSONObject();
        rule.put("type", type);
        rule.put("content", content);
        rule.put("count", count);
        if (notes != null) {
            rule.put("notes", notes);
        }
        return rule;
    }

    /**
     * The version's recording is read at a steady pace: each title, paragraph and verse of chapters
     * 0..16 takes two seconds plus one for every four words.
     */
    private static void time(Version v) {
        int chapter = -1, clock = 0;
        for (JSONObject r : v.records) {
            int c = r.getIntValue("chapter");
            String content = r.getString("content");
            if (c == 1000 || content == null || "<p>".equals(content)) {
                continue;
            }
            if (c != chapter) {
                chapter = c;
                clock = 0;
            }
            int seconds = 2 + content.replaceAll("<[^>]*>", "").trim().split("\\s+").length / 4;
            JSONObject t = new JSONObject();
            t.put("chapter", c);
            t.put("chapterIndex", c);
            t.put("section", r.getIntValue("section"));
            t.put("sectionIndex", r.getIntValue("section"));
            t.put("verseRow", r.getIntValue("verseRow"));
            t.put("start", clock);
            t.put("end", clock += seconds);
            v.timings.add(t);
        }
    }

    /** The chapter's recording as 8 kHz 8-bit mono WAV: a tone for each timed part, a pause before the next. */
    byte[] wav(Version v, int chapter) {
        List<JSONObject> parts = new ArrayList<>();
        for (JSONObject t : v.timings) {
            if (t.getIntValue("chapter") == chapter) {
                parts.add(t);
            }
        }
        if (parts.isEmpty()) {
            return null;
        }
        int samples = parts.get(parts.size() - 1).getIntValue("end") * SAMPLE_RATE;
        byte[] pcm = new byte[samples];
        java.util.Arrays.fill(pcm, (byte) 128);
        for (int p = 0; p < parts.size(); p++) {
            int from = parts.get(p).getIntValue("start") * SAMPLE_RATE;
            int to = parts.get(p).getIntValue("end") * SAMPLE_RATE - SAMPLE_RATE / 2;
            double hz = 262 + 33 * (p % 5);
            for (int s = from; s < to; s++) {
                pcm[s] = (byte) (128 + 40 * Math.sin(2 * Math.PI * hz * s / SAMPLE_RATE));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + samples);
        out.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
        le(out, 36 + samples, 4);
        out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        le(out, 16, 4);
        le(out, 1, 2);
        le(out, 1, 2);
        le(out, SAMPLE_RATE, 4);
        le(out, SAMPLE_RATE, 4);
        le(out, 1, 2);
        le(out, 8, 2);
        out.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
        le(out, samples, 4);
        out.writeBytes(pcm);
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write(value >>> (8 * i) & 0xff);
        }
    }
}
