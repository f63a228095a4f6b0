/*
 * Default header source that ignores the key and returns a new, empty map on each call.
 */
package app.network.header;

import java.util.HashMap;
import java.util.Map;

public class DefaultHeaderProvider implements HeaderProvider {

    @Override
    public Map<String, String> addHeaders(String apiKey) {
        return new HashMap<>();
    }
    
}
