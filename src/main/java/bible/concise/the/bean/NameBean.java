/*
 * Mutable record for one version entry. It combines display strings, language and language-group
 * data, a folder name, audio flags and an audio count, an update flag with its target version, and
 * font names. It can be created empty or through the 23-argument constructor, whose parameter
 * order follows the field order exactly, so positional arguments must line up with it. Each
 * boolean has both a get and an is accessor that read the same field.
 */
package bible.concise.the.bean;

public class NameBean {
    /**
     * Boxed Long, so it may be null, and the empty constructor leaves it null.
     */
    private Long  newid;
    private String id;//pk
    private String versionName;//第一行显示
    private String shortname;//第二行显示
    private String copyright;//第三行显示
    private String language;//本地化语言迪卡码
    private int index;//第几个
    private String version;//外面版本
    private String bookName;//名字
    private String nameType;//是否H
    private boolean hasAudio;//是否有音频
    private boolean hasAudioTime;//是否音频是否有时间戳
    private String externalLink;//是否有外链
    private String languageGroupId;//语言分组ID
    private String directoryName;//文件夹名字
    private String languageInfo;//本地化语言名字
    private String languageGroup;//语言分组名字
    /**
     * Kept as a string rather than a number; no parsing happens here.
     */
    private String firstAudioTime;
    /**
     * An int separate from index; both are stored as given, with no ordering or uniqueness rule.
     */
    private int number;
    private boolean updata;
    /**
     * Unlike the other strings, this one is initialised at its declaration, so the empty
     * constructor does not leave it null. The full constructor overwrites it with its argument,
     * even when that argument is null.
     */
    private String upVersion="";//跟新的版本号码
    private  String fonts;//字体
    /**
     * A count held independently of hasAudio; setting one does not update the other.
     */
    private int audios;
    /**
     * The parameters include long runs of adjacent String and boolean arguments, so swapping two
     * of the same type still compiles. Each value is assigned directly to the field in the same
     * position.
     */
    public NameBean(Long newid, String id, String versionName, String shortname,
            String copyright, String language, int index, String version,
            String bookName, String nameType, boolean hasAudio,
            boolean hasAudioTime, String externalLink, String languageGroupId,
            String directoryName, String languageInfo, String languageGroup,
            String firstAudioTime, int number, boolean updata, String upVersion,
            String fonts, int audios) {
        this.newid = newid;
        this.id = id;
        this.versionName = versionName;
        this.shortname = shortname;
        this.copyright = copyright;
        this.language = language;
        this.index = index;
        this.version = version;
        this.bookName = bookName;
        this.nameType = nameType;
        this.hasAudio = hasAudio;
        this.hasAudioTime = hasAudioTime;
        this.externalLink = externalLink;
        this.languageGroupId = languageGroupId;
        this.directoryName = directoryName;
        this.languageInfo = languageInfo;
        this.languageGroup = languageGroup;
        this.firstAudioTime = firstAudioTime;
        this.number = number;
        this.updata = updata;
        this.upVersion = upVersion;
        this.fonts = fonts;
        this.audios = audios;
    }
    public int getAudios() {
        return this.audios;
    }
    public String getBookName() {
        return this.bookName;
    }
    public String getCopyright() {
        return this.copyright;
    }
    public String getDirectoryName() {
        return this.directoryName;
    }
    public String getExternalLink() {
        return this.externalLink;
    }
    public String getFirstAudioTime() {
        return this.firstAudioTime;
    }
    public String getFonts() {
        return this.fonts;
    }
    /**
     * getHasAudio and isHasAudio further down return the same field; hasAudioTime and updata are
     * paired the same way.
     */
    public boolean getHasAudio() {
        return this.hasAudio;
    }
    public boolean getHasAudioTime() {
        return this.hasAudioTime;
    }
    public String getId() {
        return this.id;
    }
    public int getIndex() {
        return this.index;
    }
    public String getLanguage() {
        return this.language;
    }
    public String getLanguageGroup() {
        return this.languageGroup;
    }
    public String getLanguageGroupId() {
        return this.languageGroupId;
    }
    public String getLanguageInfo() {
        return this.languageInfo;
    }
    public String getNameType() {
        return this.nameType;
    }
    public Long getNewid() {
        return this.newid;
    }
    public int getNumber() {
        return this.number;
    }
    public String getShortname() {
        return this.shortname;
    }
    public String getUpVersion() {
        return this.upVersion;
    }
    /**
     * Gives the same value as isUpdata.
     */
    public boolean getUpdata() {
        return this.updata;
    }
    public String getVersion() {
        return this.version;
    }
    public String getVersionName() {
        return this.versionName;
    }
    public boolean isHasAudio() {
        return this.hasAudio;
    }
    public boolean isHasAudioTime() {
        return this.hasAudioTime;
    }
    public boolean isUpdata() {
        return this.updata;
    }
    public void setAudios(int audios) {
        this.audios = audios;
    }
    public void setBookName(String bookName) {
        this.bookName = bookName;
    }
    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }
    public void setDirectoryName(String directoryName) {
        this.directoryName = directoryName;
    }
    public void setExternalLink(String externalLink) {
        this.externalLink = externalLink;
    }
    public void setFirstAudioTime(String firstAudioTime) {
        this.firstAudioTime = firstAudioTime;
    }
    public void setFonts(String fonts) {
        this.fonts = fonts;
    }
    public void setHasAudio(boolean hasAudio) {
        this.hasAudio = hasAudio;
    }
    public void setHasAudioTime(boolean hasAudioTime) {
        this.hasAudioTime = hasAudioTime;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setIndex(int index) {
        this.index = index;
    }
    public void setLanguage(String language) {
        this.language = language;
    }
    public void setLanguageGroup(String languageGroup) {
        this.languageGroup = languageGroup;
    }
    public void setLanguageGroupId(String languageGroupId) {
        this.languageGroupId = languageGroupId;
    }
    public void setLanguageInfo(String languageInfo) {
        this.languageInfo = languageInfo;
    }
    public void setNameType(String nameType) {
        this.nameType = nameType;
    }
    public void setNewid(Long newid) {
        this.newid = newid;
    }
    public void setNumber(int number) {
        this.number = number;
    }
    public void setShortname(String shortname) {
        this.shortname = shortname;
    }
    /**
     * Nothing links this to updata; either one can be set without the other.
     */
    public void setUpVersion(String upVersion) {
        this.upVersion = upVersion;
    }
    public void setUpdata(boolean updata) {
        this.updata = updata;
    }
    public void setVersion(String version) {
        this.version = version;
    }
    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
    /**
     * Leaves every field at its Java default except upVersion, which keeps its declared initial
     * value.
     */
    public NameBean() {
    }
}
