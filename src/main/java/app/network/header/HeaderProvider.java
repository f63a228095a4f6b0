/*
 * Contract for building request headers from a given API key.
 */
package app.network.header;

import java.util.Map;

/**
 * 处理Http请求header时使用
 * 
 *
 */

public interface HeaderProvider {
    
    Map<String,String> addHeaders(String apiKey);
    
}
