// Stand-in for the outside sign-in SDK's configuration API (com.didi.unifylogin.api.ILoginConfigApi): lets the
// host set the legal documents (laws) the sign-in screens show.
package com.didi.unifylogin.api;

import java.util.List;

public interface ILoginConfigApi {

    void setLaws(List<Law> laws);

    /** A legal document: its title and link. */
    class Law {
        public String name;
        public String link;

        public Law() {
        }

        public Law(String name, String link) {
            this.name = name;
            this.link = link;
        }
    }
}
