package j00;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;

/*
    This is not a dns resolver.
    It just resolves a host's cname by querying the given dns server directly.
 */
public class DnsResolver {

    /**
     * Returns the CNAME of the url's host, or "" when the url is empty, has no host, or no CNAME
     * can be read from the reply.
     */
    public static String query(String url, String server) {
        String host = "";

        if (TextUtils.isEmpty(url)) {
            return "";
        }

        if (TextUtils.isEmpty(server)) {
            // This default server is used when the caller gives none.
            server = "114.114.114.114";
        }
        if (server.contains(",")) {
            // Only the first entry of a comma-separated list is queried, so "a,b" queries a.
            server = server.split(",")[0];
        }

        try {
            host = new URL(url).getHost();
        } catch (MalformedURLException e) {
            // A malformed url leaves host empty, so the method returns "" below.
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(host)) {
            return "";
        }

        DnsQuery query = new DnsQuery(host, server);
        query.send();
        return query.getResult();
    }
}
