package app.upgrade;

import java.util.Map;

/**
 * Extra parameters that the app adds to the upgrade check request.
 */
public interface UpgradeParams {

    Map<String, String> getParams();
}
