package com.quadarix.mapssdk;

import java.util.Map;

/** A URL with {name} placeholders. */
final class URITemplate {
    private final String template;

    public URITemplate(String template) {
        this.template = template;
    }

    public String generate(Map<String, String> values) {
        String url = template;
        for (Map.Entry<String, String> e : values.entrySet()) {
            url = url.replace("{" + e.getKey() + "}", e.getValue());
        }
        return url;
    }
}
