/*
 * Registers a tag from System.nanoTime with the NetEngine on construction. cancel passes this
 * Canceller back so the engine can read that tag. With a null engine, nothing is registered or
 * cancelled.
 */
package com.zenmerel.housingfund.utils.net;

import com.zenmerel.housingfund.utils.net.core.NetEngine;

public class Canceller {
    private NetEngine engine;
    private Object taskTag = String.valueOf(System.nanoTime());

    public Canceller(NetEngine engine) {
        this.engine = engine;
        if (this.engine != null) {
            this.engine.addTaskTag(taskTag);
        }
    }

    public void cancel() {
        if (engine != null) {
            engine.cancelTask(this);
        }
    }

    public Object getTaskTag() {
        return taskTag;
    }
}
