// Stand-in for the unify-login SDK's settings: the laws its login page shows.
package com.didi.unifylogin.api;

import java.util.Collections;
import java.util.List;

public final class UnifyLogin {

    private static final UnifyLogin INSTANCE = new UnifyLogin();

    private List<ILoginConfigApi.Law> laws = Collections.emptyList();

    public static UnifyLogin getInstance() {
        return INSTANCE;
    }

    public List<ILoginConfigApi.Law> getLaws() {
        return laws;
    }

    public void setLaws(List<ILoginConfigApi.Law> laws) {
        this.laws = laws;
    }
}
