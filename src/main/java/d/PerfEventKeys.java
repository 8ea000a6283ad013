/*
 * Holds string keys for release and init event names and for time, memory, CPU and module-tag
 * fields.
 */
package d;

public interface PerfEventKeys {
    String RELEASE_EVENT_KEY = "aoe_event_release";
    String INIT_EVENT_KEY = "aoe_event_init";
    String TIME_KEY = "timec";
    String MEM_KEY = "mem";
    String CPU_KEY = "cpu";
    String MODULE_TAG_KEY = "key_module_tag";
}
