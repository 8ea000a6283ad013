package com.didi.unifylogin.api;

import java.util.List;

/**
 * Stand-in for the sign-in SDK's configuration API: the laws (agreements) its pages show.
 */
public interface ILoginConfigApi {

    void setLaws(List<Law> laws);

    /** One agreement the driver accepts at sign-in: its name and the page that shows it. */
    class Law {
        public String name;
        public String link;
    }
}
