package app.net.trace;

import java.util.ArrayDeque;
import java.util.Deque;

import okhttp3.Interceptor;

/**
 * The interceptors a traced call is passing through, innermost on top.
 */
public class InterceptorList {

    private final Deque<Interceptor> stack = new ArrayDeque<>();

    public synchronized void push(Interceptor interceptor) {
        stack.push(interceptor);
    }

    public synchronized Interceptor pop() {
        return stack.pollFirst();
    }
}
