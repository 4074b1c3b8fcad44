/*
 * Declares one settings fetch. vm.s_2 binds the application id to the {applicationId} path
 * segment, and vm.i binds the locale to Accept-Language.
 */
package app.injection;

import java.util.Map;

public interface SettingsApi {
    @vm.f_2("/api/private/mobile_sdk/settings/{applicationId}.json")
    tm.b_2<Map<String, he.p_2>> fetchSettings(@vm.i("Accept-Language") String locale,
                                                                 @vm.s_2("applicationId") String applicationId);
}
