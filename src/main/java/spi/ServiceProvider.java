package spi;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the service type that the annotated class provides; app.service.ServiceRegistry reads it
 * when the class is registered.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ServiceProvider {
    Class<?> value();

    /** The name the provider is also known by. */
    String alias() default "";
}
