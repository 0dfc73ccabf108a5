// Stand-in for x.y.x.c.k, an obfuscated task inside the customer-chat SDK (com.example.weblibrary),
// which its SocketService runs once the service is in the foreground.
package x.y.x.c;

import android.app.Service;

import x.y.x.d.h;

/** There is no chat server to talk to, so the task only logs that it ran. */
public class k implements Runnable {

    private final Service service;

    public k(Service service) {
        this.service = service;
    }

    @Override
    public void run() {
        h.q(getClass().getName() + " ran for " + service.getClass().getSimpleName() + ": no chat server");
    }
}
