/*
 * Checks a remote feature toggle by key through Apollo; mmapWriteKey names one such toggle.
 */
package app.tasks;

import androidx.annotation.RestrictTo;

import com.didichuxing.apollo.sdk.Apollo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ApolloFlags {
    public static String mmapWriteKey = "logging_mmap_write";



    public static boolean isEnabled(String apolloKey) {
        boolean result=Apollo.getToggle(apolloKey, true).allow();
        return result;
    }
}
