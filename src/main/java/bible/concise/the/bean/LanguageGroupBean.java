/*
 * Pairs a code string with a list of language strings; the list is stored by reference as passed
 * and is null until set.
 */
package bible.concise.the.bean;

import java.util.List;

public class LanguageGroupBean {
    private String code;
    private List<String> languages;

    public LanguageGroupBean() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<String> getLanguages() {
        return languages;
    }

    public void setLanguages(List<String> languages) {
        this.languages = languages;
    }
}
