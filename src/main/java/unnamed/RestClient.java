package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/** Makes implementations of API interfaces whose methods are HTTP calls their annotations describe. */
public final class RestClient {
    public final HttpCall.Factory callFactory;
    public final WebUrl baseUrl;
    public final List<BodyConverter.Factory> converterFactories;
    public final List<ResponseAdapter.Factory> adapterFactories;

    /** The executor reaches the adapters through their factory; methods are read when called, whatever validateEagerly says. */
    public RestClient(HttpCall.Factory callFactory, WebUrl baseUrl, List<BodyConverter.Factory> converterFactories,
            List<ResponseAdapter.Factory> adapterFactories, Executor callbackExecutor, boolean validateEagerly) {
        this.callFactory = callFactory;
        this.baseUrl = baseUrl;
        this.converterFactories = converterFactories;
        this.adapterFactories = adapterFactories;
    }

    /**
     * Each method POSTs to its @PostRequest path (a leading '/' from the root), with its @FormFields map as
     * the form body when it is @FormEncoded; the first adapter taking the return type wraps the call, and the
     * first converter taking the adapter's type reads the reply.
     */
    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> api) {
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[] {api}, (proxy, method, args) -> {
            // toString, equals and hashCode go to the client itself, so they need no annotations.
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            WebUrl.Builder url = new WebUrl.Builder();
            // Throws NullPointerException without @PostRequest. The path resolves like a relative
            // link: "users" against /api/ gives /api/users, but against /api it gives /users.
            url.parse(baseUrl, method.getAnnotation(PostRequest.class).value());
            String body = null;
            if (method.isAnnotationPresent(FormEncoded.class)) {
                StringBuilder form = new StringBuilder();
                for (int i = 0; i < args.length; i++) {
                    for (Annotation a : method.getParameterAnnotations()[i]) {
                        if (a instanceof FormFields) {
                            for (Map.Entry<?, ?> e : ((Map<?, ?>) args[i]).entrySet()) {
                                // Pairs are joined with '&' and form-encoded, so 'a b' = 'c' gives
                                // a+b=c. Order follows the map's iteration, and null keys or
                                // values become the text "null".
                                form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode("" + e.getKey(), "UTF-8"))
                                        .append('=').append(URLEncoder.encode("" + e.getValue(), "UTF-8"));
                            }
                        }
                    }
                }
                // With no fields the body is empty rather than null, so the form content type is
                // still sent.
                body = form.toString();
            }
            Type type = method.getGenericReturnType();
            // Order matters: the first factory giving a non-null adapter wins.
            for (ResponseAdapter.Factory factory : adapterFactories) {
                ResponseAdapter adapter = factory.get(type);
                if (adapter != null) {
                    // The converter is looked up before the call exists, so a missing converter
                    // throws when the method is invoked, not when the call runs.
                    BodyConverter<?> converter = converter(adapter.responseType);
                    // The call is built now but executed only when the adapter runs the callable.
                    HttpCall call = callFactory.newCall("POST", url.build(), body == null ? null : "application/x-www-form-urlencoded", body);
                    return adapter.adapt(() -> converter.convert(call.execute()));
                }
            }
            throw new IllegalArgumentException("No adapter for " + type);
        });
    }

    /** The first converter that takes type. */
    public BodyConverter<?> converter(Type type) {
        for (BodyConverter.Factory factory : converterFactories) {
            BodyConverter<?> converter = factory.get(type, this);
            if (converter != null) {
                return converter;
            }
        }
        throw new IllegalArgumentException("No converter for " + type);
    }

    /** The type argument of type when it is raw<X>, else null. */
    static Type typeArgument(Type type, Class<?> raw) {
        // Only the first type argument is read; a raw type, or a subclass of raw, gives null.
        return type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == raw
                ? ((ParameterizedType) type).getActualTypeArguments()[0] : null;
    }
}
