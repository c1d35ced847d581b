/*
 * Holds the bound overlay service, a logger, a death recipient pointing back at this client, a
 * binding flag and a list of pending Runnables.
 */
package unnamed;

import java.util.ArrayList;

public class ServiceClient {
    public OverlayService service;
    public Object logger = new ClientLogger();
    public Object deathRecipient = new BinderDeathRecipient(this);
    public boolean binding;
    public Object pendingTasks = new ArrayList<Runnable>();
}
