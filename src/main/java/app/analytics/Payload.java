/*
 * Keyed payload contract: read its map, add string entries and compute a long hash.
 */
package app.analytics;

import java.util.Map;

public interface Payload {

    Map getData();

    void put(String key, String value);

    long getHash();
}
