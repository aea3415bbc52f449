package app.network;

import com.gartanex.tapandgo.TapAndGo;

import i0.a0;
import i0.e0_2;
import i0.u;

/**
 * Interceptor that tags every request as coming from Android and attaches the bearer token.
 */
public final class AuthHeaderInterceptor implements u {
    public static final AuthHeaderInterceptor INSTANCE = new AuthHeaderInterceptor();

    @Override
    public final e0_2 a(u.a chain) {
        i0.j0.f.f realChain = (i0.j0.f.f) chain;
        a0 request = realChain.f;
        if (request != null) {
            a0.a builder = new a0.a(request);
            builder.c.a("os", "android");
            StringBuilder sb = new StringBuilder();
            sb.append("Bearer ");
            // The token is read per request, so a new login applies to the next call; a null token
            // is appended as the text "null".
            sb.append(TapAndGo.token);
            builder.c.a("Authorization", sb.toString());
            return realChain.a(builder.a(), realChain.b, realChain.c, realChain.d_4);
        }
        // A chain without a request fails here.
        throw null;
    }
}
