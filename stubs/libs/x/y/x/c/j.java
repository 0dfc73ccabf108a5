// Stand-in for x.y.x.c.j, an obfuscated task inside the customer-chat SDK (com.example.weblibrary),
// which its SocketService queues on every start request.
package x.y.x.c;

import android.app.Service;

import x.y.x.d.h;

/** There is no chat server to talk to, so the task only logs that it ran. */
public class j implements Runnable {

    private final Service service;

    public j(Service service) {
        this.service = service;
    }

    @Override
    public void run() {
        h.q(getClass().getName() + " ran for " + service.getClass().getSimpleName() + ": no chat server");
    }
}
