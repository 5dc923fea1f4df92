// Stand-in for the update library (not served by any registry here): one shared config holding the
// update check's URL and the parser of the server's answer.
package org.lzh.framework.updatepluginlib;

import org.lzh.framework.updatepluginlib.model.UpdateParser;

public class UpdateConfig {
    private static final UpdateConfig config = new UpdateConfig();
    private String url;
    private UpdateParser jsonParser;

    public static UpdateConfig getConfig() {
        return config;
    }

    public UpdateConfig url(String url) {
        this.url = url;
        return this;
    }

    public UpdateConfig jsonParser(UpdateParser jsonParser) {
        this.jsonParser = jsonParser;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public UpdateParser getJsonParser() {
        return jsonParser;
    }
}
