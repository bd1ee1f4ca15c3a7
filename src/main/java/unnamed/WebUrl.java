package unnamed;

import java.net.URI;
import java.util.Arrays;
import java.util.List;

/** An http or https URL. */
public final class WebUrl {
    public final URI uri;
    /** The path split at '/'; the last one is "" when the path ends in '/'. */
    public final List<String> pathSegments;

    WebUrl(URI uri) {
        this.uri = uri;
        // substring(1) drops the leading '/' that parse ensures. For example, /api/ gives [api,
        // ""], and limit -1 keeps that trailing empty segment.
        pathSegments = Arrays.asList(uri.getRawPath().substring(1).split("/", -1));
    }

    @Override
    public String toString() {
        return uri.toString();
    }

    public static final class Builder {
        URI uri;

        /** Parses url, resolved against base unless it is null; throws IllegalArgumentException unless it is http or https. */
        public void parse(WebUrl base, String url) {
            uri = base == null ? URI.create(url) : base.uri.resolve(url);
            String scheme = uri.getScheme();
            // A URL without a host, such as http:/x, is rejected too.
            if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme) || uri.getHost() == null) {
                throw new IllegalArgumentException("Expected an http or https URL: " + url);
            }
            if (uri.getRawPath().isEmpty()) {
                uri = uri.resolve("/");
            }
        }

        public WebUrl build() {
            return new WebUrl(uri);
        }
    }
}
