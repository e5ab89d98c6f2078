/*
 * Gathers string, screen and system helpers for the reading views: input validation, dp/px
 * conversion, substring counting, package and service checks, timestamp formatting, and the
 * spacing rules used when joining text tokens. The spacing helpers return ideographic spaces
 * (U+3000), ASCII spaces, or an empty string. English and Hindi get one full-width space plus one
 * ASCII space for an indent, Japanese gets one full-width space, and every other language gets
 * two. Callers insert these strings between tokens and at paragraph starts, and footnote tags are
 * swapped for a visible marker before display.
 */
package bible.concise.the.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import bible.concise.the.App.Api;
import bible.concise.the.bean.ReaditemBean;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 */

public class Stringutils {

    /**
     * 验证邮箱
     */
    public static boolean isEmail(String email) {
        Pattern p = Pattern
                .compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*"); // 复杂匹配

        // Null or blank input returns false before the matcher is built.
        if (null == email || "".equals(email.trim()))
            return false;

        Matcher m = p.matcher(email);
        return m.matches();
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static String getVersionName(Context context) {
        String version = null;
        PackageInfo info = null;
        PackageManager packageManager = context.getPackageManager();
        try {
            info = packageManager.getPackageInfo(context.getPackageName(), 0);
            if (info != null) {
                version = info.versionName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stays null when the package lookup throws or versionName is unset.
        return version;
    }

    /**
     * 像素
     */
    public static int Dp2Px(Context context, float f) {
        if (context == null)
            return 0;

        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds non-negative results to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5, which is 28.
        return (int) (f * scale + 0.5f);
    }

    public static int Px2Dp(Context context, float f) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Uses the same rounding, dividing instead: 28px at density 2.75 gives 10.18 + 0.5, which
        // truncates to 10.
        return (int) (f / scale + 0.5f);
    }

    public static int dpTopx(float f, Context context) {
        // Uses the same formula as Dp2Px, but with the arguments swapped and the density read
        // through the application context.
        final float scale = context.getApplicationContext().getResources().getDisplayMetrics().density;
        return (int) (f * scale + 0.5f);
    }

    /**
     * 返回子串在字符串中出现的次数
     */
    public static int getCount(String target, String str) {
        // target is the text being searched and str is the pattern; a null or blank value on
        // either side gives 0.
        if (target == null || str == null || "".equals(target.trim()) || "".equals(str.trim())) {
            return 0;
        }

        int strLen = str.length();
        // 寻找该target模式串在源串中出现的总个数
        int count = 0;
        // 该字串在源串中开始找的位置
        int start = 0;

        while ((start = target.indexOf(str, start)) != -1) {
            // Jumping past the whole match counts only non-overlapping occurrences: "aaaa"
            // searched for "aa" gives 2.
            start = start + strLen;
            count++;
        }
        return count;
    }

    /**
     * 字母数字
     */
    public static boolean IsPassword(String str) {
        // Accepts 6 to 32 ASCII letters and digits that are neither all digits nor all letters:
        // "abc123" passes, while "abcdef" and "123456" fail.
        return match("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,32}$", str);
    }

    private static boolean match(String regex, String str) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * 是否安装apk
     */
    public static boolean isAppInstalled(Context context, String packagename) {
        PackageManager manager = context.getPackageManager();
        try {
            manager.getPackageInfo(packagename,
                    PackageManager.GET_ACTIVITIES);

        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is reported through NameNotFoundException; any other exception
            // propagates to the caller.
            return false;

        }
        return true;
    }

    /**
     * 判断某Service是否已经运行
     */
    public static boolean isServiceRunning(Context context, String className) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager
                .getRunningServices(200);
        // An empty list gives false early; only the first 200 services returned are compared
        // against className.
        if (!(serviceList.size() > 0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().toString()
                    .equals(className) == true) {
                isRunning = true;
                break;
            }
        }
        return isRunning;

    }

    /**
     * 时间戳转字符串
     */
    public static String timetypes(String str) {
        // str must hold epoch milliseconds; non-numeric text throws NumberFormatException, and the
        // result is 14 digits in the default time zone.
        Long time = Long.valueOf(str);
        SimpleDateFormat sim = new SimpleDateFormat("yyyyMMddHHmmss");
        return sim.format(time);
    }

    /**
     * 返回多少个fid="1"
     */
    public static int NewCount(String target, String str) {
        // Counts in the same way as getCount, but only a null or blank target short-circuits to 0.
        if (target == null || str == null) {
            return 0;
        }
        if (target.trim().isEmpty()) {
            return 0;
        }
        int strLen = str.length();
        // 寻找该target模式串在源串中出现的总个数
        int count = 0;
        // 该字串在源串中开始找的位置
        int start = 0;

        while ((start = target.indexOf(str, start)) != -1) {
            start = start + strLen;
            count++;
        }
        return count;
    }

    public static String showText(String str) {
        // Both the quoted and unquoted spellings of the empty footnote tag become "[1]"; an empty
        // string is returned unchanged.
        if (!"".equals(str)) {
            str = str.replace("<f fid=\"1\"></f>", "[1]");
            str = str.replace("<f fid=1></f>", "[1]");
        }
        return str;
    }

    public static String showTexts(String str) {
        if (!"".equals(str)) {
            str = str.replace("<f fid=\"1\"></f>", "\uE618");
            str = str.replace("<f fid=1></f>", "\uE618");
        }
        return str;
    }

    public static float isWidth(int dataWdith, int currentWidth) {
        DecimalFormat df = new DecimalFormat("0.00");
        // The ratio is rounded to two decimals through DecimalFormat and then parsed back, so
        // 540/1080 becomes 0.50 and maps to 0.2f.
        float widths = Float.parseFloat(df.format((float) dataWdith / currentWidth));

        // Further examples: a ratio of 0.75 gives 0.4f, 1.5 gives 0.5f, 2 or more gives 0.6f, and
        // anything below 0.5 falls through to the final 0.2f.
        if (widths >= 2) {
            return 0.6f;
        } else if (widths >= 0.5 && widths < 0.57) {
            return 0.2f;
        } else if (widths >= 0.57 && widths < 0.70) {
            return 0.3f;
        } else if (widths >= 0.70 && widths < 0.80) {
            return 0.4f;
        } else if (widths >= 0.80 && widths < 2) {
            return 0.5f;
        } else {
            return 0.2f;
        }
    }

    /**
     * 返回位置index处是target在str中的第几次出现（从0开始），只查前i次，未找到返回0
     */
    public static int getViewCount(String str, String target, int i, int index) {
        int strLen = 0;

        // Walks at most i occurrences of target, with strLen holding the search start one
        // character past the previous match. For str "a,b,c", target "," and index 3: the first
        // comma at 1 misses, strLen becomes 2, and the next comma is found at 1 + 2 = 3, so the
        // method returns 1. Because 0 is also returned when nothing matches, a miss looks the same
        // as the first occurrence.
        for (int k = 0; k < i; k++) {
            if (k == 0) {
                if (index == str.indexOf(target)) {
                    return k;
                } else {
                    strLen = str.indexOf(target) + 1;
                }
            } else {
                if (index == str.substring(strLen).indexOf(target) + strLen) {
                    return k;
                } else {
                    strLen = strLen + str.substring(strLen).indexOf(target) + 1;
                }
            }
        }
        return 0;
    }

    public static String getPhoto(int position) {
        int[] chapter = {4, 2, 3, 1, 1, 1, 3, 2, 1, 1, 2, 2, 2, 1, 1, 1, 2};
        Random r = new Random();
        // Same choice as ReadUtils.getPhoto, but the name is prefixed with Api.photoUrl;
        // nextInt(c) + 1 yields 1 to c for a table value c.
        int array = r.nextInt(chapter[position] - 1 + 1) + 1;
        String url = Api.photoUrl + String.format("%02d", position) + "-" + String.format("%02d", array) + ".jpg";
        return url;
    }

    public static String getSpaceLine(String langue) {

        String spaceLineEn = "\u3000 ";
        String spaceLineCh = "\u3000\u3000";
        String SpaceLineJa = "\u3000";

        // Any langue other than these three, including null, gets the two-space indent.
        if ("English".equals(langue) || "Hindi".equals(langue)) {
            return spaceLineEn;
        } else if ("Japanese".equals(langue)) {
            return SpaceLineJa;
        } else {
            return spaceLineCh;
        }
    }

    public static String getSpace(String str, String strnex, String langue) {
        // In English or Hindi, an opening "‘" followed by "," is separated by a single space.
        if (("English".equals(langue) || "Hindi".equals(langue)) && "‘".equals(str) && ",".equals(strnex)) {
            return " ";
        } else {
            // Otherwise, English and Hindi add a space only when the current token is not closing
            // punctuation, a quote mark, a dash or ",[1]", and the next token is not an opening
            // quote, an apostrophe, a dash or empty. So "In" followed by "the" gives " ", ","
            // followed by anything gives "", and every other language always gets "".
            if (("English".equals(langue) || "Hindi".equals(langue)) && !".".equals(str) && !"”".equals(str) && !",".equals(str) && !"!".equals(str) && !"?".equals(str) && !":".equals(str) && !"‘".equals(str) && !"’".equals(str) && !";".equals(str) && !",[1]".equals(str) && !"—".equals(str)
                    && !"“".equals(strnex) && !"‘".equals(strnex) && !"'".equals(strnex) && !"".equals(strnex) && !"—".equals(strnex)) {
                return " ";
            } else {
                return "";
            }
        }
    }

    public static String getSpacestart(String langue, String position) {

        String spaceLineCh = "\n\u3000\u3000";
        String SpaceLineJa = "\n\u3000";

        //根据语言判断用什么分段，两个角空格表示不同语言分段格式
        if (position.equals(" ")) {
            return "\n\u3000 ";
        } else if ("Japanese".equals(langue)) {
            return SpaceLineJa;
        } else {
            return spaceLineCh;
        }
    }

    public static String getNewSpace(ReaditemBean lastBean, ReaditemBean oldBean, String strnex) {
        // A lead or follow ID of 0 means that space is absent and a positive ID means it is
        // present. When oldBean has neither, strnex is kept unless lastBean has a follow space.
        if (oldBean.getLeadSpaceId() == 0 && oldBean.getFollowSpaceId() == 0) {
            if (lastBean.getLeadSpaceId() == 0 && lastBean.getFollowSpaceId() == 0) {
                return strnex;
            } else if (lastBean.getLeadSpaceId() == 0 && lastBean.getFollowSpaceId() > 0) {
                return "";
            } else if (lastBean.getLeadSpaceId() > 0 && lastBean.getFollowSpaceId() == 0) {
                return strnex;
            } else if (lastBean.getLeadSpaceId() > 0 && lastBean.getFollowSpaceId() > 0) {
                return "";
            }
        } else if (oldBean.getLeadSpaceId() > 0 && oldBean.getFollowSpaceId() == 0) {
            if (lastBean.getLeadSpaceId() == 0 && lastBean.getFollowSpaceId() == 0) {
                return "";
            } else if (lastBean.getLeadSpaceId() > 0 && lastBean.getFollowSpaceId() == 0) {
                return "";
            } else if (lastBean.getLeadSpaceId() == 0 && lastBean.getFollowSpaceId() > 0) {
                return "";
            } else if (lastBean.getLeadSpaceId() > 0 && lastBean.getFollowSpaceId() > 0) {
                return strnex;
            }
        } else if (oldBean.getLeadSpaceId() == 0 && oldBean.getFollowSpaceId() > 0) {
            if (lastBean.getLeadSpaceId() == 0 && lastBean.getFollowSpaceId() == 0) {
                return strnex;
            } else if (lastBean.getLeadSpaceId() > 0 && lastBean.getFollowSpaceId() == 0) {
                return strnex;
            } else if (lastBean.getLeadSpaceId() == 0 && lastBean.getFollowSpaceId() > 0) {
                return "";
            } else if (lastBean.getLeadSpaceId() > 0 && lastBean.getFollowSpaceId() > 0) {
                return "";
            }
        } else if (oldBean.getLeadSpaceId() > 0 && oldBean.getLeadSpaceId() > 0) {
            if (lastBean.getLeadSpaceId() == 0 && lastBean.getFollowSpaceId() == 0) {
                return "";
            } else if (lastBean.getLeadSpaceId() > 0 && lastBean.getFollowSpaceId() == 0) {
                return "";
            } else if (lastBean.getLeadSpaceId() == 0 && lastBean.getFollowSpaceId() > 0) {
                return "";
            } else if (lastBean.getLeadSpaceId() > 0 && lastBean.getFollowSpaceId() > 0) {
                return "";
            }
        }
        // Reached only when some ID is negative, a case none of the branches test for.
        return strnex;
    }

    public static String getNewSpaceLine(String langue, String languechange) {
        String spaceLineCh = "\u3000\u3000";
        String SpaceLineJa = "\u3000";
        if (languechange.equals(" ")) {
            return "\u3000 ";
        } else if ("Japanese".equals(langue)) {
            return SpaceLineJa;
        } else {
            return spaceLineCh;
        }
    }
}
