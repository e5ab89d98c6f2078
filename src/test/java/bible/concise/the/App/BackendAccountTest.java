/*
 * Exercises the app's Retrofit account calls end to end against the backend that BackendApp points
 * the app at. signUp and logIn fill the request beans, and json turns either the success body or
 * the error body into a JSONObject, so tests read the server's statusCode and msg fields whatever
 * the HTTP code. The first test chains sign-up, login, profile read, nickname change and a
 * settings write, carrying the token from login into every later call. The second checks the
 * refusal messages for login and the raw 401 codes for calls made without a valid token.
 */
package bible.concise.the.App;

import static org.junit.Assert.assertEquals;

import bible.concise.the.BackendApp;
import bible.concise.the.bean.LoginBean;
import bible.concise.the.bean.SignupBean;
import bible.concise.the.bean.UpdataUser;
import bible.concise.the.bean.ValueBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Response;

/** The app's own Retrofit service, as AppContext sets it up, against the backend server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BackendApp.class)
public class BackendAccountTest {

    /**
     * Unsuccessful responses keep their JSON in errorBody, so a refused login still yields its
     * fields here; an OkHttp body can be read only once, so each Response must pass through this
     * method only once.
     */
    private static JSONObject json(Response<ResponseBody> response) throws IOException {
        return JSON.parseObject((response.isSuccessful() ? response.body() : response.errorBody()).string());
    }

    /** Signs up a new reader (the server lives as long as the JVM) and returns the e-mail. */
    private static String signUp(GankService api, String password) throws IOException {
        SignupBean signup = new SignupBean();
        // nanoTime keeps every e-mail distinct, so repeated sign-ups against the long-lived server
        // never collide on an address that is already registered.
        signup.setEmail("reader" + System.nanoTime() + "@example.org");
        signup.setPassword(password);
        signup.setConfirmPassword(password);
        signup.setNickname("Ann");
        signup.setAge(0);
        // Sign-up must report statusCode 200 in its JSON; if it fails, the test stops here rather
        // than failing later at login.
        assertEquals(200, json(api.getsignup(Api.token, signup).execute()).getIntValue("statusCode"));
        return signup.getEmail();
    }

    private static JSONObject logIn(GankService api, String email, String password) throws IOException {
        LoginBean login = new LoginBean();
        // The "password" grant logs in by e-mail and password; the same helper serves both the
        // right and the wrong password.
        login.setGrant_type("password");
        login.setUsername(email);
        login.setPassword(password);
        return json(api.getlogin(Api.token, login).execute());
    }

    @Test
    public void signedUpReaderLogsInAndKeepsNicknameAndSettings() throws IOException {
        GankService api = Api.getRegister();
        String email = signUp(api, "secret1");
        JSONObject login = logIn(api, email, "secret1");
        assertEquals(200, login.getIntValue("statusCode"));
        // The token sits under data in the login JSON and is passed as-is as the auth argument of
        // every later call.
        String token = login.getJSONObject("data").getString("token");
        assertEquals("Ann", json(api.getMessage(token).execute()).getJSONObject("data").getString("nickname"));

        UpdataUser nickname = new UpdataUser();
        nickname.setNickname("Annie");
        assertEquals(200, json(api.ReviseNick(token, nickname).execute()).getIntValue("statusCode"));
        JSONObject me = json(api.getMessage(token).execute()).getJSONObject("data");
        assertEquals("Annie", me.getString("nickname"));
        assertEquals(email, me.getString("email"));

        ValueBean footnote = new ValueBean();
        footnote.setKey("footnote");
        footnote.setValue("0");
        // The write's response is not checked; the settings read below proves it took effect.
        api.SetSettings(token, footnote).execute();
        JSONObject settings = json(api.GetSettings(token).execute()).getJSONObject("data");
        assertEquals(0, settings.getIntValue("footnote"));
        // This key was never set for the new reader, so the test also checks that an untouched key
        // comes back as 1 next to the changed one.
        assertEquals(1, settings.getIntValue("jesusWordsInRed"));
    }

    @Test
    public void refusesWrongPasswordUnknownReaderAndMissingToken() throws IOException {
        GankService api = Api.getRegister();
        String email = signUp(api, "secret1");
        JSONObject wrong = logIn(api, email, "secret2");
        assertEquals(401, wrong.getIntValue("statusCode"));
        assertEquals("invalid password", wrong.getString("msg"));
        // An unknown e-mail gets its own message, distinct from the wrong-password case above.
        assertEquals("invalid username", logIn(api, "nobody@example.org", "secret1").getString("msg"));

        // With no token or a bad one, only the HTTP code is checked, not any body.
        assertEquals(401, api.getMessage(null).execute().code());
        assertEquals(401, api.GetSettings("not-a-token").execute().code());
    }
}
