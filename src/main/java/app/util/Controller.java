/*
 * Lifecycle contract for components; the interface itself enforces no call order.
 */
package app.util;

public interface Controller {
    void init();
    void start();
    void stop();
    void pause();
    void resume();
    void destroy();
    void reset();
    void release();
    void setEnabled(boolean enabled);
}
