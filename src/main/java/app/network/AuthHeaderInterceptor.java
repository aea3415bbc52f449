/*
 * OkHttp interceptor, shared as one instance, that copies each request and adds an os header and a
 * Bearer Authorization header. TapAndGo.token is read on every request, so a changed token applies
 * to the next call; if it is null, the header reads "Bearer null".
 */
package app.network;

import com.gartanex.tapandgo.TapAndGo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthHeaderInterceptor implements Interceptor {
    public static final AuthHeaderInterceptor INSTANCE = new AuthHeaderInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (request != null) {
            Request.Builder builder = request.newBuilder();
            // addHeader appends, so a header of the same name already on the request is kept
            // beside this one.
            builder.addHeader("os", "android");
            StringBuilder sb = new StringBuilder();
            sb.append("Bearer ");
            sb.append(TapAndGo.token);
            builder.addHeader("Authorization", sb.toString());
            return chain.proceed(builder.build());
        }
        throw null;
    }
}
