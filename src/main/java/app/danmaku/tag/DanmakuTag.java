/*
 * Turns the "name" field of a JSON object into tags. parseTags splits the field on semicolons and
 * keeps only the pieces that TagType.fromName maps to something other than None. Each kept tag
 * gets its parenthesised arguments from parseArgs. handleTid then acts on a tag whose arguments
 * are exactly ("tid", key, value) and saves that pair in the TidManager for the current session
 * uid.
 */
package app.danmaku.tag;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import session.Session;

import tid.TidManager;

public class DanmakuTag {
    public String name;
    public TagType loader;
    public String args[];

    public DanmakuTag(String name) {
        this.name = name;
    }

    public String[] getArgs() {
        return args;
    }

    public DanmakuTag(String name, TagType loader) {
        this.name = name;
        this.loader = loader;
    }

    public TagType getLoader() {
        return loader;
    }

    public String getName() {
        return name;
    }

    // Extracts the quoted, comma-separated arguments between the outer parentheses.
    public static String[] parseArgs(String name) {
        List<String> ret = new ArrayList<>();
        int start = name.indexOf('(');
        int end = name.lastIndexOf(')');
        // Returns null when either parenthesis is missing or ')' does not come after '('. For
        // example, "x)y(" gives end 1 and start 3, so the method returns null.
        if (start == -1 || end == -1 || end <= start) {
            return null;
        }
        String arguments = name.substring(start + 1, end);
        // Splits on quote-comma-quote, with any spaces around the comma. For "f('tid', 'a', 'b')"
        // this yields "'tid", "a" and "b'". The limit -1 keeps trailing empty pieces, and "f()"
        // gives a single empty string.
        String args[] = arguments.split("' *, *'", -1);
        for (String arg : args) {
            arg = arg.trim();
            // Removes every single and double quote, including any inside an argument, so "'tid"
            // becomes "tid".
            arg = arg.replaceAll("'", "");
            arg = arg.replaceAll("\"", "");
            ret.add(arg);
        }
        return ret.toArray(new String[0]);
    }

    // Saves the key/value pair when the arguments are ("tid", key, value).
    public static void handleTid(final DanmakuTag tag) {
        final String[] args = tag.getArgs();
        // Args stay null for tags built by the constructors alone or for names without valid
        // parentheses, so such tags are ignored here.
        if (args == null || args.length != 3) {
            return;
        }
        if (TextUtils.equals("tid", args[0])) {
            final TidManager tidManager = TidManager.getInstance(Session.getInstance().getUid());
            // The pair is saved only when both key and value are non-empty.
            if (!TextUtils.isEmpty(args[1]) && !TextUtils.isEmpty(args[2])) {
                tidManager.save(args[1], args[2]);
            }
        }
    }

    public static List<DanmakuTag> parseTags(JSONObject danmakuObject) {
        final List<DanmakuTag> tagList = new ArrayList<>();
        if (null == danmakuObject) {
            return tagList;
        }
        // A missing "name" falls back to "", which splitTags turns into null, so the result is an
        // empty list.
        final String[] tags = splitTags(danmakuObject.optString("name", ""));
        if (tags == null) {
            return tagList;
        }
        for (int i = 0; i < tags.length; i++) {
            final TagType loader = TagType.fromName(tags[i]);
            if (loader != TagType.None) {
                final DanmakuTag danmakuTag = new DanmakuTag(tags[i], loader);
                danmakuTag.args = parseArgs(tags[i]);
                tagList.add(danmakuTag);
            }
        }
        return tagList;
    }

    public static String[] splitTags(String tags) {
        if (!TextUtils.isEmpty(tags)) {
            // split with no limit drops trailing empty pieces, so "a;b;" gives two pieces and
            // "a;;b" gives three.
            return tags.split(";");
        }
        return null;
    }
}
