/*
 * Runs ModelAction objects one at a time, in the order they arrive, through one shared instance.
 * addToQueue makes the queue each action's status listener and enqueues it, and runs it at once
 * only when nothing else is running. notifyFinished drops the head and runs the next action, or
 * clears runningQueue when no action is left.
 */
package com.braroto.abancanetwork.model;

import java.util.concurrent.LinkedBlockingQueue;

public class ModelActionQueue implements ModelActionStatusListener {
    public LinkedBlockingQueue<ModelAction> queue;
    public boolean runningQueue = false;
    public static ModelActionQueue instance;

    public ModelActionQueue()  {
        queue = new LinkedBlockingQueue<>();
    }

    public static ModelActionQueue getInstance() {
        if (instance == null) {
            instance = new ModelActionQueue();
        }
        return instance;

    }

    private void processNext (ModelAction action) {
        String test = "ProcessNext: "+queue.size();
        runningQueue = true;
        action.execute();

    }

    public void addToQueue(ModelAction action) {
        action.setStatusListener(this);
        // An empty queue means nothing is pending, so a flag left set is cleared before the new
        // action is added.
        if (queue.size() == 0) runningQueue = false;
        queue.add(action);

        if (!runningQueue) {
            // The action is already queued, so an execute that reports finished before returning
            // finds it at the head and removes it.
            processNext(action);
        }
    }

    public void cancelQueue() {
        queue.clear();
        runningQueue = false;
    }

    @Override
    public void notifyFinished(ModelAction action) {
        // Only the head's finish moves the queue on, and a finish from any other action is ignored
        // while actions remain.
        if (queue.size() > 0 && queue.peek() != action) return;
        if (queue.size() > 0) {
            queue.remove();
            if (queue.size() > 0) {
                processNext(queue.element());
            }
            else {
                runningQueue = false;
            }
        }
        else runningQueue = false;
    }
}
