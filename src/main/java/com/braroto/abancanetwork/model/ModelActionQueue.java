package com.braroto.abancanetwork.model;

import java.util.concurrent.ArrayBlockingQueue;

public class ModelActionQueue implements ModelActionStatusListener {
    public ArrayBlockingQueue<ModelAction> queue;
    public boolean runningQueue = false;
    public static ModelActionQueue instance;

    public ModelActionQueue()  {
        // Capacity is fixed at 10, so add() throws IllegalStateException once ten actions are
        // waiting.
        queue = new ArrayBlockingQueue<>(10);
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
        // An empty queue means no action is running, so the flag is reset before the new action
        // becomes the head.
        if (queue.size() == 0) runningQueue = false;
        queue.add(action);

        if (!runningQueue) {
            processNext(action);
        }
    }

    public void cancelQueue() {
        queue.clear();
        runningQueue = false;
    }

    @Override
    public void notifyFinished(ModelAction action) {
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
