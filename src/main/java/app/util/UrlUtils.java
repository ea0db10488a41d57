/*
 * Builds URLs with query parameters. buildUrl merges two maps and passes the result to
 * appendParams, which adds ? or & and then the key=value pairs without encoding them.
 */
package app.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class UrlUtils {

    public static String appendParams(String url, HashMap<String, String> params) {
        if (params != null) {
            StringBuilder sb = new StringBuilder(url);
            // A URL that already contains ? gets & instead, so its existing query is extended.
            if (url.contains("?")) {
                sb.append('&');
            } else {
                sb.append('?');
            }

            // HashMap iteration order is unspecified, so the order of the pairs in the result can
            // vary.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey().toString();
                // A null or empty value yields "key=" with nothing after it.
                String value = TextUtils.isEmpty(entry.getValue()) ? "" : entry.getValue();
                sb.append(key).append('=').append(value).append('&');
            }
            // drop the trailing separator
            sb.deleteCharAt(sb.length() - 1);
            // For example, a.com with {k=v} becomes a.com?k=v& and then a.com?k=v. An empty map
            // adds only the separator, and the deletion removes it again, so the URL comes back
            // unchanged.
            return sb.toString();
        }
        return url;
    }

    public static String buildUrl(String url, HashMap<String, String> serverParams, HashMap<String, String> params) {
        HashMap<String, String> paramsAll = new HashMap<>();
        if (serverParams != null) {
            paramsAll.putAll(serverParams);
        }
        if (params != null) {
            // These entries go in second, so on a shared key they replace the serverParams value.
            paramsAll.putAll(params);
        }
        return appendParams(url, paramsAll);
    }
}
