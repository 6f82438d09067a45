// Stand-in for DeepLinkDispatch 6's match index (com.airbnb:deeplinkdispatch is not served by the
// registry at a version with this API). The stand-in's index is UTF-8 text, one deep link a line:
//   activity<TAB>uriTemplate<TAB>className
//   method<TAB>uriTemplate<TAB>className<TAB>methodName
// A template's scheme, host and path segments match the URI's exactly, except that a whole segment
// written {name} matches any segment and passes it on as parameter name.
package com.airbnb.deeplinkdispatch;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MatchIndex {
    private final byte[] byteArray;

    public MatchIndex(byte[] byteArray) {
        this.byteArray = byteArray;
    }

    public byte[] getByteArray() {
        return byteArray;
    }

    /**
     * The first entry in bytes [elementStartPosition, parentBoundaryPos) whose template matches uri,
     * with pushedParams and the template's placeholders as its parameters; null if none matches.
     * The URL elements and path segment replacements are not needed by this index's text form.
     */
    public DeepLinkMatchResult matchUri(DeepLinkUri uri, List<UrlElement> elements, Map<String, String> pushedParams,
            int elementIndex, int elementStartPosition, int parentBoundaryPos,
            Map<byte[], byte[]> pathSegmentReplacements) {
        String text = new String(byteArray, elementStartPosition, parentBoundaryPos - elementStartPosition,
                StandardCharsets.UTF_8);
        for (String line : text.split("\n")) {
            String[] fields = line.split("\t");
            if (fields.length < 3) {
                continue;
            }
            DeepLinkUri template = DeepLinkUri.parse(fields[1], true);
            if (template == null) {
                continue;
            }
            Map<String, String> params = new LinkedHashMap<>(pushedParams);
            if (!matchSegment(template.scheme(), uri.scheme(), params)
                    || !matchSegment(template.encodedHost(), uri.encodedHost(), params)) {
                continue;
            }
            List<String> templatePath = template.encodedPathSegments();
            List<String> uriPath = uri.encodedPathSegments();
            if (templatePath.size() != uriPath.size()) {
                continue;
            }
            boolean matched = true;
            for (int i = 0; i < templatePath.size() && matched; i++) {
                matched = matchSegment(templatePath.get(i), uriPath.get(i), params);
            }
            if (!matched) {
                continue;
            }
            DeepLinkEntry entry = "method".equals(fields[0]) && fields.length > 3
                    ? new DeepLinkEntry.MethodDeeplinkEntry(fields[1], fields[2], fields[3])
                    : new DeepLinkEntry.ActivityDeeplinkEntry(fields[1], fields[2]);
            return new DeepLinkMatchResult(entry, Collections.singletonMap(uri, params));
        }
        return null;
    }

    private static boolean matchSegment(String template, String value, Map<String, String> params) {
        if (template.length() > 2 && template.startsWith("{") && template.endsWith("}")) {
            params.put(template.substring(1, template.length() - 1), value);
            return true;
        }
        return template.equalsIgnoreCase(value);
    }
}
