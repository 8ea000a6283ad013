package sz;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The content type an RPC call's body is sent as. */
@Retention(RetentionPolicy.RUNTIME)
public @interface ContentType {
    String contentType();
}
