/*
 * Mutable holder for an action name and its parameter map; both stay null until assigned.
 */
package phoneauth;

import java.util.Map;

public final class ActionRequest {
   public String actionName;
   public Map params;
}
