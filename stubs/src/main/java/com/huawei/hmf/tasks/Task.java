/*
 * Stand-in for the HMS task type (com.huawei.hmf.tasks.Task), the pending outcome of an HMS call.
 * It holds only what the app calls: a completion listener and the success check. The HMS
 * stand-ins hand out tasks that have already finished.
 */
package com.huawei.hmf.tasks;

public abstract class Task<TResult> {

    /** Tells the listener of the outcome; a task that has finished tells it at once. */
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    public abstract boolean isSuccessful();
}
