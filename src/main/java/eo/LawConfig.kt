/*
 * Forwards a list of login law entries to the one-login facade's config API.
 */
package eo

import com.didi.unifylogin.api.ILoginConfigApi
import com.didi.unifylogin.api.OneLoginFacade

class LawConfig {
    companion object {
        @JvmStatic
        fun setLaws(laws: List<ILoginConfigApi.Law>) {
            OneLoginFacade.getConfigApi().setLaws(laws)
        }
    }
}
