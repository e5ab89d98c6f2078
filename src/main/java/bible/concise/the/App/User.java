/*
 * Collects the string keys under which settings are saved and read; it holds no state and cannot
 * be instantiated.
 */
package bible.concise.the.App;

/**
 * Keys of the settings kept through AppConfig.getConfig / setConfig.
 */
public class User {
    /**
     * The string values are the keys actually used, and some names, such as LANGUAGEGROU and
     * LANGUAESCODE, differ from their values; renaming a field is harmless, but changing a value
     * changes the key that is read and written.
     */
    public static final String NEWLANGUAGE = "newlanguage";
    public static final String LANGUAGEGROU = "languagegroup";
    public static final String LANGUAESCODE = "languagecode";
    public static final String LANGUAGE = "language";
    public static final String TOKEN = "token";
    public static final String USERID = "userid";
    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";
    public static final String NICKNAME = "nickname";
    public static final String CONFIRMED = "confirmed";
    public static final String BOOKVERSION = "bookversion";
    public static final String SHORTNAME = "shortname";
    public static final String MIDDLE = "middle";
    public static final String DIRECTORYNAME = "directoryname";
    public static final String BOOKID = "bookid";
    public static final String EXTERNALLINK = "externallink";
    public static final String AUDIOID = "audioid";
    public static final String AUDIOSHOW = "audioshow";
    public static final String BOOKTEXTNOTE = "booktextnote";
    public static final String BOOKWORDSINRED = "bookwordsinred";
    public static final String APPCOLOR = "appcolor";

    /**
     * Private so that only the constants are used.
     */
    private User() {
    }
}
