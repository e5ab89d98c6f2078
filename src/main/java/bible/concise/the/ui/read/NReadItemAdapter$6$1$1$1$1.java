/*
 * Rebuilds the selection highlights of one reading row by matching each saved selection against
 * each text row of the item's bean, after the relayout passes have set the new text. It reaches
 * the adapter, holder, bean, position and full-text builder through four parent links back to the
 * first runnable of the chain. Matches become TextSelectBean entries handed to the item's text
 * view; with no saved selections or no rows, the view's selections and click colour are cleared
 * instead.
 */
package bible.concise.the.ui.read;

import bible.concise.the.bean.SelectTextBean;
import bible.concise.the.bean.TextSelectBean;

import java.util.ArrayList;
import java.util.List;

public class NReadItemAdapter$6$1$1$1$1 implements Runnable{

    /**
     * Link to the fourth relayout pass; parent.parent.parent.parent is the runnable holding the
     * shared adapter, holder, bean, position and string builder.
     */
    public final NReadItemAdapter$6$1$1$1 parent;

    public NReadItemAdapter$6$1$1$1$1(NReadItemAdapter$6$1$1$1 parent) {
        this.parent = parent;
    }



    @Override
    public void run() {
        // One entry per matching selection and row pair, so a row matched by two saved selections
        // yields two entries.
        List<TextSelectBean> seletebeanlist = new ArrayList<>();
        if (parent.parent.parent.parent.adapter.selectTextBeanList.size() > 0 && parent.parent.parent.parent.bean.getnRowTextBeans() != null && parent.parent.parent.parent.bean.getnRowTextBeans().size() > 0) {
            for (SelectTextBean selectTextBean : parent.parent.parent.parent.adapter.selectTextBeanList) {
                for (int i = 0; i < parent.parent.parent.parent.bean.getnRowTextBeans().size(); i++) {
                    // Rows with empty text are skipped, so they are never marked selected.
                    if (!"".equals(parent.parent.parent.parent.bean.getnRowTextBeans().get(i).getContext())) {
                        String seletenowtext = parent.parent.parent.parent.bean.getnRowTextBeans().get(i).getContext().replace("<u1>", "<u2>").replace("</u1>", "</u2>").replace("[1]", "\ue618");
                        seletenowtext = seletenowtext.replace("<u2>", "").replace("</u2>", "").toLowerCase();
                        // Spaces are removed from both sides before matching, so spacing
                        // differences never block a match.
                        String seletetext = selectTextBean.getText().replace(" ", "");
                        if (seletetext.startsWith("\n")) {
                            seletetext = seletetext.substring(1, seletetext.length());
                        }
                        // Row text without direction marks and spaces, used only for matching
                        String comparetext = seletenowtext.replace("\u200E", "").replace(" ", "");
                        if (comparetext.startsWith("\n")) {
                            comparetext = comparetext.substring(1, comparetext.length());
                        }
                        seletetext = seletetext.replace("\u200E", "");
                        if (!parent.parent.parent.parent.adapter.isnotes) {
                            seletenowtext = seletenowtext.replace("\ue618", "");
                            comparetext = comparetext.replace("\ue618", "");
                            seletetext = seletetext.replace("\ue618", "").replace(" ", "");
                        }
                        // A match needs the selection's chapter to equal the adapter's or the
                        // row's chapter, equal section and verse row, and either text containing
                        // the other ignoring case; a saved "beginning" matches the row
                        // "inthebeginning".
                        if ((parent.parent.parent.parent.adapter.chapter != selectTextBean.getChapter() && parent.parent.parent.parent.bean.getnRowTextBeans().get(i).getChapter() != selectTextBean.getChapter()) || selectTextBean.getSection() != parent.parent.parent.parent.bean.getnRowTextBeans().get(i).getSection() || selectTextBean.getVerseRow() != parent.parent.parent.parent.bean.getnRowTextBeans().get(i).getVerseRow() || (!seletetext.toLowerCase().contains(comparetext.toLowerCase()) && !comparetext.toLowerCase().contains(seletetext.toLowerCase()))) {
                            // Without a text match, only selections made on the phone are kept for the row
                            if ((parent.parent.parent.parent.adapter.chapter == selectTextBean.getChapter() || parent.parent.parent.parent.bean.getnRowTextBeans().get(i).getChapter() == selectTextBean.getChapter()) && selectTextBean.getSection() == parent.parent.parent.parent.bean.getnRowTextBeans().get(i).getSection() && selectTextBean.getVerseRow() == parent.parent.parent.parent.bean.getnRowTextBeans().get(i).getVerseRow() && "phone".equals(selectTextBean.getSource())) {
                                // Marks the row in the adapter's data at this position; the entry
                                // keeps the original source but gets no text or end offset.
                                parent.parent.parent.parent.adapter.data.get(parent.parent.parent.parent.position).getnRowTextBeans().get(i).setSelect(true);
                                TextSelectBean textSelectBean = new TextSelectBean();
                                textSelectBean.setSource(selectTextBean.getSource());
                                textSelectBean.setChapter(selectTextBean.getChapter());
                                textSelectBean.setSection(selectTextBean.getSection());
                                textSelectBean.setVerseRow(selectTextBean.getVerseRow());
                                textSelectBean.setVerseNumber(selectTextBean.getVerseNumber());
                                textSelectBean.setNumber(i);
                                seletebeanlist.add(textSelectBean);
                            }
                        } else {
                            parent.parent.parent.parent.adapter.data.get(parent.parent.parent.parent.position).getnRowTextBeans().get(i).setSelect(true);
                            TextSelectBean textSelectBean = new TextSelectBean();
                            String textspace = "";
                            // Removes every closing anchor, then every copy of the first opening
                            // anchor tag, taken from "<a" up to the first ">" in the text.
                            if (seletenowtext.contains("</a>")) {
                                String number = seletenowtext.replace("</a>", "");
                                String setnumperbefore = number.substring(number.indexOf("<a"), number.indexOf(">") + 1);
                                seletenowtext = number.replace(setnumperbefore, textspace);
                                if (seletenowtext.contains("</a>")) {
                                    number = seletenowtext;
                                    setnumperbefore = number.substring(number.indexOf("<a"), number.indexOf(">") + 1);
                                    seletenowtext = number.replace(setnumperbefore, textspace);
                                }
                            }
                            // With a single-space separator, every left-to-right mark followed by
                            // a space is removed when the text starts with that pair.
                            if (seletenowtext.startsWith("\u200E" + parent.parent.parent.parent.adapter.textspace)) {
                                if (" ".equals(parent.parent.parent.parent.adapter.textspace)) {
                                    seletenowtext = seletenowtext.replace("\u200E" + parent.parent.parent.parent.adapter.textspace, textspace);
                                }
                            }
                            textSelectBean.setSource("pad");
                            // End is the case-insensitive index of the row text in the full text
                            // plus its length: "the beginning" (13 chars) in "in the beginning
                            // god" gives 3 + 13 = 16; if absent it becomes length - 1.
                            textSelectBean.setEnd(parent.parent.parent.parent.stringBuilder.toString().toLowerCase().indexOf(seletenowtext.toLowerCase()) + seletenowtext.length());
                            textSelectBean.setText(seletenowtext);
                            textSelectBean.setChapter(selectTextBean.getChapter());
                            textSelectBean.setSection(selectTextBean.getSection());
                            textSelectBean.setVerseRow(selectTextBean.getVerseRow());
                            textSelectBean.setVerseNumber(selectTextBean.getVerseNumber());
                            textSelectBean.setNumber(i);
                            seletebeanlist.add(textSelectBean);
                        }
                    }
                }
            }
            // When selections exist but none match, the view keeps its current selections.
            if (seletebeanlist.size() > 0) {
                parent.parent.parent.parent.holder.tv_textitem.setSeleBeanlist(seletebeanlist, true, true);
            }
        } else {
            parent.parent.parent.parent.holder.tv_textitem.setSeleBeanlist(new ArrayList<>(), false, false);
            parent.parent.parent.parent.holder.tv_textitem.setClickColor(0, 0, false, false);
        }
    }
}
