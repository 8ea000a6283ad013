package app.navigation;

/**
 * An element of a navigation plan, known by its key.
 */
public class NavElement {
    public String key = "";

    public NavElement() {
    }

    public NavElement(NavElement other) {
        this.key = other.key;
    }
}
