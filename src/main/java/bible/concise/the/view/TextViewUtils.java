/*
 * Maps a text code to the user-visible string for the current display language. The single static
 * method reads the NEWLANGUAGE setting through AppConfig on every call. When no language is
 * stored, it answers from a fixed English table in a string switch; otherwise it hands the stored
 * language and the code to AlldataHelper. Several English entries are HTML fragments with inline
 * styles rather than plain text, so whoever displays them must render HTML. Nothing is cached
 * here, and the dialogs in this package call it each time they build their labels.
 */
package bible.concise.the.view;

import android.content.Context;

import bible.concise.the.App.AppConfig;
import bible.concise.the.App.User;
import bible.concise.the.db.AlldataHelper;

public class TextViewUtils {
    /**
     * Returns the text for code in the stored language, or the English table entry when no
     * language is set. The language is read afresh on each call, so a new value stored in
     * AppConfig takes effect on the next request without any reset here.
     */
    public static String getShowText(Context mc,String code){
        AppConfig app = AppConfig.getAppConfig(mc);
        // The stored value decides the branch. Null or empty selects the English table below. Any
        // other value goes to AlldataHelper, even one that AlldataHelper does not know.
        String newlanauge = app.getConfig(User.NEWLANGUAGE);
        // No language chosen yet: fall back to the built-in English texts
        if (newlanauge==null || "".equals(app.getConfig(User.NEWLANGUAGE))){
            // Starts empty so that a code with no matching case comes back as an empty string
            // rather than null, because default leaves it untouched.
            String showtext="";
            // A switch on a String compares with equals and throws NullPointerException for a null
            // code, so callers must pass a non-null key. Matching is case-sensitive: for example,
            // "Logout" does not hit the "logout" case and yields an empty string.
            switch (code){
                case "logintimeout":
                    showtext="Sign in is invalid. Please sign in again.";
                    break;
                case "inputNicknameMessage":
                    showtext="Please enter your nickname.";
                    break;
                case "inputEmailMessage":
                    showtext="Please enter your email address.";
                    break;
                case "inputPasswordMessage":
                    showtext="Please enter your password.";
                    break;
                case "inputNewPasswordMessage":
                    showtext="Please enter your new password.";
                    break;
                case "inputOldPasswordMessage":
                    showtext="Please enter your old password.";
                    break;
                case "invalidEmailMessage":
                    showtext="The email address you entered is invalid.";
                    break;
                case "confirmPasswordMessage":
                    showtext="Please confirm your password.";
                    break;
                case "nonetwork":
                    showtext="No internet connection. Please check your internet connection and try again.";
                    break;
                case "fontlisttitle":
                    showtext="Fonts";
                    break;
                case "systemfont":
                    showtext="System Font";
                    break;
                case "invalidConfirmPasswordMessage":
                    showtext="The two passwords you entered do not match.";
                    break;
                case "wrongPassword":
                    showtext="Incorrect password.";
                    break;
                // Only the message text lives here. The password rule it describes is not checked
                // in this class, so callers decide when to show it.
                case "passwordlengthpattern":
                    showtext="Password must contain at least digits and letters, and length at least 6 digits.";
                    break;
                // The homeSection entries carry span markup with inline CSS. Font-size in em
                // scales against the surrounding text, so 2.65em on a 16px base is about 42px, and
                // a line-height of 1.5em adds half a line of spacing. The pieces are joined with +
                // only to keep source lines short; the result is one continuous string.
                case "homeSection1Title":
                    showtext="<span style=\"font-weight: bold; font-size: 2.65em; line-height: 1.5em; \">The Beginning of Wisdom " +
                            "and Understanding.</span>";
                    break;
                case "homeSection1Content":
                    showtext="<span style=\"font-size: 1.4em; line-height: 1.5em;\">The fear of the L<small>ORD</small> " +
                            "is the beginning of wisdom, and knowledge of the Holy One is understanding. \u2014 Proverbs 9:10</span>";
                    break;
                case "homeSection2Title":
                    showtext="<span style=\"font-weight: bold; font-size: 2.1em; line-height: 1.5em;\">The " +
                            "<span style=\"color: #8b1a51;\">Central Theme</span> " +
                            "of the Bible</span>";
                    break;
                case "homeSection2Content":
                    showtext="<span style=\"font-size: 1.2em; line-height: 1.5em;\">If you have ever " +
                            "wanted to know more about the Bible but didn\u2019t know where to start, " +
                            "here\u2019s your answer. The Concise Bible is an easy-to-read " +
                            "collection of Bible excerpts that delivers an overview of the Bible " +
                            "as a unified story that leads to Jesus the Messiah. The Concise " +
                            "Bible helps you navigate the mystery and depth of God\u2019s Word " +
                            "by curating powerful moments into an easy-to-follow path of discovery." +
                            " It\u2019s the perfect way to begin your journey into the Bible\u2019s" +
                            " central theme: <span style=\"font-weight: bold;\">Jesus Christ as Creator, " +
                            "Redeemer, Judge, and King.</span></span>";
                    break;
                case "homeSection2Button":
                    showtext="<span style=\"font-weight: bold; font-size: 1.2em\">Start Reading Now</span>";
                    break;
                case "homeSection3Title":
                    // A br tag inside the outer span splits this title onto two lines, and only
                    // the first line sits inside the colored inner span.
                    showtext="<span style=\"font-weight: bold; font-size: 2.1em; line-height: 1.5em;\"><span style=\"color: #8b1a51;\">Read. Listen. Share. Personalize.</span><br>With the Concise Bible App.</span>";
                    break;
                case "homeSection3Content":
                    showtext="<span style=\"font-size: 1.2em; line-height: 1.5em;\">The Concise Bible app is " +
                            "a great way to carry God\u2019s clear, simple message with you. Browse major " +
                            "events like the creation of the world, the fall of mankind, and the salvation " +
                            "brought by Jesus. Highlight favorite passages along the way and share with friends. " +
                            "On the go? Listen to the audio version of the Concise Bible. The Concise Bible app " +
                            "lets you experience the Good News of God\u2019s Word in a brand new way.</span>";
                    break;
                case "homeSection3Button":
                    showtext="<span style=\"font-weight: bold; font-size: 1.2em;\">Start Now</span>";
                    break;
                case "homeSection5Title":
                    showtext="<span style=\"font-size: 2.1em; font-weight: bold; line-height: 1.5em;\">Take the <span style=\"color: #8b1a51;\">next step</span> with Jesus.</span>";
                    break;
                case "homeSection5Content":
                    showtext="<span style=\"font-size: 1.2em; line-height: 1.5em;\">The Concise Bible gives " +
                            "you a first look at God\u2019s Good News for sinful humanity. Our prayer is that it " +
                            "would inspire you to make a confession of faith in Jesus by praying and asking God to " +
                            "<span style=\"font-weight: bold;\">1. " +
                            "Forgive your sins</span> and <span style=\"font-weight: bold;\">2. To come into your " +
                            "heart for a lifetime faith journey.</span></span>";
                    break;
                case "homeSection5Button":
                    showtext="<span style=\"font-size: 1.2em; font-weight: bold;\">Start Your Journey</span>";
                    break;
                case "homeSection6Content1":
                    showtext="<span style=\"font-size: 1.2em; line-height: 1.5em;\">We encourage " +
                            "you to visit <span style=\"font-weight: bold;\">Bible.com</span> " +
                            "to discover a huge library of study and Scripture resources " +
                            "\u2014 <span style=\"font-style: italic;\">a treasure trove of " +
                            "spiritual nourishment.</span> There you will have access to the " +
                            "entire Bible in many languages through diverse and interesting " +
                            "reading plans. Our prayers are with you as you start this " +
                            "incredible journey of faith!</span>";
                    break;
                case "homeSection6Content2":
                    showtext="<span style=\"font-size: 1.2em; line-height: 1.5em;\">We also " +
                            "encourage you to find a Christian church where Jesus Christ is " +
                            "exalted and the Bible is upheld as the Word of God \u2014 the " +
                            "ultimate authority, and where you can grow in your faith to " +
                            "become more Christ-like together with other believers and " +
                            "in everything glorify God.</span>";
                    break;
                case "homeSection6Button1":
                    showtext="<span style=\"font-size: 1.2em; font-weight: bold;\">Visit Bible.com</span>";
                    break;
                case "homeSection6Button2":
                    showtext="<span style=\"font-size: 1.2em; font-weight: bold;\">Find a Church</span>";
                    break;
                // The key is matched exactly as spelled here, homeSecrion6Title. A caller asking
                // for any other spelling falls through to default and receives an empty string.
                case "homeSecrion6Title":
                    showtext="<span style=\"font-size: 2.1em; font-weight: bold; line-height: 1.5em;\">When You\u2019re Ready</span>";
                    break;
                case "directoryName":
                    showtext="Table of Contents";
                    break;
                case "about":
                    showtext="About";
                    break;
                case "profileSetting":
                    showtext="Account Setting";
                    break;
                case "nickname":
                    showtext="Nickname";
                    break;
                case "email":
                    showtext="Email address";
                    break;
                case "password":
                    showtext="Password";
                    break;
                case "newemail":
                    showtext="New email address";
                    break;
                case "verify":
                    showtext="Request verification";
                    break;
                case "updatePassword":
                    showtext="Change password";
                    break;
                case "oldPassword":
                    showtext="Old password";
                    break;
                case "newPassword":
                    showtext="New password";
                    break;
                case "confirmPassword":
                    showtext="Confirm password";
                    break;
                case "font":
                    showtext="Font";
                    break;
                case "registerEmailExists":
                    showtext="This email address is taken. Please try another one.";
                    break;
                case "jesusWordsInRed":
                    showtext="Show words of Jesus in red";
                    break;
                case "showFootnote":
                    showtext="Show footnote";
                    break;
                case "logout":
                    showtext="Sign out";
                    break;
                case "deleteAccountButton":
                    showtext="Delete your account";
                    break;
                case "deleteAccount":
                    showtext="Delete account";
                    break;
                // This message is joined from four pieces and uses Unicode-escaped apostrophes.
                // Unlike the home section entries, it carries no HTML markup, so it reads
                // correctly as plain text.
                case "deleteAccountDescription":
                    showtext="If you delete your account, you will permanently eliminate all of your information, history, and " +
                            "personalization (such as notes, bookmarks, highlights, etc.) within webreader.example and the Concise Bible app. " +
                            "This action cannot be reversed by you or by our team. " +
                            "If you\u2019re certain you\u2019d like to move forward, proceed below.";
                    break;
                case "deleteAccountAlertTitle":
                    showtext="Delete Account";
                    break;
                case "deleteAccountAlertDescription":
                    showtext="Are you sure you want to delete your account?";
                    break;
                case "deleteAccountAlertButton":
                    showtext="Confirm";
                    break;
                case "cancel":
                    showtext="Cancel";
                    break;
                // Unknown codes land here and leave showtext as the empty string set above.
                // Nothing is logged, so a misspelled key shows up only as blank text on screen.
                default:
                    break;
            }

            // Only the English branch returns here. Every entry is a literal, so the same code
            // always yields the same text.
            return showtext;
        }else {
            // Any non-empty language value reaches this branch and skips the English table
            // entirely. What comes back for a code, including whether it is empty, depends on
            // AlldataHelper.getText alone.
            return AlldataHelper.getText(app.getConfig(User.NEWLANGUAGE), code);

        }


    }
}
