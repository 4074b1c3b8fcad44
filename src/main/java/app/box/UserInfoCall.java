/*
 * Runs as a Callable that first builds a request from the given token and the account's e and g
 * values and runs it to get tokens. It then fills a content object with the account's d data, the
 * access and refresh tokens, expires_in and the current time. That content backs a new session
 * used to fetch the users/me resource, whose result is merged in with p(). The content is stored
 * through d_2.f.d and then returned.
 */
package app.box;

import java.util.concurrent.Callable;

import app.box.c_2;
import app.box.d_2;

import p6.w_2;

import q6.l;

public class UserInfoCall implements Callable {

    public final w_2 account;
    public final String token;

    public UserInfoCall(d_2 provider, w_2 account, String token) {
        this.account = account;
        this.token = token;
    }

    @Override
    public Object call() {
        w_2 account = this.account;
        c_2 callback = new c_2(account);
        String token = this.token;
        String cid = account.e;
        String cst = account.g;

        q6.a_2<d_2.c_2, c_2.b_2> tokensCall =
                new c_2.b_2((w_2) callback
                        .b, callback.f(), token, cid, cst);
        d_2.c_2 content = new d_2.c_2();
        d_2.c_2.o(content, this.account.d);
        d_2.c_2 tokens = tokensCall.l();
        content.b("access_token", tokens.q());
        content.b("refresh_token", tokens.r());
        content.a("expires_in", tokens.f("expires_in"));
        // Recorded in epoch milliseconds at the moment the tokens arrive.
        content.a("refresh_time", System.currentTimeMillis());
        w_2 session = new w_2(this.account.a, content, null);
        d_2.c_2 sessionInfo = session.d;
        String baseUrl = sessionInfo != null && sessionInfo.s() != null
                ? String.format("https://api.%s/2.0", session.d.s())
                : "https://api.box.com/2.0";
        String url = String.format("%s/%s", String.format("%s/users", baseUrl), "me");
        l userInfoCall = new l(url, session);
        content.p(userInfoCall.l());
        d_2.f.d(content, this.account.a);
        return content;
    }

}
