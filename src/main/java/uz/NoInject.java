package uz;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a service type that is looked up (tz.ComponentLoader), not injected. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface NoInject {
}
