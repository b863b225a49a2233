/*
 * Wraps an OkHttp Cookie so it can pass through Java serialization, writing its fields by hand
 * because the wrapped cookie sits in a transient field. writeObject emits name, value, expiry,
 * domain, path and four flags; readObject reads them in that same order and builds a fresh Cookie
 * into decodedCookie. getCookie then prefers that rebuilt cookie over the one given to the
 * constructor.
 */
package com.jaltelin.baomingba.network.okhttp.cookie;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

/**
 * Desc: save http response cookie
 */
public class SerializableOkHttpCookie implements Serializable {
    private transient final Cookie cookie;
    /**
     * Set only by readObject, so it stays null on an instance built through the constructor.
     */
    private transient Cookie decodedCookie;

    public SerializableOkHttpCookie(Cookie cookie) {
        this.cookie = cookie;
    }

    public Cookie getCookie() {
        // After deserialization the final transient cookie field is null, so the rebuilt cookie
        // has to take precedence.
        Cookie bestCookie = cookie;
        if (decodedCookie != null) {
            bestCookie = decodedCookie;
        }

        return bestCookie;
    }

    /**
     * The order of writes here is the stream format: readObject must read the same types in the
     * same sequence, or every later value shifts.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookie.name());
        out.writeObject(cookie.value());
        out.writeLong(cookie.expiresAt());
        out.writeObject(cookie.domain());
        out.writeObject(cookie.path());
        out.writeBoolean(cookie.secure());
        out.writeBoolean(cookie.httpOnly());
        out.writeBoolean(cookie.hostOnly());
        out.writeBoolean(cookie.persistent());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        boolean persistent = in.readBoolean();

        Cookie.Builder builder = new Cookie.Builder()
                .name(name)
                .value(value)
                .expiresAt(expiresAt);

        // hostOnly picks hostOnlyDomain(domain), otherwise domain(domain); the two flags add secure()
        // and httpOnly() only when true.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder = builder.path(path);
        builder = secure ? builder.secure() : builder;
        builder = httpOnly ? builder.httpOnly() : builder;

        decodedCookie = builder.build();
    }
}
