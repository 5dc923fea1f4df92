// Stand-in for the update library (not served by any registry here): turns the server's answer into an Update.
package org.lzh.framework.updatepluginlib.model;

public interface UpdateParser {
    Update parse(String response);
}
